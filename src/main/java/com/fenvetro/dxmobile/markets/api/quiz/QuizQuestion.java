/*
 * Holds one quiz question as a title, a body text and a ListTO of answers; the setters turn null
 * inputs into an empty string or ListTO.EMPTY. It follows the same DiffableObject pattern as the
 * other transfer objects. copySelf shares field references, diffImpl and patchImpl rewrite each
 * field through Util against another QuizQuestion, and readSelf and writeSelf stream the answers,
 * text and title in that order behind a protocol version check.
 */
package com.fenvetro.dxmobile.markets.api.quiz;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class QuizQuestion extends DiffableObject implements CustomSerializable {
    /**
     * getEmptyInstance returns this shared instance, so every caller gets the same object.
     */
    public static final QuizQuestion EMPTY = new QuizQuestion();

    /**
     * Strings start empty rather than null, and setTitle and setText keep them that way, so equals
     * and hashCode take the non-null branch for values set through them.
     */
    private String title = "";
    private String text = "";
    private ListTO answers = ListTO.EMPTY;

    public QuizQuestion() {
    }

    protected Object cloneInternal() {
        QuizQuestion result = new QuizQuestion();
        copySelf(result);
        return result;
    }

    /**
     * The answers ListTO is shared by reference with the clone, not copied.
     */
    protected void copySelf(QuizQuestion dst) {
        super.copySelf(dst);
        dst.title = title;
        dst.text = text;
        dst.answers = answers;
    }

    /**
     * base must be a QuizQuestion; answers, text and title are each replaced by Util.diff against
     * the base's value, in name order.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        QuizQuestion _base = (QuizQuestion)base;
        answers = (ListTO)Util.diff(answers, _base.answers);
        text = (String)Util.diff(text, _base.text);
        title = (String)Util.diff(title, _base.title);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        QuizQuestion _obj = (QuizQuestion)obj;
        if (answers != null ? !answers.equals(_obj.answers) : _obj.answers != null)
            return false;
        if (text != null ? !text.equals(_obj.text) : _obj.text != null)
            return false;
        if (title != null ? !title.equals(_obj.title) : _obj.title != null)
            return false;
        return true;
    }

    public ListTO getAnswers() {
        return answers;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Example: super hash 0, answers hash 1, text "" (hash 0) and title "" (hash 0) give 0, then
     * 1, then 1*31+0 = 31, then 31*31+0 = 961.
     */
    public int hashCode() {
        int hash = 0;
        hash = hash * 31 + super.hashCode();
        hash = hash * 31 + (answers != null ? answers.hashCode() : 0);
        hash = hash * 31 + (text != null ? text.hashCode() : 0);
        hash = hash * 31 + (title != null ? title.hashCode() : 0);

        return hash;
    }

    protected void patchImpl(DiffableObject with) {
        super.patchImpl(with);
        QuizQuestion _with = (QuizQuestion)with;
        answers = (ListTO)Util.patch(answers, _with.answers);
        text = (String)Util.patch(text, _with.text);
        title = (String)Util.patch(title, _with.title);
    }

    /**
     * Versions below 95 are rejected. After the inherited state it reads answers, then text, then
     * title, the exact order writeSelf uses.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 95)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readSelf(in);
        answers = (ListTO)in.readCustomSerializable();
        text = in.readString();
        title = in.readString();
    }

    public void setAnswers(ListTO answers) {
        checkReadOnly();
        this.answers = (answers == null ? ListTO.EMPTY : answers);
    }

    /**
     * Only answers needs freezing, since Strings cannot change, and this step is skipped when the
     * inherited call returns false.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        answers.setReadOnly();
        return true;
    }

    public void setText(String text) {
        checkReadOnly();
        this.text = (text == null ? "" : text);
    }

    public void setTitle(String title) {
        checkReadOnly();
        this.title = (title == null ? "" : title);
    }

    public String toString() {
        StringBuffer buf = new StringBuffer("QuizQuestion{");
        buf.append("answers=");
        buf.append(String.valueOf(answers));
        buf.append(", ");
        buf.append("text=");
        buf.append(String.valueOf(text));
        buf.append(", ");
        buf.append("title=");
        buf.append(String.valueOf(title));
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
        out.writeCustomSerializable(answers);
        out.writeString(text);
        out.writeString(title);
    }
}
