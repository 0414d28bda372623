/*
 * Android-side order issuing action that wraps the model-layer IssueOrderAction with an
 * AndroidActionData built from the Context and event performer. Without extra parameters it issues
 * orders exactly as the base class does. When an OrderExtParam is supplied, constructActionRequest
 * instead builds an issue request that carries coupon ids and a fast-issue flag. The class also
 * reports whether its order confirmation dialog is showing and can dismiss it.
 */
package com.fenvetro.dxmarket.client.ui.order.action;

import android.content.Context;

import com.fenvetro.dxmarket.api.editor.OrderEditorParametersTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorRequest;
import com.fenvetro.dxmarket.api.editor.OrderEditorWithCouponParametersTO;
import com.fenvetro.dxmarket.client.model.lo.OrderEditorLO;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderConfirmationDialog;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderConfirmationDialogListener;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fullstory.FS;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class IssueOrderAction extends com.fenvetro.dxmarket.client.model.atomic.IssueOrderAction {
    /**
     * isConfirmationShown and dismissConfirmation both check this for null before using it.
     */
    private OrderConfirmationDialog orderConfirmationDialog;

    /**
     * An optional listener to notify about the order confirmation dialog events.
     */
    private OrderConfirmationDialogListener orderConfirmationDialogListener;

    /**
     * Set only through the five-argument constructor; while it is null, request construction is
     * left entirely to the base class.
     */
    private OrderExtParam orderExtParam = null;
    private final Context context;

    public IssueOrderAction(Context context, UIEventPerformer eventPerformer,
                            LiveObjectListener delegate, OrderEditorModel model) {
        super(new AndroidActionData(context, eventPerformer), delegate, model);
        this.context = context;
    }

    public IssueOrderAction(Context context, UIEventPerformer eventPerformer, LiveObjectListener delegate,
                            OrderEditorModel model, OrderExtParam orderExtParam) {
        super(new AndroidActionData(context, eventPerformer), delegate, model);
        this.context = context;
        this.orderExtParam = orderExtParam;
    }

    /**
     * Copies only the symbol, account id, expiration and expiry time from the order parameters
     * into a new coupon parameters object. It then adds the fast-issue flag from getOneClick and
     * the comma-joined coupon ids. The order itself travels separately, as a template, in
     * makeIssueRequest.
     */
    private OrderEditorWithCouponParametersTO configureCouponRequest(OrderEditorParametersTO orderEditorParametersTO,
                                                                     OrderExtParam orderExtParam) {
        OrderEditorWithCouponParametersTO couponParametersTO = new OrderEditorWithCouponParametersTO();
        couponParametersTO.setSymbol(orderEditorParametersTO.getSymbol());
        couponParametersTO.setAccountId(orderEditorParametersTO.getAccountId());
        couponParametersTO.setExpiration(orderEditorParametersTO.getExpiration());
        couponParametersTO.setExpiredAt(orderEditorParametersTO.getExpiredAt());
        couponParametersTO.setFastIssue(orderExtParam.getOneClick());
        couponParametersTO.setCouponIdsStr(convertCouponIds(orderExtParam.getCouponsIds()));
        FS.log_i("IssueOrderAction ", "fifi couponParametersTO=" + couponParametersTO);
        return couponParametersTO;
    }

    /**
     * Maps each id through parseLongSafely, drops null results and joins the rest with commas, so
     * ["12", null, "34"] becomes "12,34". A null list throws here, and constructActionRequest
     * catches that and falls back to the default request.
     */
    private String convertCouponIds(List<String> couponIds) {
        return couponIds.stream()
                .map(this::parseLongSafely)
                .filter(Objects::nonNull)
                .collect(Collectors.joining(","));
    }

    // Currently passes the id through unchanged.
    private String parseLongSafely(String value) {
        return value;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject object) {
        // Without extension parameters there is nothing to add, so the base request is used
        // unchanged.
        if (orderExtParam == null) {
            return super.constructActionRequest(object);
        }
        try {
            // Assumes the live object is an OrderEditorLO; any other type throws
            // ClassCastException and ends in the fallback below.
            OrderEditorLO orderEditorLO = (OrderEditorLO) object;
            OrderEditorRequest orderEditorRequest = orderEditorLO.newOrderEditorRequest();
            OrderEditorModel editorModel = getModel();
            // Works on a clone of the model's parameters, from which configureCouponRequest only
            // reads.
            OrderEditorParametersTO parametersTO = (OrderEditorParametersTO) editorModel.getParameters().clone();
            OrderEditorWithCouponParametersTO couponParametersTO = configureCouponRequest(parametersTO, orderExtParam);
            // The issue request combines the model's context, the order data as a template from
            // toTemplate(false), and the coupon parameters in place of the plain parameters.
            orderEditorRequest.makeIssueRequest(editorModel.getContext(), editorModel.getOrderData().toTemplate(false),
                    couponParametersTO);
            return orderEditorRequest;
        } catch (Exception e) {
            // Any failure while building the coupon request, such as a cast failure or a null
            // coupon list, logs the message and falls back to the base request, so a request is
            // still returned.
            FS.log_e("IssueOrderAction ", "fifi constructActionRequest error=" + e.getMessage());
            return super.constructActionRequest(object);
        }
    }

    public void dismissConfirmation() {
        if (isConfirmationShown()) {
            orderConfirmationDialog.dismiss();
        }
    }

    public boolean isConfirmationShown() {
        // True only when a dialog exists and reports itself showing.
        return orderConfirmationDialog != null && orderConfirmationDialog.isShowing();
    }

    public void setOrderConfirmationDialogListener(OrderConfirmationDialogListener orderConfirmationDialogListener) {
        this.orderConfirmationDialogListener = orderConfirmationDialogListener;
    }
}
