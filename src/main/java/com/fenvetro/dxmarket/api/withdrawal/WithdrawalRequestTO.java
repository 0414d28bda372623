/*
 * Carries one withdrawal method object as a change request that can be cloned, compared, hashed,
 * diffed, patched, and written to or read from the custom stream. Each of these operations calls
 * the inherited version first and then handles methodTO, so the superclass state comes before this
 * field on the wire and in comparisons. The static EMPTY instance, frozen in the static block, is
 * both the default returned by getEmptyInstance and the reference that isEmpty compares against.
 */
package com.fenvetro.dxmarket.api.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodCreditCardTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class WithdrawalRequestTO extends ChangeRequest implements CustomSerializable {

    /**
     * The constructor sets this to the credit card method's EMPTY constant, and freezing EMPTY in
     * the static block also calls setReadOnly on that constant.
     */
    private AbstractWithdrawalMethodTO methodTO;

    public static final WithdrawalRequestTO EMPTY = new WithdrawalRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    public WithdrawalRequestTO() {
        methodTO = WithdrawalMethodCreditCardTO.EMPTY;
    }

    @Override
    protected Object cloneInternal() {
        WithdrawalRequestTO instance = new WithdrawalRequestTO();
        copySelf(instance);
        return instance;
    }

    protected void copySelf(WithdrawalRequestTO obj) {
        super.copySelf(obj);

        // Only the reference is copied, so the clone and this request share one method object.
        obj.methodTO = methodTO;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);

        // Takes whatever Util.diff returns for this value against the base's value; base must be a
        // WithdrawalRequestTO or the cast throws ClassCastException.
        methodTO = (AbstractWithdrawalMethodTO) Util.diff(methodTO, ((WithdrawalRequestTO) base).methodTO);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }

        // The cast throws ClassCastException for an object of another type unless super.equals has
        // already returned false for it.
        WithdrawalRequestTO val = (WithdrawalRequestTO) obj;

        return (methodTO != null ? !methodTO.equals(val.methodTO) : val.methodTO != null) ? false : true;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public AbstractWithdrawalMethodTO getMethodTO() {
        return methodTO;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = 31 * hash + (this.methodTO != null ? this.methodTO.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean isEmpty() {
        // True only when this field and the inherited state both equal the frozen EMPTY instance,
        // so choosing any other method object makes the request non-empty.
        return equals(EMPTY);
    }

    @Override
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);

        methodTO = (AbstractWithdrawalMethodTO) Util.patch(methodTO, ((WithdrawalRequestTO) base).methodTO);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        final int version = in.getProtocolVersion();
        // The version is checked before anything is read: version 69 throws InvalidObjectException
        // with the stream untouched, and version 70 or above goes on to read.
        if (version < 70) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);

        // Read after the superclass fields, in the same order writeSelf writes them; changing only
        // one side would misalign the stream.
        methodTO = (AbstractWithdrawalMethodTO) in.readCustomSerializable();
    }

    public void setMethodTO(AbstractWithdrawalMethodTO methodTO) {
        // The inherited checks run before the assignment, so if either one throws, the previous
        // method stays in place.
        checkReadOnly();
        checkIfNull(methodTO);
        this.methodTO = methodTO;
    }

    @Override
    public boolean setReadOnly() {
        // When the superclass returns false, the method object is not frozen again; only a true
        // result cascades the freeze to methodTO.
        if (!super.setReadOnly()) {
            return false;
        }
        methodTO.setReadOnly();
        return true;
    }

    @Override
    public String toString() {
        return "WithdrawalRequestTO{" +
                "methodTO=" + methodTO +
                ", " + super.toString() +
                '}';
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        final int version = out.getProtocolVersion();
        if (version < 70) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(out);

        out.writeCustomSerializable(methodTO);
    }
}
