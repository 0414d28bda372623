package com.fenvetro.dxmarket.api.account.settings;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Class for the respective item of {@link LeverageResponseTO#getLeverageList()} leverageList.
 */
public class LeverageItemTO extends DiffableObject implements CustomSerializable {
    /**
     * Empty (default) instance of the class.
     */
    public static final LeverageItemTO EMPTY = new LeverageItemTO();
    static {
        // Freezes the shared default instance returned by getEmptyInstance(), so setters on it go
        // through checkReadOnly.
        EMPTY.setReadOnly();
    }

    private String value = "";
    private long ratio = 0;
    private boolean isActive = false;
    /**
     * enabled defaults to true, unlike the other flags; a fresh instance read from a peer below
     * protocol 113 keeps this value.
     */
    private boolean enabled = true;
    private boolean showWarning = false;

    /**
     * Sets leverage ratio value, string view.
     * @param leverageValue Leverage ratio value string view.
     */
    public void setValue(String leverageValue) {
        checkReadOnly();
        this.value = leverageValue == null ? "" : leverageValue;
    }

    /**
     * Returns leverage ratio value, string view.
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets leverage ratio.
     * @param ratio Leverage ratio.
     */
    public void setRatio(long ratio) {
        checkReadOnly();
        this.ratio = ratio;
    }

    /**
     * Returns leverage ratio.
     */
    public long getRatio() {
        return ratio;
    }

    /**
     * Sets if the option is active.
     * @param active {@code true} if the option is active, {@code false} otherwise.
     */
    public void setActive(boolean active) {
        checkReadOnly();
        isActive = active;
    }

    /**
     * Returns if the option is active.
     * @return {@code true} if the option is active, {@code false} otherwise.
     */
    public boolean isActive() {
        return isActive;
    }

    /**
     * Sets is enabled or not.
     * @param enabled {@code true} if the option is enabled, {@code false} otherwise.
     */
    public void setEnabled(boolean enabled) {
        checkReadOnly();
        this.enabled = enabled;
    }

    /**
     * Returns is enabled or not.
     * @return {@code true} if the option is enabled, {@code false} otherwise.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets whether a warning should be displayed to the user if this option is selected.
     * @param showWarning {@code true} - display a warning, {@code false} - do not display.
     */
    public void setShowWarning(boolean showWarning) {
        checkReadOnly();
        this.showWarning = showWarning;
    }

    /**
     * Returns whether a warning should be displayed to the user if this option is selected.
     * @return {@code true} - display a warning, {@code false} - do not display.
     */
    public boolean isShowWarning() {
        return showWarning;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        LeverageItemTO to = (LeverageItemTO) base;
        // Only ratio and value take part in diff and patch; the three flags are handled by
        // copySelf, equals and serialization only.
        ratio = Util.diff(ratio, to.ratio);
        value = (String) Util.diff(value, to.value);
    }

    @Override
    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        LeverageItemTO to = (LeverageItemTO) diff;
        ratio = Util.patch(ratio, to.ratio);
        value = (String) Util.patch(value, to.value);
    }

    /**
     * Shallow copy of all five fields; value is a String, so sharing it is harmless.
     */
    protected void copySelf(LeverageItemTO to) {
        super.copySelf(to);
        to.value = value;
        to.ratio = ratio;
        to.isActive = isActive;
        to.enabled = enabled;
        to.showWarning = showWarning;
    }

    @Override
    protected Object cloneInternal() {
        LeverageItemTO clone = new LeverageItemTO();
        copySelf(clone);
        return clone;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        LeverageItemTO that = (LeverageItemTO) o;
        if (enabled != that.enabled) {
            return false;
        }
        if (isActive != that.isActive) {
            return false;
        }
        if (ratio != that.ratio) {
            return false;
        }
        if (showWarning != that.showWarning) {
            return false;
        }
        if (value != null ? !value.equals(that.value) : that.value != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (isActive ? 1 : 0);
        // The cast keeps only the low 32 bits of ratio, e.g. 4294967301 (2^32 + 5) hashes like 5;
        // equals still compares the full long.
        result = 31 * result + (int) ratio;
        result = 31 * result + (showWarning ? 1 : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int ver = in.getProtocolVersion();
        if (ver < 109) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        }
        super.readSelf(in);
        // Field order must match writeSelf exactly. Below protocol 113 enabled and showWarning are
        // not in the stream and keep their current values.
        if (ver >= 113) {
            enabled = in.readBoolean();
        }
        isActive = in.readBoolean();
        // ratio uses the compact long encoding on both sides; changing one side alone would
        // misalign every later field.
        ratio = in.readCompactLong();
        if (ver >= 113) {
            showWarning = in.readBoolean();
        }
        value = in.readString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int ver = out.getProtocolVersion();
        if (ver < 109) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        }
        super.writeSelf(out);
        if (ver >= 113) {
            out.writeBoolean(enabled);
        }
        out.writeBoolean(isActive);
        out.writeCompactLong(ratio);
        if (ver >= 113) {
            out.writeBoolean(showWarning);
        }
        out.writeString(value);
    }

    public String toString() {
        return "LeverageItemTO{" +
                "enabled=" + enabled +
                ", " + "isActive=" + isActive +
                ", " + "ratio=" + ratio +
                ", " + "showWarning=" + showWarning +
                ", " + "value=" + value +
                ", " + super.toString() +
                '}';
    }

}
