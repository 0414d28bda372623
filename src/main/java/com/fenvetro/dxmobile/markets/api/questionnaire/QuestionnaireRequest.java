/*
 * Carries a questionnaire submission: a map of answers, the key of the page they belong to, and
 * the questionnaire type, sent as a ChangeRequest through the mobtr stream and diff framework.
 * Fields start at MapTO.EMPTY, an empty string and QuestionnaireTypeEnum.UNKNOWN, and setters map
 * null to those values. isEmpty compares against the frozen EMPTY instance. readSelf and writeSelf
 * are gated at protocol 131 and must keep answers, page key and type in the same order.
 */
package com.fenvetro.dxmobile.markets.api.questionnaire;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Request carrying questionnaire answers for a page.
 *
 */
public class QuestionnaireRequest extends ChangeRequest implements CustomSerializable {

    /**
     * Frozen default returned by getEmptyInstance and used by isEmpty as the value to compare
     * against.
     */
    public static final QuestionnaireRequest EMPTY = new QuestionnaireRequest();

    static {
        EMPTY.setReadOnly();
    }

    private MapTO answers = MapTO.EMPTY;
    private String pageKey = "";
    private QuestionnaireTypeEnum questionnaireType = QuestionnaireTypeEnum.UNKNOWN;

    public QuestionnaireRequest() {
    }

    protected Object cloneInternal() {
        QuestionnaireRequest res = new QuestionnaireRequest();
        copySelf(res);
        return res;
    }

    /**
     * After the superclass copy, shares the answers map and the other references with the source,
     * so the clone does not get its own map.
     */
    protected void copySelf(QuestionnaireRequest dest) {
        super.copySelf(dest);
        dest.answers = answers;
        dest.pageKey = pageKey;
        dest.questionnaireType = questionnaireType;
    }

    /**
     * Runs the superclass step first, then passes each of the three fields through Util.diff
     * against o, which must be a QuestionnaireRequest; patchImpl uses the same fields with
     * Util.patch.
     */
    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        QuestionnaireRequest right = (QuestionnaireRequest) o;
        answers = (MapTO) Util.diff(answers, right.answers);
        pageKey = (String) Util.diff(pageKey, right.pageKey);
        questionnaireType = (QuestionnaireTypeEnum) Util.diff(questionnaireType, right.questionnaireType);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        QuestionnaireRequest that = (QuestionnaireRequest) o;
        if (this.answers != null ? !this.answers.equals(that.answers) : that.answers != null) {
            return false;
        }
        if (this.pageKey != null ? !this.pageKey.equals(that.pageKey) : that.pageKey != null) {
            return false;
        }
        if (this.questionnaireType != null ? !this.questionnaireType.equals(that.questionnaireType) : that.questionnaireType != null) {
            return false;
        }
        return true;
    }

    public MapTO getAnswers() {
        return answers;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getPageKey() {
        return pageKey;
    }

    public QuestionnaireTypeEnum getQuestionnaireType() {
        return questionnaireType;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (answers != null ? answers.hashCode() : 0);
        result = 31 * result + (pageKey != null ? pageKey.hashCode() : 0);
        result = 31 * result + (questionnaireType != null ? questionnaireType.hashCode() : 0);
        return result;
    }

    /**
     * Decided through equals, so the result also depends on the superclass state; a new instance
     * matches EMPTY on the three fields here because both start from the same defaults.
     */
    public boolean isEmpty() {
        return this.equals(EMPTY);
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        QuestionnaireRequest right = (QuestionnaireRequest) o;
        answers = (MapTO) Util.patch(answers, right.answers);
        pageKey = (String) Util.patch(pageKey, right.pageKey);
        questionnaireType = (QuestionnaireTypeEnum) Util.patch(questionnaireType, right.questionnaireType);
    }

    /**
     * Streams below version 131 make readSelf and writeSelf throw InvalidObjectException; version
     * 131 itself is accepted.
     */
    public static final int MIN_PROTOCOL_VERSION = 131;

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion >= MIN_PROTOCOL_VERSION) {
            super.readSelf(in);
            answers = (MapTO) in.readCustomSerializable();
            pageKey = in.readString();
            questionnaireType = (QuestionnaireTypeEnum) in.readCustomSerializable();
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
    }

    /**
     * Null becomes MapTO.EMPTY, which lets setReadOnly call answers.setReadOnly without a null
     * check.
     */
    public void setAnswers(MapTO answers) {
        checkReadOnly();
        this.answers = answers != null ? answers : MapTO.EMPTY;
    }

    public void setPageKey(String pageKey) {
        checkReadOnly();
        this.pageKey = pageKey != null ? pageKey : "";
    }

    public void setQuestionnaireType(QuestionnaireTypeEnum questionnaireType) {
        checkReadOnly();
        this.questionnaireType = questionnaireType != null ? questionnaireType : QuestionnaireTypeEnum.UNKNOWN;
    }

    /**
     * Passes the read-only mark to the answers map and the type only when the superclass call
     * returns true; pageKey is a String and needs no freezing.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            answers.setReadOnly();
            questionnaireType.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("QuestionnaireRequest").append("{");
        sb.append("answers=").append(answers).append(", ");
        sb.append("pageKey=").append(pageKey).append(", ");
        sb.append("questionnaireType=").append(questionnaireType).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Writes the superclass part, then answers, page key and type, in the order readSelf reads
     * them back.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion >= MIN_PROTOCOL_VERSION) {
            super.writeSelf(out);
            out.writeCustomSerializable(answers);
            out.writeString(pageKey);
            out.writeCustomSerializable(questionnaireType);
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
    }
}
