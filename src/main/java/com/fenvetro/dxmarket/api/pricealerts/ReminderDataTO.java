package com.fenvetro.dxmarket.api.pricealerts;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Reminder data of a price alert.
 */
public class ReminderDataTO extends DiffableObject implements CustomSerializable {

   /**
    * custom message
    */
   private String message = "";

   /**
    * Reminder period.
    * <p><b>Format:</b> %d:%d:%d
    */
   private String period = EMPTY_PERIOD;

   /**
    * notification title
    */
   private String title = "";

   /**
    * This is a compile-time constant, so it already holds its value when EMPTY is built below and
    * the period field initializer runs.
    */
   public static final String EMPTY_PERIOD = "0:0:0";

   /**
    * An empty object, which is the default value for object fields.
    *
    * @custom.read.only
    */
   public static final ReminderDataTO EMPTY = new ReminderDataTO();

   static {
      // EMPTY is the shared default for fields of this type. It is frozen so that no single holder
      // can change it for all of them.
      EMPTY.setReadOnly();
   }

   protected Object cloneInternal() {
      final ReminderDataTO copy = new ReminderDataTO();
      copySelf(copy);
      return copy;
   }

   protected void copySelf(final ReminderDataTO other) {
      super.copySelf(other);
      // Strings are immutable, so copying the references is enough for a full copy.
      other.message = this.message;
      other.period = this.period;
      other.title = this.title;
   }

   protected void diffImpl(final DiffableObject base) {
      super.diffImpl(base);

      final ReminderDataTO baseTyped = (ReminderDataTO) base;
      // Each field is replaced by its difference from base, and patchImpl applies the same fields
      // in reverse. A field added to one must also be added to the other and to copySelf, equals,
      // hashCode and both stream methods.
      this.message = (String) Util.diff(this.message, baseTyped.message);
      this.period = (String) Util.diff(this.period, baseTyped.period);
      this.title = (String) Util.diff(this.title, baseTyped.title);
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
      final ReminderDataTO other = (ReminderDataTO) obj;
      if (this.message != null ? !this.message.equals(other.message) : other.message != null) {
         return false;
      }

      if (this.period != null ? !this.period.equals(other.period) : other.period != null) {
         return false;
      }

      if (this.title != null ? !this.title.equals(other.title) : other.title != null) {
         return false;
      }

      return true;
   }

   public DiffableObject getEmptyInstance() {
      return ReminderDataTO.EMPTY;
   }

   /**
    * Returns custom message
    *
    * @return custom message
    */
   public String getMessage() {
      return this.message;
   }

   /**
    * Returns reminder period, format: %d:%d:%d
    *
    * @return reminder period
    */
   public String getPeriod() {
      return this.period;
   }

   /**
    * Returns notification title
    *
    * @return notification title
    */
   public String getTitle() {
      return this.title;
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
     result = 31 * result + (this.message != null ? this.message.hashCode() : 0);
     result = 31 * result + (this.period != null ? this.period.hashCode() : 0);
     result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
     return result;
   }

   protected void patchImpl(final DiffableObject diff) {
      super.patchImpl(diff);

      final ReminderDataTO diffTyped = (ReminderDataTO) diff;
      this.message = (String) Util.patch(this.message, diffTyped.message);
      this.period = (String) Util.patch(this.period, diffTyped.period);
      this.title = (String) Util.patch(this.title, diffTyped.title);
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
      // Fields are read in the order writeSelf writes them: message, period, title. Reordering
      // either side alone misreads the stream.
      this.message = input.readString();
      this.period = input.readString();
      this.title = input.readString();
   }

   /**
    * Sets custom message; {@code null} is replaced by an empty string.
    */
   public void setMessage(String message) {
      this.checkReadOnly();
      this.message = message != null ? message : "";
   }

   /**
    * Sets reminder period; {@code null} is replaced by {@link #EMPTY_PERIOD}.
    * <p><b>Format:</b> %d:%d:%d
    */
   public void setPeriod(String period) {
      this.checkReadOnly();
      this.period = period != null ? period : EMPTY_PERIOD;
   }

   /**
    * Sets notification title; {@code null} is replaced by an empty string.
    */
   public void setTitle(String title) {
      this.checkReadOnly();
      this.title = title != null ? title : "";
   }

   public String toString() {
      return "ReminderDataTO{" +
         "message=" + String.valueOf(this.message) +
         ", period=" + String.valueOf(this.period) +
         ", title=" + String.valueOf(this.title) +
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
      output.writeString(this.message);
      output.writeString(this.period);
      output.writeString(this.title);
   }
}
