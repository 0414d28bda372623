/*
 * Describes one questionnaire validator as a value object that pairs an ErrorTO with a
 * ValidatorTypeEnum kind, and neither setter ever stores null. It plugs into the DiffableObject
 * framework: cloneInternal and copySelf build copies, diffImpl and patchImpl rewrite each field
 * through Util against another ValidatorTO, and readSelf and writeSelf move both fields through
 * the custom stream after the inherited state. A shared EMPTY instance serves as the default, as
 * the result of getEmptyInstance and as the reference for isEmpty.
 */
package com.fenvetro.dxmobile.markets.api.questionnaire;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ValidatorTO extends DiffableObject implements CustomSerializable {
    /**
     * EMPTY is frozen at class load, so the shared default is covered by the checkReadOnly call at
     * the start of each setter.
     */
    public static final ValidatorTO EMPTY = new ValidatorTO();

    static {
        EMPTY.setReadOnly();
    }

    private ErrorTO errorTO = ErrorTO.EMPTY;
    private ValidatorTypeEnum validatorType = ValidatorTypeEnum.UNKNOWN;

    public ValidatorTO() {
    }

    protected Object cloneInternal() {
        ValidatorTO result = new ValidatorTO();
        copySelf(result);
        return result;
    }

    /**
     * Copies references, not contents, so the copy shares the same ErrorTO and enum instances as
     * this object.
     */
    protected void copySelf(ValidatorTO dst) {
        super.copySelf(dst);
        dst.errorTO = errorTO;
        dst.validatorType = validatorType;
    }

    /**
     * The caller must pass a ValidatorTO, or the cast throws ClassCastException; each field is
     * replaced by Util.diff of this value against the base value.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        ValidatorTO _base = (ValidatorTO)base;
        errorTO = (ErrorTO)Util.diff(errorTO, _base.errorTO);
        validatorType = (ValidatorTypeEnum)Util.diff(validatorType, _base.validatorType);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        ValidatorTO _obj = (ValidatorTO)obj;
        if (errorTO != null ? !errorTO.equals(_obj.errorTO) : _obj.errorTO != null)
            return false;
        if (validatorType != null ? !validatorType.equals(_obj.validatorType) : _obj.validatorType != null)
            return false;
        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getErrorTO() {
        return errorTO;
    }

    public ValidatorTypeEnum getValidatorType() {
        return validatorType;
    }

    /**
     * Folds the super hash, errorTO and validatorType with factor 31. For example, super 1,
     * errorTO 2 and type 3 give (1*31+2)*31+3 = 1026; int overflow wraps silently.
     */
    public int hashCode() {
        int hash = 0;
        hash = hash * 31 + super.hashCode();
        hash = hash * 31 + (errorTO != null ? errorTO.hashCode() : 0);
        hash = hash * 31 + (validatorType != null ? validatorType.hashCode() : 0);

        return hash;
    }

    /**
     * True only when every compared field, inherited ones included, equals those of EMPTY.
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    protected void patchImpl(DiffableObject with) {
        super.patchImpl(with);
        ValidatorTO _with = (ValidatorTO)with;
        errorTO = (ErrorTO)Util.patch(errorTO, _with.errorTO);
        validatorType = (ValidatorTypeEnum)Util.patch(validatorType, _with.validatorType);
    }

    /**
     * Rejects protocol versions below 131 before reading anything. Fields must be read in the same
     * order writeSelf writes them: inherited state, then errorTO, then validatorType.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 131)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readSelf(in);
        errorTO = (ErrorTO)in.readCustomSerializable();
        validatorType = (ValidatorTypeEnum)in.readCustomSerializable();
    }

    public void setErrorTO(ErrorTO errorTO) {
        checkReadOnly();
        this.errorTO = (errorTO == null ? ErrorTO.EMPTY : errorTO);
    }

    /**
     * Freezes the nested error and type only when the inherited call returns true; a false result
     * is passed on without touching them.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        errorTO.setReadOnly();
        validatorType.setReadOnly();
        return true;
    }

    public void setValidatorType(ValidatorTypeEnum validatorType) {
        checkReadOnly();
        this.validatorType = (validatorType == null ? ValidatorTypeEnum.UNKNOWN : validatorType);
    }

    public String toString() {
        StringBuffer buf = new StringBuffer("ValidatorTO{");
        buf.append("errorTO=");
        buf.append(String.valueOf(errorTO));
        buf.append(", ");
        buf.append("validatorType=");
        buf.append(String.valueOf(validatorType));
        buf.append(", ");
        buf.append(super.toString());
        buf.append("}");
        return buf.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 131)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeSelf(out);
        out.writeCustomSerializable(errorTO);
        out.writeCustomSerializable(validatorType);
    }
}
