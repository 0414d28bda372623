package com.fenvetro.mobtr.api;

import java.io.IOException;

/**
 * The <code>DiffableObject</code> is a base class for all transfer objects that
 * consist of a fixed set of fields that are accessible via type safe enums or
 * similar mechanism such as names or subclasses. Such transfer objects could be
 * efficiently converted to a difference from another object of the same type or
 * to a difference from an empty instance without doing extra copy operations
 * (there is no need to clone an object and subsequently revert all its changes
 * to be able to create a difference).
 */
public abstract class DiffableObject extends TransferObject implements CustomSerializable {
    private static final long serialVersionUID = -2720111539541774561L;

    /**
     * 0 marks an incomplete object that holds a difference. Complete objects have 1 or more,
     * raised by one on each patch.
     */
    private transient char version = 1;

    // ==================== public methods ====================

    /**
     * Performs short-circuit checking if this object is incomplete and throws
     * {@link IllegalStateException} if it is.
     *
     * @throws IllegalStateException if this object is incomplete.
     */
    protected final void checkIncomplete() {
        if (version == 0)
            throw new IllegalStateException("incomplete");
    }

    public Object clone() {
        checkIncomplete();
        return super.clone();
    }

    protected Object cloneInternal() {
        return null;
    }

    protected void copySelf(DiffableObject c) {
        super.copySelf(c);
        c.version = this.version;
    }

    public final TransferObject diff(TransferObject _base) {
        if (isReadOnly())
            return ((DiffableObject)clone()).diff(_base); // clone a read-only object before diffing it
        checkIncomplete(); // foolproof
        DiffableObject base = (DiffableObject)_base;
        base.checkIncomplete(); // foolproof
        // diffImpl overwrites this object's own values. Marking it incomplete afterwards makes
        // equals, clone and setReadOnly throw until it is patched.
        diffImpl(base);
        version = 0; // foolproof
        return this;
    }

    public final TransferObject diffEmpty() {
        return diff(getEmptyInstance());
    }

    protected void diffImpl(DiffableObject base) {
    }

    public boolean equals(Object o) {
        checkIncomplete();
        return super.equals(o);
    }

    /**
     * Returns empty instance (this instance MUST BE created in the static block
     * of the DiffableObject's class and set into static field <code>EMPTY</code>) or
     * <code>null</code> if this DiffableObject is not supposed to be diffed from an
     * empty instance. If the intance is returned, then it should be set as {@link #setReadOnly() read-only}.
     *
     * @return empty instance or null.
     */
    public abstract DiffableObject getEmptyInstance();

    public final int getObjectVersion() {
        return version;
    }

    public final boolean isComplete() {
        return version != 0;
    }

    public final void patch(TransferObject _base) {
        // Patching is a no-op on complete objects, so only diffs or deserialized objects get
        // patched.
        if (version != 0)
            return; // do not patch complete objects
        // setReadOnly throws on an incomplete base, so the base must be complete.
        _base.setReadOnly(); // foolproof
        DiffableObject base = (DiffableObject)_base;
        base.checkIncomplete(); // foolproof
        patchImpl(base);
        char base_version = base.version;
        // The result takes the base version plus one and wraps past 0. For example, base 1 gives
        // 2, and 65535 gives 1.
        version = (char)(base_version == Character.MAX_VALUE ? 1 : base_version + 1);
        setReadOnly();
    }

    public final void patchEmpty() {
        patch(getEmptyInstance());
    }

    protected void patchImpl(DiffableObject base) {
    }

    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        readSelfCustom(in);
    }

    private void readSelfCustom(CustomInputStream in) throws IOException {
        // A deserialized object must be patched before equals, clone or setReadOnly can be used.
        version = 0; // always incomplete on deserialization
    }

    public boolean setReadOnly() {
        checkIncomplete(); // foolproof
        return super.setReadOnly();
    }

    public String toString() {
        return "DiffableObject{" + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        writeSelfCustom(out);
    }

    private void writeSelfCustom(CustomOutputStream out) throws IOException {
        // just a stub
    }
}
