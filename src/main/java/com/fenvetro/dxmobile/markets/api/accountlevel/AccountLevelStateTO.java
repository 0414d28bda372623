package com.fenvetro.dxmobile.markets.api.accountlevel;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Provides status of account rank and its parameters on markets platform
 *
 */
public class AccountLevelStateTO extends DiffableObject implements CustomSerializable {

    /**
     * Shared read-only default, returned by getEmptyInstance and used as the default for
     * comparisons. It is frozen in the static block right after it is built, so any setter call on
     * it fails the read-only check.
     */
    public static final AccountLevelStateTO EMPTY = new AccountLevelStateTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Starts at UNDEFINED rather than null, so setReadOnly and hashCode can use the field without
     * a null check.
     */
    private AccountLevelEnum current = AccountLevelEnum.UNDEFINED;
    /**
     * Takes the value of current, so both levels start at UNDEFINED. This works only because
     * current is declared first; initializers run in source order.
     */
    private AccountLevelEnum target = current;
    private boolean targetAccepted = false;
    private boolean marketingPromotion = false;
    private boolean showPromotion = false;
    private boolean enabled = false;
    /**
     * Nested objects default to their shared EMPTY instances, and the setters map null back to
     * these defaults.
     */
    private ListTO accountLevels = ListTO.EMPTY;
    private AccountLevelAlertTO alert = AccountLevelAlertTO.EMPTY;

    @Override
    protected Object cloneInternal() {
        AccountLevelStateTO to = new AccountLevelStateTO();
        copySelf(to);
        return to;
    }

    /**
     * Copies references only. The copy and the original share the same accountLevels list and
     * alert object.
     */
    protected void copySelf(AccountLevelStateTO to) {
        super.copySelf(to);
        to.accountLevels = accountLevels;
        to.current = current;
        to.target = target;
        to.targetAccepted = targetAccepted;
        to.marketingPromotion = marketingPromotion;
        to.showPromotion = showPromotion;
        to.enabled = enabled;
        to.alert = alert;
    }

    /**
     * Only the four object-valued fields pass through Util.diff. The boolean fields keep the
     * values this instance already holds.
     */
    @Override
    protected void diffImpl(DiffableObject newInstance) {
        super.diffImpl(newInstance);
        AccountLevelStateTO o = (AccountLevelStateTO) newInstance;
        accountLevels = (ListTO) Util.diff(accountLevels, o.accountLevels);
        alert = (AccountLevelAlertTO) Util.diff(alert, o.alert);
        current = (AccountLevelEnum) Util.diff(current, o.current);
        target = (AccountLevelEnum) Util.diff(target, o.target);
    }

    /**
     * Uses the same eight fields that hashCode mixes. Add or remove a field in both places, or
     * equal objects may hash differently.
     */
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        AccountLevelStateTO to = (AccountLevelStateTO) o;

        if (accountLevels != null ? !accountLevels.equals(to.accountLevels) : to.accountLevels != null)
            return false;
        if (alert != null ? !alert.equals(to.alert) : to.alert != null)
            return false;
        if (current != null ? !current.equals(to.current) : to.current != null)
            return false;
        if (enabled != to.enabled)
            return false;
        if (marketingPromotion != to.marketingPromotion)
            return false;
        if (showPromotion != to.showPromotion)
            return false;
        if (target != null ? !target.equals(to.target) : to.target != null)
            return false;
        return targetAccepted == to.targetAccepted;
    }

    /**
     * List of all available levels with important info
     *
     * @return the list of account levels
     */
    public ListTO getAccountLevels() {
        return accountLevels;
    }

    /**
     * Returns the alert about near-rank-up
     *
     * @return alert
     */
    public AccountLevelAlertTO getAlert() {
        return alert;
    }

    /**
     * Returns current account level
     *
     * @return the current level type
     */
    public AccountLevelEnum getCurrent() {
        return current;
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
     * Returns target account level
     *
     * @return the target level type
     */
    public AccountLevelEnum getTarget() {
        return target;
    }

    /**
     * Each field is folded in with a multiplier of 31, so the order of the lines affects the
     * result but not its agreement with equals.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (accountLevels != null ? accountLevels.hashCode() : 0);
        result = result * 31 + (alert != null ? alert.hashCode() : 0);
        result = result * 31 + (current != null ? current.hashCode() : 0);
        result = result * 31 + (enabled ? 1 : 0);
        result = result * 31 + (marketingPromotion ? 1 : 0);
        result = result * 31 + (showPromotion ? 1 : 0);
        result = result * 31 + (this.target != null ? this.target.hashCode() : 0);
        result = result * 31 + (targetAccepted ? 1 : 0);

        return result;
    }

    /**
     * Checks if need to alert the user about near-rank-up
     *
     * @return is rank-up alert enabled
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Checks whether user should be told about special promotions related to rank-up
     *
     * @return whether user should be told about promotions
     */
    public boolean isMarketingPromotion() {
        return marketingPromotion;
    }

    /**
     * Checks whether suggested account level is accepted or not
     *
     * @return is suggested level accepted
     */
    public boolean isTargetAccepted() {
        return targetAccepted;
    }

    /**
     * Mirrors diffImpl and patches the same four object fields; the booleans are not touched.
     */
    @Override
    protected void patchImpl(DiffableObject diffObject) {
        super.patchImpl(diffObject);
        AccountLevelStateTO d = (AccountLevelStateTO) diffObject;
        accountLevels = (ListTO) Util.patch(accountLevels, d.accountLevels);
        alert = (AccountLevelAlertTO) Util.patch(alert, d.alert);
        current = (AccountLevelEnum) Util.patch(current, d.current);
        target = (AccountLevelEnum) Util.patch(target, d.target);
    }

    /**
     * Fields must be read in exactly the order writeSelf writes them. Protocol versions below 138
     * are rejected before anything is consumed.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVer = in.getProtocolVersion();
        if (protocolVer < 138)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + protocolVer);
        super.readSelf(in);
        accountLevels = (ListTO) in.readCustomSerializable();
        // alert is on the wire only from version 143. With an older peer it keeps its current
        // value, which is EMPTY on a fresh instance.
        if (protocolVer >= 143)
            alert = (AccountLevelAlertTO) in.readCustomSerializable();
        current = (AccountLevelEnum) in.readCustomSerializable();
        enabled = in.readBoolean();
        // Same version gate as alert. Below 143, marketingPromotion stays false on a fresh
        // instance.
        if (protocolVer >= 143)
            marketingPromotion = in.readBoolean();
        showPromotion = in.readBoolean();
        target = (AccountLevelEnum) in.readCustomSerializable();
        targetAccepted = in.readBoolean();
    }

    /**
     * List of all available levels with important info
     *
     * @param accountLevels the list of account levels
     */
    public void setAccountLevels(ListTO accountLevels) {
        checkReadOnly();
        // null becomes ListTO.EMPTY, because setReadOnly calls accountLevels.setReadOnly() without
        // a null check.
        this.accountLevels = accountLevels == null ? ListTO.EMPTY : accountLevels;
    }

    /**
     * Sets the alert about near-rank-up
     *
     * @param alert alert
     */
    public void setAlert(AccountLevelAlertTO alert) {
        checkReadOnly();
        this.alert = alert == null ? AccountLevelAlertTO.EMPTY : alert;
    }

    /**
     * Sets current account level
     *
     * @param current the current level type
     */
    public void setCurrent(AccountLevelEnum current) {
        checkReadOnly();
        this.current = current == null ? AccountLevelEnum.UNDEFINED : current;
    }

    /**
     * Sets whether to alert the user about near-rank-up
     *
     * @param enabled is rank-up alert enabled
     */
    public void setEnabled(boolean enabled) {
        checkReadOnly();
        this.enabled = enabled;
    }

    /**
     * Sets whether user should be told about special promotions related to rank-up
     *
     * @param marketingPromotion whether user should be told about promotions
     */
    public void setMarketingPromotion(boolean marketingPromotion) {
        checkReadOnly();
        this.marketingPromotion = marketingPromotion;
    }

    /**
     * Freezes the nested objects only when super reports a fresh transition to read-only, so
     * repeated calls do not cascade again. All four nested fields must be non-null here.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            accountLevels.setReadOnly();
            alert.setReadOnly();
            current.setReadOnly();
            target.setReadOnly();
            return true;
        }
        return false;
    }

    /**
     * Sets whether to show the user any special promotions related to rank-up
     *
     * @param showPromotion whether to show the user any special promotions
     */
    public void setShowPromotion(boolean showPromotion) {
        checkReadOnly();
        this.showPromotion = showPromotion;
    }

    /**
     * Sets target account level
     *
     * @param target the target level type
     */
    public void setTarget(AccountLevelEnum target) {
        checkReadOnly();
        this.target = target == null ? AccountLevelEnum.UNDEFINED : target;
    }

    /**
     * Sets whether suggested account level is accepted or not
     *
     * @param targetAccepted is suggested level accepted
     */
    public void setTargetAccepted(boolean targetAccepted) {
        checkReadOnly();
        this.targetAccepted = targetAccepted;
    }

    /**
     * Checks whether to show the user any special promotions related to rank-up
     *
     * @return whether to show the user any special promotions
     */
    public boolean showPromotion() {
        return showPromotion;
    }

    public String toString() {
//@formatter:off
        return "AccountLevelStateTO{" +
                "accountLevels=" + accountLevels + ", " +
                "alert=" + alert + ", " +
                "current=" + current + ", " +
                "enabled=" + enabled + ", " +
                "marketingPromotion=" + marketingPromotion + ", " +
                "showPromotion=" + showPromotion + ", " +
                "target=" + target + ", " +
                "targetAccepted=" + targetAccepted + ", " +
                super.toString() +
                "}";
//@formatter:on
    }

    /**
     * The write order must match readSelf field for field. A peer at versions 138 to 142 receives
     * neither alert nor marketingPromotion.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVer = out.getProtocolVersion();
        if (protocolVer < 138)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + protocolVer);
        super.writeSelf(out);
        out.writeCustomSerializable(accountLevels);
        if (protocolVer >= 143)
            out.writeCustomSerializable(alert);
        out.writeCustomSerializable(current);
        out.writeBoolean(enabled);
        if (protocolVer >= 143)
            out.writeBoolean(marketingPromotion);
        out.writeBoolean(showPromotion);
        out.writeCustomSerializable(target);
        out.writeBoolean(targetAccepted);
    }
}
