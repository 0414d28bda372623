/*
 * Carries a company-mismatch status and a registration-company-selection flag as a DiffableObject
 * that can be cloned, diffed, patched, made read-only and streamed. The fields start as UNDEFINED
 * and false, and EMPTY is one shared instance in that state. The setters go through the base
 * read-only check, setReadOnly also freezes the status value, and the stream methods handle the
 * base state, then the status, then the flag, from protocol 147 on.
 */
package com.fenvetro.dxmobile.markets.api.compliance.companychange;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

public class CompanyChangeTO extends DiffableObject implements CustomSerializable {

    /**
     * getEmptyInstance returns this one object on every call, holding the defaults UNDEFINED and
     * false.
     */
    public static final CompanyChangeTO EMPTY = new CompanyChangeTO();
    private CompanyMismatchStatusEnum companyMismatchStatusEnum = CompanyMismatchStatusEnum.UNDEFINED;
    private boolean registrationCompanySelection = false;

    public CompanyChangeTO() {}

    protected java.lang.Object cloneInternal() {
        CompanyChangeTO newImpl = new CompanyChangeTO();
        copySelf(newImpl);
        return newImpl;
    }

    protected void copySelf(final CompanyChangeTO newImpl) {
        // The base state is copied first. The status is then assigned by reference, so the clone
        // and the original point to the same enum object.
        super.copySelf(newImpl);
        newImpl.companyMismatchStatusEnum = companyMismatchStatusEnum;
        newImpl.registrationCompanySelection = registrationCompanySelection;
    }

    protected void diffImpl(final DiffableObject diffableobject) {
        super.diffImpl(diffableobject);
        // The cast requires a CompanyChangeTO; any other DiffableObject throws ClassCastException.
        // The status is replaced by what Util.diff returns for this value and the other's.
        CompanyChangeTO other = (CompanyChangeTO)diffableobject;
        this.companyMismatchStatusEnum = (CompanyMismatchStatusEnum)
            Util.diff(this.companyMismatchStatusEnum, other.companyMismatchStatusEnum);
    }

    public boolean equals(final java.lang.Object object) {
        if (!super.equals(object)) return false;
        // The cast is reached only after super.equals has returned true. The status check is
        // null-safe: two nulls count as equal, but null against a value does not.
        CompanyChangeTO other = (CompanyChangeTO) object;
        if (this.companyMismatchStatusEnum != null ? !this.companyMismatchStatusEnum.equals(other.companyMismatchStatusEnum) : other.companyMismatchStatusEnum != null) {
            return false;
        }
        return registrationCompanySelection == other.registrationCompanySelection;
    }

    public CompanyMismatchStatusEnum getCompanyMismatchStatusEnum() {
        return this.companyMismatchStatusEnum;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Hashes the same two fields that equals compares. For example, with base hash h, a null
        // status and a true flag give 31*(31*h+0)+1.
        result = 31 * result + (this.companyMismatchStatusEnum != null ? this.companyMismatchStatusEnum.hashCode() : 0);
        result = 31 * result + (registrationCompanySelection ? 1 : 0);
        return result;
    }

    public boolean isRegistrationCompanySelection() {
        return this.registrationCompanySelection;
    }

    protected void patchImpl( final DiffableObject diffableobject ) {
        super.patchImpl(diffableobject);
        // The cast needs a CompanyChangeTO, as in diffImpl, and the status becomes what Util.patch
        // returns for the current and incoming values.
        CompanyChangeTO other = (CompanyChangeTO)diffableobject;
        this.companyMismatchStatusEnum = (CompanyMismatchStatusEnum)
            Util.patch(this.companyMismatchStatusEnum, other.companyMismatchStatusEnum);
    }

    public void readSelf(final CustomInputStream custominputstream) throws java.io.IOException {
        int version = custominputstream.getProtocolVersion();
        // Needs protocol 147 or newer; at 146 this fails before the stream is touched.
        if (version < 147) throw new java.io.InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(custominputstream);
        // The read order must match writeSelf, base state, then status, then flag. Changing either
        // side shifts every later value on the stream.
        this.companyMismatchStatusEnum = (CompanyMismatchStatusEnum) custominputstream.readCustomSerializable();
        this.registrationCompanySelection = custominputstream.readBoolean();
    }

    public void setCompanyMismatchStatusEnum(CompanyMismatchStatusEnum companyMismatchStatusEnum) {
        checkReadOnly();
        // A null argument is stored as UNDEFINED, so this setter never leaves the status null.
        // setReadOnly relies on that when it calls into the field.
        this.companyMismatchStatusEnum = companyMismatchStatusEnum != null ? companyMismatchStatusEnum : CompanyMismatchStatusEnum.UNDEFINED;
    }

    public boolean setReadOnly() {
        if(super.setReadOnly()) {
            // Runs only when the base call reports true. If the field holds one of the shared
            // static constants, this acts on that same object, which every other holder also
            // references.
            this.companyMismatchStatusEnum.setReadOnly();
            return true;
        }
        return false;
    }

    public void setRegistrationCompanySelection(final boolean registrationCompanySelection) {
        // The base read-only check comes first, so if it throws, the flag keeps its old value.
        checkReadOnly();
        this.registrationCompanySelection = registrationCompanySelection;
    }

    public String toString() {
        return "CompanyChangeTO{" +
            "companyMismatchStatusEnum=" + String.valueOf(this.companyMismatchStatusEnum) + ", " +
            "registrationCompanySelection=" + this.registrationCompanySelection + ", " +
            super.toString() +
            "}";
    }

    public void writeSelf(final CustomOutputStream customoutputstream) throws java.io.IOException {
        int version = customoutputstream.getProtocolVersion();
        if (version < 147) throw new java.io.InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(customoutputstream);
        // The status goes out as a custom-serializable object, which readSelf reads back with
        // readCustomSerializable.
        customoutputstream.writeCustomSerializable(this.companyMismatchStatusEnum);
        customoutputstream.writeBoolean(this.registrationCompanySelection);
    }
}
