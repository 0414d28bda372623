/*
 * Holds the text a Moneybookers withdrawal carries (amount, comment, email and name) on top of
 * AbstractWithdrawalMethodTO's state. Each setter runs the base read-only check and then passes
 * the argument to checkIfNull before storing it. A read-only EMPTY instance, made in the static
 * block, is returned by getEmptyInstance and is also public. Copying, equality, hashing, diff,
 * patch and serialization each call super first and then handle the four fields. Serialization
 * refuses protocol versions below 70.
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
 * Moneybookers withdrawal method.
 * 
 */

public class WithdrawalMethodMoneybookersTO extends AbstractWithdrawalMethodTO 
	implements CustomSerializable {

	/**
	 * Declared public, so other code can reach the shared read-only instance directly as well as
	 * through getEmptyInstance. The static block freezes it before use.
	 */
	public static final WithdrawalMethodMoneybookersTO EMPTY;
	
	static {
		EMPTY = new WithdrawalMethodMoneybookersTO();
		EMPTY.setReadOnly();
	}

	// ----------------------- Properties ---------------------
	
	private String amount = "";
	/**
	 * Properties start as empty strings, and the setters hand each new value to checkIfNull
	 * instead of replacing null with an empty string.
	 */
	private String comment = "";
	private String email = "";

	public String getAmount() {
		return amount;
	}
	
	public void setAmount(String amount) {
		checkReadOnly();
		// The argument goes to the base class's checkIfNull after the read-only check and before
		// the assignment. The same two checks guard every setter in this class.
		checkIfNull(amount);
		this.amount = amount;
	}
	
	public void setComment(String comment) {
		checkReadOnly();
		checkIfNull(comment);
		this.comment = comment;
	}
	
	public String getComment() {
		return comment;
	}

	public void setEmail(String email) {
		checkReadOnly();
		checkIfNull(email);
		this.email = email;
	}
	
	public String getEmail() {
		return email;
	}

	/**
	 * Method: getMethod
	 * 
	 * Description: Returns the withdrawal method type.
	 */
	public WithdrawalMethodEnum getMethod() {
		return WithdrawalMethodEnum.MONEY_BOOKERS;
	}



	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	/**
	 * Declared apart from the other properties, but copySelf, equals, hashCode, diff, patch and
	 * serialization all include it. It also defaults to an empty string.
	 */
	private String name = "";

	public void setName(String name) {
		checkReadOnly();
		checkIfNull(name);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Object cloneInternal() {
		// Creates an instance of this class so the copySelf overload for this type fills in the
		// base state and all four fields.
		WithdrawalMethodMoneybookersTO wmwtObj = new WithdrawalMethodMoneybookersTO();
		copySelf(wmwtObj);
		return wmwtObj;
	}
	
	/**
	* Method: copySelf
	* 
	* Description: Copy all object's properties to passed object.
	*/
	protected void copySelf(WithdrawalMethodMoneybookersTO wmwtObj) {
		// Copies base state first, then shares the four immutable String values by reference.
		super.copySelf(wmwtObj);
		wmwtObj.amount = amount;
		wmwtObj.email = email;
		wmwtObj.name = name;
		wmwtObj.comment = comment;
	}

	@Override
	public boolean equals(Object o) {
	    // The cast below is reached only when super.equals returned true.
	    if (!super.equals(o)) return false;
	    WithdrawalMethodMoneybookersTO that = (WithdrawalMethodMoneybookersTO) o;
	    // Each field is compared null-safely: two nulls match, and exactly one null does not.
	    if (amount != null ? !amount.equals(that.amount) : that.amount != null) return false;
	    if (comment != null ? !comment.equals(that.comment) : that.comment != null) return false;
	    if (email != null ? !email.equals(that.email) : that.email != null) return false;
	    if (name != null ? !name.equals(that.name) : that.name != null) return false;

	    return true;
	}

	@Override
	public int hashCode() {
	    // Uses the same field order as equals. With base hash h and field hashes a, b, c and d,
	    // the result is 31^4*h + 31^3*a + 31^2*b + 31*c + d, wrapping on int overflow.
	    int result = super.hashCode();
	    result = 31 * result + (amount != null ? amount.hashCode() : 0);
	    result = 31 * result + (comment != null ? comment.hashCode() : 0);
	    result = 31 * result + (email != null ? email.hashCode() : 0);
	    result = 31 * result + (name != null ? name.hashCode() : 0);
	    return result;
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	protected void diffImpl(DiffableObject dobj) {
		// After the base diff, each String field of this instance is overwritten with Util.diff of
		// its value and the argument's value.
		super.diffImpl(dobj);
		WithdrawalMethodMoneybookersTO that = (WithdrawalMethodMoneybookersTO)dobj;
		this.amount= (String)Util.diff(this.amount, that.amount);
		this.comment= (String)Util.diff(this.comment, that.comment);
		this.email= (String)Util.diff(this.email, that.email);
		this.name= (String)Util.diff(this.name, that.name);
	}
	
	@SuppressWarnings({ "unchecked" })
	@Override
	protected void patchImpl(DiffableObject dobj) {
		// Mirrors diffImpl over the same fields in the same order, applying Util.patch.
		super.patchImpl(dobj);
		WithdrawalMethodMoneybookersTO that = (WithdrawalMethodMoneybookersTO)dobj;
		this.amount= (String)Util.patch(this.amount, that.amount);
		this.comment= (String)Util.patch(this.comment, that.comment);
		this.email= (String)Util.patch(this.email, that.email);
		this.name= (String)Util.patch(this.name, that.name);
	}

	@Override
	public Object prepareDetails(WithdrawalDetailsVisitor visitor) {
		// The visitor overload chosen is the one taking this class.
		return visitor.prepareDetails(this);
	}

	// ----------------------- Custom serialization  --------------------
	
	public WithdrawalMethodMoneybookersTO() {
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// Protocol versions below 70 are refused in both directions. For example, 69 throws
		// InvalidObjectException, while 70 and above proceed.
		if (version < 70) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
	    // The read order (base, amount, comment, email, name) must match writeSelf exactly.
	    super.readSelf(in);
	    amount = in.readString();
	    comment = in.readString();
	    email = in.readString();
	    name = in.readString();
	}

	@Override
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 70) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		// Base state goes out first, then the four strings in the sequence readSelf reads them.
		super.writeSelf(out);
		out.writeString(amount);
		out.writeString(comment);
		out.writeString(email);
		out.writeString(name);
	}
	
	@Override
	public String toString() {
	    // String.valueOf avoids a failure on a null field, and the base-class text comes after the
	    // four fields.
	    return "WithdrawalMethodMoneybookersTO{" +
	        "amount=" + String.valueOf(amount) +
	        ", " +
	        "comment=" + String.valueOf(comment) +
	        ", " +
	        "email=" + String.valueOf(email) +
	        ", " +
	        "name=" + String.valueOf(name) +
	        ", " + super.toString() +
	        "}";
	}
}
