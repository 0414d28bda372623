/*
 * Describes one registration page as a key, a name and a ListTO of questions, and carries it over
 * the custom binary protocol from version 129 on. Setters run checkReadOnly, then replace null
 * with an empty string or ListTO.EMPTY, so fields set through them are never null. Cloning,
 * diffing, patching, equality and hashing all walk the same three fields after the superclass
 * state. setReadOnly passes freezing on to the question list.
 */
package com.fenvetro.dxmobile.markets.api.signup.v2;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class RegistrationPageTO extends DiffableObject implements CustomSerializable {

    /**
     * Read-only default shared by every caller of getEmptyInstance; its questions field holds
     * ListTO.EMPTY.
     */
    public static final RegistrationPageTO EMPTY = new RegistrationPageTO();

    static {
        EMPTY.setReadOnly();
    }

    // primitives

    private String key = "";

    private String name = "";

    // objects

    private ListTO questions = ListTO.EMPTY;

    public RegistrationPageTO() {
    }

    protected Object cloneInternal() {
        RegistrationPageTO clone = new RegistrationPageTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(RegistrationPageTO clone) {
        super.copySelf(clone);
        clone.key = this.key;
        clone.name = this.name;
        // Only the reference is copied, so the clone and the original share one question list;
        // changes to its content through one are seen through the other.
        clone.questions = this.questions;
    }

    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        // The cast assumes o is a RegistrationPageTO. Each field, the list included, is replaced
        // by the Util.diff result for the matching field of o.
        RegistrationPageTO state = (RegistrationPageTO)o;
        // primitives
        this.key = (String)Util.diff(this.key, state.key); // primitives
        this.name = (String)Util.diff(this.name, state.name); // primitives

        // objects
        this.questions = (ListTO)Util.diff(this.questions, state.questions);
    }

    public boolean equals(Object o) {
        // The cast below runs only after super.equals returns true. The list is compared with its
        // own equals, and null matches only null.
        if (!super.equals(o)) return false;
        RegistrationPageTO tmp = (RegistrationPageTO)o;
        // primitives
        if (this.key != null ? !this.key.equals(tmp.key) : tmp.key != null) return false; // primitives
        if (this.name != null ? !this.name.equals(tmp.name) : tmp.name != null) return false; // primitives

        // objects
        if (this.questions != null ? !this.questions.equals(tmp.questions) : tmp.questions != null) return false;

        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getKey() {
        return this.key;
    }

    public String getName() {
        return this.name;
    }

    public ListTO getQuestions() {
        return this.questions;
    }

    public int hashCode() {
        int hash = super.hashCode();
        // Hashing follows equals field by field. With an empty key and name, both add 0, so before
        // the list step the value is 961 times the superclass hash.
        hash = 31 * hash + (this.key != null ? this.key.hashCode() : 0); // primitives
        hash = 31 * hash + (this.name != null ? this.name.hashCode() : 0); // primitives

        // objects
        hash = 31 * hash + (this.questions != null ? this.questions.hashCode() : 0);

        return hash;
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        // Mirrors diffImpl: each field is replaced by Util.patch of itself and the matching field
        // of o.
        RegistrationPageTO state = (RegistrationPageTO)o;
        // primitives
        this.key = (String)Util.patch(this.key, state.key); // primitives
        this.name = (String)Util.patch(this.name, state.name); // primitives

        // objects
        this.questions = (ListTO)Util.patch(this.questions, state.questions);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        // Checked before super.readSelf, so on a protocol below 129 nothing is consumed from the
        // stream.
        int protocolVersionNumber = in.getProtocolVersion();
        // this class is only supported since protocol version 129
        if (protocolVersionNumber < 129)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersionNumber);
        super.readSelf(in);
        this.key = in.readString();
        this.name = in.readString();
        // The list is read as a generic CustomSerializable and cast to ListTO, so a different type
        // at this position throws ClassCastException. It is read last because writeSelf writes it
        // last.
        this.questions = (com.fenvetro.mobtr.api.ListTO)in.readCustomSerializable();
    }

    public void setKey(String key) {
        checkReadOnly();
        this.key = key != null ? key : "";
    }

    public void setName(String name) {
        checkReadOnly();
        this.name = name != null ? name : "";
    }

    public void setQuestions(ListTO questions) {
        checkReadOnly();
        // Null falls back to the shared ListTO.EMPTY, the same default the field starts with.
        this.questions = questions != null ? questions : ListTO.EMPTY;
    }

    public boolean setReadOnly() {
        // The question list is frozen only when the superclass call returns true; on false nothing
        // is propagated and false is returned.
        if (super.setReadOnly()) {
            questions.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("RegistrationPageTO").append("{");
        buf.append("key=").append(String.valueOf(this.key)).append(", ");
        buf.append("name=").append(String.valueOf(this.name)).append(", ");
        buf.append("questions=").append(String.valueOf(this.questions)).append(", ");
        buf.append(super.toString());
        buf.append("}");
        return buf.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersionNumber = out.getProtocolVersion();
        // Same version gate as readSelf, raised before any field is written.
        if (protocolVersionNumber < 129)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersionNumber);
        super.writeSelf(out);
        out.writeString(this.key);
        out.writeString(this.name);
        // Written after the two strings, matching the order readSelf reads them.
        out.writeCustomSerializable(this.questions);
    }
}
