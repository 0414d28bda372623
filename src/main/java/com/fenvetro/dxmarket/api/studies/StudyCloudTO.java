/*
 * Holds a pair of plot indices and a pair of int colors, which can no longer be set once frozen.
 * Equality and hashing cover all four ints, and serialization is accepted from protocol version 33
 * on. The cloud counts as empty until both plots are set to something other than UNDEFINED_PLOT.
 */
package com.fenvetro.dxmarket.api.studies;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class StudyCloudTO extends TransferObject implements CustomSerializable {
    public static final StudyCloudTO EMPTY = new StudyCloudTO();
    /**
     * Sentinel for an unset plot. Both plot fields start with it, so a new instance is empty.
     */
    public static final int UNDEFINED_PLOT = -1;
    private int upper_plot = UNDEFINED_PLOT;
    private int lower_plot = UNDEFINED_PLOT;
    /**
     * Colors default to zero and have no bearing on isEmpty.
     */
    private int positive_color;
    private int negative_color;

    public StudyCloudTO() {
    }

    static {
        EMPTY.setReadOnly();
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StudyCloudTO)) return false;

        final StudyCloudTO cloudTO = (StudyCloudTO) o;

        if (upper_plot != cloudTO.upper_plot) return false;
        if (lower_plot != cloudTO.lower_plot) return false;
        if (positive_color != cloudTO.positive_color) return false;
        if (negative_color != cloudTO.negative_color) return false;

        return true;
    }

    public int getLowerPlot() {
        return lower_plot;
    }

    public int getNegativeColor() {
        return negative_color;
    }

    public int getPositiveColor() {
        return positive_color;
    }

    public int getUpperPlot() {
        return upper_plot;
    }

    public int hashCode() {
        int result;
        result = negative_color;
        // Folds the four fields with multiplier 29. For negative 1, positive 2, lower 3 and upper
        // 4, the steps give 1, 31, 902 and then 26162.
        result = 29 * result + positive_color;
        result = 29 * result + lower_plot;
        result = 29 * result + upper_plot;
        return result;
    }

    public boolean isEmpty() {
        // Either plot being unset is enough, so setPlots(2, UNDEFINED_PLOT) still leaves the cloud
        // empty.
        return upper_plot == UNDEFINED_PLOT || lower_plot == UNDEFINED_PLOT;
    }

    public void readSelf(final CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // This class accepts version 33, one lower than the other study objects. Older streams
        // fail before the superclass part is read.
        if (version < 33)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        // Fields are read as lower, negative, positive, upper, which is not declaration order.
        // writeSelf writes the same sequence, so the two must change together.
        lower_plot = in.readCompactInt();
        negative_color = in.readCompactInt();
        positive_color = in.readCompactInt();
        upper_plot = in.readCompactInt();
    }

    /**
     * The positive color is set first, then the negative, each through its own setter and so its
     * own checkReadOnly call.
     */
    public void setColors(int positiveColor, int negativeColor) {
        setPositiveColor(positiveColor);
        setNegativeColor(negativeColor);
    }

    public void setNegativeColor(int color) {
        checkReadOnly();
        negative_color = color;
    }

    public void setPlots(int upperPlot, int lowerPlot) {
        checkReadOnly();
        this.upper_plot = upperPlot;
        this.lower_plot = lowerPlot;
    }

    public void setPositiveColor(int color) {
        checkReadOnly();
        positive_color = color;
    }

    public String toString() {
        return "StudyCloudTO{" +
                "upper_plot=" + upper_plot +
                ", lower_plot=" + lower_plot +
                ", positive_color=" + positive_color +
                ", negative_color=" + negative_color +
                '}';
    }

    public void writeSelf(final CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 33)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeCompactInt(lower_plot);
        out.writeCompactInt(negative_color);
        out.writeCompactInt(positive_color);
        out.writeCompactInt(upper_plot);
    }

    protected void copySelf(StudyCloudTO prototype) {
        super.copySelf(prototype);
        prototype.upper_plot = upper_plot;
        prototype.lower_plot = lower_plot;
        prototype.positive_color = positive_color;
        prototype.negative_color = negative_color;
    }

    /**
     * The constructor's defaults are overwritten by copySelf, which copies the superclass state
     * and all four fields.
     */
    protected Object cloneInternal() {
        StudyCloudTO cloned = new StudyCloudTO();
        copySelf(cloned);
        return cloned;
    }
}
