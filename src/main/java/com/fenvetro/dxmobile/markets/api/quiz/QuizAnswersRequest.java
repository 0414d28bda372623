/*
 * Carries a quiz stage number and a list of answers as a ChangeRequest that can be copied, diffed,
 * patched and streamed. Setters call checkReadOnly before assigning and replace a null list with
 * ListTO.EMPTY, while quizStage starts at -1 and accepts any int. readSelf and writeSelf share one
 * field order, so both must be changed together; QuizAnswersResponse holds one of these as its
 * change request.
 */
package com.fenvetro.dxmobile.markets.api.quiz;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class QuizAnswersRequest extends ChangeRequest implements CustomSerializable {
    public static final QuizAnswersRequest EMPTY = new QuizAnswersRequest();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * EMPTY keeps the default of -1, so isEmpty expects -1 here; setting the stage to 0 makes a
     * request non-empty.
     */
    private int quizStage = -1;
    private ListTO answersList = ListTO.EMPTY;

    public QuizAnswersRequest() {
    }

    protected Object cloneInternal() {
        QuizAnswersRequest result = new QuizAnswersRequest();
        copySelf(result);
        return result;
    }

    /**
     * Makes a shallow copy: the clone shares answersList with this object.
     */
    protected void copySelf(QuizAnswersRequest dst) {
        super.copySelf(dst);
        dst.quizStage = quizStage;
        dst.answersList = answersList;
    }

    /**
     * base must be a QuizAnswersRequest. The list goes through the object overload of Util.diff
     * and the stage through the int overload, which needs no cast.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        QuizAnswersRequest _base = (QuizAnswersRequest)base;
        answersList = (ListTO)Util.diff(answersList, _base.answersList);
        quizStage = Util.diff(quizStage, _base.quizStage);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        QuizAnswersRequest _obj = (QuizAnswersRequest)obj;
        if (answersList != null ? !answersList.equals(_obj.answersList) : _obj.answersList != null)
            return false;
        if (quizStage != _obj.quizStage)
            return false;
        return true;
    }

    public ListTO getAnswersList() {
        return answersList;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int getQuizStage() {
        return quizStage;
    }

    /**
     * With super hash 1, list hash 2 and stage 3 the result is (1*31+2)*31+3 = 1026; the default
     * stage of -1 simply adds -1 in the last step.
     */
    public int hashCode() {
        int hash = 0;
        hash = hash * 31 + super.hashCode();
        hash = hash * 31 + (answersList != null ? answersList.hashCode() : 0);
        hash = hash * 31 + quizStage;

        return hash;
    }

    public boolean isEmpty() {
        return equals(EMPTY);
    }

    protected void patchImpl(DiffableObject with) {
        super.patchImpl(with);
        QuizAnswersRequest _with = (QuizAnswersRequest)with;
        answersList = (ListTO)Util.patch(answersList, _with.answersList);
        quizStage = Util.patch(quizStage, _with.quizStage);
    }

    /**
     * Accepts protocol version 95 and up. After the inherited fields come the list and then the
     * stage as a compact int, mirroring writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 95)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readSelf(in);
        answersList = (ListTO)in.readCustomSerializable();
        quizStage = in.readCompactInt();
    }

    public void setAnswersList(ListTO answersList) {
        checkReadOnly();
        this.answersList = (answersList == null ? ListTO.EMPTY : answersList);
    }

    public void setQuizStage(int quizStage) {
        checkReadOnly();
        this.quizStage = quizStage;
    }

    /**
     * quizStage is a primitive, so only the list needs freezing, and that happens only when the
     * inherited call returns true.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        answersList.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer("QuizAnswersRequest{");
        buf.append("answersList=");
        buf.append(String.valueOf(answersList));
        buf.append(", ");
        buf.append("quizStage=");
        buf.append(quizStage);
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
        out.writeCustomSerializable(answersList);
        out.writeCompactInt(quizStage);
    }
}
