/*
 * Carries a change request that holds three ListTO fields (toAdd, toRemove,
 * updatedInstrumentsList), a shouldClearAll flag and a string field named dummy, in addition to
 * the ChangeRequest state. The list fields default to the shared ListTO.EMPTY and dummy defaults
 * to the empty string, and the setters restore these defaults when given null. The stream format
 * depends on the protocol version: versions below 116 are refused, and shouldClearAll and
 * updatedInstrumentsList are written and read only from version 161 on. EMPTY is a read-only
 * default instance, and isEmpty tests against it with equals.
 */
package com.fenvetro.dxmarket.api.favorites;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class FavoriteInstrumentsRequestTO extends ChangeRequest implements CustomSerializable {
    /**
     * Frozen default returned by getEmptyInstance and used by isEmpty as the reference value for
     * an unchanged request.
     */
    public static final FavoriteInstrumentsRequestTO EMPTY = new FavoriteInstrumentsRequestTO();
    static {
        EMPTY.setReadOnly();
    }

    private boolean shouldClearAll;
    private String dummy;
    private ListTO toAdd;
    private ListTO toRemove;
    private ListTO updatedInstrumentsList;

    /**
     * The fields start at the same values as in EMPTY, so a new request whose superclass state
     * also matches EMPTY is equal to it, and isEmpty returns true until a setter changes a field.
     */
    public FavoriteInstrumentsRequestTO() {
        toAdd = ListTO.EMPTY;
        toRemove = ListTO.EMPTY;
        updatedInstrumentsList = ListTO.EMPTY;
        shouldClearAll = false;
        dummy = "";
    }

    @Override
    protected Object cloneInternal() {
        FavoriteInstrumentsRequestTO copy = new FavoriteInstrumentsRequestTO();
        copySelf(copy);
        return copy;
    }

    /**
     * Shallow copy: the three lists are shared by reference with the copy, not cloned.
     */
    protected void copySelf(FavoriteInstrumentsRequestTO copy) {
        super.copySelf(copy);
        copy.toAdd = toAdd;
        copy.toRemove = toRemove;
        copy.updatedInstrumentsList = updatedInstrumentsList;
        copy.shouldClearAll = shouldClearAll;
        copy.dummy = dummy;
    }

    @Override
    protected void diffImpl(DiffableObject src) {
        super.diffImpl(src);
        FavoriteInstrumentsRequestTO that = (FavoriteInstrumentsRequestTO) src;
        // dummy and the three lists are diffed against src in this order, and patchImpl walks the
        // same fields; keep the two methods in step.
        dummy = (String) Util.diff(this.dummy, that.dummy);
        toAdd = (ListTO) Util.diff(this.toAdd, that.toAdd);
        toRemove = (ListTO) Util.diff(this.toRemove, that.toRemove);
        updatedInstrumentsList = (ListTO) Util.diff(this.updatedInstrumentsList, that.updatedInstrumentsList);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        // This cast is reached only after super.equals has accepted o; any other type would throw
        // ClassCastException here.
        FavoriteInstrumentsRequestTO that = (FavoriteInstrumentsRequestTO) o;
        if (this.dummy != null ? !this.dummy.equals(that.dummy) : that.dummy != null)
            return false;
        if (this.shouldClearAll != that.shouldClearAll)
            return false;
        if (this.toAdd != null ? !this.toAdd.equals(that.toAdd) : that.toAdd != null)
            return false;
        if (this.toRemove != null ? !this.toRemove.equals(that.toRemove) : that.toRemove != null)
            return false;
        if (this.updatedInstrumentsList != null ? !this.updatedInstrumentsList.equals(that.updatedInstrumentsList) : that.updatedInstrumentsList != null)
            return false;
        return true;
    }

    public String getDummy() {
        return dummy;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ListTO getToAdd() {
        return toAdd;
    }

    public ListTO getToRemove() {
        return toRemove;
    }

    public ListTO getUpdatedInstrumentsList() {
        return updatedInstrumentsList;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.dummy != null ? this.dummy.hashCode() : 0);
        // true adds 1 and false adds 0, which keeps hashCode consistent with equals comparing the
        // flag.
        result = 31 * result + (this.shouldClearAll ? 1 : 0);
        result = 31 * result + (this.toAdd != null ? this.toAdd.hashCode() : 0);
        result = 31 * result + (this.toRemove != null ? this.toRemove.hashCode() : 0);
        result = 31 * result + (this.updatedInstrumentsList != null ? this.updatedInstrumentsList.hashCode() : 0);
        return result;
    }

    @Override
    public boolean isEmpty() {
        // Example: new FavoriteInstrumentsRequestTO() returns true here if its superclass state is
        // the default; after setShouldClearAll(true) the flag differs from EMPTY and the method
        // returns false.
        return equals(EMPTY);
    }

    @Override
    protected void patchImpl(DiffableObject src) {
        super.patchImpl(src);
        FavoriteInstrumentsRequestTO that = (FavoriteInstrumentsRequestTO) src;
        dummy = (String) Util.patch(this.dummy, that.dummy);
        toAdd = (ListTO) Util.patch(this.toAdd, that.toAdd);
        toRemove = (ListTO) Util.patch(this.toRemove, that.toRemove);
        updatedInstrumentsList = (ListTO) Util.patch(this.updatedInstrumentsList, that.updatedInstrumentsList);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        // Versions below 116 are refused with InvalidObjectException before anything is read;
        // writeSelf uses the same threshold.
        int version = in.getProtocolVersion();
        if (version < 116)
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                " for protocol version " + version);
        super.readSelf(in);
        this.dummy = in.readString();
        // At protocol 150 the stream holds only dummy, toAdd and toRemove after the superclass
        // fields, so shouldClearAll and updatedInstrumentsList keep their prior values (false and
        // ListTO.EMPTY on a new instance); from 161 on, the flag sits between dummy and toAdd.
        if (version >= 161)
            this.shouldClearAll = in.readBoolean();
        this.toAdd = (ListTO) in.readCustomSerializable();
        this.toRemove = (ListTO) in.readCustomSerializable();
        if (version >= 161)
            this.updatedInstrumentsList = (ListTO) in.readCustomSerializable();
    }

    public void setDummy(String dummy) {
        checkReadOnly();
        this.dummy = (dummy == null) ? "" : dummy;
    }

    @Override
    public boolean setReadOnly() {
        // The nested lists are made read-only only when the superclass call returns true; dummy is
        // an immutable String and shouldClearAll is a primitive, so neither needs freezing.
        if (!super.setReadOnly())
            return false;
        toAdd.setReadOnly();
        toRemove.setReadOnly();
        updatedInstrumentsList.setReadOnly();
        return true;
    }

    public void setShouldClearAll(boolean shouldClearAll) {
        checkReadOnly();
        this.shouldClearAll = shouldClearAll;
    }

    public void setToAdd(ListTO toAdd) {
        checkReadOnly();
        // Null becomes ListTO.EMPTY, so setReadOnly can call toAdd.setReadOnly without a null
        // check; the other two list setters follow the same rule.
        this.toAdd = (toAdd == null) ? ListTO.EMPTY : toAdd;
    }

    public void setToRemove(ListTO toRemove) {
        checkReadOnly();
        this.toRemove = (toRemove == null) ? ListTO.EMPTY : toRemove;
    }

    public void setUpdatedInstrumentsList(ListTO updatedInstrumentsList) {
        checkReadOnly();
        this.updatedInstrumentsList = (updatedInstrumentsList == null) ? ListTO.EMPTY : updatedInstrumentsList;
    }

    public boolean shouldClearAll() {
        return shouldClearAll;
    }

    @Override
    public String toString() {
        return "FavoriteInstrumentsRequestTO{" +
            "dummy=" + dummy +
            ", " + "shouldClearAll=" + shouldClearAll +
            ", " + "toAdd=" + toAdd +
            ", " + "toRemove=" + toRemove +
            ", " + "updatedInstrumentsList=" + updatedInstrumentsList +
            ", " + super.toString() +
            "}";
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 116)
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                " for protocol version " + version);
        super.writeSelf(out);
        out.writeString(this.dummy);
        // This must mirror readSelf, with the same 161 gate in the same place, or a reader on the
        // same protocol version would put the lists into the wrong fields.
        if (version >= 161)
            out.writeBoolean(this.shouldClearAll);
        out.writeCustomSerializable(this.toAdd);
        out.writeCustomSerializable(this.toRemove);
        if (version >= 161)
            out.writeCustomSerializable(this.updatedInstrumentsList);
    }
}
