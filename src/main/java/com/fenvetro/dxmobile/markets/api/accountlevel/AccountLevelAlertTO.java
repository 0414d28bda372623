/*
 * Holds an alert about an account level: a level name as text and two long amounts, a threshold
 * and total deposits. It follows the same clone, diff, patch, equality and serialization pattern
 * as the request and response in this package, and its setter keeps the level string non-null.
 * Serialization needs protocol version 143 or higher instead of 138.
 */
package com.fenvetro.dxmobile.markets.api.accountlevel;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Alert information about an account level.
 */
public class AccountLevelAlertTO extends DiffableObject implements CustomSerializable {
    //-- Constants -----------------------------------------------------------

    public static final AccountLevelAlertTO EMPTY = new AccountLevelAlertTO();

    //-- Fields --------------------------------------------------------------

    private String level = "";
    /**
     * Both amounts start at 1, not 0, so a fresh instance and EMPTY report threshold 1 and total
     * deposits 1.
     */
    private long threshold = 1L;
    private long totalDeposits = 1L;

    //-- Access --------------------------------------------------------------

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        checkReadOnly();
        // Null is stored as an empty string, so level is not null after a set.
        this.level = level == null ? "" : level;
    }

    public long getThreshold() {
        return threshold;
    }

    public void setThreshold(long threshold) {
        checkReadOnly();
        this.threshold = threshold;
    }

    public long getTotalDeposits() {
        return totalDeposits;
    }

    public void setTotalDeposits(long totalDeposits) {
        checkReadOnly();
        this.totalDeposits = totalDeposits;
    }

    //-- Object --------------------------------------------------------------

    protected Object cloneInternal() {
        AccountLevelAlertTO instance = new AccountLevelAlertTO();
        copySelf(instance);
        return instance;
    }

    protected void copySelf(AccountLevelAlertTO instance) {
        super.copySelf(instance);
        // Strings are immutable, so sharing the reference cannot let one copy change the other's
        // level.
        instance.level = level;
        instance.threshold = threshold;
        instance.totalDeposits = totalDeposits;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        AccountLevelAlertTO bObj = (AccountLevelAlertTO) base;
        // Each field is replaced by the Util.diff of its own value and the base value; base must
        // be an AccountLevelAlertTO or the cast throws ClassCastException.
        this.level = (String) Util.diff(this.level, bObj.level);
        this.threshold = Util.diff(this.threshold, bObj.threshold);
        this.totalDeposits = Util.diff(this.totalDeposits, bObj.totalDeposits);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        AccountLevelAlertTO another = (AccountLevelAlertTO) obj;
        return
            (this.level == null ? another.level == null : this.level.equals(another.level))
            && this.threshold == another.threshold
            && this.totalDeposits == another.totalDeposits;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (level != null ? level.hashCode() : 0);
        result = 31 * result + (int) threshold;
        // Both long amounts are cast to int, so only their low 32 bits count; a threshold of
        // 4294967297 hashes like 1.
        result = 31 * result + (int) totalDeposits;
        return result;
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        AccountLevelAlertTO bObj = (AccountLevelAlertTO) base;
        // Mirrors diffImpl, rebuilding each field from its current value and the base value
        // through Util.patch.
        this.level = (String) Util.patch(this.level, bObj.level);
        this.threshold = Util.patch(this.threshold, bObj.threshold);
        this.totalDeposits = Util.patch(this.totalDeposits, bObj.totalDeposits);
    }

    public String toString() {
        StringBuffer res = new StringBuffer();
        res.append("AccountLevelAlertTO{");
        res.append("level=").append(level).append(", ");
        res.append("threshold=").append(threshold).append(", ");
        res.append("totalDeposits=").append(totalDeposits).append(", ");
        res.append(super.toString());
        res.append("}");
        return res.toString();
    }

    //-- CustomSerializable --------------------------------------------------

    public void readSelf(CustomInputStream in) throws IOException {
        int protoVersion = in.getProtocolVersion();
        // The minimum here is 143, above the 138 used by the request, response and enum, so a
        // stream at protocol 140 can carry those but throws for this alert.
        if (protoVersion < 143) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        super.readSelf(in);
        // Read order level, threshold, total deposits must match writeSelf exactly.
        level = in.readString();
        threshold = in.readCompactLong();
        totalDeposits = in.readCompactLong();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protoVersion = out.getProtocolVersion();
        if (protoVersion < 143) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        super.writeSelf(out);
        out.writeString(level);
        out.writeCompactLong(threshold);
        out.writeCompactLong(totalDeposits);
    }
}
