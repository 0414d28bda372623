/*
 * Describes a whole study: its four names, whether it is overlaying, and three lists holding
 * StudyParameterTO, StudyPlotTO and StudyCloudTO entries. Each list starts as ListTO.EMPTY. Every
 * add or change method first reassigns the field to what change() returns on that list, then edits
 * the returned list. diffImpl and patchImpl run the three lists through Util.diff and Util.patch
 * and leave the scalar fields alone. setReadOnly also freezes each list against its element class.
 * Stream writing and reading share one field order, from protocol version 33 on.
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

public class StudyTO extends DiffableObject implements CustomSerializable {
    
    /**
     * Shared empty study returned by getEmptyInstance. Its static block runs setReadOnly while the
     * three lists are still ListTO.EMPTY.
     */
    public static final StudyTO EMPTY = new StudyTO();
    static {
        EMPTY.setReadOnly();
    }

    private String name = "";
    private String fullName = "";
    private String localizedName = "";
    private String localizedFullName = "";
    /**
     * The constructor sets all three lists to ListTO.EMPTY, so the count and get methods work on a
     * new study before anything is added.
     */
    private ListTO parameters;
    private ListTO plots;
    private ListTO clouds;
    /**
     * Defaults to true in the constructor rather than Java's false.
     */
    private boolean overlaying;
    
    public StudyTO() {
        clouds = parameters = plots = ListTO.EMPTY;
        overlaying = true;
    }
    
    
    public void addCloud(StudyCloudTO x) {
        checkReadOnly();
        checkIfNull(x);

        // The field is reassigned to the result of change() before add, so the element lands in
        // the list this study now holds, starting from ListTO.EMPTY on first use.
        clouds = (ListTO) clouds.change();
        clouds.add(x);
    }
    
    public void addParameter(StudyParameterTO x) {
        checkReadOnly();
        checkIfNull(x);

        parameters = (ListTO) parameters.change();
        parameters.add(x);
    }
    
    
    public void addPlot(StudyPlotTO x) {
        checkReadOnly();
        checkIfNull(x);

        plots = (ListTO) plots.change();
        plots.add(x);
    }
    
    /**
     * Returns what changeAt gives for index on the list that change() returned, so edits to the
     * result go into the list the study now holds. No index check happens here; changePlot and
     * changeParameter follow the same pattern.
     */
    public StudyCloudTO changeCloud(int index) {
        checkReadOnly();

        clouds = (ListTO) clouds.change();
        return (StudyCloudTO) clouds.changeAt(index);
    }
    
    public StudyParameterTO changeParameter(int index) {
        checkReadOnly();
        
        parameters = (ListTO) parameters.change();
        return (StudyParameterTO) parameters.changeAt(index);
    }
    
    public StudyPlotTO changePlot(int index) {
        checkReadOnly();

        plots = (ListTO) plots.change();
        return (StudyPlotTO) plots.changeAt(index);
    }
    
    protected Object cloneInternal() {
        StudyTO to = new StudyTO();
        copySelf(to);
        return to;
    }
    
    /**
     * The three list references pass to the copy as they are, so the original and the copy point
     * to the same ListTO objects until one side's add or change method reassigns its field.
     */
    protected void copySelf(StudyTO to) {
        super.copySelf(to);
        to.name = name;
        to.fullName = fullName;
        to.localizedName = localizedName;
        to.localizedFullName = localizedFullName;
        to.parameters = parameters;
        to.plots = plots;
        to.clouds = clouds;
        to.overlaying = overlaying;
    }
    
    /**
     * Casts o to StudyTO, so any other DiffableObject type throws ClassCastException. Only the
     * three lists take part in diffing.
     */
    protected void diffImpl(DiffableObject o) {
        StudyTO x = (StudyTO) o;
        parameters = (ListTO) Util.diff(parameters, x.parameters);
        plots = (ListTO) Util.diff(plots, x.plots);
        clouds = (ListTO) Util.diff(clouds, x.clouds);
    }
    
    /**
     * checkIncomplete runs first, before even the identity test, so it applies to every call.
     */
    public boolean equals(Object obj) {
        checkIncomplete();

        if (this == obj)
            return true;
        
        if (!(obj instanceof StudyTO))
            return false;
        
        StudyTO o = (StudyTO) obj;

        return name.equals(o.name) && fullName.equals(o.fullName)  && localizedName.equals(o.localizedName) &&
                    localizedFullName.equals(o.localizedFullName) &&
                    parameters.equals(o.parameters) && plots.equals(o.plots) && clouds.equals(o.clouds) &&
                    overlaying == o.overlaying;
    }
    
    public StudyCloudTO getCloud(int index) {
        return (StudyCloudTO) clouds.get(index);
    }
    
    public int getCloudsCount() {
        return clouds.size();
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
    
    public StudyParameterTO getParameter(int index) {
        return (StudyParameterTO) parameters.get(index);
    }
    
    public int getParametersCount() {
        return parameters.size();
    }
    
    public StudyPlotTO getPlot(int index) {
        return (StudyPlotTO) plots.get(index);
    }
    
    public int getPlotsCount() {
        return plots.size();
    }
    
    /**
     * Uses seed 0 and multiplier 29 over clouds, plots, localizedFullName, localizedName,
     * parameters, fullName and name. Overlaying is not hashed, which still agrees with equals
     * since equals compares a superset.
     */
    public int hashCode() {
        checkIncomplete();

        int result = 0;
        result = 29 * result + clouds.hashCode();
        result = 29 * result + plots.hashCode();
        result = 29 * result + localizedFullName.hashCode();
        result = 29 * result + localizedName.hashCode();
        result = 29 * result + parameters.hashCode();
        result = 29 * result + fullName.hashCode();
        result = 29 * result + name.hashCode();
        
        return result;
    }

    public boolean isEmpty() {
        return name.length() == 0;
    }

    public boolean isOverlaying() {
        return overlaying;
    }
    
    /**
     * Mirrors diffImpl: each list is replaced by Util.patch of its current value and the matching
     * list of o.
     */
    protected void patchImpl(DiffableObject o) {
        StudyTO x = (StudyTO) o;
        parameters = (ListTO) Util.patch(parameters, x.parameters);
        plots = (ListTO) Util.patch(plots, x.plots);
        clouds = (ListTO) Util.patch(clouds, x.clouds);
    }
    
    /**
     * Reads clouds, fullName, localizedFullName, localizedName, name, overlaying, parameters and
     * plots in that order, matching writeSelf. The cast to ListTO throws ClassCastException if the
     * stream holds another type at that spot.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 33) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);
        clouds = (ListTO) in.readCustomSerializable();
        fullName = in.readString();
        localizedFullName = in.readString();
        localizedName = in.readString();
        name = in.readString();
        overlaying = in.readBoolean();
        parameters = (ListTO) in.readCustomSerializable();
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

    public void setOverlaying(boolean overlaying) {
        checkReadOnly();
        this.overlaying = overlaying;
    }

    /**
     * Freezes the lists only when the superclass call reports true; a false result skips them and
     * is passed on. Each element class is looked up once and then kept in the static fields below.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            parameters.setReadOnly(
                studyParameterTOClass != null ? studyParameterTOClass : (studyParameterTOClass = loadClass("com.fenvetro.dxmarket.api.studies.StudyParameterTO")));
            plots.setReadOnly(studyPlotTOClass != null ? studyPlotTOClass : (studyPlotTOClass = loadClass("com.fenvetro.dxmarket.api.studies.StudyPlotTO")));
            clouds.setReadOnly(studyCloudTOClass != null ? studyCloudTOClass : (studyCloudTOClass = loadClass("com.fenvetro.dxmarket.api.studies.StudyCloudTO")));
            return true;
        }
        return false;
    }
    
    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so setReadOnly needs no
     * throws clause.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * These caches have no initializer, so values stored while the static block freezes EMPTY are
     * not overwritten when class initialization reaches these declarations.
     */
    static Class studyParameterTOClass;
    static Class studyPlotTOClass;
    static Class studyCloudTOClass;

    /**
     * Embeds each list's own toString and, unlike the element classes, ends with a newline.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("Study{");

        buf.append("name=");
        buf.append(name);
        buf.append(", ");

        buf.append("fullName=");
        buf.append(fullName);
        buf.append(", ");
        
        buf.append("localizedName=");
        buf.append(localizedName);
        buf.append(", ");

        buf.append("localizedFullName=");
        buf.append(localizedFullName);
        buf.append(", ");
        
        buf.append("overlaying=");
        buf.append(overlaying);
        buf.append(", ");
        
        buf.append("parameters=");
        buf.append(parameters);
        buf.append(", ");
        
        buf.append("plots=");
        buf.append(plots);
        buf.append(", ");
        
        buf.append("clouds=");
        buf.append(clouds);
        buf.append("}\n");
        
        return buf.toString();
    }
    
    /**
     * The version check comes before super.writeSelf, so nothing at all is written for versions
     * below 33.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 33) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(out);
        out.writeCustomSerializable(clouds);
        out.writeString(fullName);
        out.writeString(localizedFullName);
        out.writeString(localizedName);
        out.writeString(name);
        out.writeBoolean(overlaying);
        out.writeCustomSerializable(parameters);
        out.writeCustomSerializable(plots);
    }
    
}
