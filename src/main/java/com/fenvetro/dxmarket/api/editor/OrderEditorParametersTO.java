/*
 * Holds the account, symbol and expiration settings for the order editor as a value that can be
 * copied, diffed and serialized to a stream. A fresh instance starts with accountId 0, expiration
 * UNDEFINED, expiredAt 0 and an empty symbol, and each setter first calls checkReadOnly. EMPTY is
 * a frozen shared default. cloneInternal and copySelf build copies, while diffImpl and patchImpl
 * rewrite each field through Util against another instance. readSelf and writeSelf must keep the
 * same field order for every protocol version.
 */
package com.fenvetro.dxmarket.api.editor;

import com.fenvetro.dxmarket.api.order.OrderExpirationEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderEditorParametersTO extends DiffableObject implements CustomSerializable {
    /**
     * Shared default returned by getEmptyInstance and frozen in the static block, so it must never
     * be modified.
     */
    public final static OrderEditorParametersTO EMPTY;
    private int accountId;
    private OrderExpirationEnum expiration;
    private long expiredAt;
    private String symbol;

    static {
        // Frozen at class load so every holder of EMPTY sees the same defaults; setReadOnly also
        // freezes the nested expiration.
        EMPTY = new OrderEditorParametersTO();
        EMPTY.setReadOnly();
    }

    public OrderEditorParametersTO() {
        expiration = OrderExpirationEnum.UNDEFINED;
        symbol = "";
    }

    protected Object cloneInternal() {
        OrderEditorParametersTO to = new OrderEditorParametersTO();
        copySelf(to);
        return to;
    }

    /**
     * The parent's state is copied first, then each field by reference, so a clone shares the
     * expiration object with its source.
     */
    protected void copySelf(OrderEditorParametersTO to) {
        super.copySelf(to);
        to.symbol = symbol;
        to.accountId = accountId;
        to.expiration = expiration;
        to.expiredAt = expiredAt;
    }

    /**
     * Replaces every field with Util.diff of its own value and the other instance's value; the
     * cast means obj must be an OrderEditorParametersTO, and patchImpl applies Util.patch in the
     * same field order.
     */
    protected void diffImpl(DiffableObject obj) {
        super.diffImpl(obj);
        OrderEditorParametersTO to = (OrderEditorParametersTO) obj;
        accountId = Util.diff(accountId, to.accountId);
        expiration = (OrderExpirationEnum) Util.diff(expiration, to.expiration);
        expiredAt = Util.diff(expiredAt, to.expiredAt);
        symbol = (String) Util.diff(symbol, to.symbol);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        OrderEditorParametersTO to = (OrderEditorParametersTO) obj;
        if (accountId != to.accountId)
            return false;
        if (expiration != null ? !expiration.equals(to.expiration) : to.expiration != null)
            return false;
        if (expiredAt != to.expiredAt)
            return false;
        if (symbol != null ? !symbol.equals(to.symbol) : to.symbol != null)
            return false;
        return true;
    }

    public int getAccountId() {
        return accountId;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public OrderExpirationEnum getExpiration() {
        return expiration;
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    public String getSymbol() {
        return symbol;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + accountId;
        result = 31 * result + (expiration != null ? expiration.hashCode() : 0);
        // The cast keeps only the low 32 bits of expiredAt, so 5 and 4294967301 add the same term
        // here, while equals still tells them apart.
        result = 31 * result + (int) expiredAt;
        result = 31 * result + (symbol != null ? symbol.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject obj) {
        super.patchImpl(obj);
        OrderEditorParametersTO to = (OrderEditorParametersTO) obj;
        accountId = Util.patch(accountId, to.accountId);
        expiration = (OrderExpirationEnum) Util.patch(expiration, to.expiration);
        expiredAt = Util.patch(expiredAt, to.expiredAt);
        symbol = (String) Util.patch(symbol, to.symbol);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Streams below version 39 are rejected before anything is read; writeSelf applies the
        // same check, so both sides agree on the layout.
        if (protocolVersion < 39) {
            throw new InvalidObjectException((new StringBuilder()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        } else {
            super.readSelf(in);
            accountId = in.readCompactInt();
            expiration = (OrderExpirationEnum) in.readCustomSerializable();
            // expiredAt is on the wire only from version 174; for older streams it keeps its
            // current value, which is 0 on a new instance. The read order must match writeSelf
            // exactly: accountId, expiration, expiredAt, symbol.
            if (protocolVersion >= 174)
                expiredAt = in.readCompactLong();
            symbol = in.readString();
            return;
        }
    }

    public void setAccountId(int accountId) {
        checkReadOnly();
        this.accountId = accountId;
    }

    public void setExpiration(OrderExpirationEnum expiration) {
        checkReadOnly();
        // Null is refused here, which setReadOnly relies on when it calls expiration.setReadOnly.
        checkIfNull(expiration);
        this.expiration = expiration;
    }

    public void setExpiredAt(long expiredAt) {
        checkReadOnly();
        this.expiredAt = expiredAt;
    }

    public boolean setReadOnly() {
        // The nested expiration is frozen only when super.setReadOnly returns true; on false
        // nothing further happens and false is passed on.
        if (super.setReadOnly()) {
            expiration.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public void setSymbol(String symbol) {
        checkReadOnly();
        checkIfNull(symbol);
        this.symbol = symbol;
    }

    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("OrderEditorParametersTO{");
        s.append("accountId=").append(accountId).append(", ");
        s.append("expiration=").append(String.valueOf(expiration)).append(", ");
        s.append("expiredAt=").append(expiredAt).append(", ");
        s.append("symbol=").append(String.valueOf(symbol)).append(", ");
        s.append(super.toString()).append("}");
        return s.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 39) {
            throw new InvalidObjectException((new StringBuilder()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        } else {
            super.writeSelf(out);
            out.writeCompactInt(accountId);
            out.writeCustomSerializable(expiration);
            // Written only for version 174 and later, matching readSelf, so older peers get the
            // field sequence they read.
            if (protocolVersion >= 174)
                out.writeCompactLong(expiredAt);
            out.writeString(symbol);
            return;
        }
    }
}
