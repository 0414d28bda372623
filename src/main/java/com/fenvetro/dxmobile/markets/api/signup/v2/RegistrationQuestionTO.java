/*
 * Describes one registration question: its key and text, whether an answer is mandatory, whether
 * several answers may be chosen and how many, a ListTO of answer options and a render style. All
 * of it travels over the custom binary protocol from version 129 on. Fields start with defaults.
 * Setters turn null into an empty string, ListTO.EMPTY or QuestionRenderStyleEnum.UNKNOWN, so
 * setReadOnly can freeze the options and the render style. readSelf and writeSelf share one fixed
 * field order, and equals and hashCode cover all seven fields.
 */
package com.fenvetro.dxmobile.markets.api.signup.v2;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * A single registration question with its answer options.
 *
 * @see com.fenvetro.dxmobile.markets.api.signup.v2.SaveFullRegistrationRequest
 */
public class RegistrationQuestionTO extends DiffableObject implements CustomSerializable {

    /**
     * Read-only default returned by getEmptyInstance, holding every field default listed below.
     */
    public static final RegistrationQuestionTO EMPTY = new RegistrationQuestionTO();

    static {
        EMPTY.setReadOnly();
    }

    // primitives

    private String key = "";

    /**
     * Starts at 1, alongside multipleAnswers starting false; setMaxPossibleAnswers stores whatever
     * int it is given.
     */
    private int maxPossibleAnswers = 1;

    private String name = "";

    private boolean multipleAnswers = false;

    /**
     * Questions start as mandatory until setMandatory(false) is called.
     */
    private boolean mandatory = true;

    // objects

    private ListTO options = ListTO.EMPTY;

    /**
     * UNKNOWN rather than null, so setReadOnly can call setReadOnly on the render style directly.
     */
    private QuestionRenderStyleEnum questionRenderStyle = QuestionRenderStyleEnum.UNKNOWN;

    public RegistrationQuestionTO() {
    }

    protected Object cloneInternal() {
        RegistrationQuestionTO clone = new RegistrationQuestionTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(RegistrationQuestionTO clone) {
        super.copySelf(clone);
        clone.key = this.key;
        clone.maxPossibleAnswers = this.maxPossibleAnswers;
        clone.name = this.name;
        // options and questionRenderStyle are copied by reference, so the clone shares the same
        // list and enum objects as the original.
        clone.options = this.options;
        clone.questionRenderStyle = this.questionRenderStyle;
        clone.mandatory = this.mandatory;
        clone.multipleAnswers = this.multipleAnswers;
    }

    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        // The cast requires o to be a RegistrationQuestionTO. Each field named below is replaced
        // by the Util.diff result for itself and the matching field of o.
        RegistrationQuestionTO state = (RegistrationQuestionTO)o;
        // primitives
        this.key = (String)Util.diff(this.key, state.key); // primitives
        this.maxPossibleAnswers = Util.diff(this.maxPossibleAnswers, state.maxPossibleAnswers); // ints
        this.name = (String)Util.diff(this.name, state.name); // primitives
        this.options = (ListTO)Util.diff(this.options, state.options);
        this.questionRenderStyle = (QuestionRenderStyleEnum)Util.diff(this.questionRenderStyle, state.questionRenderStyle);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        RegistrationQuestionTO tmp = (RegistrationQuestionTO)o;
        // primitives
        if (this.key != null ? !this.key.equals(tmp.key) : tmp.key != null) return false; // primitives
        if(this.mandatory != tmp.mandatory) return false;
        if(this.maxPossibleAnswers != tmp.maxPossibleAnswers) return false;
        if(this.multipleAnswers != tmp.multipleAnswers) return false;
        if (this.name != null ? !this.name.equals(tmp.name) : tmp.name != null) return false; // primitives
        // objects
        if (this.options != null ? !this.options.equals(tmp.options) : tmp.options != null) return false;
        // The render style is compared through its BaseEnum type using that object's equals; null
        // matches only null.
        BaseEnum questionRenderStyle = this.questionRenderStyle;
        if (questionRenderStyle != null ? !questionRenderStyle.equals(tmp.questionRenderStyle) : tmp.questionRenderStyle != null) return false;

        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getKey() {
        return this.key;
    }

    public int getMaxPossibleAnswers() {
        return this.maxPossibleAnswers;
    }

    public String getName() {
        return this.name;
    }

    public ListTO getOptions() {
        return this.options;
    }

    public QuestionRenderStyleEnum getQuestionRenderStyle() {
        return this.questionRenderStyle;
    }

    public int hashCode() {
        int hash = super.hashCode();
        hash = 31 * hash + (this.key != null ? this.key.hashCode() : 0); // primitives
        // Each boolean adds 1 or 0 and the int is added as is. With a superclass hash of 0, an
        // empty key, mandatory true and maxPossibleAnswers 1, the running value goes 0, then 1,
        // then 31*1+1 = 32.
        hash = 31 * hash + (this.mandatory ? 1 : 0);
        hash = 31 * hash + this.maxPossibleAnswers;
        hash = 31 * hash + (this.multipleAnswers ? 1 : 0);
        hash = 31 * hash + (this.name != null ? this.name.hashCode() : 0); // primitives

        // objects
        hash = 31 * hash + (this.options != null ? this.options.hashCode() : 0);
        hash = 31 * hash + (this.questionRenderStyle != null ? this.questionRenderStyle.hashCode() : 0);

        return hash;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public boolean isMultipleAnswers() {
        return multipleAnswers;
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        // Mirrors diffImpl: each field named below becomes Util.patch of itself and the matching
        // field of o.
        RegistrationQuestionTO state = (RegistrationQuestionTO)o;
        // primitives
        this.key = (String)Util.patch(this.key, state.key); // primitives
        this.maxPossibleAnswers = Util.patch(this.maxPossibleAnswers, state.maxPossibleAnswers); // ints
        this.name = (String)Util.patch(this.name, state.name); // primitives
        this.options = (ListTO)Util.patch(this.options, state.options);
        this.questionRenderStyle = (QuestionRenderStyleEnum)Util.patch(this.questionRenderStyle, state.questionRenderStyle);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        // The gate runs before super.readSelf, so an older protocol consumes nothing from the
        // stream.
        int protocolVersionNumber = in.getProtocolVersion();
        // this class is only supported since protocol version 129
        if (protocolVersionNumber < 129)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersionNumber);
        super.readSelf(in);
        this.key = in.readString();
        // Wire order is key, mandatory, maxPossibleAnswers, multipleAnswers, name, options,
        // questionRenderStyle, the same as writeSelf. Reordering on one side alone would misread
        // every later field.
        this.mandatory = in.readBoolean();
        // Read with readCompactInt to match the writeCompactInt call in writeSelf; mixing in a
        // plain int read would shift the stream.
        this.maxPossibleAnswers = in.readCompactInt();
        this.multipleAnswers = in.readBoolean();
        this.name = in.readString();
        this.options = (com.fenvetro.mobtr.api.ListTO)in.readCustomSerializable();
        // The render style is read as a generic CustomSerializable and cast; a different object at
        // this position throws ClassCastException.
        this.questionRenderStyle = (QuestionRenderStyleEnum)in.readCustomSerializable();
    }

    /**
     * Key of the question.
     */
    public void setKey(String key) {
        checkReadOnly();
        this.key = key != null ? key : "";
    }

    /**
     * True if an answer to the question is mandatory.
     */
    public void setMandatory(boolean mandatory) {
        checkReadOnly();
        this.mandatory = mandatory;
    }

    /**
     * Maximum number of possible answers.
     */
    public void setMaxPossibleAnswers(int maxPossibleAnswers) {
        checkReadOnly();
        // Zero, negative values and values larger than the number of options are all stored
        // unchanged.
        this.maxPossibleAnswers = maxPossibleAnswers;
    }

    /**
     * True if multiple answers can be selected by user.
     */
    public void setMultipleAnswers(boolean multipleAnswers) {
        checkReadOnly();
        this.multipleAnswers = multipleAnswers;
    }

    /**
     * Question text.
     */
    public void setName(String name) {
        checkReadOnly();
        this.name = name != null ? name : "";
    }

    /**
     * Answer options for the question.
     */
    public void setOptions(ListTO options) {
        checkReadOnly();
        // Null resets to the shared ListTO.EMPTY, the field's starting value.
        this.options = options != null ? options : ListTO.EMPTY;
    }

    /**
     * Render style for the question.
     */
    public void setQuestionRenderStyle(QuestionRenderStyleEnum questionRenderStyle) {
        checkReadOnly();
        // Null maps to UNKNOWN, the field's initial value, which keeps the field non-null for
        // setReadOnly.
        this.questionRenderStyle = questionRenderStyle != null ? questionRenderStyle : QuestionRenderStyleEnum.UNKNOWN;
    }

    public boolean setReadOnly() {
        // Options and render style are frozen only when the superclass call returns true. The
        // setters' defaults keep both non-null for these calls.
        if (super.setReadOnly()) {
            options.setReadOnly();
            questionRenderStyle.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("RegistrationQuestionTO").append("{");
        buf.append("key=").append(String.valueOf(this.key)).append(", ");
        buf.append("mandatory=").append(String.valueOf(this.mandatory)).append(", ");
        buf.append("maxPossibleAnswers=").append(String.valueOf(this.maxPossibleAnswers)).append(", ");
        buf.append("multipleAnswers=").append(String.valueOf(this.multipleAnswers)).append(", ");
        buf.append("name=").append(String.valueOf(this.name)).append(", ");
        buf.append("options=").append(String.valueOf(this.options)).append(", ");
        buf.append("questionRenderStyle=").append(String.valueOf(this.questionRenderStyle)).append(", ");
        buf.append(super.toString());
        buf.append("}");
        return buf.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersionNumber = out.getProtocolVersion();
        // Same gate as readSelf, raised before any field is written.
        if (protocolVersionNumber < 129)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersionNumber);
        super.writeSelf(out);
        out.writeString(this.key);
        out.writeBoolean(this.mandatory);
        // The answer limit goes out as a compact int, read back by readCompactInt.
        out.writeCompactInt(this.maxPossibleAnswers);
        out.writeBoolean(this.multipleAnswers);
        out.writeString(this.name);
        out.writeCustomSerializable(this.options);
        out.writeCustomSerializable(this.questionRenderStyle);
    }
}
