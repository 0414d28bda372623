/*
 * Carries questionnaire state: two flags about multiple quizzes, a quiz name and a score level,
 * sent through the same mobtr stream and diff framework as the other transfer objects here.
 * Defaults are false, an empty string and MarketsScoreLevelEnum.NONE, and setters turn null into
 * those defaults, so setReadOnly can freeze scoreLevel without a null check. Serialization is
 * gated at protocol 141, higher than QuestionTO and QuestionnaireRequest. readSelf and writeSelf
 * must keep the same field order.
 */
package com.fenvetro.dxmobile.markets.api.questionnaire;

import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Represents questionnaire data holder.
 *
 */
public class QuestionnaireHolderTO extends DiffableObject implements CustomSerializable {

    /**
     * Shared default instance handed out by getEmptyInstance and marked read-only in the static
     * block right after it is created.
     */
    public static final QuestionnaireHolderTO EMPTY = new QuestionnaireHolderTO();

    static {
        EMPTY.setReadOnly();
    }

    private boolean multipleQuizzesEligible = false;
    private boolean multipleQuizzesPostponed = false;
    private String multipleQuizzesQuizName = "";
    private MarketsScoreLevelEnum scoreLevel = MarketsScoreLevelEnum.NONE;

    public QuestionnaireHolderTO() {
    }

    protected Object cloneInternal() {
        QuestionnaireHolderTO res = new QuestionnaireHolderTO();
        copySelf(res);
        return res;
    }

    /**
     * Copies the values after the superclass state; the String and the enum reference are shared
     * with the source object.
     */
    protected void copySelf(QuestionnaireHolderTO dest) {
        super.copySelf(dest);
        dest.multipleQuizzesQuizName = multipleQuizzesQuizName;
        dest.multipleQuizzesEligible = multipleQuizzesEligible;
        dest.multipleQuizzesPostponed = multipleQuizzesPostponed;
        dest.scoreLevel = scoreLevel;
    }

    /**
     * After the superclass step, passes only the quiz name and the score level through Util.diff;
     * patchImpl below handles the same two fields with Util.patch.
     */
    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        QuestionnaireHolderTO right = (QuestionnaireHolderTO) o;
        multipleQuizzesQuizName = (String) Util.diff(multipleQuizzesQuizName, right.multipleQuizzesQuizName);
        scoreLevel = (MarketsScoreLevelEnum) Util.diff(scoreLevel, right.scoreLevel);
    }

    /**
     * Reached only after super.equals matched, so the cast applies to objects the superclass
     * already accepted; the four fields compared here are the same ones that hashCode combines.
     */
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        QuestionnaireHolderTO that = (QuestionnaireHolderTO) o;
        if (this.multipleQuizzesEligible != that.multipleQuizzesEligible) {
            return false;
        }
        if (this.multipleQuizzesPostponed != that.multipleQuizzesPostponed) {
            return false;
        }
        if (this.multipleQuizzesQuizName != null ? !this.multipleQuizzesQuizName.equals(that.multipleQuizzesQuizName) : that.multipleQuizzesQuizName != null) {
            return false;
        }
        if (this.scoreLevel != null ? !this.scoreLevel.equals(that.scoreLevel) : that.scoreLevel != null) {
            return false;
        }
        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getMultipleQuizzesQuizName() {
        return multipleQuizzesQuizName;
    }

    public MarketsScoreLevelEnum getScoreLevel() {
        return scoreLevel;
    }

    /**
     * Booleans contribute 1 or 0; for example, with a superclass hash of 0, eligible true and
     * postponed false, the first two steps give 31 * 0 + 1 = 1 and then 31 * 1 + 0 = 31.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (multipleQuizzesEligible ? 1 : 0);
        result = 31 * result + (multipleQuizzesPostponed ? 1 : 0);
        result = 31 * result + (multipleQuizzesQuizName != null ? multipleQuizzesQuizName.hashCode() : 0);
        result = 31 * result + (scoreLevel != null ? scoreLevel.hashCode() : 0);
        return result;
    }

    public boolean isMultipleQuizzesEligible() {
        return multipleQuizzesEligible;
    }

    public boolean isMultipleQuizzesPostponed() {
        return multipleQuizzesPostponed;
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        QuestionnaireHolderTO right = (QuestionnaireHolderTO) o;
        multipleQuizzesQuizName = (String) Util.patch(multipleQuizzesQuizName, right.multipleQuizzesQuizName);
        scoreLevel = (MarketsScoreLevelEnum) Util.patch(scoreLevel, right.scoreLevel);
    }

    /**
     * Protocol floor for this class; a stream at version 135 can carry QuestionTO and
     * QuestionnaireRequest, both gated at 131, but reading or writing this class at 135 throws
     * InvalidObjectException.
     */
    public static final int MIN_PROTOCOL_VERSION = 141;

    /**
     * After the superclass part, reads eligible, postponed, name and score level, in exactly the
     * order writeSelf writes them.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion >= MIN_PROTOCOL_VERSION) {
            super.readSelf(in);
            multipleQuizzesEligible = in.readBoolean();
            multipleQuizzesPostponed = in.readBoolean();
            multipleQuizzesQuizName = in.readString();
            scoreLevel = (MarketsScoreLevelEnum) in.readCustomSerializable();
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
    }

    public void setMultipleQuizzesEligible(boolean multipleQuizzesEligible) {
        checkReadOnly();
        this.multipleQuizzesEligible = multipleQuizzesEligible;
    }

    public void setMultipleQuizzesPostponed(boolean multipleQuizzesPostponed) {
        checkReadOnly();
        this.multipleQuizzesPostponed = multipleQuizzesPostponed;
    }

    public void setMultipleQuizzesQuizName(String multipleQuizzesQuizName) {
        checkReadOnly();
        // Null is stored as the empty string, so this setter never leaves
        // getMultipleQuizzesQuizName returning null.
        this.multipleQuizzesQuizName = multipleQuizzesQuizName != null ? multipleQuizzesQuizName : "";
    }

    /**
     * Only scoreLevel is passed the read-only mark, because the other fields are primitives or an
     * immutable String.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            scoreLevel.setReadOnly();
            return true;
        }
        return false;
    }

    public void setScoreLevel(MarketsScoreLevelEnum scoreLevel) {
        checkReadOnly();
        this.scoreLevel = scoreLevel != null ? scoreLevel : MarketsScoreLevelEnum.NONE;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("QuestionnaireHolderTO").append("{");
        sb.append("multipleQuizzesEligible=").append(multipleQuizzesEligible).append(", ");
        sb.append("multipleQuizzesPostponed=").append(multipleQuizzesPostponed).append(", ");
        sb.append("multipleQuizzesQuizName=").append(multipleQuizzesQuizName).append(", ");
        sb.append("scoreLevel=").append(scoreLevel).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Writes the superclass part and then the four fields in readSelf's order, behind the same 141
     * version gate.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion >= MIN_PROTOCOL_VERSION) {
            super.writeSelf(out);
            out.writeBoolean(multipleQuizzesEligible);
            out.writeBoolean(multipleQuizzesPostponed);
            out.writeString(multipleQuizzesQuizName);
            out.writeCustomSerializable(scoreLevel);
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
    }
}
