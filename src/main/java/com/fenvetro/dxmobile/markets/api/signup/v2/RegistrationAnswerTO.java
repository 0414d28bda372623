/*
 * Holds one user's answer to a registration question as three strings: the question key, the
 * selected answer key and a free-text value. It carries them over the custom binary protocol.
 * Setters turn null into an empty string after checkReadOnly. The shared EMPTY instance is frozen
 * in the static block and serves as the default and empty instance. diffImpl and patchImpl combine
 * each field with the matching field of another instance through Util. readSelf reads exactly the
 * fields writeSelf writes, in the same order.
 */
package com.fenvetro.dxmobile.markets.api.signup.v2;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Answer of a user to a single registration question.
 *
 * @see com.fenvetro.dxmobile.markets.api.signup.v2.SaveFullRegistrationRequest
 */
public class RegistrationAnswerTO extends DiffableObject implements CustomSerializable {

    /**
     * Shared default returned by getEmptyInstance. It is frozen as soon as the class is
     * initialised, so setters called on it go through checkReadOnly with the read-only flag
     * already set.
     */
    public static final RegistrationAnswerTO EMPTY = new RegistrationAnswerTO();

    static {
        EMPTY.setReadOnly();
    }

    private String questionKey = "";

    private String answerKey = "";

    private String other = "";

    public RegistrationAnswerTO() {
    }

    protected Object cloneInternal() {
        RegistrationAnswerTO clone = new RegistrationAnswerTO();
        // Strings are immutable, so copying the references in copySelf gives the clone values that
        // cannot change under it.
        copySelf(clone);
        return clone;
    }

    protected void copySelf(RegistrationAnswerTO clone) {
        super.copySelf(clone);
        clone.questionKey = this.questionKey;
        clone.answerKey = this.answerKey;
        clone.other = this.other;
    }

    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        // The cast assumes o is a RegistrationAnswerTO; any other DiffableObject makes it throw
        // ClassCastException.
        RegistrationAnswerTO state = (RegistrationAnswerTO)o;
        // primitives
        this.answerKey = (String)Util.diff(this.answerKey, state.answerKey); // primitives
        this.other = (String)Util.diff(this.other, state.other); // primitives
        this.questionKey = (String)Util.diff(this.questionKey, state.questionKey); // primitives
    }

    public boolean equals(Object o) {
        // The cast below runs only after super.equals returns true; an object passing that check
        // that is not a RegistrationAnswerTO would throw ClassCastException.
        if (!super.equals(o)) return false;
        RegistrationAnswerTO tmp = (RegistrationAnswerTO)o;
        // primitives
        if (this.answerKey != null ? !this.answerKey.equals(tmp.answerKey) : tmp.answerKey != null) return false; // primitives
        if (this.other != null ? !this.other.equals(tmp.other) : tmp.other != null) return false; // primitives
        if (this.questionKey != null ? !this.questionKey.equals(tmp.questionKey) : tmp.questionKey != null) return false; // primitives

        return true;
    }

    public String getAnswerKey() {
        return this.answerKey;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getOther() {
        return this.other;
    }

    public String getQuestionKey() {
        return this.questionKey;
    }

    public int hashCode() {
        int hash = super.hashCode();
        // Fields are folded in the same order equals checks them. With all three strings empty,
        // each hash code is 0, so the result is 31*31*31 = 29791 times the superclass hash.
        hash = 31 * hash + (this.answerKey != null ? this.answerKey.hashCode() : 0); // primitives
        hash = 31 * hash + (this.other != null ? this.other.hashCode() : 0); // primitives
        hash = 31 * hash + (this.questionKey != null ? this.questionKey.hashCode() : 0); // primitives
        return hash;
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        RegistrationAnswerTO state = (RegistrationAnswerTO)o;
        // primitives
        this.answerKey = (String)Util.patch(this.answerKey, state.answerKey); // primitives
        this.other = (String)Util.patch(this.other, state.other); // primitives
        this.questionKey = (String)Util.patch(this.questionKey, state.questionKey); // primitives
    }

    public void readSelf(CustomInputStream in) throws IOException {
        // The version check runs before super.readSelf, so on a protocol older than 129 nothing is
        // read and an InvalidObjectException is thrown.
        int protocolVersionNumber = in.getProtocolVersion();
        // this class is only supported since protocol version 129
        if (protocolVersionNumber < 129)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersionNumber);
        super.readSelf(in);
        // Read order answerKey, other, questionKey must match writeSelf; swapping two reads would
        // put each string into the wrong field.
        this.answerKey = in.readString();
        this.other = in.readString();
        this.questionKey = in.readString();
    }

    /**
     * Key of the selected answer.
     */
    public void setAnswerKey(String answerKey) {
        checkReadOnly();
        // Null becomes an empty string, the same value the field starts with.
        this.answerKey = answerKey != null ? answerKey : "";
    }

    /**
     * Additional free-text value of the answer.
     */
    public void setOther(String other) {
        checkReadOnly();
        this.other = other != null ? other : "";
    }

    public void setQuestionKey(String questionKey) {
        checkReadOnly();
        this.questionKey = questionKey != null ? questionKey : "";
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("RegistrationAnswerTO").append("{");
        buf.append("answerKey=").append(String.valueOf(this.answerKey)).append(", ");
        buf.append("other=").append(String.valueOf(this.other)).append(", ");
        buf.append("questionKey=").append(String.valueOf(this.questionKey)).append(", ");
        buf.append(super.toString());
        buf.append("}");
        return buf.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersionNumber = out.getProtocolVersion();
        // Same gate as readSelf, so below version 129 no field is written.
        if (protocolVersionNumber < 129)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersionNumber);
        super.writeSelf(out);
        out.writeString(this.answerKey);
        out.writeString(this.other);
        out.writeString(this.questionKey);
    }
}
