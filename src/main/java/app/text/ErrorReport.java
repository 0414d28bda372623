package app.text;

import com.alrovan.ipworks3ds.sdk.event.ErrorMessage;

public class ErrorReport implements ErrorMessage {
    public final String transactionId;
    public final String errorCode;
    public final String errorDescription;
    public final String errorDetails;

    // Constructor
    public ErrorReport(
            String transactionId,
            String errorCode,
            String errorDescription,
            String errorDetails
    ) {
        this.transactionId = transactionId;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.errorDetails = errorDetails;
    }

    // ErrorMessage interface implementations

    @Override
    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String getErrorDescription() {
        return errorDescription;
    }

    // Custom getters for additional fields

    public String getErrorDetails() {
        return errorDetails;
    }

    public String getTransactionID() {
        return transactionId;
    }

    @Override
    public String toString() {
        return String.format(
                TextSource.get("", 0, 62, 37),
                transactionId, errorCode, errorDescription, errorDetails
        );
    }
}
