package app.text;

import com.alrovan.ipworks3ds.sdk.ChallengeStatusReceiver;
import com.alrovan.ipworks3ds.sdk.event.CompletionEvent;
import com.alrovan.ipworks3ds.sdk.event.ProtocolErrorEvent;
import com.alrovan.ipworks3ds.sdk.event.RuntimeErrorEvent;

public class ChallengeStatusForwarder implements ChallengeStatusReceiver {
   public ChallengeStatusReceiver listener;

   public ChallengeStatusForwarder(ChallengeStatusReceiver receiver) {
      this.listener = receiver;
   }

   @Override
   public void cancelled() {
      try {
         if(this.listener != null) {
            this.listener.cancelled();
         }
      } catch (NullPointerException e) {
         AppGlobals.INSTANCE.logError(e.getMessage());
      }

   }

   @Override
   public void completed(CompletionEvent event) {
      EventLogger.log(1);
      try {
         if(this.listener != null) {
            this.listener.completed(event);
         }
      } catch (NullPointerException e) {
         AppGlobals.INSTANCE.logError(e.getMessage());
      }

   }

   @Override
   public void protocolError(ProtocolErrorEvent event) {
      AppGlobals.INSTANCE.logError(StringDecoder.xorString("", 8, 15, 86) + event.getErrorMessage());
      try {
         if(this.listener != null) {
            this.listener.protocolError(event);
         }
      } catch (NullPointerException e) {
         AppGlobals.INSTANCE.logError(e.getMessage());
      }

   }

   @Override
   public void runtimeError(RuntimeErrorEvent event) {
      AppGlobals.INSTANCE.logError(StringDecoder.xorString("", 23, 13, 87) + event.getErrorCode() + "" + event.getErrorMessage());
      try {
         if(this.listener != null) {
            this.listener.runtimeError(event);
         }
      } catch (NullPointerException e) {
         AppGlobals.INSTANCE.logError(e.getMessage());
      }

   }

   @Override
   public void timedout() {
      AppGlobals.INSTANCE.logError(StringDecoder.xorString("", 0, 8, 27));
      try {
         if(this.listener != null) {
            this.listener.timedout();
         }
      } catch (NullPointerException e) {
         AppGlobals.INSTANCE.logError(e.getMessage());
      }

   }
}
