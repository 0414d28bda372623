/*
 * Answers a QuizAnswersRequest with an error, a quiz status and the stage reached, and keeps the
 * request itself as its change request. Like the other transfer objects, it supports cloning,
 * field-by-field diff and patch through Util, equality and hashing over all four fields, and
 * streaming in a fixed order. changeRequest swaps the stored request for the object returned by
 * its change method, so later calls to getChangeRequest see that replacement.
 */
package com.fenvetro.dxmobile.markets.api.quiz;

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

public class QuizAnswersResponse extends UpdateResponse implements CustomSerializable {
    public static final QuizAnswersResponse EMPTY = new QuizAnswersResponse();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Object fields start at shared EMPTY or UNKNOWN instances, and each object setter maps null
     * back to the same default; quizStage starts at 0.
     */
    private QuizAnswersRequest request = QuizAnswersRequest.EMPTY;
    private ErrorTO error = ErrorTO.EMPTY;
    private QuizStatusEnum quizStatus = QuizStatusEnum.UNKNOWN;
    private int quizStage = 0;

    public QuizAnswersResponse() {
    }

    /**
     * Needs a writable response. It calls change on the current request, casts the result to
     * QuizAnswersRequest and stores it; a result of another class throws ClassCastException and
     * leaves the field unchanged.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        request = (QuizAnswersRequest)getChangeRequest().change();
        return request;
    }

    protected Object cloneInternal() {
        QuizAnswersResponse result = new QuizAnswersResponse();
        copySelf(result);
        return result;
    }

    /**
     * Makes a shallow copy: the clone shares the request, error and status objects with this
     * response.
     */
    protected void copySelf(QuizAnswersResponse dst) {
        super.copySelf(dst);
        dst.request = request;
        dst.error = error;
        dst.quizStatus = quizStatus;
        dst.quizStage = quizStage;
    }

    /**
     * base must be a QuizAnswersResponse. Fields are processed in name order, the same order used
     * by equals, hashCode, toString, readSelf and writeSelf.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        QuizAnswersResponse _base = (QuizAnswersResponse)base;
        error = (ErrorTO)Util.diff(error, _base.error);
        quizStage = Util.diff(quizStage, _base.quizStage);
        quizStatus = (QuizStatusEnum)Util.diff(quizStatus, _base.quizStatus);
        request = (QuizAnswersRequest)Util.diff(request, _base.request);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        QuizAnswersResponse _obj = (QuizAnswersResponse)obj;
        if (error != null ? !error.equals(_obj.error) : _obj.error != null)
            return false;
        if (quizStage != _obj.quizStage)
            return false;
        if (quizStatus != null ? !quizStatus.equals(_obj.quizStatus) : _obj.quizStatus != null)
            return false;
        if (request != null ? !request.equals(_obj.request) : _obj.request != null)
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

    public int getQuizStage() {
        return quizStage;
    }

    public QuizStatusEnum getQuizStatus() {
        return quizStatus;
    }

    /**
     * Five terms fold with factor 31: super, error, stage, status, request. For example, terms 1,
     * 0, 2, 0, 0 give 1*31+0 = 31, then 31*31+2 = 963, then 963*31+0 = 29853, then 29853*31+0 =
     * 925443.
     */
    public int hashCode() {
        int hash = 0;
        hash = hash * 31 + super.hashCode();
        hash = hash * 31 + (error != null ? error.hashCode() : 0);
        hash = hash * 31 + quizStage;
        hash = hash * 31 + (quizStatus != null ? quizStatus.hashCode() : 0);
        hash = hash * 31 + (request != null ? request.hashCode() : 0);

        return hash;
    }

    protected void patchImpl(DiffableObject with) {
        super.patchImpl(with);
        QuizAnswersResponse _with = (QuizAnswersResponse)with;
        error = (ErrorTO)Util.patch(error, _with.error);
        quizStage = Util.patch(quizStage, _with.quizStage);
        quizStatus = (QuizStatusEnum)Util.patch(quizStatus, _with.quizStatus);
        request = (QuizAnswersRequest)Util.patch(request, _with.request);
    }

    /**
     * Rejects versions below 95. The read order (error, stage as a compact int, status, request)
     * must stay identical to the write order in writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 95)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readSelf(in);
        error = (ErrorTO)in.readCustomSerializable();
        quizStage = in.readCompactInt();
        quizStatus = (QuizStatusEnum)in.readCustomSerializable();
        request = (QuizAnswersRequest)in.readCustomSerializable();
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        this.error = (error == null ? ErrorTO.EMPTY : error);
    }

    /**
     * Stores into the same field that getChangeRequest returns; null becomes
     * QuizAnswersRequest.EMPTY.
     */
    public void setQuizAnswersRequest(QuizAnswersRequest request) {
        checkReadOnly();
        this.request = (request == null ? QuizAnswersRequest.EMPTY : request);
    }

    public void setQuizStage(int quizStage) {
        checkReadOnly();
        this.quizStage = quizStage;
    }

    public void setQuizStatus(QuizStatusEnum quizStatus) {
        checkReadOnly();
        this.quizStatus = (quizStatus == null ? QuizStatusEnum.UNKNOWN : quizStatus);
    }

    /**
     * Freezes error, status and request only after the inherited call returns true; quizStage is a
     * primitive and needs nothing.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        error.setReadOnly();
        quizStatus.setReadOnly();
        request.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer("QuizAnswersResponse{");
        buf.append("error=");
        buf.append(String.valueOf(error));
        buf.append(", ");
        buf.append("quizStage=");
        buf.append(quizStage);
        buf.append(", ");
        buf.append("quizStatus=");
        buf.append(String.valueOf(quizStatus));
        buf.append(", ");
        buf.append("request=");
        buf.append(String.valueOf(request));
        buf.append(", ");
        buf.append(super.toString());
        buf.append("}");
        return buf.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 95)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeSelf(out);
        out.writeCustomSerializable(error);
        out.writeCompactInt(quizStage);
        out.writeCustomSerializable(quizStatus);
        out.writeCustomSerializable(request);
    }
}
