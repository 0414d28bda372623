/*
 * Holds the text a Happy Pay withdrawal carries (amount, bank name, bank user name and comment) on
 * top of the state kept by AbstractWithdrawalMethodTO. The static block builds one shared
 * read-only EMPTY instance, and getEmptyInstance returns it. Setters call the base read-only check
 * and then store null as an empty string. Cloning, equality, hashing, diff, patch and stream
 * serialization each handle the base part through super first and then the four fields.
 * prepareDetails passes the object to the visitor overload for this type, and serialization in
 * either direction refuses protocol versions below 196.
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

/*
  Happy pay withdrawal method.  
 */
public class WithdrawalMethodHappyPayTO extends AbstractWithdrawalMethodTO implements CustomSerializable {

	/**
	 * The static block creates this instance and marks it read-only before any caller can reach
	 * it, and getEmptyInstance hands out this same object each time.
	 */
	private static final WithdrawalMethodHappyPayTO EMPTY;
	
	static {
		EMPTY = new WithdrawalMethodHappyPayTO();
		EMPTY.setReadOnly();
	}

	// ----------------------- Properties --------------------

	private String amount = "";
	/**
	 * Each property starts as an empty string, and each setter swaps null for an empty string.
	 * readSelf, however, assigns whatever the stream returns without that substitution.
	 */
	private String bankName = "";
	private String bankUserName = "";
	private String comment = "";
	
	// ----------------------- Accessor-methods --------------------

	/**
	 * Method: getMethod
	 * 
	 * Description: Returns the withdrawal method type.
	 */
	public WithdrawalMethodEnum getMethod() {
		return WithdrawalMethodEnum.HAPPY_PAY;
	}

	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}
	
	public String getAmount() {
		return amount;
	}
	
	/**
	 * @param amount the amount to set
	 */
	public void setAmount(String amount) {
		// The base read-only check runs before the field is touched. A null argument is stored as
		// an empty string, so after setAmount(null), getAmount() returns an empty string rather
		// than null.
		checkReadOnly();
		this.amount = amount == null ? "" : amount;
	}
	public String getBankName() {
		return bankName;
	}
	
	/**
	 * @param bankName the bankName to set
	 */
	public void setBankName(String bankName) {
		checkReadOnly();
		this.bankName = bankName == null ? "" : bankName;
	}
	public String getBankUserName() {
		return bankUserName;
	}
	
	/**
	 * @param bankUserName the bankUserName to set
	 */
	public void setBankUserName(String bankUserName) {
		checkReadOnly();
		this.bankUserName = bankUserName == null ? "" : bankUserName;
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
	
	// ----------------------- Utility-methods --------------------

	@SuppressWarnings("unchecked")
	@Override
	protected Object cloneInternal() {
		// Creates an instance of this exact class, so the copySelf overload for this type can fill
		// both the base state and the four fields.
		WithdrawalMethodHappyPayTO wmwtObj = new WithdrawalMethodHappyPayTO();
		copySelf(wmwtObj);
		return wmwtObj;
	}
	
	/**
	* Method: copySelf
	* 
	* Description: Copy all object's properties to passed object.
	*/
	protected void copySelf(WithdrawalMethodHappyPayTO wmwtObj) {
		// Base-class state is copied first. The four String fields are then shared by reference,
		// which is enough because String values are immutable.
		super.copySelf(wmwtObj);
		wmwtObj.amount = amount;
		wmwtObj.bankName = bankName;
		wmwtObj.bankUserName = bankUserName;
		wmwtObj.comment = comment;
	}

	@Override
	public boolean equals(Object o) {
	    // The cast below is reached only when the base comparison returned true.
	    if (!super.equals(o)) 
	    	return false;
	    WithdrawalMethodHappyPayTO that = (WithdrawalMethodHappyPayTO) o;
	    // Each field is compared with null handled on both sides, so two null fields count as
	    // equal and a null field never equals a non-null one.
	    if (amount != null ? !amount.equals(that.amount) : that.amount != null) return false;
	    if (bankName != null ? !bankName.equals(that.bankName) : that.bankName != null) return false;
	    if (bankUserName != null ? !bankUserName.equals(that.bankUserName) : that.bankUserName != null) return false;
	    if (comment != null ? !comment.equals(that.comment) : that.comment != null) return false;

	    return true;
	}

	@Override
	public int hashCode() {
	    // Folds the base hash and the four fields with multiplier 31, in the same order equals
	    // compares them. With base hash h and field hashes a, b, c and d, the result is 31^4*h +
	    // 31^3*a + 31^2*b + 31*c + d, wrapping on int overflow.
	    int result = super.hashCode();
	    result = 31 * result + (amount != null ? amount.hashCode() : 0);
	    result = 31 * result + (bankName != null ? bankName.hashCode() : 0);
	    result = 31 * result + (bankUserName != null ? bankUserName.hashCode() : 0);
	    result = 31 * result + (comment != null ? comment.hashCode() : 0);
	    return result;
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	protected void diffImpl(DiffableObject dobj) {
		// Base fields are diffed first. Then each String field of this instance is replaced by
		// what Util.diff returns for its value and the argument's value, and the argument itself
		// is only read.
		super.diffImpl(dobj);
		WithdrawalMethodHappyPayTO that = (WithdrawalMethodHappyPayTO)dobj;
		this.amount= (String)Util.diff(this.amount, that.amount);
		this.bankName= (String)Util.diff(this.bankName, that.bankName);
		this.bankUserName= (String)Util.diff(this.bankUserName, that.bankUserName);
		this.comment= (String)Util.diff(this.comment, that.comment);
	}
	
	@SuppressWarnings({ "unchecked" })
	@Override
	protected void patchImpl(DiffableObject dobj) {
		// Mirrors diffImpl over the same fields in the same order, replacing each field with
		// Util.patch of this value and the argument's value.
		super.patchImpl(dobj);
		WithdrawalMethodHappyPayTO that = (WithdrawalMethodHappyPayTO)dobj;
		this.amount= (String)Util.patch(this.amount, that.amount);
		this.bankName= (String)Util.patch(this.bankName, that.bankName);
		this.bankUserName= (String)Util.patch(this.bankUserName, that.bankUserName);
		this.comment= (String)Util.patch(this.comment, that.comment);
	}

	@Override
	public Object prepareDetails(WithdrawalDetailsVisitor visitor) {
		// Double dispatch: overload resolution picks the visitor method whose parameter type is
		// this class.
		return visitor.prepareDetails(this);
	}

	// ----------------------- Custom serialization  --------------------
	
	public WithdrawalMethodHappyPayTO() {
	}

	@Override
	public void readSelf(CustomInputStream in) throws IOException {
		// Versions below 196 throw InvalidObjectException before anything is read. For example,
		// 195 fails, while 196 and above go on to read the fields.
		int version = in.getProtocolVersion();
		if (version < 196) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
	    // Base state is read first, then the four strings in exactly the order writeSelf writes
	    // them. Changing only one of the two orders would put values into the wrong fields.
	    super.readSelf(in);
	    amount = in.readString();
	    bankName = in.readString();
	    bankUserName = in.readString();
	    comment = in.readString();
	}

	@Override
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 196) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		// Writes base state first, then amount, bankName, bankUserName and comment, the sequence
		// readSelf expects.
		super.writeSelf(out);
		out.writeString(amount);
		out.writeString(bankName);
		out.writeString(bankUserName);
		out.writeString(comment);
	}
	
	@Override
	public String toString() {
	    // String.valueOf prints a null field as the text null instead of throwing, and the
	    // base-class toString is appended after the four fields.
	    return "WithdrawalMethodHappyPayTO{" +
	        "amount=" + String.valueOf(amount) +
	        ", " +
	        "bankName=" + String.valueOf(bankName) +
	        ", " +
	        "bankUserName=" + String.valueOf(bankUserName) +
	        ", " +
	        "comment=" + String.valueOf(comment) +
	        ", " + super.toString() +
	        "}";
	}
}
