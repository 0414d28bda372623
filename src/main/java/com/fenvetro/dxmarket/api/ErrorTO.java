package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;

public class ErrorTO extends TransferObject implements CustomSerializable {

    /**
     * Splits several values held in param, e.g. "EUR^_^100" carries two parameters.
     */
    public static final String PARAMETER_SEPARATOR = "^_^";

    /**
     * Shared default instance. It is frozen so no caller can change what isEmpty compares against.
     */
    public static final ErrorTO EMPTY = new ErrorTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Error message type.
     */
    private ErrorTypeEnum type = ErrorTypeEnum.UNDEFINED;

    /**
     * Internal error message (except of description of parameter)
     */
    private String message = "";

    /**
     * Error custom code
     */
    private String errorCode = "";


    /**
     * Stays 0 unless set, and is only sent at protocol 204 and later.
     */
    private int errorCodeNum;

    /**
     * Error message parameter(s).
     * Error message can contain placeholders wrapped by "{}" (e.g. "{0}").
     * So, param is a text stored along with a message ID required to replace these placeholders when displaying error message at client side.
     * The param can contain multiple parameters separated by PARAMETER_SEPARATOR symbols (e.g. "{0}^_^{1}").
     */
    private String param = "";

    protected Object cloneInternal() {
        ErrorTO obj = new ErrorTO();
        copySelf(obj);
        return obj;
    }

    protected void copySelf(ErrorTO obj) {
        super.copySelf(obj);
        obj.type = type;
        obj.message = message;
        obj.errorCode = errorCode;
        obj.errorCodeNum = errorCodeNum;
        obj.param = param;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        ErrorTO temp = (ErrorTO) obj;
        // Only message, type and param take part, and errorCode and errorCodeNum are ignored.
        // hashCode must keep using the same three fields.
        if (!(message.equals(temp.message))) return false;
        if (!(type.equals(temp.type))) return false;
        if (!(param.equals(temp.param))) return false;
        return true;
    }

    /**
     * Optional unique code of an error
     */
    public String getErrorCode() {
        return errorCode;
    }

    public int getErrorCodeNum() {
        return errorCodeNum;
    }

    /**
     * Internal error message (except of description of parameter)
     */
    public String getMessage() {
        return message;
    }

    /**
     * Error message parameter(s).
     * Error message can contain placeholders wrapped by "{}" (e.g. "{0}").
     * So, param is a text stored along with a message ID required to replace these placeholders when displaying error message at client side.
     * The param can contain multiple parameters separated by PARAMETER_SEPARATOR symbols (e.g. "{0}^_^{1}").
     */
    public String getParameter() {
        return param;
    }

    /**
     * Error message type.
     */
    public ErrorTypeEnum getType() {
        return type;
    }

    public int hashCode() {
        int result;
        result = type.hashCode();
        result = 31 * result + message.hashCode();
        result = 31 * result + param.hashCode();
        return result;
    }

    /**
     * Indicates whether this object is empty (equals EMPTY).
     * @return true if empty
     */
    public boolean isEmpty() {
        // Because equals ignores the error codes, an error that carries only an errorCode still
        // counts as empty.
        return equals(EMPTY);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Field order here must mirror writeSelf exactly. Fields missing from older protocols keep
        // their defaults: errorCode before 39, param before 70, errorCodeNum before 204.
        super.readSelf(in);
        if (version >= 39)
            errorCode = in.readString();
        if (version >= 204)
            errorCodeNum = in.readCompactInt();
        message = in.readString();
        if (version >= 70)
            param = in.readString();
        type = (ErrorTypeEnum) in.readCustomSerializable();
    }

    /**
     * Sets unique code of an error
     */
    public void setErrorCode(String errorCode) {
        checkReadOnly();
        checkIfNull(errorCode);
        this.errorCode = errorCode;
    }

    public void setErrorCodeNum(int errorCodeNum) {
        checkReadOnly();
        this.errorCodeNum = errorCodeNum;
    }

    /**
     * Sets internal error message (except of description of parameter)
     */
    public void setMessage(String message) {
        checkReadOnly();
        checkIfNull(message);
        this.message = message;
    }

    /**
     * Sets error message parameter(s).
     */
    public void setParameter(String param) {
        checkReadOnly();
        checkIfNull(param);
        this.param = param;
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Also marks the type read-only, only when this object was newly frozen.
            type.setReadOnly();
            return true;
        } else
            return false;
    }

    /**
     * Sets error message type.
     */
    public void setType(ErrorTypeEnum type) {
        checkReadOnly();
        checkIfNull(type);
        this.type = type;
    }

    public String toString() {
        return "Error{" +
               "type=" + type +
               ", message=" + message +
               ", param=" + param +
               "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        // Must write in the same order readSelf reads, since a mismatch shifts every later field
        // for the reader.
        super.writeSelf(out);
        if (version >= 39)
            out.writeString(errorCode);
        if (version >= 204)
            out.writeCompactInt(errorCodeNum);
        out.writeString(message);
        if (version >= 70)
            out.writeString(param);
        out.writeCustomSerializable(type);
    }

}
