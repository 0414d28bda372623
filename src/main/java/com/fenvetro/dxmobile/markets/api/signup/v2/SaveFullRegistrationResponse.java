/*
 * Carries the result of saving a full registration as a diffable, serializable update response: an
 * error object, a lead id, a partner company name, a score flag and level, and the request it
 * answers. The constructor and the setters keep the object fields at non-null defaults, which
 * setReadOnly relies on when it freezes the nested error, request and score level. copySelf,
 * diffImpl, patchImpl, equals and hashCode walk the fields in turn. readSelf and writeSelf must
 * keep one field order so that a written stream reads back into the same values.
 */
package com.fenvetro.dxmobile.markets.api.signup.v2;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class SaveFullRegistrationResponse extends UpdateResponse implements CustomSerializable {

    /**
     * Shared default returned by getEmptyInstance; the static block freezes it right after
     * construction, once the constructor has filled in its non-null defaults.
     */
    private static final SaveFullRegistrationResponse EMPTY = new SaveFullRegistrationResponse();

    static {
        EMPTY.setReadOnly();
    }

    private boolean scoreEnabled;
    /**
     * Starts as the shared empty request rather than null, so setReadOnly and changeRequest can
     * call into it on a fresh response.
     */
    private SaveFullRegistrationRequest request = SaveFullRegistrationRequest.EMPTY;
    private ErrorTO errorTO;
    private String leadId;
    private String partnerCompanyName;
    private MarketsScoreLevelEnum scoreLevel;

    /**
     * These defaults match what the setters substitute for null, so these fields are not null on a
     * new instance.
     */
    public SaveFullRegistrationResponse() {
        errorTO = ErrorTO.EMPTY;
        leadId = "";
        partnerCompanyName = "";
        scoreLevel = MarketsScoreLevelEnum.NONE;
    }

    /**
     * Replaces the held request with what request.change() returns and hands back that same
     * object, so the caller's edits land on the request this response now holds and
     * getChangeRequest returns; checkReadOnly runs before the swap.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        request = (SaveFullRegistrationRequest)request.change();
        return request;
    }

    protected Object cloneInternal() {
        SaveFullRegistrationResponse saveFullRegistrationResponse = new SaveFullRegistrationResponse();
        copySelf(saveFullRegistrationResponse);
        return saveFullRegistrationResponse;
    }

    /**
     * Copies references, not nested objects: the clone built by cloneInternal shares the same
     * request and errorTO instances as this response.
     */
    protected void copySelf(SaveFullRegistrationResponse saveFullRegistrationResponse) {
        super.copySelf(saveFullRegistrationResponse);
        saveFullRegistrationResponse.request = request;
        saveFullRegistrationResponse.errorTO = errorTO;
        saveFullRegistrationResponse.leadId = leadId;
        saveFullRegistrationResponse.partnerCompanyName = partnerCompanyName;
        saveFullRegistrationResponse.scoreEnabled = scoreEnabled;
        saveFullRegistrationResponse.scoreLevel = scoreLevel;
    }

    /**
     * Each listed field is replaced by the result of Util.diff against the matching field of the
     * argument, which must be a SaveFullRegistrationResponse for the cast to succeed.
     */
    protected void diffImpl(DiffableObject diffableObject) {
        super.diffImpl(diffableObject);
        SaveFullRegistrationResponse saveFullRegistrationResponse = (SaveFullRegistrationResponse)diffableObject;
        errorTO = (ErrorTO)Util.diff(errorTO, saveFullRegistrationResponse.errorTO);
        leadId = (String)Util.diff(leadId, saveFullRegistrationResponse.leadId);
        partnerCompanyName =
                (String)Util.diff(partnerCompanyName, saveFullRegistrationResponse.partnerCompanyName);
        request =
                (SaveFullRegistrationRequest)Util.diff(request, saveFullRegistrationResponse.request);
        scoreLevel =
                (MarketsScoreLevelEnum)Util.diff(scoreLevel, saveFullRegistrationResponse.scoreLevel);
    }

    /**
     * Fields are compared only after super.equals accepts obj; object fields are checked
     * null-safely, so two null leadIds count as equal, and scoreEnabled is compared as a plain
     * boolean.
     */
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        SaveFullRegistrationResponse saveFullRegistrationResponse = (SaveFullRegistrationResponse)obj;
        if (errorTO != null ? !errorTO.equals(saveFullRegistrationResponse.errorTO)
                : saveFullRegistrationResponse.errorTO != null)
            return false;
        if (leadId != null ? !leadId.equals(saveFullRegistrationResponse.leadId)
                : saveFullRegistrationResponse.leadId != null)
            return false;
        if (partnerCompanyName != null ? !partnerCompanyName.equals(saveFullRegistrationResponse.partnerCompanyName)
                : saveFullRegistrationResponse.partnerCompanyName != null)
            return false;
        if (request != null ? !request.equals(saveFullRegistrationResponse.request)
                : saveFullRegistrationResponse.request != null)
            return false;
        if (scoreEnabled != saveFullRegistrationResponse.scoreEnabled)
            return false;
        if (scoreLevel != null ? !scoreLevel.equals(saveFullRegistrationResponse.scoreLevel)
                : saveFullRegistrationResponse.scoreLevel != null)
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
        return errorTO;
    }

    public String getLeadId() {
        return leadId;
    }

    public String getPartnerCompanyName() {
        return partnerCompanyName;
    }

    public MarketsScoreLevelEnum getScoreLevel() {
        return scoreLevel;
    }

    /**
     * Folds the same fields equals checks, multiplying by 31 at each step, with null contributing
     * 0; e.g. with super.hashCode() of 1 and errorTO hashing to 2, the first step gives 1*31+2=33,
     * and scoreEnabled adds 1 or 0 at its step.
     */
    public int hashCode() {
        int i = super.hashCode();
        i = i * 31 + (errorTO != null ? errorTO.hashCode() : 0);
        i = i * 31 + (leadId != null ? leadId.hashCode() : 0);
        i = i * 31 + (partnerCompanyName != null ? partnerCompanyName.hashCode() : 0);
        i = i * 31 + (request != null ? request.hashCode() : 0);
        i = i * 31 + (scoreEnabled ? 1 : 0);
        i = i * 31 + (scoreLevel != null ? scoreLevel.hashCode() : 0);
        return i;
    }

    public boolean isScoreEnabled() {
        return scoreEnabled;
    }

    /**
     * Mirrors diffImpl over the same fields in the same order, replacing each with the result of
     * Util.patch.
     */
    protected void patchImpl(DiffableObject diffableobject) {
        super.patchImpl(diffableobject);
        SaveFullRegistrationResponse saveFullRegistrationResponse = (SaveFullRegistrationResponse)diffableobject;
        errorTO = (ErrorTO)Util.patch(errorTO, saveFullRegistrationResponse.errorTO);
        leadId = (String)Util.patch(leadId, saveFullRegistrationResponse.leadId);
        partnerCompanyName =
                (String)Util.patch(partnerCompanyName, saveFullRegistrationResponse.partnerCompanyName);
        request =
                (SaveFullRegistrationRequest)Util.patch(request, saveFullRegistrationResponse.request);
        scoreLevel =
                (MarketsScoreLevelEnum)Util.patch(scoreLevel, saveFullRegistrationResponse.scoreLevel);
    }

    /**
     * Streams reporting a protocol version below 129 are refused with InvalidObjectException
     * before anything is read. Superclass state comes first, then the fields in exactly the order
     * writeSelf writes them; reordering either side misaligns every later field.
     */
    public void readSelf(CustomInputStream custominputstream)
            throws IOException {
        int protocolVersion = custominputstream.getProtocolVersion();
        if (protocolVersion < 129)
            throw new InvalidObjectException((new StringBuffer())
                    .append("Unable to serialize/deserialize this class for protocol version ")
                    .append(protocolVersion).toString());
        super.readSelf(custominputstream);
        errorTO = (ErrorTO)custominputstream.readCustomSerializable();
        leadId = custominputstream.readString();
        partnerCompanyName = custominputstream.readString();
        request =
                (SaveFullRegistrationRequest)custominputstream.readCustomSerializable();
        scoreEnabled = custominputstream.readBoolean();
        scoreLevel = (MarketsScoreLevelEnum)custominputstream.readCustomSerializable();
    }

    /**
     * Null becomes ErrorTO.EMPTY, keeping errorTO non-null through this setter, which setReadOnly
     * depends on.
     */
    public void setError(ErrorTO errorto) {
        checkReadOnly();
        errorTO = errorto != null ? errorto : ErrorTO.EMPTY;
    }

    public void setLeadId(String leadId) {
        checkReadOnly();
        this.leadId = leadId != null ? leadId : "";
    }

    public void setPartnerCompanyName(String partnerCompanyName) {
        checkReadOnly();
        this.partnerCompanyName = partnerCompanyName != null ? partnerCompanyName : "";
    }

    /**
     * Freezes the nested errorTO, request and scoreLevel only when super.setReadOnly() returns
     * true, and passes that result back; on false the nested objects are left as they are.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            errorTO.setReadOnly();
            request.setReadOnly();
            scoreLevel.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Null is passed to checkIfNull here rather than swapped for a default as the other setters
     * do.
     */
    public void setRequest(SaveFullRegistrationRequest saveFullRegistrationRequest) {
        super.checkIfNull(saveFullRegistrationRequest);
        request = saveFullRegistrationRequest;
    }

    public void setScoreEnabled(boolean scoreEnabled) {
        checkReadOnly();
        this.scoreEnabled = scoreEnabled;
    }

    /**
     * Null becomes NONE, the same default the constructor sets.
     */
    public void setScoreLevel(MarketsScoreLevelEnum marketsScoreLevelEnum) {
        checkReadOnly();
        scoreLevel = marketsScoreLevelEnum != null ? marketsScoreLevelEnum : MarketsScoreLevelEnum.NONE;
    }

    public String toString() {
        StringBuffer stringbuffer = new StringBuffer("SaveFullRegistrationResponse{");
        stringbuffer.append("errorTO").append('=').append(errorTO).append(", ");
        stringbuffer.append("leadId").append('=').append(leadId).append(", ");
        stringbuffer.append("partnerCompanyName").append('=').append(partnerCompanyName).append(", ");
        stringbuffer.append("request").append('=').append(request).append(", ");
        stringbuffer.append("scoreEnabled").append('=').append(scoreEnabled).append(", ");
        stringbuffer.append("scoreLevel").append('=').append(scoreLevel).append(", ");
        stringbuffer.append(super.toString()).append("}");
        return stringbuffer.toString();
    }

    /**
     * Same protocol floor of 129 as readSelf, superclass first, then errorTO, leadId,
     * partnerCompanyName, request, scoreEnabled and scoreLevel in that order.
     */
    public void writeSelf(CustomOutputStream customoutputstream)
            throws IOException {
        int protocolVersion = customoutputstream.getProtocolVersion();
        if (protocolVersion < 129)
            throw new InvalidObjectException((new StringBuffer())
                    .append("Unable to serialize/deserialize this class for protocol version ")
                    .append(protocolVersion).toString());
        super.writeSelf(customoutputstream);
        customoutputstream.writeCustomSerializable(errorTO);
        customoutputstream.writeString(leadId);
        customoutputstream.writeString(partnerCompanyName);
        customoutputstream.writeCustomSerializable(request);
        customoutputstream.writeBoolean(scoreEnabled);
        customoutputstream.writeCustomSerializable(scoreLevel);
    }
}
