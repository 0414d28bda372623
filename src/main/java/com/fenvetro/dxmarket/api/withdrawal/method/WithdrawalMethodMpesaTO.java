/*
 * Holds the text an MPESA withdrawal carries (amount, comment, name and phone) on top of
 * AbstractWithdrawalMethodTO's state. A shared read-only EMPTY instance, built in the static
 * block, is returned by getEmptyInstance. Setters call the base read-only check and turn null into
 * an empty string. Copying, equality, hashing, diff, patch and serialization each handle the base
 * part through super and then the four fields. Serialization writes and reads amount, comment,
 * name and phone in that order, refusing protocol versions below 193.
 */
package com.fenvetro.dxmarket.api.withdrawal.method;

import com.fenvetro.dxmarket.api.withdrawal.AbstractWithdrawalMethodTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalDetailsVisitor;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * MPESA withdrawal method.
 * 
 */

public class WithdrawalMethodMpesaTO extends AbstractWithdrawalMethodTO 
	implements CustomSerializable {

	/**
	 * Built once in the static block and marked read-only before any caller sees it.
	 * getEmptyInstance returns this same object each time.
	 */
	private static final WithdrawalMethodMpesaTO EMPTY;
	
	static {
		EMPTY = new WithdrawalMethodMpesaTO();
		EMPTY.setReadOnly();
	}

	// ----------------------- Properties --------------------

	private String amount = "";
	/**
	 * Each property starts as an empty string and the setters keep it non-null, while readSelf
	 * stores stream values as returned.
	 */
	private String comment = "";
	private String name = "";
	private String phone = "";
	
	// ----------------------- Accessor-methods --------------------

	/**
	 * Method: getMethod
	 * 
	 * Description: Returns the withdrawal method type.
	 */
	public WithdrawalMethodEnum getMethod() {
		return WithdrawalMethodEnum.MPESA;
	}

	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}
	
	public String getPhone() {
		return phone;
	}
	
	/**
	 * @param phone the phone to set
	 */
	public void setPhone(String phone) {
		// The read-only check comes before the field changes. A null phone is stored as an empty
		// string, so getPhone() returns an empty string after setPhone(null).
		checkReadOnly();
		this.phone = phone == null ? "" : phone;
	}

	public String getAmount() {
		return amount;
	}
	
	/**
	 * @param amount the amount to set
	 */
	public void setAmount(String amount) {
		checkReadOnly();
		this.amount = amount == null ? "" : amount;
	}
	
	public String getComment() {
		return comment;
	}
	
	/**
	 * @param comment the comment to set
	 */
	public void setComment(String comment) {
		checkReadOnly();
		this.comment = comment == null ? "" : comment;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		checkReadOnly();
		this.name = name == null ? "" : name;
	}
	
	// ----------------------- Utility-methods --------------------

	@SuppressWarnings("unchecked")
	@Override
	protected Object cloneInternal() {
		// Creates an object of this exact class so the copySelf overload for this type can fill in
		// the base state and all four fields.
		WithdrawalMethodMpesaTO wmwtObj = new WithdrawalMethodMpesaTO();
		copySelf(wmwtObj);
		return wmwtObj;
	}
	
	/**
	* Method: copySelf
	* 
	* Description: Copy all object's properties to passed object.
	*/
	protected void copySelf(WithdrawalMethodMpesaTO wmwtObj) {
		// Copies the base part first, then assigns the four immutable String values by reference.
		super.copySelf(wmwtObj);
		wmwtObj.amount = amount;
		wmwtObj.phone = phone;
		wmwtObj.name = name;
		wmwtObj.comment = comment;
	}

	@Override
	public boolean equals(Object o) {
	    // The cast on the next line runs only after super.equals has returned true.
	    if (!super.equals(o)) return false;
	    WithdrawalMethodMpesaTO that = (WithdrawalMethodMpesaTO) o;
	    // Fields are compared null-safely: matching nulls are equal, and a single null is not.
	    if (amount != null ? !amount.equals(that.amount) : that.amount != null) return false;
	    if (comment != null ? !comment.equals(that.comment) : that.comment != null) return false;
	    if (name != null ? !name.equals(that.name) : that.name != null) return false;
	    if (phone != null ? !phone.equals(that.phone) : that.phone != null) return false;

	    return true;
	}

	@Override
	public int hashCode() {
	    // Hashes the fields in the same order equals checks them. For base hash h and field hashes
	    // a, b, c and d, the result is 31^4*h + 31^3*a + 31^2*b + 31*c + d, wrapping on overflow.
	    int result = super.hashCode();
	    result = 31 * result + (amount != null ? amount.hashCode() : 0);
	    result = 31 * result + (comment != null ? comment.hashCode() : 0);
	    result = 31 * result + (name != null ? name.hashCode() : 0);
	    result = 31 * result + (phone != null ? phone.hashCode() : 0);
	    return result;
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	protected void diffImpl(DiffableObject dobj) {
		// Diffs the base part first, then replaces each String field of this instance with
		// Util.diff of its value and the argument's value.
		super.diffImpl(dobj);
		WithdrawalMethodMpesaTO that = (WithdrawalMethodMpesaTO)dobj;
		this.amount= (String)Util.diff(this.amount, that.amount);
		this.comment= (String)Util.diff(this.comment, that.comment);
		this.name= (String)Util.diff(this.name, that.name);
		this.phone= (String)Util.diff(this.phone, that.phone);
	}
	
	@SuppressWarnings({ "unchecked" })
	@Override
	protected void patchImpl(DiffableObject dobj) {
		// Applies Util.patch to the same fields in the same order diffImpl uses, after the base
		// patch.
		super.patchImpl(dobj);
		WithdrawalMethodMpesaTO that = (WithdrawalMethodMpesaTO)dobj;
		this.amount= (String)Util.patch(this.amount, that.amount);
		this.comment= (String)Util.patch(this.comment, that.comment);
		this.name= (String)Util.patch(this.name, that.name);
		this.phone= (String)Util.patch(this.phone, that.phone);
	}

	@Override
	public Object prepareDetails(WithdrawalDetailsVisitor visitor) {
		// Overload resolution picks the visitor's handler for this class, and its result is passed
		// back unchanged.
		return visitor.prepareDetails(this);
	}

	// ----------------------- Custom serialization  --------------------
	
	public WithdrawalMethodMpesaTO() {
	}

	public void readSelf(CustomInputStream in) throws IOException {
		// Versions below 193 throw InvalidObjectException before any data is read. For example,
		// 192 fails and 193 succeeds.
		int version = in.getProtocolVersion();
		if (version < 193) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
	    // Must read base state first, then amount, comment, name and phone, matching writeSelf's
	    // order one for one.
	    super.readSelf(in);
	    amount = in.readString();
	    comment = in.readString();
	    name = in.readString();
	    phone = in.readString();
	}

	@Override
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 193) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		// The order written here is the layout readSelf relies on.
		super.writeSelf(out);
		out.writeString(amount);
		out.writeString(comment);
		out.writeString(name);
		out.writeString(phone);
	}
	
	@Override
	public String toString() {
	    // String.valueOf prints a null field as the text null, and the base-class toString follows
	    // the four fields.
	    return "WithdrawalMethodMpesaTO{" +
	        "amount=" + String.valueOf(amount) +
	        ", " +
	        "comment=" + String.valueOf(comment) +
	        ", " +
	        "name=" + String.valueOf(name) +
	        ", " +
	        "phone=" + String.valueOf(phone) +
	        ", " + super.toString() +
	        "}";
	}

}
