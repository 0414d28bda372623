package app.text;

import com.alrovan.ipworks3ds.sdk.event.ErrorMessage;
import com.alrovan.ipworks3ds.sdk.event.ProtocolErrorEvent;

public class SdkProtocolError implements ProtocolErrorEvent {
   public final String transactionId;
   public final ErrorReport error;

   public SdkProtocolError(String transactionId, ErrorReport error) {
      this.transactionId = transactionId;
      this.error = error;
   }

   @Override
   public ErrorMessage getErrorMessage() {
      return this.error;
   }

   public String getSDKTransactionID() {
      return this.transactionId;
   }
}
