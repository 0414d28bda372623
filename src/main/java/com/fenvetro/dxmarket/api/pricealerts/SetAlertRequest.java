package com.fenvetro.dxmarket.api.pricealerts;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Set alert request data
 */
public class SetAlertRequest extends ChangeRequest implements CustomSerializable {

   /**
    * Change request type
    */
   private ActionTypeEnum action = ActionTypeEnum.UNDEFINED;

   /**
    * Alert to add/update/remove
    */
   private AlertTO alert = AlertTO.EMPTY;

   /**
    * Instrument symbol
    */
   private String instrumentSymbol = "";

   /**
    * An empty object, which is the default value for object fields.
    */
   public static final SetAlertRequest EMPTY = new SetAlertRequest();

   protected Object cloneInternal() {
      final SetAlertRequest copy = new SetAlertRequest();
      copySelf(copy);
      return copy;
   }

   protected void copySelf(final SetAlertRequest other) {
      super.copySelf(other);
      other.instrumentSymbol = this.instrumentSymbol;
      // The alert is shared by reference, so a clone and its original hold the same AlertTO until
      // one of them calls setAlert.
      other.alert = this.alert;
      other.action = this.action;
   }

   protected void diffImpl(final DiffableObject base) {
      super.diffImpl(base);

      final SetAlertRequest baseTyped = (SetAlertRequest) base;
      // Each field becomes its difference from the matching field of base. patchImpl must cover
      // the same fields for a diff to round-trip.
      this.action = (ActionTypeEnum) Util.diff(this.action, baseTyped.action);
      this.alert = (AlertTO) Util.diff(this.alert, baseTyped.alert);
      this.instrumentSymbol = (String) Util.diff(this.instrumentSymbol, baseTyped.instrumentSymbol);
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

      // The cast assumes super.equals has already returned false for null and for objects of other
      // classes.
      final SetAlertRequest other = (SetAlertRequest) obj;
      if (this.action != null ? !this.action.equals(other.action) : other.action != null) {
         return false;
      }

      if (this.alert != null ? !this.alert.equals(other.alert) : other.alert != null) {
         return false;
      }

      if (this.instrumentSymbol != null ? !this.instrumentSymbol.equals(other.instrumentSymbol) : other.instrumentSymbol != null) {
         return false;
      }

      return true;
   }

   /**
    * Returns Change request type
    *
    * @return Change request type
    */
   public ActionTypeEnum getAction() {
      return this.action;
   }

   /**
    * Returns Alert to add/update/remove
    *
    * @return Alert to add/update/remove
    */
   public AlertTO getAlert() {
      return this.alert;
   }

   public DiffableObject getEmptyInstance() {
      return SetAlertRequest.EMPTY;
   }

   /**
    * Returns Instrument symbol
    *
    * @return Instrument symbol
    */
   public String getInstrumentSymbol() {
      return this.instrumentSymbol;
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
     result = 31 * result + (this.action != null ? this.action.hashCode() : 0);
     result = 31 * result + (this.alert != null ? this.alert.hashCode() : 0);
     result = 31 * result + (this.instrumentSymbol != null ? this.instrumentSymbol.hashCode() : 0);
     return result;
   }

   /**
    * Returns {@code true} if <i>this</i> object is empty; {@code false} otherwise.
    *
    * @return {@code true} if <i>this</i> object is empty; {@code false} otherwise.
    */
   public boolean isEmpty() {
      // Emptiness means value equality with EMPTY. A request whose fields were all set back to
      // their defaults, with matching inherited state, also counts as empty.
      return this.equals(EMPTY);
   }

   protected void patchImpl(final DiffableObject diff) {
      super.patchImpl(diff);

      final SetAlertRequest diffTyped = (SetAlertRequest) diff;
      this.action = (ActionTypeEnum) Util.patch(this.action, diffTyped.action);
      this.alert = (AlertTO) Util.patch(this.alert, diffTyped.alert);
      this.instrumentSymbol = (String) Util.patch(this.instrumentSymbol, diffTyped.instrumentSymbol);
   }

   public void readSelf(CustomInputStream input) throws IOException {
      final int version = input.getProtocolVersion();
      // Streams below protocol 131 are rejected before any field is read. writeSelf uses the same
      // threshold.
      if (version < 131) {
         throw new InvalidObjectException(
            "Unable to serialize/deserialize this class for protocol version " + version
         );
      }
      super.readSelf(input);
      // The read order action, alert, instrumentSymbol must mirror writeSelf. A stream carrying
      // another type at either position fails the cast with ClassCastException.
      this.action = (com.fenvetro.dxmarket.api.pricealerts.ActionTypeEnum) input.readCustomSerializable();
      this.alert = (com.fenvetro.dxmarket.api.pricealerts.AlertTO) input.readCustomSerializable();
      this.instrumentSymbol = input.readString();
   }

   /**
    * Sets Change request type; {@code null} is replaced by {@link ActionTypeEnum#UNDEFINED}.
    */
   public void setAction(ActionTypeEnum action) {
      this.checkReadOnly();
      this.action = action != null ? action : ActionTypeEnum.UNDEFINED;
   }

   /**
    * Sets Alert to add/update/remove; {@code null} is replaced by {@link AlertTO#EMPTY}.
    */
   public void setAlert(AlertTO alert) {
      this.checkReadOnly();
      this.alert = alert != null ? alert : AlertTO.EMPTY;
   }

   /**
    * Sets Instrument symbol; {@code null} is replaced by an empty string.
    */
   public void setInstrumentSymbol(String instrumentSymbol) {
      this.checkReadOnly();
      this.instrumentSymbol = instrumentSymbol != null ? instrumentSymbol : "";
   }

   /**
    * Sets <i>this</i> object and its nested objects to read-only state.
    *
    * @return {@code true} if transition to read-only state succeeds; {@code false} if
    *         <i>this</i> object is already in a read-only state.
    */
   public boolean setReadOnly() {
      // Nested objects are frozen only on the first transition, and instrumentSymbol is an
      // immutable String that needs no freezing. The alert may be the shared AlertTO.EMPTY, so
      // freezing it here freezes it for every holder.
      if (super.setReadOnly()) {
         this.action.setReadOnly();
         this.alert.setReadOnly();
         return true;
      }

      return false;
   }

   public String toString() {
      return "SetAlertRequest{" +
         "action=" + String.valueOf(this.action) +
         ", alert=" + String.valueOf(this.alert) +
         ", instrumentSymbol=" + String.valueOf(this.instrumentSymbol) +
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
      // The write order action, alert, instrumentSymbol must match readSelf exactly.
      output.writeCustomSerializable(action);
      output.writeCustomSerializable(alert);
      output.writeString(this.instrumentSymbol);
   }
}
