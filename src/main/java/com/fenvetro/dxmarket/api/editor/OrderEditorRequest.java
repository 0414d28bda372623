/*
 * Carries one order-editor request: an action, plus a context, an order template, parameters and
 * validation data, along with an extra string field. Callers fill it through the make...Request
 * methods, which all go through makeRequestImpl, so each call sets the action and its four parts
 * together. makeOutRequest resets every part to its EMPTY default with action OUT. Every reference
 * field starts at a shared EMPTY or UNDEFINED default, and setReadOnly freezes the request
 * together with those nested objects. readSelf and writeSelf encode the fields in an order that
 * depends on the protocol version.
 */
package com.fenvetro.dxmarket.api.editor;

import com.fenvetro.dxmarket.api.editor.calculations.OrderEditValidationTO;
import com.fenvetro.dxmarket.api.editor.template.MarketOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.OrderTemplateTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderEditorRequest extends ChangeRequest implements CustomSerializable {
    /**
     * Frozen shared default; isEmpty also uses it as the reference for an untouched request.
     */
    public final static OrderEditorRequest EMPTY;
    private OrderEditorActionEnum action;
    private OrderEditorContextTO context;
    private OrderTemplateTO template;
    private OrderEditorParametersTO parameters;
    private String forceRequestDummy;
    private OrderEditValidationTO validationData;

    static {
        EMPTY = new OrderEditorRequest();
        EMPTY.setReadOnly();
    }

    /**
     * Defaults reuse the frozen EMPTY singletons of the nested types; template defaults to the
     * market-order template's EMPTY, although the field accepts any OrderTemplateTO.
     */
    public OrderEditorRequest() {
        action = OrderEditorActionEnum.UNDEFINED;
        context = OrderEditorContextTO.EMPTY;
        template = MarketOrderTemplateTO.EMPTY;
        parameters = OrderEditorParametersTO.EMPTY;
        forceRequestDummy = "";
        validationData = OrderEditValidationTO.EMPTY;
    }

    public void makeIssueRequest(OrderEditorContextTO context, OrderTemplateTO template, OrderEditorParametersTO parameters, OrderEditValidationTO validationData) {
        makeRequestImpl(context, template, parameters, OrderEditorActionEnum.ISSUE, validationData);
    }

    public void makeValidationRequest(OrderEditorContextTO context, OrderTemplateTO template, OrderEditorParametersTO parameters, OrderEditValidationTO validationData) {
        makeRequestImpl(context, template, parameters, OrderEditorActionEnum.VALIDATE, validationData);
    }

    /**
     * The overloads without validation data pass OrderEditValidationTO.EMPTY, which is also the
     * constructor default.
     */
    public void makeIssueRequest(OrderEditorContextTO context, OrderTemplateTO template, OrderEditorParametersTO parameters) {
        makeRequestImpl(context, template, parameters, OrderEditorActionEnum.ISSUE, OrderEditValidationTO.EMPTY);
    }

    public void makeValidationRequest(OrderEditorContextTO context, OrderTemplateTO template, OrderEditorParametersTO parameters) {
        makeRequestImpl(context, template, parameters, OrderEditorActionEnum.VALIDATE, OrderEditValidationTO.EMPTY);
    }

    /**
     * checkReadOnly and all four null checks run before the first assignment, so if a check
     * throws, every field stays as it was. forceRequestDummy is never touched here and keeps
     * whatever setForceRequestDummy last set.
     */
    private void makeRequestImpl(OrderEditorContextTO context, OrderTemplateTO template, OrderEditorParametersTO parameters, OrderEditorActionEnum action, OrderEditValidationTO validationData) {
        checkReadOnly();
        checkIfNull(context);
        checkIfNull(template);
        checkIfNull(parameters);
        checkIfNull(validationData);
        this.action = action;
        this.parameters = parameters;
        this.context = context;
        this.template = template;
        this.validationData = validationData;
    }

    protected Object cloneInternal() {
        OrderEditorRequest r = new OrderEditorRequest();
        copySelf(r);
        return r;
    }

    /**
     * Shallow copy: the clone holds the same nested context, template, parameters and validation
     * objects as this request.
     */
    protected void copySelf(OrderEditorRequest r) {
        super.copySelf(r);
        r.action = action;
        r.context = context;
        r.template = template;
        r.parameters = parameters;
        r.forceRequestDummy = forceRequestDummy;
        r.validationData = validationData;
    }

    /**
     * Each field becomes Util.diff of its own value and the matching field of obj, which must be
     * an OrderEditorRequest; patchImpl mirrors this with Util.patch over the same six fields.
     */
    protected void diffImpl(DiffableObject obj) {
        super.diffImpl(obj);
        OrderEditorRequest r = (OrderEditorRequest) obj;
        action = (OrderEditorActionEnum) Util.diff(action, r.action);
        context = (OrderEditorContextTO) Util.diff(context, r.context);
        forceRequestDummy = (String) Util.diff(forceRequestDummy, r.forceRequestDummy);
        parameters = (OrderEditorParametersTO) Util.diff(parameters, r.parameters);
        template = (OrderTemplateTO) Util.diff(template, r.template);
        validationData = (OrderEditValidationTO) Util.diff(validationData, r.validationData);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        OrderEditorRequest r = (OrderEditorRequest) obj;
        if (action != null ? !action.equals(r.action) : r.action != null)
            return false;
        if (context != null ? !context.equals(r.context) : r.context != null)
            return false;
        if (forceRequestDummy != null ? !forceRequestDummy.equals(r.forceRequestDummy) : r.forceRequestDummy != null)
            return false;
        if (parameters != null ? !parameters.equals(r.parameters) : r.parameters != null)
            return false;
        if (template != null ? !template.equals(r.template) : r.template != null)
            return false;
        if (validationData != null ? !validationData.equals(r.validationData) : r.validationData != null)
            return false;
        return true;
    }

    public OrderEditorActionEnum getAction() {
        return action;
    }

    public OrderEditorContextTO getContext() {
        return context;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getForceRequestDummy() {
        return forceRequestDummy;
    }

    public OrderTemplateTO getOrderTemplate() {
        return template;
    }

    public OrderEditorParametersTO getParameters() {
        return parameters;
    }

    public OrderEditValidationTO getValidationData() {
        return validationData;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (action != null ? action.hashCode() : 0);
        result = 31 * result + (context != null ? context.hashCode() : 0);
        result = 31 * result + (forceRequestDummy != null ? forceRequestDummy.hashCode() : 0);
        result = 31 * result + (parameters != null ? parameters.hashCode() : 0);
        result = 31 * result + (template != null ? template.hashCode() : 0);
        result = 31 * result + (validationData != null ? validationData.hashCode() : 0);
        return result;
    }

    /**
     * Returns true for every action except VALIDATE, including UNDEFINED and OUT; a freshly
     * constructed request therefore counts as an action request.
     */
    public boolean isActionRequest() {
        return !OrderEditorActionEnum.VALIDATE.equals(action);
    }

    /**
     * Compares the parent state and all six fields with EMPTY, so any non-default value, even one
     * only in forceRequestDummy, makes this false.
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    /**
     * Goes through makeRequestImpl, so checkReadOnly applies here too, and all four parts are
     * reset to their EMPTY defaults.
     */
    public void makeOutRequest() {
        makeRequestImpl(OrderEditorContextTO.EMPTY, MarketOrderTemplateTO.EMPTY, OrderEditorParametersTO.EMPTY, OrderEditorActionEnum.OUT, OrderEditValidationTO.EMPTY);
    }

    protected void patchImpl(DiffableObject obj) {
        super.patchImpl(obj);
        OrderEditorRequest r = (OrderEditorRequest) obj;
        action = (OrderEditorActionEnum) Util.patch(action, r.action);
        context = (OrderEditorContextTO) Util.patch(context, r.context);
        forceRequestDummy = (String) Util.patch(forceRequestDummy, r.forceRequestDummy);
        parameters = (OrderEditorParametersTO) Util.patch(parameters, r.parameters);
        template = (OrderTemplateTO) Util.patch(template, r.template);
        validationData = (OrderEditValidationTO) Util.patch(validationData, r.validationData);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Versions below 39 are rejected before reading. Otherwise the order is action, context,
        // forceRequestDummy, the version 243 slot, parameters, template and, from version 114,
        // validationData, and writeSelf must produce exactly that sequence.
        if (version < 39) {
            throw new InvalidObjectException((new StringBuilder()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        } else {
            super.readSelf(in);
            action = (OrderEditorActionEnum) in.readCustomSerializable();
            context = (OrderEditorContextTO) in.readCustomSerializable();
            forceRequestDummy = in.readString();
            // protocol version 243 carries an extra object that is skipped
            if (version < 244 && version >= 243)
                in.readCustomSerializable();
            parameters = (OrderEditorParametersTO) in.readCustomSerializable();
            template = (OrderTemplateTO) in.readCustomSerializable();
            // Before version 114 no validation data is on the wire, so the field keeps its current
            // value, which is OrderEditValidationTO.EMPTY on a new request.
            if (version >= 114)
                validationData = (OrderEditValidationTO) in.readCustomSerializable();
            return;
        }
    }

    public void setForceRequestDummy(String forceRequestDummy) {
        checkReadOnly();
        checkIfNull(forceRequestDummy);
        this.forceRequestDummy = forceRequestDummy;
    }

    public boolean setReadOnly() {
        // The nested parts are frozen only when super.setReadOnly returns true; makeRequestImpl
        // refuses null parts, so the constructor defaults or the stored objects are what get
        // frozen.
        if (super.setReadOnly()) {
            action.setReadOnly();
            context.setReadOnly();
            parameters.setReadOnly();
            template.setReadOnly();
            validationData.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("OrderEditorRequest{");
        s.append("action=").append(String.valueOf(action)).append(", ");
        s.append("context=").append(String.valueOf(context)).append(", ");
        s.append("forceRequestDummy=").append(String.valueOf(forceRequestDummy)).append(", ");
        s.append("parameters=").append(String.valueOf(parameters)).append(", ");
        s.append("template=").append(String.valueOf(template)).append(", ");
        s.append("validationData=").append(String.valueOf(validationData)).append(", ");
        s.append(super.toString()).append("}");
        return s.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 39) {
            throw new InvalidObjectException((new StringBuilder()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        } else {
            super.writeSelf(out);
            out.writeCustomSerializable(action);
            out.writeCustomSerializable(context);
            out.writeString(forceRequestDummy);
            // A null placeholder fills the slot that version 243 readers consume and discard,
            // which keeps parameters at the position those readers expect.
            if (version < 244 && version >= 243)
                out.writeCustomSerializable(null);
            out.writeCustomSerializable(parameters);
            out.writeCustomSerializable(template);
            // validationData is sent only to peers at version 114 or later, matching readSelf.
            if (version >= 114)
                out.writeCustomSerializable(validationData);
            return;
        }
    }
}
