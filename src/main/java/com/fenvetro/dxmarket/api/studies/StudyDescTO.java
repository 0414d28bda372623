/*
 * Describes one study: four names, a list of plots and a list of parameter ranges. Both lists
 * start as the shared ListTO.EMPTY, and each add or change method first reassigns the list from
 * its change() result. Equality and hashing use the names and the parameter ranges. Diff, patch
 * and setReadOnly touch only the parameter-range list, while plots take part in serialization,
 * cloning and the accessors. The object is empty while name is empty, and EMPTY is a shared frozen
 * instance used as the empty prototype.
 */
package com.fenvetro.dxmarket.api.studies;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class StudyDescTO extends DiffableObject implements CustomSerializable {
    public static final StudyDescTO EMPTY = new StudyDescTO();
    private String name = "";
    private String fullName = "";
    private String localizedName = "";
    private String localizedFullName = "";
    private ListTO plots;
    private ListTO parameterRanges;
    /**
     * Lazily cached Class for StudyParameterRangeTO, set on the first setReadOnly and reused
     * afterwards.
     */
    static Class studyParameterRangeTOClass;

    public StudyDescTO() {
        // Both lists begin as the same shared ListTO.EMPTY reference. They diverge once an add or
        // change method reassigns one of them.
        parameterRanges = plots = ListTO.EMPTY;
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            // Turns the checked lookup failure into an unchecked Error, so setReadOnly can call
            // this without declaring it.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    static {
        EMPTY.setReadOnly();
    }

    public void addParameter(StudyParameterRangeTO parameterRangeTO) {
        checkReadOnly();
        checkIfNull(parameterRangeTO);
        // Because the field is reassigned from change() first, the add goes to the object that
        // change() returned.
        parameterRanges = (ListTO) parameterRanges.change();
        parameterRanges.add(parameterRangeTO);
    }

    public void addPlot(StudyPlotTO plotTO) {
        checkReadOnly();
        checkIfNull(plotTO);
        plots = (ListTO) plots.change();
        plots.add(plotTO);
    }

    public StudyParameterRangeTO changeParameter(int index) {
        checkReadOnly();
        parameterRanges = (ListTO) parameterRanges.change();
        // Returns changeAt's result for the caller to edit. The list was already reassigned from
        // change(), so changeAt runs on the list this object keeps.
        return (StudyParameterRangeTO) parameterRanges.changeAt(index);
    }

    public StudyPlotTO changePlot(int index) {
        checkReadOnly();
        plots = (ListTO) plots.change();
        return (StudyPlotTO) plots.changeAt(index);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StudyDescTO)) return false;

        final StudyDescTO studyDescTO = (StudyDescTO) o;

        if (!name.equals(studyDescTO.name)) return false;
        if (!fullName.equals(studyDescTO.fullName)) return false;
        if (!localizedName.equals(studyDescTO.localizedName)) return false;
        if (!localizedFullName.equals(studyDescTO.localizedFullName)) return false;
        // The comparison covers the four names and the parameter ranges, and plots are not
        // compared. hashCode uses the same five fields, which keeps the two consistent.
        if (!parameterRanges.equals(studyDescTO.parameterRanges)) return false;

        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getFullName() {
        return fullName;
    }

    public String getLocalizedFullName() {
        return localizedFullName;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public String getName() {
        return name;
    }

    public StudyParameterRangeTO getParameter(int index) {
        return (StudyParameterRangeTO) parameterRanges.get(index);
    }

    public int getParametersCount() {
        return parameterRanges.size();
    }

    public StudyPlotTO getPlot(int index) {
        return (StudyPlotTO) plots.get(index);
    }

    public int getPlotsCount() {
        return plots.size();
    }

    public int hashCode() {
        int result;
        result = parameterRanges.hashCode();
        // Applies multiplier 29 from parameterRanges through to name, so two descriptions that
        // differ only in plots hash alike.
        result = 29 * result + localizedFullName.hashCode();
        result = 29 * result + localizedName.hashCode();
        result = 29 * result + fullName.hashCode();
        result = 29 * result + name.hashCode();
        return result;
    }

    public boolean isEmpty() {
        // Only name decides emptiness: a description with a full name set but name equal to "" is
        // still empty.
        return name.length() == 0;
    }

    public void readSelf(final CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Versions below 34 are refused before the superclass data is read.
        if (version < 34)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        // The read order is fullName, localizedFullName, localizedName, name, parameterRanges,
        // plots, matching writeSelf exactly. Changing one side alone would misalign every later
        // field.
        fullName = in.readString();
        localizedFullName = in.readString();
        localizedName = in.readString();
        name = in.readString();
        parameterRanges = (ListTO) in.readCustomSerializable();
        plots = (ListTO) in.readCustomSerializable();
    }

    public void setFullName(String fullName) {
        checkReadOnly();
        checkIfNull(fullName);
        this.fullName = fullName;
    }

    public void setLocalizedFullName(String localizedFullName) {
        checkReadOnly();
        checkIfNull(localizedFullName);
        this.localizedFullName = localizedFullName;
    }

    public void setLocalizedName(String localizedName) {
        checkReadOnly();
        checkIfNull(localizedName);
        this.localizedName = localizedName;
    }

    public void setName(String name) {
        checkReadOnly();
        checkIfNull(name);
        this.name = name;
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Freezes the parameter-range list, given its element class, only after the superclass
            // reports the state change. The plots list is not passed to setReadOnly here.
            parameterRanges.setReadOnly(studyParameterRangeTOClass == null ? studyParameterRangeTOClass = classForName("com.fenvetro.dxmarket.api.studies.StudyParameterRangeTO") : studyParameterRangeTOClass);
            return true;
        } else
            return false;
    }

    public String toString() {
        return "Study{" +
                "name=" + name +
                ", fullName=" + fullName +
                ", localizedName=" + localizedName +
                ", localizedFullName=" + localizedFullName +
                ", parameterRanges=" + parameterRanges +
                '}';
    }

    public void writeSelf(final CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 34)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeString(fullName);
        out.writeString(localizedFullName);
        out.writeString(localizedName);
        out.writeString(name);
        out.writeCustomSerializable(parameterRanges);
        out.writeCustomSerializable(plots);
    }

    protected void copySelf(StudyDescTO prototype) {
        super.copySelf(prototype);
        prototype.name = name;
        prototype.fullName = fullName;
        prototype.localizedName = localizedName;
        prototype.localizedFullName = localizedFullName;
        // The clone shares both list references with this object. Its own later edits reassign its
        // fields from change().
        prototype.plots = plots;
        prototype.parameterRanges = parameterRanges;
    }

    protected void diffImpl(DiffableObject base) {
        StudyDescTO baseStudyDescTO = (StudyDescTO) base;

        // Only parameterRanges is diffed, and the names and plots keep their current values.
        parameterRanges = (ListTO) Util.diff(parameterRanges, baseStudyDescTO.parameterRanges);
    }

    protected void patchImpl(DiffableObject patch) {
        StudyDescTO patchStudyDescTO = (StudyDescTO) patch;

        // Mirrors diffImpl: only parameterRanges is patched, through Util.patch.
        parameterRanges = (ListTO) Util.patch(parameterRanges, patchStudyDescTO.parameterRanges);
    }

    protected Object cloneInternal() {
        StudyDescTO cloned = new StudyDescTO();
        copySelf(cloned);
        return cloned;
    }
}
