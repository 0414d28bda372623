/*
 * Holds one questionnaire question: title and description items, the allowed answer count range,
 * lists of options and validators, and a render style, all carried through the mobtr stream and
 * diff framework. Reference fields start at shared EMPTY or UNKNOWN values, and setters swap null
 * for those values, so setReadOnly can freeze nested objects without null checks. readSelf and
 * writeSelf handle the fields in one fixed order, and diffImpl and patchImpl walk the same seven
 * fields. A new field must therefore be added to all of them, and also to copySelf, equals,
 * hashCode and toString.
 */
package com.fenvetro.dxmobile.markets.api.questionnaire;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Represents question.
 *
 */
public class QuestionTO extends DiffableObject implements CustomSerializable {

    /**
     * Shared default instance returned by getEmptyInstance; the static block below marks it
     * read-only right after it is created.
     */
    public static final QuestionTO EMPTY = new QuestionTO();

    static {
        EMPTY.setReadOnly();
    }

    private InfoItemTO titleInfo = InfoItemTO.EMPTY;
    private InfoItemTO descriptionInfo = InfoItemTO.EMPTY;
    /**
     * Both bounds default to 1, so a new question expects exactly one answer unless a setter
     * changes them.
     */
    private int minPossibleAnswers = 1;
    private int maxPossibleAnswers = 1;
    private ListTO options = ListTO.EMPTY;
    private ListTO validators = ListTO.EMPTY;
    private RenderStyleEnum questionRenderStyle = RenderStyleEnum.UNKNOWN;

    public QuestionTO() {
    }

    /**
     * Builds a fresh instance and lets the protected copySelf fill it, which keeps all field
     * copying in one place.
     */
    protected Object cloneInternal() {
        QuestionTO res = new QuestionTO();
        copySelf(res);
        return res;
    }

    /**
     * Copies references only, after the superclass copies its own state, so the clone shares the
     * same InfoItemTO, ListTO and enum objects as this instance.
     */
    protected void copySelf(QuestionTO dest) {
        super.copySelf(dest);
        dest.titleInfo = titleInfo;
        dest.descriptionInfo = descriptionInfo;
        dest.minPossibleAnswers = minPossibleAnswers;
        dest.maxPossibleAnswers = maxPossibleAnswers;
        dest.options = options;
        dest.validators = validators;
        dest.questionRenderStyle = questionRenderStyle;
    }

    /**
     * Runs the superclass step first, then replaces each field with Util.diff of its current value
     * and the matching value from o. o must be a QuestionTO or the cast throws ClassCastException;
     * patchImpl below walks the same fields with Util.patch.
     */
    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        QuestionTO right = (QuestionTO) o;
        descriptionInfo = (InfoItemTO) Util.diff(descriptionInfo, right.descriptionInfo);
        maxPossibleAnswers = Util.diff(maxPossibleAnswers, right.maxPossibleAnswers);
        minPossibleAnswers = Util.diff(minPossibleAnswers, right.minPossibleAnswers);
        options = (ListTO) Util.diff(options, right.options);
        questionRenderStyle = (RenderStyleEnum) Util.diff(questionRenderStyle, right.questionRenderStyle);
        titleInfo = (InfoItemTO) Util.diff(titleInfo, right.titleInfo);
        validators = (ListTO) Util.diff(validators, right.validators);
    }

    /**
     * The cast is reached only after super.equals returned true; the null-guarded comparisons
     * cover the same seven fields that hashCode mixes in.
     */
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        QuestionTO that = (QuestionTO) o;
        if (this.descriptionInfo != null ? !this.descriptionInfo.equals(that.descriptionInfo) : that.descriptionInfo != null) {
            return false;
        }
        if (this.maxPossibleAnswers != that.maxPossibleAnswers) {
            return false;
        }
        if (this.minPossibleAnswers != that.minPossibleAnswers) {
            return false;
        }
        if (this.options != null ? !this.options.equals(that.options) : that.options != null) {
            return false;
        }
        if (this.questionRenderStyle != null ? !this.questionRenderStyle.equals(that.questionRenderStyle) : that.questionRenderStyle != null) {
            return false;
        }
        if (this.titleInfo != null ? !this.titleInfo.equals(that.titleInfo) : that.titleInfo != null) {
            return false;
        }
        if (this.validators != null ? !this.validators.equals(that.validators) : that.validators != null) {
            return false;
        }
        return true;
    }

    public InfoItemTO getDescriptionInfo() {
        return descriptionInfo;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int getMaxPossibleAnswers() {
        return maxPossibleAnswers;
    }

    public int getMinPossibleAnswers() {
        return minPossibleAnswers;
    }

    public ListTO getOptions() {
        return options;
    }

    public RenderStyleEnum getQuestionRenderStyle() {
        return questionRenderStyle;
    }

    public InfoItemTO getTitleInfo() {
        return titleInfo;
    }

    public ListTO getValidators() {
        return validators;
    }

    /**
     * Starts from the superclass hash and folds in each field with the multiply-by-31 step, in the
     * same order as equals; for example, with a superclass hash of 1 and a description hash of 2,
     * the first step gives 31 * 1 + 2 = 33.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (descriptionInfo != null ? descriptionInfo.hashCode() : 0);
        result = 31 * result + maxPossibleAnswers;
        result = 31 * result + minPossibleAnswers;
        result = 31 * result + (options != null ? options.hashCode() : 0);
        result = 31 * result + (questionRenderStyle != null ? questionRenderStyle.hashCode() : 0);
        result = 31 * result + (titleInfo != null ? titleInfo.hashCode() : 0);
        result = 31 * result + (validators != null ? validators.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        QuestionTO right = (QuestionTO) o;
        descriptionInfo = (InfoItemTO) Util.patch(descriptionInfo, right.descriptionInfo);
        maxPossibleAnswers = Util.patch(maxPossibleAnswers, right.maxPossibleAnswers);
        minPossibleAnswers = Util.patch(minPossibleAnswers, right.minPossibleAnswers);
        options = (ListTO) Util.patch(options, right.options);
        questionRenderStyle = (RenderStyleEnum) Util.patch(questionRenderStyle, right.questionRenderStyle);
        titleInfo = (InfoItemTO) Util.patch(titleInfo, right.titleInfo);
        validators = (ListTO) Util.patch(validators, right.validators);
    }

    /**
     * Lowest stream protocol version this class reads or writes; at version 130 or below readSelf
     * and writeSelf throw InvalidObjectException, while 131 and above proceed.
     */
    public static final int MIN_PROTOCOL_VERSION = 131;

    /**
     * Reads the superclass part first, then the fields in the exact order writeSelf emits them;
     * the two answer bounds are compact ints and the rest are nested serializable objects cast to
     * their field types.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion >= MIN_PROTOCOL_VERSION) {
            super.readSelf(in);
            descriptionInfo = (InfoItemTO) in.readCustomSerializable();
            maxPossibleAnswers = in.readCompactInt();
            minPossibleAnswers = in.readCompactInt();
            options = (ListTO) in.readCustomSerializable();
            questionRenderStyle = (RenderStyleEnum) in.readCustomSerializable();
            titleInfo = (InfoItemTO) in.readCustomSerializable();
            validators = (ListTO) in.readCustomSerializable();
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
    }

    /**
     * Runs the read-only check before storing; null becomes InfoItemTO.EMPTY, so this setter never
     * leaves the field null.
     */
    public void setDescriptionInfo(InfoItemTO descriptionInfo) {
        checkReadOnly();
        this.descriptionInfo = descriptionInfo != null ? descriptionInfo : InfoItemTO.EMPTY;
    }

    public void setMaxPossibleAnswers(int maxPossibleAnswers) {
        checkReadOnly();
        this.maxPossibleAnswers = maxPossibleAnswers;
    }

    public void setMinPossibleAnswers(int minPossibleAnswers) {
        checkReadOnly();
        this.minPossibleAnswers = minPossibleAnswers;
    }

    public void setOptions(ListTO options) {
        checkReadOnly();
        this.options = options != null ? options : ListTO.EMPTY;
    }

    public void setQuestionRenderStyle(RenderStyleEnum questionRenderStyle) {
        checkReadOnly();
        this.questionRenderStyle = questionRenderStyle != null ? questionRenderStyle : RenderStyleEnum.UNKNOWN;
    }

    /**
     * Passes the read-only mark to the five nested reference fields only when the superclass call
     * returns true, and returns that same result; the int fields need no freezing.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            descriptionInfo.setReadOnly();
            options.setReadOnly();
            questionRenderStyle.setReadOnly();
            titleInfo.setReadOnly();
            validators.setReadOnly();
            return true;
        }
        return false;
    }

    public void setTitleInfo(InfoItemTO titleInfo) {
        checkReadOnly();
        this.titleInfo = titleInfo != null ? titleInfo : InfoItemTO.EMPTY;
    }

    public void setValidators(ListTO validators) {
        checkReadOnly();
        this.validators = validators != null ? validators : ListTO.EMPTY;
    }

    /**
     * Lists the fields in the same order used for serialization, then appends the superclass text
     * inside the braces.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("QuestionTO").append("{");
        sb.append("descriptionInfo=").append(descriptionInfo).append(", ");
        sb.append("maxPossibleAnswers=").append(maxPossibleAnswers).append(", ");
        sb.append("minPossibleAnswers=").append(minPossibleAnswers).append(", ");
        sb.append("options=").append(options).append(", ");
        sb.append("questionRenderStyle=").append(questionRenderStyle).append(", ");
        sb.append("titleInfo=").append(titleInfo).append(", ");
        sb.append("validators=").append(validators).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Mirrors readSelf: the version gate, superclass part and field order must stay identical in
     * both methods, because the reader takes values back by position.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion >= MIN_PROTOCOL_VERSION) {
            super.writeSelf(out);
            out.writeCustomSerializable(descriptionInfo);
            out.writeCompactInt(maxPossibleAnswers);
            out.writeCompactInt(minPossibleAnswers);
            out.writeCustomSerializable(options);
            out.writeCustomSerializable(questionRenderStyle);
            out.writeCustomSerializable(titleInfo);
            out.writeCustomSerializable(validators);
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
    }
}
