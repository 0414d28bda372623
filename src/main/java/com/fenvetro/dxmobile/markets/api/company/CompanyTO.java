/*
 * Holds a company's numeric id and name for transfer between client and server. Copying, diffing,
 * patching, equality and streaming each handle the base state first and then companyId and
 * companyName in that order. setCompanyName turns null into an empty string, so a name set through
 * the setter is never null. Streaming requires protocol version 151 or later, and readSelf reads
 * the fields in the order writeSelf writes them.
 */
package com.fenvetro.dxmobile.markets.api.company;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Transport object for representing Company info.
 * 
 * Features:
 * <ul>
 * <li>Copyable</li>
 * <li>Streamable (Serializable)</li>
 * <li>Differentiable (Patchable)</li>
 * </ul>
 * 
 * @see DiffableObject
 */
public class CompanyTO extends DiffableObject implements CustomSerializable {

    /**
     * Returned by getEmptyInstance as the reference blank company, with id 0 and an empty name.
     */
    public static final CompanyTO EMPTY = new CompanyTO();

    private long companyId = 0L;

    /**
     * Starts as an empty string rather than null, matching what setCompanyName stores for a null
     * argument.
     */
    private String companyName = "";

    protected Object cloneInternal() {
        CompanyTO result = new CompanyTO();
        copySelf(result);
        return result;
    }

    protected void copySelf(CompanyTO copy) {
        super.copySelf(copy);
        // Copies by value; sharing the String is harmless because Java strings are immutable.
        copy.companyId = companyId;
        copy.companyName = companyName;
    }

    protected void diffImpl(DiffableObject prevObject) {
        super.diffImpl(prevObject);
        CompanyTO prev = (CompanyTO) prevObject;
        // Util.diff replaces each field with its result against the previous company's field, and
        // patchImpl applies Util.patch to the same two fields.
        this.companyId = Util.diff(this.companyId, prev.companyId);
        this.companyName = (String) Util.diff(this.companyName, prev.companyName);
    }

    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;

        CompanyTO that = (CompanyTO) o;
        if (this.companyId != that.companyId)
            return false;
        // Two null names count as equal; a null name never equals a non-null one.
        if (this.companyName != null ? !this.companyName.equals(that.companyName) : that.companyName != null)
            return false;

        return true;
    }

    /**
     * @return company id
     */
    public long getCompanyId() {
        return companyId;
    }

    /**
     * @return Company name
     */
    public String getCompanyName() {
        return companyName;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        int result;
        result = super.hashCode();
        // For example, id 5 with name "" gives 31 * super.hashCode() + 5, then that times 31 plus
        // 0, since an empty string hashes to 0; the cast keeps only the low 32 bits of the id.
        result = 31 * result + (int) companyId;
        result = 31 * result + (companyName != null ? companyName.hashCode() : 0);

        return result;
    }

    protected void patchImpl(DiffableObject diffObject) {
        super.patchImpl(diffObject);
        CompanyTO diff = (CompanyTO) diffObject;
        this.companyId = Util.patch(this.companyId, diff.companyId);
        this.companyName = (String) Util.patch(this.companyName, diff.companyName);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        // Rejects older protocols before anything is read for this object.
        if (in.getProtocolVersion() < 151)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + in.getProtocolVersion());
        super.readSelf(in);
        // Compact long then string, in the same order writeSelf writes them.
        companyId = in.readCompactLong();
        companyName = in.readString();
    }

    /**
     * Sets company id
     */
    public void setCompanyId(long companyId) {
        checkReadOnly();
        this.companyId = companyId;
    }

    /**
     * Sets Company name
     */
    public void setCompanyName(String companyName) {
        checkReadOnly();
        // Null becomes "", so getCompanyName, equals and hashCode see a non-null name after this
        // setter.
        this.companyName = companyName != null ? companyName : "";
    }

    public String toString() {
        return "CompanyTO{" + "companyId=" + companyId + ", " + "companyName=" + companyName + ", " + super.toString()
                + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        if (out.getProtocolVersion() < 151)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + out.getProtocolVersion());
        super.writeSelf(out);
        out.writeCompactLong(companyId);
        out.writeString(companyName);
    }
}
