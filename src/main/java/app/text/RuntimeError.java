package app.text;

import com.alrovan.ipworks3ds.sdk.event.RuntimeErrorEvent;

public class RuntimeError implements RuntimeErrorEvent {
    public final String errorCode;
    public final String errorMessage;

    public RuntimeError(ConfigException cause) {
        this.errorCode = "" + cause.getCode();
        this.errorMessage = cause.getMessage();
    }

    public RuntimeError(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }
}
