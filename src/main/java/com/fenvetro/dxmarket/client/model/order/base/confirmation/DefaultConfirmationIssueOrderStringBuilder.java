/*
 * Builds the text shown before an order request is sent by walking its order template as a
 * visitor. getConfirmationString stores the request and builder in fields, then each visit method
 * appends to that shared builder. Priced templates start with buy or sell, the quantity in units,
 * the instrument name and an at sign, followed by a price or offset and a type string picked by an
 * integer descriptor. A protected template first renders its inner template, then adds stop loss
 * and take profit parts under a with-protection line. Because this state lives in fields, calls
 * must not overlap on one instance.
 */
package com.fenvetro.dxmarket.client.model.order.base.confirmation;

import com.fenvetro.dxmarket.api.editor.OrderEditorRequest;
import com.fenvetro.dxmarket.api.editor.template.LimitAttachOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.LimitOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.MarketOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.OrderTemplateVisitor;
import com.fenvetro.dxmarket.api.editor.template.PositionOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.PricedOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.ProtectedOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.StopAttachOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.StopOrderTemplateTO;
import com.fenvetro.dxmarket.api.order.OrderOperationEnum;
import com.fenvetro.dxmarket.api.order.StopTypeEnum;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.OrderStringBuilderHelper;
import com.fenvetro.dxmarket.client.util.CharSequenceBuilder;
import com.fenvetro.dxmarket.client.util.ConfirmationStringBuilder;
import com.fenvetro.dxmarket.client.util.QuantityFormatter;
import com.fenvetro.mobtr.api.LongDecimal;

/**
 * Builds order confirmation string based on the specified order.
 */
public class DefaultConfirmationIssueOrderStringBuilder extends
                                                        ConfirmationStringBuilder
                                                        implements
                                                        OrderTemplateVisitor {

    private static final String SPACE = " ";

    private static final String AT = "@";

    private static final String NEW_LINE = "\n";

    /**
     * Supplies the instrument whose lot size scales quantities and whose display name is shown.
     */
    private final OrderEditorModel model;

    /**
     * Builder of the call in progress; set by getConfirmationString before visiting and used by
     * every append.
     */
    private CharSequenceBuilder currentBuilder;

    /**
     * Starts as OrderEditorRequest.EMPTY and then holds the request being rendered, so buildPriced
     * can fall back to its symbol.
     */
    private OrderEditorRequest lastRequest = OrderEditorRequest.EMPTY;

    public DefaultConfirmationIssueOrderStringBuilder(Object
                                                              builderHelper, 
                                                      OrderEditorModel model) {
        super(builderHelper);
        this.model = model;
    }
    
    @Override
    public CharSequence getConfirmationString(Object object, 
                                              CharSequenceBuilder builder) {
        OrderEditorRequest request = (OrderEditorRequest) object;
        // Both fields must be set before visitBy, since the visit methods read them instead of
        // taking parameters.
        lastRequest = request;
        this.currentBuilder = builder;
        request.getOrderTemplate().visitBy(this);
        return this.currentBuilder.toCharSequence();
    }

    @Override
    public void visit(MarketOrderTemplateTO orderTemplate) {
        // A market template has no price, so the type string for descriptor 1 follows the at sign
        // and its trailing space directly.
        buildPriced(orderTemplate).
            append(getHelper().getOrderTypeString(1));
    }

    @Override
    public void visit(LimitOrderTemplateTO orderTemplate) {
        buildPriced(orderTemplate).append(LongDecimal.toString(orderTemplate
            .getPrice())).append(SPACE)
            .append(getHelper().getOrderTypeString(5));
    }

    @Override
    public void visit(StopOrderTemplateTO orderTemplate) {

        OrderStringBuilderHelper helper = getHelper();
        CharSequenceBuilder priced = buildPriced(orderTemplate);
        
        // Trailing stops show the trailing offset in points with descriptor 6; plain stops show
        // the price with a descriptor chosen by stop type in getStopType.
        if (orderTemplate.isTrailingStop()) {
            priced.append(LongDecimal.toString(orderTemplate.getTrailingOffset()))
                    .append(SPACE)
                    .append(helper.getPointsString()).append(SPACE)
                    .append(helper.getOrderTypeString(6));
        } else {
            priced.append(LongDecimal.toString(orderTemplate.getPrice())).
                    append(SPACE).
                    append(helper.getOrderTypeString(getStopType(orderTemplate.getStopType())));
        }
    }

    @Override
    public void visit(LimitAttachOrderTemplateTO orderTemplate) {
        // Attached templates reuse the priced prefix and then append the take profit part; the
        // stop attach visit does the same with the stop loss part.
        buildPriced(orderTemplate);
        buildTakeProfitImpl(orderTemplate);
    }

    @Override
    public void visit(StopAttachOrderTemplateTO orderTemplate) {
        buildPriced(orderTemplate);
        buildStopLossImpl(orderTemplate);
    }

    @Override
    public void visit(ProtectedOrderTemplateTO orderTemplate) {
        // Renders the inner order first so the protection parts follow its text in the same
        // builder.
        orderTemplate.getOrderTemplate().visitBy(this);
        // Records whether the protection header was already written, so take profit gets an
        // and-line instead of a second header; with both enabled the text is order, header, stop
        // loss, and-line, take profit.
        boolean needWithProtection = false;
        if (orderTemplate.isStopLossEnabled()) {
            withProtection();
            needWithProtection = true;
            buildStopLossImpl(orderTemplate.getStopLossTemplate());
        }

        if (orderTemplate.isTakeProfitEnabled()) {
            if (needWithProtection) {
                currentBuilder.append(NEW_LINE).
                                    append(getHelper().getAndString()).
                                    append(NEW_LINE);
            } else {
                withProtection();
            }
            buildTakeProfitImpl(orderTemplate.getTakeProfitTemplate());
        }
    }

    @Override
    public void visit(PositionOrderTemplateTO orderTemplate) {
        String string = orderTemplate.getOperation() == OrderOperationEnum.BUY
                ? getHelper().getBuyCapital() : getHelper().getSellCapital();
        // Position templates skip the instrument and price and put descriptor 10 before buy or
        // sell and the quantity.
        currentBuilder.append(getHelper().getOrderTypeString(
                10)).append(SPACE).
            append(string).append(SPACE).
            append(formatQuantity(orderTemplate));
    }


    private CharSequenceBuilder buildPriced(PricedOrderTemplateTO orderTemplate) {
        String string = orderTemplate.getOperation() == OrderOperationEnum.BUY
            ? getHelper().getBuyCapital() : getHelper().getSellCapital();
       
        // Uses the instrument display name when it is non-null and non-empty, otherwise the symbol
        // from the request's parameters; returning the builder lets callers append the price part.
        return currentBuilder.append(string).append(SPACE)
            .append(formatQuantity(orderTemplate)).append(SPACE)
            .append((model.getInstrument().getDisplayName() != null &&
                    !model.getInstrument().getDisplayName().isEmpty())
                            ? model.getInstrument().getDisplayName() 
                                : lastRequest.getParameters().getSymbol())
            .append(SPACE).append(AT).append(SPACE);
    }

    private void buildStopLossImpl(StopAttachOrderTemplateTO orderTemplate) {
        // Offset stop losses show the offset in points and use descriptor 8 when trailing, 7
        // otherwise; price-based ones use 7 whatever the trailing flag.
        if (orderTemplate.isOffsetOrder()) {
            currentBuilder.append(LongDecimal.toString(orderTemplate
                    .getPriceOffset())).append(SPACE).
                            append(getHelper().getPointsString())
                            .append(SPACE)
                            .append(getHelper().getOrderTypeString(
                                    orderTemplate.isTrailing()
                                        ? 8
                                        : 7));
        } else {
            currentBuilder.append(LongDecimal.toString(orderTemplate.getPrice())).
                    append(SPACE).
                    append(getHelper().getOrderTypeString(
                            7));
        }
    }

    private void buildTakeProfitImpl(LimitAttachOrderTemplateTO orderTemplate) {
        // Both branches end in the same descriptor 9, so only the value text differs between
        // offset and price take profits.
        if (orderTemplate.isOffsetOrder()) {
            currentBuilder.append(LongDecimal.toString(orderTemplate
                  .getPriceOffset())).
                          append(SPACE).
                          append(getHelper().getPointsString())
                          .append(SPACE);
        } else {
            currentBuilder.append(LongDecimal.toString(orderTemplate.getPrice())).
                        append(SPACE);
        }
        
        currentBuilder.append(getHelper().getOrderTypeString(
                9));
    }

    private String formatQuantity(PricedOrderTemplateTO quantity) {
        // Each factor is cut to a whole number before multiplying, e.g. lot size 100 and quantity
        // 2.7 give 100 * 2 = 200, whereas the cancel builder keeps fractions.
        return QuantityFormatter.formatQuantity(String.valueOf(
            (long) LongDecimal.toDouble(model.getInstrument().getLotSize())
            *
            (long) LongDecimal.toDouble(quantity.getQuantity())));
    }

    private OrderStringBuilderHelper getHelper() {
        return (OrderStringBuilderHelper) getBuilderHelper();
    }

    /**
     * Maps the stop type to a descriptor: ASK gives 4, BID gives 3, anything else including null
     * gives 2, the same mapping the cancel builder uses for unattached stops.
     */
    private int getStopType(StopTypeEnum stopType) {
        int result;
        if (stopType == StopTypeEnum.ASK) {
            result = 4;
        } else if (stopType == StopTypeEnum.BID) {
            result = 3;
        } else {
            result = 2;
        }
        return result;
    }

    /**
     * Writes the protection header on its own line; the protected visit calls it at most once per
     * template.
     */
    private void withProtection() {
        currentBuilder.append(NEW_LINE).append(getHelper()
                .getWithProtectionString()).append(NEW_LINE);
    }
}
