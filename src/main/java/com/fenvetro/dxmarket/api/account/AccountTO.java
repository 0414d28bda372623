package com.fenvetro.dxmarket.api.account;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A transfer object for account balances and margin figures, with versioned binary serialization
 * and diff and patch support. Monetary fields are long values formatted through LongDecimal.
 */
public class AccountTO extends DiffableObject implements CustomSerializable {

    /**
     * This placeholder inside currencyFormatPattern marks where the formatted number is inserted
     * by formatCurrency and getCurrencyDiff.
     */
    public static final String MARKER = "%priceValue%";

    /**
     * A shared instance holding only field defaults. It is marked read-only in the static block
     * before any use, and every setter calls checkReadOnly first.
     */
    public static final AccountTO EMPTY;

    static {
        EMPTY = new AccountTO();
        EMPTY.setReadOnly();
    }

    private int id;
    /**
     * String fields start as "" so that a new instance is never null before a setter or readSelf
     * runs.
     */
    private String accountCode = "";
    private String clearingCode = "";
    private long fpl;
    private long margin;
    private String currencyCode = "";
    private String currencyDescription = "";
    private String currencyFormatPattern = "";
    private long cash;
    private long equity;
    private long credit;
    private long pendingBonus;
    private long marginLevel;
    private long maintenanceMargin;
    private long freeMargin;
    private long pendingBonusesTotal;
    private long availableForWithdrawal;
    private boolean spreadRebateEnabled;
    private boolean spreadRebateExpired;
    private long spreadRebateValue;
    private long marginAlertLevel2Value;
    private long liquidationLevelValue;
    private long totalReservedCost = 0;
    private long availableForTrading = 0;

    /**
     * @exclude
     */
    protected void copySelf(final AccountTO clone) {
        // The superclass state is copied first. Every field must be listed here, or clones
        // silently keep defaults. Strings are shared by reference, since String is immutable.
        super.copySelf(clone);
        clone.id = id;
        clone.accountCode = accountCode;
        clone.clearingCode = clearingCode;
        clone.fpl = fpl;
        clone.margin = margin;
        clone.currencyCode = currencyCode;
        clone.currencyDescription = currencyDescription;
        clone.currencyFormatPattern = currencyFormatPattern;
        clone.cash = cash;
        clone.equity = equity;
        clone.credit = credit;
        clone.pendingBonus = pendingBonus;
        clone.marginLevel = marginLevel;
        clone.maintenanceMargin = maintenanceMargin;
        clone.freeMargin = freeMargin;
        clone.pendingBonusesTotal = pendingBonusesTotal;
        clone.availableForWithdrawal = availableForWithdrawal;
        clone.spreadRebateEnabled = spreadRebateEnabled;
        clone.spreadRebateExpired = spreadRebateExpired;
        clone.spreadRebateValue = spreadRebateValue;
        clone.marginAlertLevel2Value = marginAlertLevel2Value;
        clone.liquidationLevelValue = liquidationLevelValue;
        clone.totalReservedCost = totalReservedCost;
        clone.availableForTrading = availableForTrading;
    }

    /**
     * @exclude
     */
    @Override
    protected Object cloneInternal() {
        // A fresh instance is not read-only even when the source is, because only EMPTY is marked
        // read-only at creation.
        AccountTO clone = new AccountTO();
        copySelf(clone);
        return clone;
    }

    /**
     * @exclude
     */
    @Override
    protected void diffImpl(DiffableObject other) {
        super.diffImpl(other);
        // The cast assumes that the caller passes another AccountTO.
        AccountTO _other = (AccountTO) other;
        // Each field is replaced by the result of comparing it with the other object's value, in
        // the same order as patchImpl. A field added to one method needs the same line in the
        // other.
        accountCode = (String) Util.diff(accountCode, _other.accountCode);
        availableForTrading = Util.diff(availableForTrading, _other.availableForTrading);
        availableForWithdrawal = Util.diff(availableForWithdrawal, _other.availableForWithdrawal);
        cash = Util.diff(cash, _other.cash);
        clearingCode = (String) Util.diff(clearingCode, _other.clearingCode);
        credit = Util.diff(credit, _other.credit);
        currencyCode = (String) Util.diff(currencyCode, _other.currencyCode);
        currencyDescription = (String) Util.diff(currencyDescription, _other.currencyDescription);
        currencyFormatPattern = (String) Util.diff(currencyFormatPattern, _other.currencyFormatPattern);
        equity = Util.diff(equity, _other.equity);
        fpl = Util.diff(fpl, _other.fpl);
        freeMargin = Util.diff(freeMargin, _other.freeMargin);
        id = Util.diff(id, _other.id);
        liquidationLevelValue = Util.diff(liquidationLevelValue, _other.liquidationLevelValue);
        maintenanceMargin = Util.diff(maintenanceMargin, _other.maintenanceMargin);
        margin = Util.diff(margin, _other.margin);
        marginAlertLevel2Value = Util.diff(marginAlertLevel2Value, _other.marginAlertLevel2Value);
        marginLevel = Util.diff(marginLevel, _other.marginLevel);
        pendingBonus = Util.diff(pendingBonus, _other.pendingBonus);
        pendingBonusesTotal = Util.diff(pendingBonusesTotal, _other.pendingBonusesTotal);
        spreadRebateValue = Util.diff(spreadRebateValue, _other.spreadRebateValue);
        totalReservedCost = Util.diff(totalReservedCost, _other.totalReservedCost);
    }

    /**
     * @exclude
     */
    @Override
    protected void patchImpl(DiffableObject other) {
        super.patchImpl(other);
        AccountTO _other = (AccountTO) other;
        // Applies the diff in other onto this object, field by field, in the same order as
        // diffImpl.
        accountCode = (String) Util.patch(accountCode, _other.accountCode);
        availableForTrading = Util.patch(availableForTrading, _other.availableForTrading);
        availableForWithdrawal = Util.patch(availableForWithdrawal, _other.availableForWithdrawal);
        cash = Util.patch(cash, _other.cash);
        clearingCode = (String) Util.patch(clearingCode, _other.clearingCode);
        credit = Util.patch(credit, _other.credit);
        currencyCode = (String) Util.patch(currencyCode, _other.currencyCode);
        currencyDescription = (String) Util.patch(currencyDescription, _other.currencyDescription);
        currencyFormatPattern = (String) Util.patch(currencyFormatPattern, _other.currencyFormatPattern);
        equity = Util.patch(equity, _other.equity);
        fpl = Util.patch(fpl, _other.fpl);
        freeMargin = Util.patch(freeMargin, _other.freeMargin);
        id = Util.patch(id, _other.id);
        liquidationLevelValue = Util.patch(liquidationLevelValue, _other.liquidationLevelValue);
        maintenanceMargin = Util.patch(maintenanceMargin, _other.maintenanceMargin);
        margin = Util.patch(margin, _other.margin);
        marginAlertLevel2Value = Util.patch(marginAlertLevel2Value, _other.marginAlertLevel2Value);
        marginLevel = Util.patch(marginLevel, _other.marginLevel);
        pendingBonus = Util.patch(pendingBonus, _other.pendingBonus);
        pendingBonusesTotal = Util.patch(pendingBonusesTotal, _other.pendingBonusesTotal);
        spreadRebateValue = Util.patch(spreadRebateValue, _other.spreadRebateValue);
        totalReservedCost = Util.patch(totalReservedCost, _other.totalReservedCost);
    }

    /**
     * @exclude
     */
    @Override
    public DiffableObject getEmptyInstance() {
        // Always returns the one shared read-only instance, never a new object, so callers must
        // not try to modify it.
        return EMPTY;
    }

    /**
     * @exclude
     */
    @Override
    public boolean equals(Object obj) {
        // The cast below relies on super.equals having returned true only for a comparable object.
        // Strings compare null-safely, because readSelf may assign them without the null check the
        // setters make.
        if (!super.equals(obj)) {
            return false;
        }
        AccountTO that = (AccountTO) obj;
        if (accountCode != null ? !accountCode.equals(that.accountCode) : that.accountCode != null) {
            return false;
        }
        if (availableForTrading != that.availableForTrading) {
            return false;
        }
        if (availableForWithdrawal != that.availableForWithdrawal) {
            return false;
        }
        if (cash != that.cash) {
            return false;
        }
        if (clearingCode != null ? !clearingCode.equals(that.clearingCode) : that.clearingCode != null) {
            return false;
        }
        if (credit != that.credit) {
            return false;
        }
        if (currencyCode != null ? !currencyCode.equals(that.currencyCode) : that.currencyCode != null) {
            return false;
        }
        if (currencyDescription != null ? !currencyDescription.equals(that.currencyDescription) : that.currencyDescription != null) {
            return false;
        }
        if (currencyFormatPattern != null ? !currencyFormatPattern.equals(that.currencyFormatPattern) : that.currencyFormatPattern != null) {
            return false;
        }
        if (equity != that.equity) {
            return false;
        }
        if (fpl != that.fpl) {
            return false;
        }
        if (freeMargin != that.freeMargin) {
            return false;
        }
        if (id != that.id) {
            return false;
        }
        if (liquidationLevelValue != that.liquidationLevelValue) {
            return false;
        }
        if (maintenanceMargin != that.maintenanceMargin) {
            return false;
        }
        if (margin != that.margin) {
            return false;
        }
        if (marginAlertLevel2Value != that.marginAlertLevel2Value) {
            return false;
        }
        if (marginLevel != that.marginLevel) {
            return false;
        }
        if (pendingBonus != that.pendingBonus) {
            return false;
        }
        if (pendingBonusesTotal != that.pendingBonusesTotal) {
            return false;
        }
        if (spreadRebateEnabled != that.spreadRebateEnabled) {
            return false;
        }
        if (spreadRebateExpired != that.spreadRebateExpired) {
            return false;
        }
        if (spreadRebateValue != that.spreadRebateValue) {
            return false;
        }
        if (totalReservedCost != that.totalReservedCost) {
            return false;
        }
        return true;
    }

    /**
     * @exclude
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The fields are hashed in the same alphabetical order as in equals; every field compared
        // in equals is hashed here.
        result = 31 * result + (accountCode != null ? accountCode.hashCode() : 0);
        // The cast keeps only the low 32 bits of the long. For example, 5L and 0x100000005L
        // contribute the same value; that is allowed, because equal objects still hash alike.
        result = 31 * result + (int) availableForTrading;
        result = 31 * result + (int) availableForWithdrawal;
        result = 31 * result + (int) cash;
        result = 31 * result + (clearingCode != null ? clearingCode.hashCode() : 0);
        result = 31 * result + (int) credit;
        result = 31 * result + (currencyCode != null ? currencyCode.hashCode() : 0);
        result = 31 * result + (currencyDescription != null ? currencyDescription.hashCode() : 0);
        result = 31 * result + (currencyFormatPattern != null ? currencyFormatPattern.hashCode() : 0);
        result = 31 * result + (int) equity;
        result = 31 * result + (int) fpl;
        result = 31 * result + (int) freeMargin;
        result = 31 * result + id;
        result = 31 * result + (int) liquidationLevelValue;
        result = 31 * result + (int) maintenanceMargin;
        result = 31 * result + (int) margin;
        result = 31 * result + (int) marginAlertLevel2Value;
        result = 31 * result + (int) marginLevel;
        result = 31 * result + (int) pendingBonus;
        result = 31 * result + (int) pendingBonusesTotal;
        result = 31 * result + (spreadRebateEnabled ? 1 : 0);
        result = 31 * result + (spreadRebateExpired ? 1 : 0);
        result = 31 * result + (int) spreadRebateValue;
        result = 31 * result + (int) totalReservedCost;

        return result;
    }

    /**
     * Formats this account property without using a currency symbol.
     * Positive values are not prefixed with plus signs, negative values - with minus signs.
     *
     * @param value property value
     * @return formatted property value
     * @see #formatCurrency(long)
     */
    protected String getValueStr(long value) {
        // This single formatting point is used by both formatCurrency and getCurrencyDiff, so an
        // override changes the text of both.
        return LongDecimal.toString(value);
    }

    /**
     * Formats this account property using the currency symbol and format specified by {@link #getCurrencyFormatPattern() currency format pattern}.
     * Positive values are not prefixed with plus signs, negative values - with minus signs.
     *
     * @param value property value
     * @return formatted property value
     * @see #getValueStr(long)
     */
    public String formatCurrency(long value) {
        // Infinite and NaN values are shown as a single em dash, U+2014, and the pattern is not
        // applied to them.
        if (LongDecimal.isInfinite(value) || LongDecimal.isNaN(value)) {
            return new String(new char[] {'\u2014'});
        }
        // The sign is taken before abs, so the digits are always formatted unsigned and the minus
        // sign is placed by hand below.
        boolean negative = value < 0;
        value = LongDecimal.abs(value);
        StringBuffer builder;
        String str = getValueStr(value);
        // Only the first occurrence of MARKER is replaced; any later occurrence stays in the
        // output as literal text.
        int i = currencyFormatPattern.indexOf(MARKER);
        if (i < 0) {
            return negative ? "-" + str : str;
        }
        // The minus sign goes before the pattern prefix. For example, a value whose text is 12.50
        // with the pattern "$%priceValue% USD" and a negative sign gives "-$12.50 USD".
        builder = new StringBuffer()
            .append(negative ? "-" : "")
            .append(currencyFormatPattern.substring(0, i))
            .append(str)
            .append(currencyFormatPattern.substring(i + MARKER.length()));
        return builder.toString();
    }

    /**
     * Returns the difference of two values, rounded up to two decimals and formatted with the
     * {@link #getCurrencyFormatPattern() currency format pattern}, or {@code "-"} if the difference is negative.
     *
     * @param cash1 value to subtract from
     * @param cash2 value to subtract
     * @return formatted difference
     */
    public String getCurrencyDiff(long cash1, long cash2) {
        String value1 = getValueStr(cash1);
        String value2 = getValueStr(cash2);
        // The values make a round trip through getValueStr text and double, so the text must be
        // parseable by Double.parseDouble or this throws NumberFormatException. Precision is
        // limited to double.
        double value1Dbl = Double.parseDouble(value1);
        double value2Dbl = Double.parseDouble(value2);
        // new BigDecimal(double) takes the exact binary value, and UP rounds away from zero at the
        // second decimal. So 1.231 becomes 1.24, and a tiny negative such as -0.001 becomes -0.01,
        // which then shows as "-". A NaN or infinite difference makes this constructor throw
        // NumberFormatException.
        double diff = new BigDecimal(value1Dbl - value2Dbl).setScale(2, RoundingMode.UP).doubleValue();
        int i = currencyFormatPattern.indexOf(MARKER);
        if (i < 0) {
            // A negative difference never shows a number; it is shown as "-" whether or not the
            // pattern has a marker.
            if (diff < 0d) {
                return "-";
            } else {
                // String.valueOf(double) drops trailing zeros, so a difference of 1.50 prints as
                // "1.5". A zero difference prints as "0.0".
                return String.valueOf(diff);
            }
        }

        if (diff < 0d) {
            return "-";
        }
        // Unlike formatCurrency, no sign is added here, because only non-negative differences
        // reach this point.
        StringBuffer builder = new StringBuffer()
            .append(currencyFormatPattern.substring(0, i))
            .append(String.valueOf(diff))
            .append(currencyFormatPattern.substring(i + MARKER.length()));
        return builder.toString();
    }

    /**
     * @exclude
     */
    public void readSelf(CustomInputStream in) throws IOException {
        // Field order on the wire is alphabetical by name, not declaration order. It must match
        // writeSelf exactly, gate for gate, or every later field is read from the wrong bytes.
        int version = in.getProtocolVersion();
        // The version is taken from the stream before the superclass reads, and all gates below
        // use it; the superclass fields precede ours on the wire.
        super.readSelf(in);
        accountCode = in.readString();
        // Each gate skips a field that a peer at a lower protocol version never sends. The skipped
        // field keeps its initializer value, 0 or "", and never a stale value from the stream.
        if (version >= 175) {
            availableForTrading = in.readCompactLong();
        }
        if (version >= 81) {
            availableForWithdrawal = in.readCompactLong();
        }
        if (version >= 17) {
            cash = in.readCompactLong();
        }
        clearingCode = in.readString();
        if (version >= 224) {
            credit = in.readCompactLong();
        }
        if (version >= 12) {
            currencyCode = in.readString();
        }
        if (version >= 12) {
            currencyDescription = in.readString();
        }
        if (version >= 12) {
            currencyFormatPattern = in.readString();
        }
        if (version >= 17) {
            equity = in.readCompactLong();
        }
        fpl = in.readCompactLong();
        if (version >= 77) {
            freeMargin = in.readCompactLong();
        }
        id = in.readCompactInt();
        if (version >= 124) {
            liquidationLevelValue = in.readCompactLong();
        }
        if (version >= 77) {
            maintenanceMargin = in.readCompactLong();
        }
        if (version >= 12) {
            margin = in.readCompactLong();
        }
        if (version >= 124) {
            marginAlertLevel2Value = in.readCompactLong();
        }
        if (version >= 77) {
            marginLevel = in.readCompactLong();
        }
        if (version >= 226) {
            pendingBonus = in.readCompactLong();
        }
        if (version >= 81) {
            pendingBonusesTotal = in.readCompactLong();
        }
        if (version >= 111) {
            spreadRebateEnabled = in.readBoolean();
        }
        if (version >= 111) {
            spreadRebateExpired = in.readBoolean();
        }
        if (version >= 111) {
            spreadRebateValue = in.readCompactLong();
        }
        if (version >= 175) {
            totalReservedCost = in.readCompactLong();
        }
    }

    /**
     * @exclude
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        // Mirror of readSelf: the same fields, in the same order, under the same version
        // thresholds. A new field goes at the end under a new version gate, and both methods must
        // get it together.
        int version = out.getProtocolVersion();
        // The superclass state is written before any AccountTO field, matching the read side.
        super.writeSelf(out);
        out.writeString(accountCode);
        // availableForTrading and totalReservedCost share threshold 175, so a peer at 175 or above
        // sends both and a lower one sends neither.
        if (version >= 175) {
            out.writeCompactLong(availableForTrading);
        }
        if (version >= 81) {
            out.writeCompactLong(availableForWithdrawal);
        }
        if (version >= 17) {
            out.writeCompactLong(cash);
        }
        out.writeString(clearingCode);
        if (version >= 224) {
            out.writeCompactLong(credit);
        }
        if (version >= 12) {
            out.writeString(currencyCode);
        }
        if (version >= 12) {
            out.writeString(currencyDescription);
        }
        if (version >= 12) {
            out.writeString(currencyFormatPattern);
        }
        if (version >= 17) {
            out.writeCompactLong(equity);
        }
        out.writeCompactLong(fpl);
        if (version >= 77) {
            out.writeCompactLong(freeMargin);
        }
        out.writeCompactInt(id);
        if (version >= 124) {
            out.writeCompactLong(liquidationLevelValue);
        }
        if (version >= 77) {
            out.writeCompactLong(maintenanceMargin);
        }
        if (version >= 12) {
            out.writeCompactLong(margin);
        }
        if (version >= 124) {
            out.writeCompactLong(marginAlertLevel2Value);
        }
        if (version >= 77) {
            out.writeCompactLong(marginLevel);
        }
        if (version >= 226) {
            out.writeCompactLong(pendingBonus);
        }
        if (version >= 81) {
            out.writeCompactLong(pendingBonusesTotal);
        }
        if (version >= 111) {
            out.writeBoolean(spreadRebateEnabled);
        }
        if (version >= 111) {
            out.writeBoolean(spreadRebateExpired);
        }
        if (version >= 111) {
            out.writeCompactLong(spreadRebateValue);
        }
        if (version >= 175) {
            out.writeCompactLong(totalReservedCost);
        }
    }

    /**
     * @exclude
     */
    public String toString() {
        // The fields are listed alphabetically, like equals and the wire order, with the
        // superclass text last. String fields go through String.valueOf so that a null field
        // prints instead of failing.
        StringBuffer sb = new StringBuffer();
        sb.append("AccountTO{");
        sb.append("accountCode=").append(String.valueOf(accountCode)).append(", ");
        sb.append("availableForTrading=").append(availableForTrading).append(", ");
        sb.append("availableForWithdrawal=").append(availableForWithdrawal).append(", ");
        sb.append("cash=").append(cash).append(", ");
        sb.append("clearingCode=").append(String.valueOf(clearingCode)).append(", ");
        sb.append("credit=").append(credit).append(", ");
        sb.append("currencyCode=").append(String.valueOf(currencyCode)).append(", ");
        sb.append("currencyDescription=").append(String.valueOf(currencyDescription)).append(", ");
        sb.append("currencyFormatPattern=").append(String.valueOf(currencyFormatPattern)).append(", ");
        sb.append("equity=").append(equity).append(", ");
        sb.append("fpl=").append(fpl).append(", ");
        sb.append("freeMargin=").append(freeMargin).append(", ");
        sb.append("id=").append(id).append(", ");
        sb.append("liquidationLevelValue=").append(liquidationLevelValue).append(", ");
        sb.append("maintenanceMargin=").append(maintenanceMargin).append(", ");
        sb.append("margin=").append(margin).append(", ");
        sb.append("marginAlertLevel2Value=").append(marginAlertLevel2Value).append(", ");
        sb.append("marginLevel=").append(marginLevel).append(", ");
        sb.append("pendingBonus=").append(pendingBonus).append(", ");
        sb.append("pendingBonusesTotal=").append(pendingBonusesTotal).append(", ");
        sb.append("spreadRebateEnabled=").append(spreadRebateEnabled).append(", ");
        sb.append("spreadRebateExpired=").append(spreadRebateExpired).append(", ");
        sb.append("spreadRebateValue=").append(spreadRebateValue).append(", ");
        sb.append("totalReservedCost=").append(totalReservedCost).append(", ");
        sb.append(super.toString()).append("}");
        return sb.toString();
    }

    /**
     * Returns internal account id.
     *
     * @return internal account id
     */
    public int getId() {
        return id;
    }

    /**
     * Returns account code.
     *
     * @return account code
     */
    public String getAccountCode() {
        return accountCode;
    }

    /**
     * Returns clearing code.
     *
     * @return clearing code
     */
    public String getClearingCode() {
        return clearingCode;
    }

    /**
     * Returns the value of floating profit and loss.
     *
     * @return the value of floating profit and loss
     */
    public long getFpl() {
        return fpl;
    }

    /**
     * Returns the value of margin.
     *
     * @return the value of margin
     */
    public long getMargin() {
        return margin;
    }

    /**
     * Returns currency code of the account.
     *
     * @return currency code of the account
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Returns currency description of the account.
     *
     * @return currency description of the account
     */
    public String getCurrencyDescription() {
        return currencyDescription;
    }

    /**
     * Returns currency pattern string; {@link #MARKER} in it is replaced with the formatted value.
     *
     * @return currency pattern string
     * @see #formatCurrency(long)
     */
    public String getCurrencyFormatPattern() {
        return currencyFormatPattern;
    }

    /**
     * Returns cash value.
     *
     * @return cash value
     */
    public long getCash() {
        return cash;
    }

    /**
     * Returns equity value.
     *
     * @return equity value
     */
    public long getEquity() {
        return equity;
    }

    /**
     * Returns credit value.
     *
     * @return credit value
     */
    public long getCredit() {
        return credit;
    }

    /**
     * Returns the amount of pending bonus.
     *
     * @return the amount of pending bonus
     */
    public long getPendingBonus() {
        return pendingBonus;
    }

    /**
     * Returns the account's margin level.
     *
     * @return the account's margin level
     */
    public long getMarginLevel() {
        return marginLevel;
    }

    /**
     * Returns maintenance margin.
     *
     * @return maintenance margin
     */
    public long getMaintenanceMargin() {
        return maintenanceMargin;
    }

    /**
     * Returns free margin value.
     *
     * @return free margin value
     */
    public long getFreeMargin() {
        return freeMargin;
    }

    /**
     * Returns the sum of all pending bonuses.
     *
     * @return the sum of all pending bonuses
     */
    public long getPendingBonusesTotal() {
        return pendingBonusesTotal;
    }

    /**
     * Returns whether spread rebate is enabled.
     *
     * @return {@code true} if spread rebate is enabled
     */
    public boolean isSpreadRebateEnabled() {
        return spreadRebateEnabled;
    }

    /**
     * Returns whether spread rebate is expired.
     *
     * @return {@code true} if spread rebate is expired
     */
    public boolean isSpreadRebateExpired() {
        return spreadRebateExpired;
    }

    /**
     * Returns the value of spread rebate.
     *
     * @return the value of spread rebate
     */
    public long getSpreadRebateValue() {
        return spreadRebateValue;
    }

    /**
     * Returns available for withdrawal value.
     *
     * @return available for withdrawal value
     */
    public long getAvailableForWithdrawal() {
        return availableForWithdrawal;
    }

    /**
     * Returns the threshold value for second-level margin alerts.
     *
     * @return the threshold value for second-level margin alerts
     */
    public long getMarginAlertLevel2Value() {
        return marginAlertLevel2Value;
    }

    /**
     * Returns the threshold value for liquidation alerts.
     *
     * @return the threshold value for liquidation alerts
     */
    public long getLiquidationLevelValue() {
        return liquidationLevelValue;
    }

    /**
     * Returns sum of all reserved costs.
     *
     * @return sum of all reserved costs.
     */
    public long getTotalReservedCost() {
        return totalReservedCost;
    }

    /**
     * Available trading value.
     *
     * @return available trading value
     */
    public long getAvailableForTrading() {
        return availableForTrading;
    }

    /**
     * Sets internal account ID.
     *
     * @param id internal account id
     */
    public void setId(int id) {
        // Every setter performs this check before assigning, so a read-only instance such as EMPTY
        // keeps its values.
        checkReadOnly();
        this.id = id;
    }

    /**
     * Sets account code.
     *
     * @param accountCode account code
     */
    public void setAccountCode(String accountCode) {
        checkReadOnly();
        // The string setters reject null through checkIfNull, which keeps equals, hashCode and
        // formatting paths on non-null values for data set this way.
        checkIfNull(accountCode);
        this.accountCode = accountCode;
    }

    /**
     * Sets clearing code.
     *
     * @param clearingCode clearing code
     */
    public void setClearingCode(String clearingCode) {
        checkReadOnly();
        checkIfNull(clearingCode);
        this.clearingCode = clearingCode;
    }

    /**
     * Sets the value of floating profit and loss.
     *
     * @param fpl the value of floating profit and loss
     */
    public void setFpl(long fpl) {
        checkReadOnly();
        this.fpl = fpl;
    }

    /**
     * Sets the value of margin.
     *
     * @param margin the value of margin
     */
    public void setMargin(long margin) {
        checkReadOnly();
        this.margin = margin;
    }

    /**
     * Sets currency code of the account.
     *
     * @param currencyCode currency code of the account
     */
    public void setCurrencyCode(String currencyCode) {
        checkReadOnly();
        checkIfNull(currencyCode);
        this.currencyCode = currencyCode;
    }

    /**
     * Sets currency description of the account.
     *
     * @param currencyDescription currency description of the account
     */
    public void setCurrencyDescription(String currencyDescription) {
        checkReadOnly();
        checkIfNull(currencyDescription);
        this.currencyDescription = currencyDescription;
    }

    /**
     * Sets currency pattern string; {@link #MARKER} in it is replaced with the formatted value.
     *
     * @param currencyFormatPattern currency pattern string
     * @see #formatCurrency(long)
     */
    public void setCurrencyFormatPattern(String currencyFormatPattern) {
        checkReadOnly();
        checkIfNull(currencyFormatPattern);
        this.currencyFormatPattern = currencyFormatPattern;
    }

    /**
     * Set cash value.
     *
     * @param cash cash value
     */
    public void setCash(long cash) {
        checkReadOnly();
        this.cash = cash;
    }

    /**
     * Set equity value.
     *
     * @param equity equity value
     */
    public void setEquity(long equity) {
        checkReadOnly();
        this.equity = equity;
    }

    /**
     * Set credit value.
     *
     * @param credit credit value
     */
    public void setCredit(long credit) {
        checkReadOnly();
        this.credit = credit;
    }

    /**
     * Sets the amount of pending bonus.
     *
     * @param pendingBonus the amount of pending bonus
     */
    public void setPendingBonus(long pendingBonus) {
        checkReadOnly();
        this.pendingBonus = pendingBonus;
    }

    /**
     * Sets the account's margin level.
     *
     * @param marginLevel the account's margin level
     */
    public void setMarginLevel(long marginLevel) {
        checkReadOnly();
        this.marginLevel = marginLevel;
    }

    /**
     * Sets maintenance margin.
     *
     * @param maintenanceMargin maintenance margin
     */
    public void setMaintenanceMargin(long maintenanceMargin) {
        checkReadOnly();
        this.maintenanceMargin = maintenanceMargin;
    }

    /**
     * Sets free margin value.
     *
     * @param freeMargin free margin value
     */
    public void setFreeMargin(long freeMargin) {
        checkReadOnly();
        this.freeMargin = freeMargin;
    }

    /**
     * Sets the sum of all pending bonuses.
     *
     * @param pendingBonusesTotal the sum of all pending bonuses
     */
    public void setPendingBonusesTotal(long pendingBonusesTotal) {
        checkReadOnly();
        this.pendingBonusesTotal = pendingBonusesTotal;
    }

    /**
     * Sets whether spread rebate is enabled.
     *
     * @param spreadRebateEnabled {@code true} if spread rebate is enabled
     */
    public void setSpreadRebateEnabled(boolean spreadRebateEnabled) {
        checkReadOnly();
        this.spreadRebateEnabled = spreadRebateEnabled;
    }

    /**
     * Sets whether spread rebate is expired.
     *
     * @param spreadRebateExpired {@code true} if spread rebate is expired
     */
    public void setSpreadRebateExpired(boolean spreadRebateExpired) {
        checkReadOnly();
        this.spreadRebateExpired = spreadRebateExpired;
    }

    /**
     * Sets the value of spread rebate.
     *
     * @param spreadRebateValue the value of spread rebate
     */
    public void setSpreadRebateValue(long spreadRebateValue) {
        checkReadOnly();
        this.spreadRebateValue = spreadRebateValue;
    }

    /**
     * Sets available for withdrawal value.
     *
     * @param availableForWithdrawal available for withdrawal value
     */
    public void setAvailableForWithdrawal(long availableForWithdrawal) {
        checkReadOnly();
        this.availableForWithdrawal = availableForWithdrawal;
    }

    /**
     * Sets the threshold value for second-level margin alerts.
     *
     * @param marginAlertLevel2Value the threshold value for second-level margin alerts
     */
    public void setMarginAlertLevel2Value(long marginAlertLevel2Value) {
        checkReadOnly();
        this.marginAlertLevel2Value = marginAlertLevel2Value;
    }

    /**
     * Sets the threshold value for liquidation alerts.
     *
     * @param liquidationLevelValue the threshold value for liquidation alerts
     */
    public void setLiquidationLevelValue(long liquidationLevelValue) {
        checkReadOnly();
        this.liquidationLevelValue = liquidationLevelValue;
    }

    /**
     * Sets available for trading value.
     *
     * @param availableForTrading available for trading value
     */
    public void setAvailableForTrading(long availableForTrading) {
        checkReadOnly();
        this.availableForTrading = availableForTrading;
    }

    /**
     * Sets sum of all reserved costs.
     *
     * @param totalReservedCost sum of all reserved costs
     */
    public void setTotalReservedCost(long totalReservedCost) {
        checkReadOnly();
        this.totalReservedCost = totalReservedCost;
    }
}
