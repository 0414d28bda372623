package com.fenvetro.dxmarket.api.order;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Base for order editor requests. It holds account, instrument and issue preferences and handles
 * their copy, diff, patch, equality and wire form. Subclasses add their own fields on top.
 */
public abstract class AbstractOrderEditorRequestTO extends ChangeRequest implements CustomSerializable {

    private AccountTO account = AccountTO.EMPTY;
    private InstrumentTO instrument = InstrumentTO.EMPTY;
    /**
     * Defaults to the market-order preferences prototype, though any OrderIssuePreferencesTO may
     * be set.
     */
    private OrderIssuePreferencesTO preferences = MarketOrderIssuePreferencesTO.EMPTY;

    /**
     * Copies object.
     *
     * @return copy of object.
     */
    protected Object cloneInternal() {
        // NOTE: not implemented;
        return null;
    }

    /**
     * Copies to object.
     *
     * @param r destination object.
     */
    protected void copySelf(AbstractOrderEditorRequestTO r) {
        // Shallow copy: nested objects are shared with the destination, not duplicated.
        super.copySelf(r);
        r.account = account;
        r.instrument = instrument;
        r.preferences = preferences;
    }

    /**
     * Calculates diff between this object and base object.
     *
     * @param base base object.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        AbstractOrderEditorRequestTO o = (AbstractOrderEditorRequestTO)base;
        // Each field is replaced by its diff against the matching field of base. Patch applies the
        // same fields in the same order.
        account = (AccountTO)Util.diff(account, o.account);
        instrument = (InstrumentTO)Util.diff(instrument, o.instrument);
        preferences = (OrderIssuePreferencesTO)Util.diff(preferences, o.preferences);
    }

    /**
     * Compares object with another.
     *
     * @param obj object to compare.
     * @return <code>true</code> if objects are equals.
     */
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        AbstractOrderEditorRequestTO other = (AbstractOrderEditorRequestTO)obj;
        if (account != null ? !account.equals(other.account) : other.account != null)
            return false;
        if (instrument != null ? !instrument.equals(other.instrument) : other.instrument != null)
            return false;
        if (preferences != null ? !preferences.equals(other.preferences) : other.preferences != null)
            return false;
        return true;
    }

    /**
     * Retrieves "account" field value.
     *
     * @return "account" field value.
     */
    public AccountTO getAccount() { return account; }

    /**
     * Retrieves "instrument" field value.
     *
     * @return "instrument" field value.
     */
    public InstrumentTO getInstrument() { return instrument; }

    /**
     * Retrieves "preferences" field value.
     *
     * @return "preferences" field value.
     */
    public OrderIssuePreferencesTO getPreferences() { return preferences; }

    /**
     * Retrieves additional information about the object used for comparisons.
     *
     * @return hash code.
     */
    public int hashCode() {
        int hc = super.hashCode();
        hc = 31 * hc + (account != null ? account.hashCode() : 0);
        hc = 31 * hc + (instrument != null ? instrument.hashCode() : 0);
        hc = 31 * hc + (preferences != null ? preferences.hashCode() : 0);
        return hc;
    }

    /**
     * Patches self object by base object.
     *
     * @param base base object.
     */
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        AbstractOrderEditorRequestTO o = (AbstractOrderEditorRequestTO)base;
        account = (AccountTO)Util.patch(account, o.account);
        instrument = (InstrumentTO)Util.patch(instrument, o.instrument);
        preferences = (OrderIssuePreferencesTO)Util.patch(preferences, o.preferences);
    }

    /**
     * Reads object data with own protocol from data input stream.
     *
     * @param in data input stream.
     * @throws IOException if an I/O error occurs
     */
    public void readSelf(CustomInputStream in) throws IOException {
        // There is no protocol version check here. Field order (account, instrument, preferences)
        // must match writeSelf.
        super.readSelf(in);
        account = (AccountTO)in.readCustomSerializable();
        instrument = (InstrumentTO)in.readCustomSerializable();
        preferences = (OrderIssuePreferencesTO) in.readCustomSerializable();
    }

    /**
     * Sets "account" field value.
     *
     * @param value value to set.
     */
    public void setAccount(AccountTO value) {
        checkReadOnly();
        // Null is rejected, so setters keep every field non-null. setReadOnly, hashCode and
        // toString rely on that.
        checkIfNull(value);
        account = value;
    }

    /**
     * Sets "instrument" field value.
     *
     * @param value value to set.
     */
    public void setInstrument(InstrumentTO value) {
        checkReadOnly();
        checkIfNull(value);
        instrument = value;
    }

    /**
     * Sets "preferences" field value.
     *
     * @param value value to set.
     */
    public void setPreferences(OrderIssuePreferencesTO value) {
        checkReadOnly();
        checkIfNull(value);
        preferences = value;
    }

    /**
     * Sets this object read only mode.
     *
     * @return boolean result regarding read only mode entering success.
     */
    public boolean setReadOnly() {
        // Nested objects are frozen only on the first successful switch to read-only, so the
        // frozen state reaches the whole tree at once.
        if (super.setReadOnly()) {
            account.setReadOnly();
            instrument.setReadOnly();
            preferences.setReadOnly();
            return true;
        }
        return false;
    }

    /**
     * Returns string representation of object.
     *
     * @return string representation of object.
     */
    public String toString() {
        return "AbstractOrderEditorRequestTO{" +
            "account=" + account + ", " +
            "instrument=" + instrument + ", " +
            "preferences=" + preferences + ", " +
            super.toString() + "}";
    }

    /**
     * Writes object data with own protocol to data output stream.
     *
     * @param out data output stream.
     * @throws IOException if an I/O error occurs
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        // Must write the same fields in the same order that readSelf reads them.
        super.writeSelf(out);
        out.writeCustomSerializable(account);
        out.writeCustomSerializable(instrument);
        out.writeCustomSerializable(preferences);
    }

}
