/*
 * Wraps a single int minimum limit as a DiffableObject that can be cloned, diffed, patched,
 * compared and sent over the custom stream format. The shared EMPTY starts with a limit of 0 and
 * is frozen by the static block. setMinLimit goes through checkReadOnly, so it cannot change a
 * frozen instance. Both stream methods refuse protocol versions below 178 before touching the
 * stream.
 */
package com.fenvetro.dxmarket.api.withdrawal.automatic;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class WithdrawalMinLimitTO extends DiffableObject implements CustomSerializable {
    /**
     * Built with minLimit 0 and made read-only in the static block.
     */
    public static WithdrawalMinLimitTO EMPTY = new WithdrawalMinLimitTO();

    private int minLimit;

    protected Object cloneInternal() {
        WithdrawalMinLimitTO copy = new WithdrawalMinLimitTO();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(WithdrawalMinLimitTO copy) {
        super.copySelf(copy);
        copy.minLimit = minLimit;
    }

    protected void diffImpl(DiffableObject another) {
        super.diffImpl(another);
        WithdrawalMinLimitTO arg = (WithdrawalMinLimitTO) another;
        // minLimit becomes Util.diff of its own value and another's; the cast assumes another is
        // the same type.
        minLimit = Util.diff(minLimit, arg.minLimit);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        WithdrawalMinLimitTO another = (WithdrawalMinLimitTO) obj;
        // The cast above is reached only after super.equals has accepted obj.
        if (minLimit != another.minLimit) {
            return false;
        }
        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int getMinLimit() {
        return minLimit;
    }

    public int hashCode() {
        // minLimit is folded straight in; for example, a super hash of 7 and a limit of 100 give
        // 31*7+100 = 317.
        return 31 * super.hashCode() + minLimit;
    }

    protected void patchImpl(DiffableObject another) {
        super.patchImpl(another);
        WithdrawalMinLimitTO arg = (WithdrawalMinLimitTO) another;
        minLimit = Util.patch(minLimit, arg.minLimit);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 178) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.readSelf(in);
        // Read after the superclass state, matching the order writeSelf uses.
        minLimit = in.readCompactInt();
    }

    public void setMinLimit(int minLimit) {
        checkReadOnly();
        this.minLimit = minLimit;
    }

    public String toString() {
        StringBuffer builder = new StringBuffer();
        builder.append("WithdrawalMinLimitTO").append("{");
        builder.append("minLimit=").append(minLimit).append(", ");
        builder.append(super.toString());
        builder.append("}");
        return builder.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 178) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.writeSelf(out);
        out.writeCompactInt(minLimit);
    }

    static {
        // Freezes EMPTY, so setMinLimit on it fails the read-only check.
        EMPTY.setReadOnly();
    }
}
