/*
 * Abstract base for withdrawal method transfer objects. Subclasses supply the amount, the method
 * kind and a result for a given WithdrawalDetailsVisitor. It has no fields of its own, so its
 * serialized form is the superclass data alone, guarded by a minimum protocol version of 70 on
 * both read and write.
 */
package com.fenvetro.dxmarket.api.withdrawal;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public abstract class AbstractWithdrawalMethodTO extends DiffableObject implements CustomSerializable {

    public abstract String getAmount();

    public abstract WithdrawalMethodEnum getMethod();

    /**
     * Each concrete subclass decides which object to return for the visitor it is given.
     */
    public abstract Object prepareDetails(WithdrawalDetailsVisitor visitor);

    protected Object cloneInternal() {
        return null;
    }

    protected void copySelf(AbstractWithdrawalMethodTO dest) {
        super.copySelf(dest);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Reading and writing share the threshold 70, so a version accepted on one side is
        // accepted on the other.
        if (protocolVersion < 70)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("AbstractWithdrawalMethodTO{");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 70)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
    }


}
