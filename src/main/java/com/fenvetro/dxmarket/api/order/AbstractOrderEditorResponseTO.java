package com.fenvetro.dxmarket.api.order;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Base for order editor responses. It holds default and current issue preferences plus an error.
 * The error is kept both as a plain message string and as an ErrorTO.
 */
public abstract class AbstractOrderEditorResponseTO extends UpdateResponse implements CustomSerializable {

    private OrderIssuePreferencesTO defaultPrefs = MarketOrderIssuePreferencesTO.EMPTY;
    /**
     * Message string kept beside errorTO. Protocol versions below 70 carry only this string on the
     * wire.
     */
    private String error = "";
    /**
     * Read and written only from protocol version 70. Older streams leave it at its current value,
     * initially ErrorTO.EMPTY.
     */
    private ErrorTO errorTO = ErrorTO.EMPTY;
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
    protected void copySelf(AbstractOrderEditorResponseTO r) {
        // Shallow copy: nested preference and error objects are shared with the destination.
        super.copySelf(r);
        r.defaultPrefs = defaultPrefs;
        r.error = error;
        r.errorTO = errorTO;
        r.preferences = preferences;
    }

    /**
     * Calculates diff between this object and base object.
     *
     * @param base base object.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        AbstractOrderEditorResponseTO o = (AbstractOrderEditorResponseTO)base;
        // Each field is diffed against base. The error string and errorTO are diffed
        // independently.
        defaultPrefs = (OrderIssuePreferencesTO)Util.diff(defaultPrefs, o.defaultPrefs);
        error = (String)Util.diff(error, o.error);
        errorTO = (ErrorTO)Util.diff(errorTO, o.errorTO);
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
        AbstractOrderEditorResponseTO other = (AbstractOrderEditorResponseTO)obj;
        if (defaultPrefs != null ? !defaultPrefs.equals(other.defaultPrefs) : other.defaultPrefs != null)
            return false;
        if (error != null ? !error.equals(other.error) : other.error != null)
            return false;
        if (errorTO != null ? !errorTO.equals(other.errorTO) : other.errorTO != null)
            return false;
        if (preferences != null ? !preferences.equals(other.preferences) : other.preferences != null)
            return false;
        return true;
    }

    /**
     * Retrieves "defaultPrefs" field value.
     *
     * @return "defaultPrefs" field value.
     */
    public OrderIssuePreferencesTO getDefaultPrefs() { return defaultPrefs; }

    /**
     * Retrieves "error" field value.
     *
     * @return "error" field value.
     */
    public ErrorTO getError() { return errorTO; }

    /**
     * Retrieves "preferences" field value.
     *
     * @return "preferences" field value.
     */
    public OrderIssuePreferencesTO getPreferences() { return preferences; }

    /**
     * Each concrete editor response supplies the quote it relates to.
     */
    public abstract QuoteTO getQuote();

    /**
     * Retrieves additional information about the object used for comparisons.
     *
     * @return hash code.
     */
    public int hashCode() {
        int hc = super.hashCode();
        hc = 31 * hc + (defaultPrefs != null ? defaultPrefs.hashCode() : 0);
        hc = 31 * hc + (error != null ? error.hashCode() : 0);
        hc = 31 * hc + (errorTO != null ? errorTO.hashCode() : 0);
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
        AbstractOrderEditorResponseTO o = (AbstractOrderEditorResponseTO)base;
        defaultPrefs = (OrderIssuePreferencesTO)Util.patch(defaultPrefs, o.defaultPrefs);
        error = (String)Util.patch(error, o.error);
        errorTO = (ErrorTO)Util.patch(errorTO, o.errorTO);
        preferences = (OrderIssuePreferencesTO)Util.patch(preferences, o.preferences);
    }

    /**
     * Reads object data with own protocol from data input stream.
     *
     * @param in data input stream.
     * @throws IOException if an I/O error occurs
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int ver = in.getProtocolVersion();
        super.readSelf(in);
        defaultPrefs = (OrderIssuePreferencesTO)in.readCustomSerializable();
        error = in.readString();
        // Below version 70, errorTO is not in the stream. The message read above can then disagree
        // with errorTO.
        if (ver >= 70)
            errorTO = (ErrorTO)in.readCustomSerializable();
        preferences = (OrderIssuePreferencesTO)in.readCustomSerializable();
    }

    /**
     * Sets "defaultPrefs" field value.
     *
     * @param value value to set.
     */
    public void setDefaultPrefs(OrderIssuePreferencesTO value) {
        checkReadOnly();
        checkIfNull(value);
        defaultPrefs = value;
    }

    /**
     * Sets "error" field value.
     *
     * @param value value to set.
     */
    public void setError(ErrorTO value) {
        checkReadOnly();
        checkIfNull(value);
        // The message is copied into the string field, so peers below version 70, which receive
        // only the string, still get it.
        error = value.getMessage();
        errorTO = value;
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
        // Freezes nested objects only on the first successful switch to read-only. All three must
        // be non-null here, which the setters ensure.
        if (super.setReadOnly()) {
            defaultPrefs.setReadOnly();
            errorTO.setReadOnly();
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
        return "AbstractOrderEditorResponseTO{" +
            "defaultPrefs=" + defaultPrefs + ", " +
            "error=" + error + ", " +
            "errorTO=" + errorTO + ", " +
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
        int ver = out.getProtocolVersion();
        super.writeSelf(out);
        out.writeCustomSerializable(defaultPrefs);
        out.writeString(error);
        // This condition must stay identical to the one in readSelf, or the stream goes out of
        // step.
        if (ver >= 70)
            out.writeCustomSerializable(errorTO);
        out.writeCustomSerializable(preferences);
    }

}
