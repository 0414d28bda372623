package com.fenvetro.dxmarket.api.pricealerts;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Set alert request response
 */
public class SetAlertResponse extends UpdateResponse implements CustomSerializable {

   /**
    * Possible failure reason in case of failure.
    */
   private ErrorTO error = ErrorTO.EMPTY;

   /**
    * Request which triggered this response
    */
   private SetAlertRequest request = new SetAlertRequest();

   /**
    * timestamp of the response
    */
   private long timestamp;

   /**
    * An empty object, which is the default value for object fields.
    */
   public static final SetAlertResponse EMPTY = new SetAlertResponse();

   /**
    * Replaces the request with its change request and returns it.
    */
   public ChangeRequest changeRequest() {
      // The assignment makes this response keep the request returned by change(), and that same
      // object is returned to the caller.
      return this.request = (SetAlertRequest) this.request.change();
   }

   protected Object cloneInternal() {
      final SetAlertResponse copy = new SetAlertResponse();
      copySelf(copy);
      return copy;
   }

   protected void copySelf(final SetAlertResponse other) {
      super.copySelf(other);
      // request and error are shared by reference, so a clone and its original use the same
      // objects until one of them is replaced.
      other.request = this.request;
      other.error = this.error;
      other.timestamp = this.timestamp;
   }

   protected void diffImpl(final DiffableObject base) {
      super.diffImpl(base);

      final SetAlertResponse baseTyped = (SetAlertResponse) base;
      this.error = (ErrorTO) Util.diff(this.error, baseTyped.error);
      this.request = (SetAlertRequest) Util.diff(this.request, baseTyped.request);
      this.timestamp = Util.diff(this.timestamp, baseTyped.timestamp);
   }

   /**
    * Returns {@code true} if this object is the same as the {@code obj}
    * argument; {@code false} otherwise.
    *
    * @param obj the object to compare.
    *
    * @return {@code true} if this object is the same as the {@code obj}
    *    argument; {@code false} otherwise.
    *
    * @see #hashCode()
    */
   public boolean equals(final Object obj) {
      if (!super.equals(obj)) {
         return false;
      }

      final SetAlertResponse other = (SetAlertResponse) obj;
      if (this.error != null ? !this.error.equals(other.error) : other.error != null) {
         return false;
      }

      if (this.request != null ? !this.request.equals(other.request) : other.request != null) {
         return false;
      }

      if (this.timestamp != other.timestamp) {
         return false;
      }

      return true;
   }

   /**
    * Returns Request which triggered this response
    *
    * @return Request which triggered this response
    */
   public ChangeRequest getChangeRequest() {
      return this.request;
   }

   public DiffableObject getEmptyInstance() {
      return SetAlertResponse.EMPTY;
   }

   /**
    * Returns possible failure reason in case of failure.
    *
    * @return possible failure reason in case of failure.
    */
   public ErrorTO getError() {
      return this.error;
   }

   /**
    * Returns timestamp of the response
    *
    * @return timestamp of the response
    */
   public long getTimestamp() {
      return this.timestamp;
   }

   /**
    * Returns a hash code value for this object.
    *
    * @return a hash code value for this object.
    *
    * @see #equals(Object)
    */
   public int hashCode() {
     int result = super.hashCode();
     result = 31 * result + (this.error != null ? this.error.hashCode() : 0);
     result = 31 * result + (this.request != null ? this.request.hashCode() : 0);
     // The cast keeps only the low 32 bits, so timestamps 5 and 0x100000005 add the same amount.
     // equals still tells them apart.
     result = 31 * result + (int) this.timestamp;
     return result;
   }

   protected void patchImpl(final DiffableObject diff) {
      super.patchImpl(diff);

      final SetAlertResponse diffTyped = (SetAlertResponse) diff;
      this.error = (ErrorTO) Util.patch(this.error, diffTyped.error);
      this.request = (SetAlertRequest) Util.patch(this.request, diffTyped.request);
      this.timestamp = Util.patch(this.timestamp, diffTyped.timestamp);
   }

   public void readSelf(CustomInputStream input) throws IOException {
      final int version = input.getProtocolVersion();
      // Streams below protocol 131 are rejected before anything is read. writeSelf uses the same
      // threshold.
      if (version < 131) {
         throw new InvalidObjectException(
            "Unable to serialize/deserialize this class for protocol version " + version
         );
      }
      super.readSelf(input);
      this.error = (com.fenvetro.dxmarket.api.ErrorTO) input.readCustomSerializable();
      this.request = (com.fenvetro.dxmarket.api.pricealerts.SetAlertRequest) input.readCustomSerializable();
      // The timestamp is read last and in the compact long form. It must match writeCompactLong in
      // writeSelf in both position and encoding.
      this.timestamp = input.readCompactLong();
   }

   /**
    * Sets Possible failure reason in case of failure; {@code null} is replaced by
    * {@link ErrorTO#EMPTY}.
    */
   public void setError(ErrorTO error) {
      this.checkReadOnly();
      this.error = error != null ? error : ErrorTO.EMPTY;
   }

   /**
    * Sets <i>this</i> object and its nested objects to read-only state.
    *
    * @return {@code true} if transition to read-only state succeeds; {@code false} if
    *         <i>this</i> object is already in a read-only state.
    */
   public boolean setReadOnly() {
      if (super.setReadOnly()) {
         this.error.setReadOnly();
         // Both nested objects are frozen only on the first transition. The default request is a
         // fresh instance per response, so freezing it never freezes SetAlertRequest.EMPTY. The
         // error, however, may be the shared ErrorTO.EMPTY.
         this.request.setReadOnly();
         return true;
      }

      return false;
   }

   /**
    * Sets Request which triggered this response
    *
    * @param request Request which triggered this response, must not be {@code null}
    */
   public void setRequest(SetAlertRequest request) {
      this.checkReadOnly();
      // Unlike setError, a null request is rejected rather than replaced with a default.
      this.checkIfNull(request);

      this.request = request;
   }

   /**
    * Sets timestamp of the response
    *
    * @param timestamp timestamp of the response
    */
   public void setTimestamp(long timestamp) {
      this.checkReadOnly();
      this.timestamp = timestamp;
   }

   public String toString() {
      return "SetAlertResponse{" +
         "error=" + String.valueOf(this.error) +
         ", request=" + String.valueOf(this.request) +
         ", timestamp=" + this.timestamp +
         ", " + super.toString() +
      "}";
   }

   public void writeSelf(CustomOutputStream output) throws IOException {
      final int version = output.getProtocolVersion();
      if (version < 131) {
         throw new InvalidObjectException(
            "Unable to serialize/deserialize this class for protocol version " + version
         );
      }
      super.writeSelf(output);
      // The write order error, request, timestamp must match readSelf exactly.
      output.writeCustomSerializable(error);
      output.writeCustomSerializable(request);
      output.writeCompactLong(this.timestamp);
   }
}
