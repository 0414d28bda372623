/*
 * Carries the answer to an order-editor request: the request itself plus an outcome stored by one
 * of the make...Response methods, which is validation details, issue details or an error. Each
 * make method stores its outcome and then freezes the whole response with setReadOnly. After that,
 * a further make call or setRequest runs into checkReadOnly. visitWith dispatches on the first
 * outcome that differs from its EMPTY default, checking validation first, then issue, then error.
 * readSelf and writeSelf use one fixed field order for every supported version.
 */
package com.fenvetro.dxmarket.api.editor;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderEditorResponse extends UpdateResponse implements CustomSerializable {
    public final static OrderEditorResponse EMPTY;
    /**
     * The associated request, reachable through getRequest and, as a ChangeRequest, through
     * getChangeRequest; changeRequest replaces it.
     */
    private OrderEditorRequest request;
    private OrderValidationDetailsTO validationDetails;
    private OrderIssueDetailsTO issueDetails;
    private ErrorTO error;

    static {
        EMPTY = new OrderEditorResponse();
        EMPTY.setReadOnly();
    }

    /**
     * All four fields start at frozen EMPTY defaults, which visitWith treats as holding no
     * outcome.
     */
    public OrderEditorResponse() {
        request = OrderEditorRequest.EMPTY;
        validationDetails = OrderValidationDetailsTO.EMPTY;
        issueDetails = OrderIssueDetailsTO.EMPTY;
        error = ErrorTO.EMPTY;
    }

    /**
     * Replaces the stored request with the result of request.change(), cast back to
     * OrderEditorRequest, and returns that new value; getChangeRequest returns the field without
     * changing it.
     */
    public ChangeRequest changeRequest() {
        request = (OrderEditorRequest) request.change();
        return request;
    }

    protected Object cloneInternal() {
        OrderEditorResponse r = new OrderEditorResponse();
        copySelf(r);
        return r;
    }

    /**
     * Shallow copy: the clone shares the same request and outcome objects as this response.
     */
    protected void copySelf(OrderEditorResponse r) {
        super.copySelf(r);
        r.request = request;
        r.validationDetails = validationDetails;
        r.issueDetails = issueDetails;
        r.error = error;
    }

    protected void diffImpl(DiffableObject obj) {
        super.diffImpl(obj);
        OrderEditorResponse r = (OrderEditorResponse) obj;
        error = (ErrorTO) Util.diff(error, r.error);
        issueDetails = (OrderIssueDetailsTO) Util.diff(issueDetails, r.issueDetails);
        request = (OrderEditorRequest) Util.diff(request, r.request);
        validationDetails = (OrderValidationDetailsTO) Util.diff(validationDetails, r.validationDetails);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        OrderEditorResponse r = (OrderEditorResponse) obj;
        if (error != null ? !error.equals(r.error) : r.error != null)
            return false;
        if (issueDetails != null ? !issueDetails.equals(r.issueDetails) : r.issueDetails != null)
            return false;
        if (request != null ? !request.equals(r.request) : r.request != null)
            return false;
        if (validationDetails != null ? !validationDetails.equals(r.validationDetails) : r.validationDetails != null)
            return false;
        return true;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getError() {
        return error;
    }

    public OrderIssueDetailsTO getIssueDetails() {
        return issueDetails;
    }

    public OrderEditorRequest getRequest() {
        return request;
    }

    public OrderValidationDetailsTO getValidationDetails() {
        return validationDetails;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (issueDetails != null ? issueDetails.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        result = 31 * result + (validationDetails != null ? validationDetails.hashCode() : 0);
        return result;
    }

    /**
     * After the error is stored, the whole response is frozen, nested parts included, as in the
     * two make methods below, so calling any make method again runs into checkReadOnly.
     */
    public void makeErrorResponse(ErrorTO error) {
        checkReadOnly();
        checkIfNull(error);
        this.error = error;
        setReadOnly();
    }

    public void makeIssueResponse(OrderIssueDetailsTO issueDetails) {
        checkReadOnly();
        checkIfNull(issueDetails);
        this.issueDetails = issueDetails;
        setReadOnly();
    }

    public void makeValidationResponse(OrderValidationDetailsTO validationDetails) {
        checkReadOnly();
        checkIfNull(validationDetails);
        this.validationDetails = validationDetails;
        setReadOnly();
    }

    protected void patchImpl(DiffableObject obj) {
        super.patchImpl(obj);
        OrderEditorResponse r = (OrderEditorResponse) obj;
        error = (ErrorTO) Util.patch(error, r.error);
        issueDetails = (OrderIssueDetailsTO) Util.patch(issueDetails, r.issueDetails);
        request = (OrderEditorRequest) Util.patch(request, r.request);
        validationDetails = (OrderValidationDetailsTO) Util.patch(validationDetails, r.validationDetails);
    }

    /**
     * Rejects versions below 39; the read order of error, issueDetails, request and
     * validationDetails does not depend on the version and must match writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 39) {
            throw new InvalidObjectException((new StringBuilder()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        } else {
            super.readSelf(in);
            error = (ErrorTO) in.readCustomSerializable();
            issueDetails = (OrderIssueDetailsTO) in.readCustomSerializable();
            request = (OrderEditorRequest) in.readCustomSerializable();
            validationDetails = (OrderValidationDetailsTO) in.readCustomSerializable();
            return;
        }
    }

    public boolean setReadOnly() {
        // Cascades only when super.setReadOnly returns true; the make methods and setRequest
        // refuse null, so each nested field set through them holds an object to freeze.
        if (super.setReadOnly()) {
            error.setReadOnly();
            issueDetails.setReadOnly();
            request.setReadOnly();
            validationDetails.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public void setRequest(OrderEditorRequest request) {
        checkReadOnly();
        checkIfNull(request);
        this.request = request;
    }

    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("OrderEditorResponse{");
        s.append("error=").append(String.valueOf(error)).append(", ");
        s.append("issueDetails=").append(String.valueOf(issueDetails)).append(", ");
        s.append("request=").append(String.valueOf(request)).append(", ");
        s.append("validationDetails=").append(String.valueOf(validationDetails)).append(", ");
        s.append(super.toString()).append("}");
        return s.toString();
    }

    /**
     * Checks outcomes in a fixed priority, so if both validation details and an error are
     * non-empty, only onValidationResponse is called. A response whose three outcomes all equal
     * their EMPTY defaults, such as a new instance, throws IllegalStateException instead of
     * calling the visitor.
     */
    public void visitWith(OrderEditorResponseVisitor visitor) {
        if (!validationDetails.equals(OrderValidationDetailsTO.EMPTY))
            visitor.onValidationResponse(validationDetails);
        else if (!issueDetails.equals(OrderIssueDetailsTO.EMPTY))
            visitor.onIssueResponse(issueDetails);
        else if (!error.equals(ErrorTO.EMPTY))
            visitor.onErrorResponse(error);
        else
            throw new IllegalStateException("Response is empty");
    }

    /**
     * Uses the same version check and field order as readSelf; changing either side alone breaks
     * the stream for the other.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 39) {
            throw new InvalidObjectException((new StringBuilder()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        } else {
            super.writeSelf(out);
            out.writeCustomSerializable(error);
            out.writeCustomSerializable(issueDetails);
            out.writeCustomSerializable(request);
            out.writeCustomSerializable(validationDetails);
            return;
        }
    }
}
