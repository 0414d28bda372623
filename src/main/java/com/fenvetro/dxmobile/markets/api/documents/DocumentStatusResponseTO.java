/*
 * Carries the reply to a document status query: a list of documents, the request that produced it,
 * and two flags. It builds on UpdateResponse, and its request doubles as the ChangeRequest the
 * base type works with: changeRequest swaps in whatever request.change() returns, while
 * getChangeRequest returns the field unchanged. Diffing and patching cover only the list and the
 * request. The wire format grows with the protocol version, so for a given version readSelf and
 * writeSelf must skip or include the same fields.
 */
package com.fenvetro.dxmobile.markets.api.documents;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class DocumentStatusResponseTO extends UpdateResponse implements CustomSerializable {

    public static final DocumentStatusResponseTO EMPTY = new DocumentStatusResponseTO();
    static { EMPTY.setReadOnly(); }

    /**
     * Both flags default to false, and readSelf leaves them untouched when the protocol version
     * predates them.
     */
    private boolean approvedByElectronicVerification = false;
    /**
     * Defaults to the shared ListTO.EMPTY, and setDocumentsList maps null back to it, so the
     * setter never stores null.
     */
    private ListTO  documentsList                    = ListTO.EMPTY;
    private DocumentStatusRequestTO request          = DocumentStatusRequestTO.EMPTY;
    private boolean showCallSchedule                 = false;

    public ChangeRequest changeRequest() {
        // Stores the result of request.change() back into the field before returning it, so later
        // calls and getChangeRequest see that same object.
        request = (DocumentStatusRequestTO)request.change();
        return request;
    }

    /**
     * Internal use only.
     *
     */
    protected Object cloneInternal() {
        DocumentStatusResponseTO clone = new DocumentStatusResponseTO();
        copySelf(clone);
        return clone;
    }

    /**
     * Internal use only.
     *
     */
    protected void copySelf(DocumentStatusResponseTO clone) {
        super.copySelf(clone);
        // References are copied, not the objects, so the clone shares its request and list with
        // this instance.
        clone.request = request;
        clone.documentsList = documentsList;
        clone.approvedByElectronicVerification = approvedByElectronicVerification;
        clone.showCallSchedule = showCallSchedule;
    }

    /**
     * Internal use only.
     *
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        DocumentStatusResponseTO baseTransferObject = (DocumentStatusResponseTO)base;
        // Only the two object fields pass through Util.diff; the flags are left as they are, and
        // patchImpl does the same.
        documentsList = (com.fenvetro.mobtr.api.ListTO)Util.diff(documentsList, baseTransferObject.documentsList);
        request = (DocumentStatusRequestTO)Util.diff(request, baseTransferObject.request);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        // The cast relies on super.equals having returned true and is not guarded by an instanceof
        // check.
        DocumentStatusResponseTO transferObject = (DocumentStatusResponseTO)obj;
        if (approvedByElectronicVerification != transferObject.approvedByElectronicVerification)
            return false;
        if (documentsList != null ? !documentsList.equals(transferObject.documentsList) : transferObject.documentsList != null)
            return false;
        if (request != null ? !request.equals(transferObject.request) : transferObject.request != null)
            return false;
        if (showCallSchedule != transferObject.showCallSchedule)
            return false;
        return true;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    /**
     * Returns documentsList field
     * @return documentsList field
     */
    public ListTO getDocumentsList() {
        return documentsList;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Returns request field
     * @return request field
     */
    public DocumentStatusRequestTO getRequest() {
        return request;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Each boolean contributes 1 or 0, mixed in with the factor 31 in the same field order as
        // equals.
        result = 31 * result + (approvedByElectronicVerification ? 1 : 0);
        result = 31 * result + (documentsList != null ? documentsList.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        result = 31 * result + (showCallSchedule ? 1 : 0);
        return result;
    }

    /**
     * Returns approvedByElectronicVerification field
     * @return approvedByElectronicVerification field
     */
    public boolean isApprovedByElectronicVerification() {
        return approvedByElectronicVerification;
    }

    /**
     * Returns showCallSchedule field
     * @return showCallSchedule field
     */
    public boolean isShowCallSchedule() {
        return showCallSchedule;
    }

    /**
     * Internal use only.
     *
     */
    protected void patchImpl(DiffableObject changes) {
        super.patchImpl(changes);
        DocumentStatusResponseTO changesTransferObject = (DocumentStatusResponseTO)changes;
        documentsList = (com.fenvetro.mobtr.api.ListTO)Util.patch(documentsList, changesTransferObject.documentsList);
        request = (DocumentStatusRequestTO)Util.patch(request, changesTransferObject.request);
    }

    /**
     * Internal use only.
     *
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 112)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
        // Fields are read in the exact order they are written. For example, at version 130 the
        // stream holds the base state, approvedByElectronicVerification, documentsList and
        // request, with no showCallSchedule, which keeps its current value.
        if (protocolVersion >= 125)
            approvedByElectronicVerification = in.readBoolean();
        // The casts assume the stream holds a ListTO and then a DocumentStatusRequestTO at these
        // positions; anything else fails with ClassCastException.
        documentsList = (ListTO)in.readCustomSerializable();
        request = (DocumentStatusRequestTO)in.readCustomSerializable();
        if (protocolVersion >= 134)
            showCallSchedule = in.readBoolean();
    }

    /**
     * Sets value for approvedByElectronicVerification field
     * @param approvedByElectronicVerification value for approvedByElectronicVerification field
     */
    public void setApprovedByElectronicVerification(boolean approvedByElectronicVerification) {
        checkReadOnly();
        this.approvedByElectronicVerification = approvedByElectronicVerification;
    }

    /**
     * Sets value for documentsList field
     * @param documentsList value for documentsList field
     */
    public void setDocumentsList(ListTO documentsList) {
        checkReadOnly();
        this.documentsList = documentsList == null ? ListTO.EMPTY : documentsList;
    }

    public boolean setReadOnly() {
        // Nested objects are marked read-only only when the inherited call returns true. On EMPTY
        // this also reaches ListTO.EMPTY and DocumentStatusRequestTO.EMPTY, which the fields hold
        // by default.
        if (super.setReadOnly()) {
            documentsList.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    /**
     * Sets value for request field
     * @param request value for request field
     */
    public void setRequest(DocumentStatusRequestTO request) {
        checkReadOnly();
        // Unlike the other setters, this one does not replace null with a default; the value goes
        // to the inherited checkIfNull first.
        checkIfNull(request);
        this.request = request;
    }

    /**
     * Sets value for showCallSchedule field
     * @param showCallSchedule value for showCallSchedule field
     */
    public void setShowCallSchedule(boolean showCallSchedule) {
        checkReadOnly();
        this.showCallSchedule = showCallSchedule;
    }

    public String toString() {
        return "DocumentStatusResponseTO{" + "approvedByElectronicVerification=" + approvedByElectronicVerification + ", " + "documentsList=" + String.valueOf(documentsList) + ", " + "request=" + String.valueOf(request) + ", " + "showCallSchedule=" + showCallSchedule + ", " + super.toString() + "}";
    }

    /**
     * Internal use only.
     *
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 112)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
        // approvedByElectronicVerification is written only from version 125 and showCallSchedule
        // only from 134; below 112 nothing is written because of the exception above.
        if (protocolVersion >= 125)
            out.writeBoolean(approvedByElectronicVerification);
        out.writeCustomSerializable(documentsList);
        out.writeCustomSerializable(request);
        if (protocolVersion >= 134)
            out.writeBoolean(showCallSchedule);
    }

}
