/*
 * Unchecked exception that also carries an error code string, such as
 * ENCRYPTION_KEY_GENERATION_FAILURE_CODE, read through getErrorCode. Neither the code nor the
 * cause is checked for null.
 */
package com.alrovan.ipworks3ds.sdk.exception;

public class SDKRuntimeException extends RuntimeException {

    public static final String ENCRYPTION_KEY_GENERATION_FAILURE_CODE = "ENCRYPTION_KEY_GENERATION_FAILURE_CODE";

    private String errorCode;

    public SDKRuntimeException(String detailMessage, String errorCode, Throwable throwable) {
        super(detailMessage, throwable);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
