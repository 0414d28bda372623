/*
 * A response that carries the request it answers plus a list of study descriptions, built on the
 * update-response framework. Studies are appended with addStudy or edited with changeStudy, and
 * each of these first reassigns the list from its change() result. setReadOnly freezes the list
 * together with the object. Serialization writes and reads the request and then the list. Diff and
 * patch delegate to the request itself and to Util for the list. EMPTY is a shared frozen instance
 * used as the empty prototype.
 */
package com.fenvetro.dxmarket.api.studies;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class StudiesResponseTO extends UpdateResponse implements CustomSerializable {
    public static final StudiesResponseTO EMPTY = new StudiesResponseTO();
    private StudiesRequestTO request = StudiesRequestTO.EMPTY;
    /**
     * Caches the Class object for StudyDescTO, filled lazily by setReadOnly on first use. It has
     * no initializer, so the value set while the static block freezes EMPTY stays in place.
     */
    static Class studyDescTOClass;
    private ListTO studies;

    public StudiesResponseTO() {
        studies = ListTO.EMPTY;
    }

    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError, an unchecked Error, so
     * callers such as setReadOnly need no throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    static {
        EMPTY.setReadOnly();
    }

    public void addStudy(StudyDescTO studyDescTO) {
        checkReadOnly();
        checkIfNull(studyDescTO);
        // The list is reassigned from its change() result before add, since the field may still
        // hold the shared ListTO.EMPTY set by the constructor.
        studies = (ListTO) studies.change();
        studies.add(studyDescTO);
    }

    public ChangeRequest changeRequest() {
        return request = (StudiesRequestTO) request.change();
    }

    public StudyDescTO changeStudy(int index) {
        checkReadOnly();
        // Reads the element from the current list before the list field is reassigned. It then
        // stores the changed element back at the same index and returns it, so the caller edits
        // the instance now held in the list.
        StudyDescTO changeStudyDescTO = (StudyDescTO) getStudy(index).change();
        studies = (ListTO) studies.change();
        studies.set(index, changeStudyDescTO);
        return changeStudyDescTO;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StudiesResponseTO)) return false;

        final StudiesResponseTO studiesResponseTO = (StudiesResponseTO) o;

        if (!request.equals(studiesResponseTO.request)) return false;
        if (!studies.equals(studiesResponseTO.studies)) return false;

        return true;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public StudiesRequestTO getRequest() {
        return request;
    }

    public StudyDescTO getStudy(int index) {
        return (StudyDescTO) studies.get(index);
    }

    /**
     * Uses only request. Because equals also requires equal requests, equal objects still get
     * equal hash codes.
     */
    public int hashCode() {
        int result;
        result = request.hashCode();
        return result;
    }

    public void readSelf(final CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 34)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        request = (StudiesRequestTO) in.readCustomSerializable();
        studies = (ListTO) in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // The list is frozen, with its element class, only when the superclass reports a state
            // change. The ternary looks the class up once and reuses the cached value afterwards.
            studies.setReadOnly(studyDescTOClass == null ? studyDescTOClass = classForName("com.fenvetro.dxmarket.api.studies.StudyDescTO") : studyDescTOClass);
            return true;
        } else
            return false;
    }

    public void setRequest(StudiesRequestTO request) {
        checkReadOnly();
        checkIfNull(request);
        this.request = request;
    }

    public int size() {
        return studies.size();
    }

    public String toString() {
        return request + "{studies=" + studies + '}';
    }

    public void writeSelf(final CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 34)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeCustomSerializable(request);
        // Writes the request first, then the list, and readSelf must consume them in that same
        // order.
        out.writeCustomSerializable(studies);
    }

    protected void copySelf(StudiesResponseTO prototype) {
        super.copySelf(prototype);
        // Plain field assignment, so the clone holds the same request and list references as this
        // object.
        prototype.request = request;
        prototype.studies = studies;
    }

    protected void diffImpl(DiffableObject base) {
        StudiesResponseTO baseResponseTO = (StudiesResponseTO) base;

        request = (StudiesRequestTO) request.diff(baseResponseTO.request);
        studies = (ListTO) Util.diff(studies, baseResponseTO.studies);
    }

    protected void patchImpl(DiffableObject patch) {
        StudiesResponseTO patchResponseTO = (StudiesResponseTO) patch;

        // The request is patched through its own patch call and keeps the same field value,
        // whereas the list is reassigned from Util.patch.
        request.patch(patchResponseTO.request);
        studies = (ListTO) Util.patch(studies, patchResponseTO.studies);
    }

    protected Object cloneInternal() {
        StudiesResponseTO cloned = new StudiesResponseTO();
        copySelf(cloned);
        return cloned;
    }
}
