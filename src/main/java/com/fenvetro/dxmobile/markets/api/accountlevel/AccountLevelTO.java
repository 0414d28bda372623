package com.fenvetro.dxmobile.markets.api.accountlevel;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Provides definition and parameters of account rank
 *
 */
public class AccountLevelTO extends DiffableObject implements CustomSerializable {

    /**
     * Shared read-only default returned by getEmptyInstance. It carries the field defaults below,
     * including a threshold of 1.
     */
    public static final AccountLevelTO EMPTY = new AccountLevelTO();

    static {
        EMPTY.setReadOnly();
    }

    private AccountLevelEnum type = AccountLevelEnum.UNDEFINED;
    private String thresholdFormatPattern = "";
    /**
     * Defaults to 1, not 0. Equality with EMPTY depends on this value.
     */
    private long thresholdAmount = 1L;
    private boolean isCurrent = false;
    private boolean isEligible = false;
    private boolean isTarget = false;
    /**
     * Percentage of thresholdAmount at which the alert starts. For example, a threshold of 10000
     * with a value of 80 means the alert starts at an account value of 8000.
     */
    private int percentageGoalAlert = 0;

    @Override
    protected Object cloneInternal() {
        AccountLevelTO to = new AccountLevelTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(AccountLevelTO to) {
        super.copySelf(to);
        to.type = type;
        to.thresholdFormatPattern = thresholdFormatPattern;
        to.thresholdAmount = thresholdAmount;
        to.isCurrent = isCurrent;
        to.isEligible = isEligible;
        to.isTarget = isTarget;
        to.percentageGoalAlert = percentageGoalAlert;
    }

    /**
     * Only percentageGoalAlert, thresholdAmount, the format pattern and type go through Util.diff.
     * The three flags keep this instance's values.
     */
    @Override
    protected void diffImpl(DiffableObject newInstance) {
        super.diffImpl(newInstance);
        AccountLevelTO o = (AccountLevelTO) newInstance;
        this.percentageGoalAlert = Util.diff(percentageGoalAlert, o.percentageGoalAlert);
        this.thresholdAmount = Util.diff(thresholdAmount, o.thresholdAmount);
        this.thresholdFormatPattern = (String) Util.diff(thresholdFormatPattern, o.thresholdFormatPattern);
        this.type = (AccountLevelEnum) Util.diff(type, o.type);
    }

    /**
     * Compares the same seven fields that hashCode mixes; keep the two methods in step.
     */
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        AccountLevelTO to = (AccountLevelTO) o;

        if (isCurrent != to.isCurrent)
            return false;
        if (isEligible != to.isEligible)
            return false;
        if (isTarget != to.isTarget)
            return false;
        if (percentageGoalAlert != to.percentageGoalAlert)
            return false;
        if (thresholdAmount != to.thresholdAmount)
            return false;
        if (
                thresholdFormatPattern != null ?
                        !thresholdFormatPattern.equals(to.thresholdFormatPattern) :
                        to.thresholdFormatPattern != null
        )
            return false;
        if (type != null ? !type.equals(to.type) : to.type != null)
            return false;
        return true;
    }

    /**
     * Creates an empty, readonly instance
     *
     * @return Read-only instance that can be used as a constant for comparison
     */
    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Returns account value at which alert starts popping up for this account level. Value is expressed as percentage from resolved threshold amount.
     *
     * @return percentage
     */
    public int getPercentageGoalAlert() {
        return percentageGoalAlert;
    }

    /**
     * Returns minimum account value for this account level
     *
     * @return the minimum account value
     */
    public long getThresholdAmount() {
        return thresholdAmount;
    }

    /**
     * Returns format pattern of the threshold
     *
     * @return the format string
     */
    public String getThresholdFormatPattern() {
        return thresholdFormatPattern;
    }

    /**
     * Returns classification kind for this account level
     *
     * @return the classification type of account level
     */
    public AccountLevelEnum getType() {
        return type;
    }

    /**
     * Must cover the same fields as equals so that equal objects hash equally.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (isCurrent ? 1 : 0);
        result = result * 31 + (isEligible ? 1 : 0);
        result = result * 31 + (isTarget ? 1 : 0);
        result = result * 31 + percentageGoalAlert;
        // The cast keeps only the low 32 bits of the threshold. For example, 4294967297 hashes
        // like 1, which is allowed because equal values still produce equal hashes.
        result = result * 31 + (int) thresholdAmount;
        result = result * 31 + (thresholdFormatPattern != null ? thresholdFormatPattern.hashCode() : 0);
        result = result * 31 + (type != null ? type.hashCode() : 0);

        return result;
    }

    /**
     * Checks whether account level is reached (by current amount) or none of the account levels is yet reached (this instance represents first level that account does not reach yet)
     *
     * @return is this level current
     */
    public boolean isCurrent() {
        return isCurrent;
    }

    /**
     * Checks whether account holder is eligible for this level (such eligibility might be tied to other conditions - joining a group, passing some checks, etc)
     *
     * @return is eligible for this level
     */
    public boolean isEligible() {
        return isEligible;
    }

    /**
     * Checks whether there is account level that is target for account level managed (by either user or account manager's script)
     *
     * @return is this level target
     */
    public boolean isTarget() {
        return isTarget;
    }

    @Override
    protected void patchImpl(DiffableObject diffObject) {
        super.patchImpl(diffObject);
        AccountLevelTO d = (AccountLevelTO) diffObject;
        this.percentageGoalAlert = Util.patch(percentageGoalAlert, d.percentageGoalAlert);
        this.thresholdAmount = Util.patch(thresholdAmount, d.thresholdAmount);
        this.thresholdFormatPattern = (String) Util.patch(thresholdFormatPattern, d.thresholdFormatPattern);
        this.type = (AccountLevelEnum) Util.patch(type, d.type);
    }

    /**
     * The read order must match writeSelf exactly, including the compact int and long encodings.
     * Below version 138 the stream is rejected.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVer = in.getProtocolVersion();
        if (protocolVer < 138) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +protocolVer);
        super.readSelf(in);
         isCurrent = in.readBoolean();
         isEligible = in.readBoolean();
         isTarget = in.readBoolean();
         // Present only from version 143. With an older peer the value stays 0 on a fresh
         // instance.
         if (protocolVer >= 143) percentageGoalAlert = in.readCompactInt();
         thresholdAmount = in.readCompactLong();
         thresholdFormatPattern = in.readString();
         type = (AccountLevelEnum) in.readCustomSerializable();
    }

    /**
     * Sets whether account level is reached (by current amount) or none of the account levels is yet reached (this instance represents first level that account does not reach yet). Must be false for all but one.
     *
     * @param isCurrent is this level current
     */
    public void setCurrent(boolean isCurrent) {
        checkReadOnly();
        this.isCurrent = isCurrent;
    }

    /**
     * Sets whether account holder is eligible for this level (such eligibility might be tied to other conditions - joining a group, passing some checks, etc).
     *
     * @param isEligible is eligible for this level
     */
    public void setEligible(boolean isEligible) {
        checkReadOnly();
        this.isEligible = isEligible;
    }

    /**
     * Sets value at which alert starts popping up for this account level. Value is expressed as percentage from resolved threshold amount.
     *
     * @param percentageGoalAlert percentage
     */
    public void setPercentageGoalAlert(int percentageGoalAlert) {
        checkReadOnly();
        this.percentageGoalAlert = percentageGoalAlert;
    }

    /**
     * Only type is a nested object to freeze. The String and primitive fields need no cascade.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            type.setReadOnly();
            return true;
        }
        return false;
    }

    /**
     * Sets whether there is account level that is target for account level managed (by either user or account manager's script). Must not be true if current is true. At most one must be true.
     *
     * @param isTarget is this level target
     */
    public void setTarget(boolean isTarget) {
        checkReadOnly();
        this.isTarget = isTarget;
    }

    /**
     * Sets minimum account value for this account level
     *
     * @param thresholdAmount the minimum account value
     */
    public void setThresholdAmount(long thresholdAmount) {
        checkReadOnly();
        this.thresholdAmount = thresholdAmount;
    }

    /**
     * Sets format pattern of the threshold
     *
     * @param thresholdFormatPattern the format string
     */
    public void setThresholdFormatPattern(String thresholdFormatPattern) {
        checkReadOnly();
        // null becomes an empty string, so equals, hashCode and writeString always get a non-null
        // pattern from this setter.
        this.thresholdFormatPattern = thresholdFormatPattern == null ? "" : thresholdFormatPattern;
    }

    /**
     * Sets classification kind for this account level
     *
     * @param type the classification type of account level
     */
    public void setType(AccountLevelEnum type) {
        checkReadOnly();
        // null becomes UNDEFINED, because setReadOnly calls type.setReadOnly() without a null
        // check.
        this.type = type == null ? AccountLevelEnum.UNDEFINED : type;
    }

    public String toString() {
        //@formatter:off
        return "AccountLevelTO{" +
                "isCurrent=" + isCurrent + ", " +
                "isEligible=" + isEligible + ", " +
                "isTarget=" + isTarget + ", " +
                "percentageGoalAlert=" + percentageGoalAlert + ", " +
                "thresholdAmount=" + thresholdAmount + ", " +
                "thresholdFormatPattern=" + thresholdFormatPattern + ", " +
                "type=" + type + ", " +
                super.toString() +
                "}";
        //@formatter:on
    }

    /**
     * The write order must mirror readSelf. percentageGoalAlert is omitted for peers below version
     * 143.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVer = out.getProtocolVersion();
        if (protocolVer < 138) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +protocolVer);
        super.writeSelf(out);
        out.writeBoolean(isCurrent);
        out.writeBoolean(isEligible);
        out.writeBoolean(isTarget);
        if (protocolVer >= 143) out.writeCompactInt(percentageGoalAlert);
        out.writeCompactLong(thresholdAmount);
        out.writeString(thresholdFormatPattern);
        out.writeCustomSerializable(type);
    }
}
