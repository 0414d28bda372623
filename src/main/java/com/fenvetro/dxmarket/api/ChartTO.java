package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.IntListTO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class ChartTO
    extends DiffableObject
    implements CustomSerializable
{

    /**
     * This is the shared default returned by getEmptyInstance. It becomes read-only when the class
     * initializes, so any setter or changeX call on it fails checkReadOnly.
     */
    public static ChartTO EMPTY = new ChartTO();

    static {
        EMPTY.setReadOnly();
    }

    private InstrumentTO instrument = InstrumentTO.EMPTY;

    private ListTO studies;

    private IntListTO open;
    private IntListTO high;
    private IntListTO low;
    private IntListTO close;
    private IntListTO volume;
    private IntListTO timestamp;

    private ListTO multiStudyValues;


    public ChartTO() {
        // Every field starts as a shared EMPTY instance rather than null, so the getters, equals,
        // hashCode and validate can call methods on them without null checks. The setters keep
        // this true by rejecting null.
        studies = ListTO.EMPTY;
        open = IntListTO.EMPTY;
        high = IntListTO.EMPTY;
        low = IntListTO.EMPTY;
        close = IntListTO.EMPTY;
        volume = IntListTO.EMPTY;
        timestamp = IntListTO.EMPTY;
        multiStudyValues = ListTO.EMPTY;
    }

/**
 * Adds specified list of study values to chart. No check is made at this method call itself regarding integrity of study values
 * but all particularly study values will be treated on chart integrity check.
 * To check chart data integrity 'validate()' method could be used.
 * @param values -- list of study values
 */
    public void addStudyValues(ListTO values) {
        checkReadOnly();
        // The list is first replaced by its change() result and only then gets the new entry. The
        // new entry is one study: a list of IntListTO, one per study line.
        multiStudyValues = (ListTO) multiStudyValues.change();
        multiStudyValues.add(values);
    }


    /**
     * Returns a value that is assignment-compatible with
     * ({@link #setClosePrices setClosePrices}).
     * Use this method to {@link #change()} a state of nested mutable object.
     * The resulting state of nested object will be automatically saved in
     * modified container state.
     */
    public IntListTO changeClosePrices() {
        checkReadOnly();
        close = (IntListTO) close.change();
        return close; // make result assignment compatible with close type
    }

    /**
     * Returns a value that is assignment-compatible with
     * ({@link #setHighPrices setHighPrices}).
     * Use this method to {@link #change()} a state of nested mutable object.
     * The resulting state of nested object will be automatically saved in
     * modified container state.
     */
    public IntListTO changeHighPrices() {
        checkReadOnly();
        high = (IntListTO) high.change();
        return high; // make result assignment compatible with high type
    }

    /**
     * Returns a value that is assignment-compatible with
     * ({@link #setLowPrices setLowPrices}).
     * Use this method to {@link #change()} a state of nested mutable object.
     * The resulting state of nested object will be automatically saved in
     * modified container state.
     */
    public IntListTO changeLowPrices() {
        checkReadOnly();
        low = (IntListTO) low.change();
        return low; // make result assignment compatible with low type
    }

    /**
     * Returns a value that is assignment-compatible with
     * ({@link #setOpenPrices setOpenPrices}).
     * Use this method to {@link #change()} a state of nested mutable object.
     * The resulting state of nested object will be automatically saved in
     * modified container state.
     */
    public IntListTO changeOpenPrices() {
        checkReadOnly();
        open = (IntListTO) open.change();
        return open; // make result assignment compatible with open type
    }


    /**
     * Returns a changeable version of
     * ({@link #getStudiesValues getStudiesValues}).
     * Use this method to {@link #change()} a state of nested mutable object.
     * The resulting state of nested object will be automatically saved in
     * modified container state.
     */
    public ListTO changeStudiesValues() {
        checkReadOnly();
        multiStudyValues = (ListTO) multiStudyValues.change();
        return multiStudyValues;
    }
/**
 * Returns a changeable version of
 * ({@link #getStudyValuesAtStudy getStudyValuesAtStudy}).
 * Use this method to {@link #change()} a state of nested mutable object.
 * The resulting state of nested object will be automatically saved in
 * modified container state.
 */
    public ListTO changeStudyValuesAtStudy(int studyIndex) {
        checkReadOnly();
        // The outer list is made changeable before the inner one, so the result returned by
        // changeAt is held in this chart's own list.
        multiStudyValues = (ListTO) multiStudyValues.change();
        return (ListTO) multiStudyValues.changeAt(studyIndex);
    }


    /**
     * Returns a value that is assignment-compatible with
     * ({@link #setTimestamps setTimestamps}).
     * Use this method to {@link #change()} a state of nested mutable object.
     * The resulting state of nested object will be automatically saved in
     * modified container state.
     */
    public IntListTO changeTimestamps() {
        checkReadOnly();
        timestamp = (IntListTO) timestamp.change();
        return timestamp; // make result assignment compatible with timestamp type
    }

    /**
     * Returns a value that is assignment-compatible with
     * ({@link #setVolumes setVolumes}).
     * Use this method to {@link #change()} a state of nested mutable object.
     * The resulting state of nested object will be automatically saved in
     * modified container state.
     */
    public IntListTO changeVolumes() {
        checkReadOnly();
        volume = (IntListTO) volume.change();
        return volume; // make result assignment compatible with volume type
    }


    protected Object cloneInternal() {
        ChartTO clone = new ChartTO();
        copySelf(clone);
        return clone;
    }


    /**
     * The copy shares the nested lists and the instrument with this object by reference. The
     * changeX methods replace a field with its change() result before handing it out for mutation.
     */
    protected void copySelf(ChartTO to) {
        super.copySelf(to);
        to.instrument = instrument;
        to.studies = studies;
        to.timestamp = timestamp;
        to.open = open;
        to.high = high;
        to.low = low;
        to.close = close;
        to.volume = volume;
        to.multiStudyValues = multiStudyValues;
    }


    /**
     * The fields handled here, in patchImpl, copySelf, equals and hashCode must stay the same set.
     * A field left out of one of them would be lost from diffs or from copies.
     */
    protected void diffImpl(DiffableObject to) {
        ChartTO changeTO = (ChartTO) to;
        instrument = (InstrumentTO) Util.diff(instrument, changeTO.instrument);
        studies = (ListTO) Util.diff(studies, changeTO.studies);
        open = (IntListTO) Util.diff(open, changeTO.open);
        high = (IntListTO) Util.diff(high, changeTO.high);
        low = (IntListTO) Util.diff(low, changeTO.low);
        close = (IntListTO) Util.diff(close, changeTO.close);
        volume = (IntListTO) Util.diff(volume, changeTO.volume);
        timestamp = (IntListTO) Util.diff(timestamp, changeTO.timestamp);
        multiStudyValues = (ListTO) Util.diff(multiStudyValues, changeTO.multiStudyValues);
    }


    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ChartTO)) return false;
        ChartTO other = (ChartTO) obj;
        // All nine fields take part, including study definitions and study values.
        return instrument.equals(other.instrument) && studies.equals(other.studies) &&
                multiStudyValues.equals(other.multiStudyValues) &&
                open.equals(other.open) &&
                high.equals(other.high) && low.equals(other.low) &&
               close.equals(other.close) && volume.equals(other.volume) && timestamp.equals(other.timestamp);
    }


    public IntListTO getClosePrices() {
        return close;
    }

    public int getDataLength() {
        // Data length is only defined for a consistent chart. Otherwise this throws instead of
        // returning a length that some lists do not have.
        if (!validate()) throw new IllegalStateException("Validation failed: lengths of data lists are not equal, or plots count inconsistent");
        return open.size();
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }


    public IntListTO getHighPrices() {
        return high;
    }


    public InstrumentTO getInstrument() {
        return instrument;
    }


    public IntListTO getLowPrices() {
        return low;
    }


    public IntListTO getOpenPrices() {
        return open;
    }

    /**
     * Returns the list of studies.
     */
    public ListTO getStudies() {
        return studies;
    }

/**
 * Returns ListTO containing lists of study values. Each list corresponds to one study (by index)
 * and contains one IntListTO of values per study line.
 * @return ListTO containing values for each study and each study line
 */
    public ListTO getStudiesValues() {
        return multiStudyValues;
    }

/**
 * Returns ListTO object containing list of values (one list for one line) of study defined by its index
 * @param index - index of study
 */
    public ListTO getStudyValuesAtStudy(int index) {
        return (ListTO) multiStudyValues.get(index);
    }

    public IntListTO getTimestamps() {
        return timestamp;
    }


    public IntListTO getVolumes() {
        return volume;
    }


    public int hashCode() {
        // This nests the nine field hashes with a factor of 29. Overflow wraps silently, which
        // still gives a valid hash.
        return instrument.hashCode() +
                (open.hashCode() +
                (high.hashCode() +
                (low.hashCode() +
                (close.hashCode() +
                (volume.hashCode() +
                (studies.hashCode() +
                (multiStudyValues.hashCode() +
                timestamp.hashCode() * 29) * 29) * 29) * 29) * 29) * 29) * 29) * 29;
    }

    protected void patchImpl(DiffableObject to) {
        ChartTO changeTO = (ChartTO) to;
        instrument = (InstrumentTO) Util.patch(instrument, changeTO.instrument);
        studies = (ListTO) Util.patch(studies, changeTO.studies);
        open = (IntListTO) Util.patch(open, changeTO.open);
        high = (IntListTO) Util.patch(high, changeTO.high);
        low = (IntListTO) Util.patch(low, changeTO.low);
        close = (IntListTO) Util.patch(close, changeTO.close);
        volume = (IntListTO) Util.patch(volume, changeTO.volume);
        timestamp = (IntListTO) Util.patch(timestamp, changeTO.timestamp);
        multiStudyValues = (ListTO) Util.patch(multiStudyValues, changeTO.multiStudyValues);
    }


    public void readSelf(CustomInputStream in) throws IOException {
        int v = in.getProtocolVersion();
    super.readSelf(in);
    close = (IntListTO) in.readCustomSerializable();
    high = (IntListTO) in.readCustomSerializable();
    instrument = (InstrumentTO) in.readCustomSerializable();
    low = (IntListTO) in.readCustomSerializable();
        // The wire order must match writeSelf exactly. From protocol 33 on, study values follow
        // the low prices and the studies list follows the open prices. For versions from -27 up to
        // 32, one placeholder is read in the studies slot and discarded. Below -27 neither field
        // is present. In the older cases both fields keep whatever they held before the read.
        if (v >= 33) multiStudyValues = (ListTO) in.readCustomSerializable();
    open = (IntListTO) in.readCustomSerializable();
        if (v >= 33) {
            studies = (ListTO) in.readCustomSerializable();
        } else
    if (v < 33 && v >= -27) in.readCustomSerializable();
    timestamp = (IntListTO) in.readCustomSerializable();
    volume = (IntListTO) in.readCustomSerializable();
    }


    public void setClosePrices(IntListTO close) {
        checkReadOnly();
        checkIfNull(close);
        this.close = close;
    }


    public void setHighPrices(IntListTO high) {
        checkReadOnly();
        checkIfNull(high);
        this.high = high;
    }


    public void setInstrument(InstrumentTO instrument) {
        checkReadOnly();
        checkIfNull(instrument);
        this.instrument = instrument;
    }

    public void setLowPrices(IntListTO low) {
        checkReadOnly();
        checkIfNull(low);
        this.low = low;
    }


    public void setOpenPrices(IntListTO open) {
        checkReadOnly();
        checkIfNull(open);
        this.open = open;
    }


    public boolean setReadOnly() {
        // Nested objects are frozen only when this object actually changed to read-only. A
        // repeated call returns false and touches nothing.
        if (super.setReadOnly()) {
            instrument.setReadOnly();
            studies.setReadOnly();
            open.setReadOnly();
            high.setReadOnly();
            low.setReadOnly();
            close.setReadOnly();
            volume.setReadOnly();
            timestamp.setReadOnly();
            // The ListTO class is looked up by name only on the first call and then cached in
            // listTOClass.
            multiStudyValues.setReadOnly(listTOClass == null ? (listTOClass = loadClass("com.fenvetro.mobtr.api.ListTO")) : listTOClass);
            return true;
        } else {
            return false;
         }
    }
    static Class listTOClass;

    static Class loadClass(String className) {
        // A missing class is rethrown as NoClassDefFoundError, which is unchecked, so setReadOnly
        // declares no checked exception.
        try { return Class.forName(className); }
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }



    public void setStudies(ListTO studies) {
        checkReadOnly();
        checkIfNull(studies);
        this.studies = studies;
    }


    public void setTimestamps(IntListTO timestamp) {
        checkReadOnly();
        checkIfNull(timestamp);
        this.timestamp = timestamp;
    }


    public void setVolumes(IntListTO volume) {
        checkReadOnly();
        checkIfNull(volume);
        this.volume = volume;
    }

    public String toString() {

            // For each study line this shows its size rather than its values.
            String result = ":{";
            if (multiStudyValues != null) {
                for (int i = 0; i < multiStudyValues.size(); i++) {
                    ListTO list = (ListTO) multiStudyValues.get(i);
                    for (int n = 0; n < list.size(); n++) {
                        IntListTO l = (IntListTO) list.get(n);
                        if (i > 0) result += ", ";
                        result += l == null ? "null" : String.valueOf(l.size());
                    }
                }
            }
            result += "}";

            return "Chart {" +
            "instrument=" + instrument + ", studies=" + studies + ", open=" + (open == null ? "null" : "" + open.size()) +
            ", high=" + (high == null ? "null" : "" + high.size()) + ", low=" + (low == null ? "null" : "" + low.size()) +
            ", close=" + (close == null ? "null" : "" + close.size()) + ", volume=" + (volume == null ? "null" :
            "" + volume.size()) + ", timestamp=" + (timestamp == null ? "null" : "" + timestamp.size()) +
            ", multiStudyValues=" + (multiStudyValues == null ? "null" : "" + multiStudyValues.size()) + result + "}";
        }


    /**
     * Validates chart state: the method checks
     * - lengths of all data lists, including the study value lists of each study.
     * @return <code>true</code> if a mutable instance is in a consistent (self-compatible) state.
     */
    public boolean validate() {
        // Open prices set the reference length. High, low, close, volume and timestamps must match
        // it. Every line of every study must match it too, so for example 100 bars need 100 values
        // per study line. An empty chart with no studies is valid.
        int lng = open.size();
        boolean valid = lng == high.size() && lng == low.size() &&
                lng == close.size() && lng == volume.size() && lng == timestamp.size();

        int studLengthFromListTO = 0;
        for (int i = 0; i < multiStudyValues.size(); i++) {
            ListTO list = getStudyValuesAtStudy(i);
            for (int n = 0; n < list.size(); n++) {
                // Each study line must be an IntListTO, or this cast throws ClassCastException.
                studLengthFromListTO = ((IntListTO) list.get(n)).size();
                valid &= lng == studLengthFromListTO;
            }
        }

        return valid;
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int v = out.getProtocolVersion();
        super.writeSelf(out);
        out.writeCustomSerializable(close);
        out.writeCustomSerializable(high);
        out.writeCustomSerializable(instrument);
        out.writeCustomSerializable(low);
        // Fields go out in the same fixed order readSelf expects, so a change here needs the same
        // change there. The version checks must also match readSelf's.
        if (v >= 33) out.writeCustomSerializable(multiStudyValues);
        out.writeCustomSerializable(open);
        if (v >= 33) {
            out.writeCustomSerializable(studies);
        } else
        if (v < 33 && v >= -27) out.writeCustomSerializable(null);
        out.writeCustomSerializable(timestamp);
        out.writeCustomSerializable(volume);
    }
}
