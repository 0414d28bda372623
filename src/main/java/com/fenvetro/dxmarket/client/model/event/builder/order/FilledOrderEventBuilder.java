/*
 * Builds the default order text for filled orders, then adds a trade guard (insurance) status line
 * after it. writeDefault is the only layout overridden, so the opened-position text gets no
 * insurance line.
 */
package com.fenvetro.dxmarket.client.model.event.builder.order;

import com.fenvetro.dxmarket.api.events.NotificationEventTO;
import com.fenvetro.dxmarket.api.events.order.OrderEventTO;
import com.fenvetro.dxmarket.api.insurance.InsuranceStateTO;
import com.fenvetro.dxmarket.api.insurance.InsuranceStatusEnum;
import com.fenvetro.dxmarket.client.model.event.builder.EventStringProvider;
import com.fenvetro.dxmarket.client.util.CharSequenceBuilder;

public class FilledOrderEventBuilder extends DefaultOrderEventBuilder {

    public FilledOrderEventBuilder(final OrderEventTO event,
                            final NotificationEventTO notificationEvent,
                            final EventStringProvider provider) {
        super(event, notificationEvent, provider);
    }

    @Override
    protected void writeDefault(final CharSequenceBuilder builder) {
        // The insurance line must follow the position code, so super runs first.
        super.writeDefault(builder);
        writeInsurance(builder);
    }

    /**
     * Appends nothing when the state is the shared EMPTY instance, compared by reference, or its
     * status is UNKNOWN. Otherwise it writes "<BR>" and then the provider string for the status. A
     * status matched by none of the branches leaves "<BR>" with nothing after it.
     */
    protected void writeInsurance(CharSequenceBuilder builder) {
        InsuranceStateTO insuranceState = event.getOrder().getInsuranceState();
        if (insuranceState != InsuranceStateTO.EMPTY
                && insuranceState.getStatus() != InsuranceStatusEnum.UNKNOWN) {
            builder.append("<BR>");
            if (insuranceState.getStatus() == InsuranceStatusEnum.INSURANCE_OPEN) {
                builder.append(provider.getTradeGuardOpen());
            } else if (insuranceState.getStatus() == InsuranceStatusEnum.INSURANCE_OPEN_ERROR) {
                builder.append(provider.getTradeGuardOpenError());
            } else if (insuranceState.getStatus() == InsuranceStatusEnum.INSURANCE_CLOSE_EXPIRED) {
                builder.append(provider.getTradeGuardCloseExpired());
            } else if (insuranceState.getStatus() == InsuranceStatusEnum.INSURANCE_CLOSE_WITH_PROFIT) {
                builder.append(provider.getTradeGuardCloseWithProfit());
            } else if (insuranceState.getStatus() == InsuranceStatusEnum.INSURANCE_CLOSE_WITH_LOSS) {
                builder.append(provider.getTradeGuardCloseWithLoss());
            }
        }
    }

}
