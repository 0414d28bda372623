/*
 * Carries the result of a company sign-up: the echoed request, an error, the user's company list,
 * a default company and a timestamp. A frozen EMPTY instance provides the defaults and is the
 * empty instance for diffs, and its nested defaults are the EMPTY instances of the field types.
 * Copy, diff, patch, equality, hashing and streaming each handle the base state first and then the
 * five own fields. Diff, patch and streaming take them in the order companyList, defaultCompany,
 * errorTO, request, timestamp. Streaming is allowed only at protocol version 151 or later. The
 * list and default-company setters map null to an EMPTY instance, while setError and setRequest
 * pass their argument to checkIfNull.
 */
package com.fenvetro.dxmobile.markets.api.company;

import com.fenvetro.dxmarket.api.ErrorTO;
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

/**
 * Transport object for representing response for {@link SignUpCompanyRequest}.<br/> Contains request transmitted from
 * client to server and back. <p/> Features:
 * <ul>
 * <li>Copyable</li>
 * <li>Streamable (Serializable)</li>
 * <li>Differentiable (Patchable)</li>
 * </ul>
 * 
 * @see UpdateResponse
 */
public class SignUpCompanyResponse extends UpdateResponse implements CustomSerializable {

    /**
     * Constructed with all default fields, then frozen in the static block below.
     */
    public static final SignUpCompanyResponse EMPTY = new SignUpCompanyResponse();

    static {
        // Through the cascade in setReadOnly this also reaches the shared defaults ListTO.EMPTY,
        // CompanyTO.EMPTY, ErrorTO.EMPTY and SignUpCompanyRequest.EMPTY whenever the base call
        // returns true.
        EMPTY.setReadOnly();
    }

    private SignUpCompanyRequest request = SignUpCompanyRequest.EMPTY;

    /**
     * Holds ErrorTO.EMPTY on success; getError and setError read and write this field.
     */
    private ErrorTO errorTO = ErrorTO.EMPTY;

    /**
     * Defaults to the shared ListTO.EMPTY; setCompanyList restores that value when given null.
     */
    private ListTO companyList = ListTO.EMPTY;

    /**
     * Defaults to the shared CompanyTO.EMPTY; setDefaultCompany restores that value when given
     * null.
     */
    private CompanyTO defaultCompany = CompanyTO.EMPTY;

    private long timestamp = 0L;

    /**
     * Required for {@link UpdateResponse} extension, returns underlying {@link ChangeRequest}.
     */
    public ChangeRequest changeRequest() {
        // As in the accountlevel response, the result of change() replaces the request field.
        request = (SignUpCompanyRequest) request.change();
        // Returns the replaced field, so getChangeRequest afterwards yields the same object.
        return request;
    }

    protected Object cloneInternal() {
        SignUpCompanyResponse result = new SignUpCompanyResponse();
        copySelf(result);
        return result;
    }

    protected void copySelf(SignUpCompanyResponse copy) {
        super.copySelf(copy);
        // Reference copies only: the nested request, error, list and company objects are shared
        // with the copy, not cloned. A new field needs entries here and in every other hook.
        copy.request = request;
        copy.errorTO = errorTO;
        copy.companyList = companyList;
        copy.defaultCompany = defaultCompany;

        copy.timestamp = timestamp;
    }

    protected void diffImpl(DiffableObject prevObject) {
        super.diffImpl(prevObject);
        SignUpCompanyResponse prev = (SignUpCompanyResponse) prevObject;
        // Each field becomes Util.diff's result against the previous response's field; patchImpl
        // walks the same fields with Util.patch.
        this.companyList = (ListTO) Util.diff(this.companyList, prev.companyList);
        this.defaultCompany = (CompanyTO) Util.diff(this.defaultCompany, prev.defaultCompany);
        this.errorTO = (ErrorTO) Util.diff(this.errorTO, prev.errorTO);
        this.request = (SignUpCompanyRequest) Util.diff(this.request, prev.request);

        this.timestamp = Util.diff(this.timestamp, prev.timestamp);
    }

    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;

        SignUpCompanyResponse that = (SignUpCompanyResponse) o;
        // For each object field two nulls count as equal; the timestamp is compared last, by
        // value.
        if (this.companyList != null ? !this.companyList.equals(that.companyList) : that.companyList != null)
            return false;
        if (this.defaultCompany != null ? !this.defaultCompany.equals(that.defaultCompany)
                : that.defaultCompany != null)
            return false;
        if (this.errorTO != null ? !this.errorTO.equals(that.errorTO) : that.errorTO != null)
            return false;
        if (this.request != null ? !this.request.equals(that.request) : that.request != null)
            return false;

        return this.timestamp == that.timestamp;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public ListTO getCompanyList() {
        return companyList;
    }

    public CompanyTO getDefaultCompany() {
        return defaultCompany;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * @return contains error that occurred during request handling.<br/> If response is successful then 'error' field is empty.
     */
    public ErrorTO getError() {
        return errorTO;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int hashCode() {
        int result;
        result = super.hashCode();
        result = 31 * result + (companyList != null ? companyList.hashCode() : 0);
        result = 31 * result + (defaultCompany != null ? defaultCompany.hashCode() : 0);
        result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        // The cast keeps only the low 32 bits of the timestamp, so 4294967297 hashes like 1.
        result = 31 * result + (int) timestamp;
        return result;
    }

    protected void patchImpl(DiffableObject diffObject) {
        super.patchImpl(diffObject);
        SignUpCompanyResponse diff = (SignUpCompanyResponse) diffObject;
        this.companyList = (ListTO) Util.patch(this.companyList, diff.companyList);
        this.defaultCompany = (CompanyTO) Util.patch(this.defaultCompany, diff.defaultCompany);
        this.errorTO = (ErrorTO) Util.patch(this.errorTO, diff.errorTO);
        this.request = (SignUpCompanyRequest) Util.patch(this.request, diff.request);
        this.timestamp = Util.patch(this.timestamp, diff.timestamp);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        // Checked before super.readSelf, so an old protocol fails before this object reads
        // anything.
        if (in.getProtocolVersion() < 151)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + in.getProtocolVersion());
        super.readSelf(in);
        // Reads must follow writeSelf's order exactly; reordering only one side would hand each
        // cast the wrong object.
        companyList = (ListTO) in.readCustomSerializable();
        defaultCompany = (CompanyTO) in.readCustomSerializable();
        errorTO = (ErrorTO) in.readCustomSerializable();
        request = (SignUpCompanyRequest) in.readCustomSerializable();
        timestamp = in.readCompactLong();
    }

    /**
     * List of user companies
     */
    public void setCompanyList(ListTO companyList) {
        checkReadOnly();
        // Null becomes ListTO.EMPTY, which keeps the field non-null for the unguarded
        // companyList.setReadOnly call in setReadOnly.
        this.companyList = companyList != null ? companyList : ListTO.EMPTY;
    }

    /**
     * Default user company.
     */
    public void setDefaultCompany(CompanyTO defaultCompany) {
        checkReadOnly();
        // Same null handling as setCompanyList, keeping defaultCompany non-null for setReadOnly.
        this.defaultCompany = defaultCompany != null ? defaultCompany : CompanyTO.EMPTY;
    }

    /**
     * Sets given error that occurred during request handling.<br/> If response is successful then 'error' field is empty. <p/> Cannot not be null.<br>
     */
    public void setError(ErrorTO error) {
        checkReadOnly();
        // Unlike the list and company setters, null is not replaced here; checkReadOnly runs
        // first, then checkIfNull.
        checkIfNull(error);
        this.errorTO = error;
    }

    public boolean setReadOnly() {
        // The four nested objects are frozen only when the base call returns true; otherwise none
        // are touched and false is returned.
        if (super.setReadOnly()) {
            companyList.setReadOnly();
            defaultCompany.setReadOnly();
            errorTO.setReadOnly();
            request.setReadOnly();
            return true;
        } else
            return false;
    }

    /**
     * Sets given request transmitted from client to server and back.<br/> Cannot not be null.<br>
     */
    public void setRequest(SignUpCompanyRequest request) {
        checkReadOnly();
        // Same order as setError, the reverse of SwitchAccountLevelResponse.setRequest, which
        // checks null before read-only.
        checkIfNull(request);
        this.request = request;
    }

    public void setTimestamp(long timestamp) {
        checkReadOnly();
        this.timestamp = timestamp;
    }

    public String toString() {
        return "SignUpCompanyResponse{" + "companyList=" + companyList + ", " + "defaultCompany=" + defaultCompany + ", "
                + "errorTO=" + errorTO + ", " + "request=" + request + ", " + "timestamp=" + timestamp + ", "
                + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        // Same floor as readSelf, so what one side writes the other can read.
        if (out.getProtocolVersion() < 151)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + out.getProtocolVersion());
        super.writeSelf(out);
        // Base state first, then the five fields in the order readSelf reads them.
        out.writeCustomSerializable(companyList);
        out.writeCustomSerializable(defaultCompany);
        out.writeCustomSerializable(errorTO);
        out.writeCustomSerializable(request);
        out.writeCompactLong(timestamp);
    }
}
