/*
 * Holds the text a Help2Pay withdrawal carries (amount, bank name, comment and the account user
 * name) on top of the state kept by AbstractWithdrawalMethodTO. The setters call the base
 * read-only check and store null as an empty string. A read-only EMPTY instance, built once in the
 * static block, is what getEmptyInstance returns. Copying, equality, hashing, diff and patch each
 * call super first and then cover the four fields. Stream serialization writes and reads base
 * state and then amount, bankName, comment and userName, refusing protocol versions below 193.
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
 * Help2Pay withdrawal method.
 * 
 */

public class WithdrawalMethodHelp2PayTO extends AbstractWithdrawalMethodTO 
	implements CustomSerializable {

	/**
	 * A single shared instance, made read-only in the static block before use, and returned on
	 * every call to getEmptyInstance.
	 */
	private static final WithdrawalMethodHelp2PayTO EMPTY;
	
	static {
		EMPTY = new WithdrawalMethodHelp2PayTO();
		EMPTY.setReadOnly();
	}

	// ----------------------- Properties --------------------

	private String amount = "";
	/**
	 * All four properties default to an empty string, and the setters keep them non-null. readSelf
	 * assigns stream values directly.
	 */
	private String bankName = "";
	private String comment = "";
	private String userName = "";
	
	// ----------------------- Accessor-methods --------------------

	/**
	 * Method: getMethod
	 * 
	 * Description: Returns the withdrawal method type.
	 */
	public WithdrawalMethodEnum getMethod() {
		return WithdrawalMethodEnum.HELP_2_PAY;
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
		// The read-only check comes before the assignment. A null argument becomes an empty
		// string, so setAmount(null) followed by getAmount() yields an empty string.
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
	
	public String getUserName() {
		return userName;
	}
	
	/**
	 * @param userName the bank account user name to set
	 */
	public void setUserName(String userName) {
		// Follows the same pattern as the other setters: read-only check first, then null is
		// replaced by an empty string.
		checkReadOnly();
		this.userName = userName == null ? "" : userName;
	}
	
	// ----------------------- Utility-methods --------------------

	@SuppressWarnings("unchecked")
	@Override
	protected Object cloneInternal() {
		// Builds a new object of this class and lets the copySelf overload for this type fill in
		// the base state and the four fields.
		WithdrawalMethodHelp2PayTO wmwtObj = new WithdrawalMethodHelp2PayTO();
		copySelf(wmwtObj);
		return wmwtObj;
	}
	
	/**
	* Method: copySelf
	* 
	* Description: Copy all object's properties to passed object.
	*/
	protected void copySelf(WithdrawalMethodHelp2PayTO wmwtObj) {
		// Calls the base copySelf first. The String fields are then assigned by reference, which
		// needs no deeper copy since strings are immutable.
		super.copySelf(wmwtObj);
		wmwtObj.amount = amount;
		wmwtObj.bankName = bankName;
		wmwtObj.userName = userName;
		wmwtObj.comment = comment;
	}

	@Override
	public boolean equals(Object o) {
	    // The cast on the next line runs only after super.equals has returned true.
	    if (!super.equals(o)) return false;
	    WithdrawalMethodHelp2PayTO that = (WithdrawalMethodHelp2PayTO) o;
	    // Null-aware comparison of each field: both null counts as equal, and exactly one null
	    // does not.
	    if (amount != null ? !amount.equals(that.amount) : that.amount != null) return false;
	    if (bankName != null ? !bankName.equals(that.bankName) : that.bankName != null) return false;
	    if (comment != null ? !comment.equals(that.comment) : that.comment != null) return false;
	    if (userName != null ? !userName.equals(that.userName) : that.userName != null) return false;

	    return true;
	}

	@Override
	public int hashCode() {
	    // Combines the base hash with the four field hashes in the order equals uses. For base
	    // hash h and field hashes a, b, c and d, it yields 31^4*h + 31^3*a + 31^2*b + 31*c + d,
	    // with int overflow wrapping.
	    int result = super.hashCode();
	    result = 31 * result + (amount != null ? amount.hashCode() : 0);
	    result = 31 * result + (bankName != null ? bankName.hashCode() : 0);
	    result = 31 * result + (comment != null ? comment.hashCode() : 0);
	    result = 31 * result + (userName != null ? userName.hashCode() : 0);
	    return result;
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	protected void diffImpl(DiffableObject dobj) {
		// Diffs the base part first, then overwrites each String field of this instance with the
		// result of Util.diff against the argument's matching field.
		super.diffImpl(dobj);
		WithdrawalMethodHelp2PayTO that = (WithdrawalMethodHelp2PayTO)dobj;
		this.amount= (String)Util.diff(this.amount, that.amount);
		this.bankName= (String)Util.diff(this.bankName, that.bankName);
		this.comment= (String)Util.diff(this.comment, that.comment);
		this.userName= (String)Util.diff(this.userName, that.userName);
	}
	
	@SuppressWarnings({ "unchecked" })
	@Override
	protected void patchImpl(DiffableObject dobj) {
		// Applies Util.patch field by field, in the same order diffImpl uses, after the base
		// patch.
		super.patchImpl(dobj);
		WithdrawalMethodHelp2PayTO that = (WithdrawalMethodHelp2PayTO)dobj;
		this.amount= (String)Util.patch(this.amount, that.amount);
		this.bankName= (String)Util.patch(this.bankName, that.bankName);
		this.comment= (String)Util.patch(this.comment, that.comment);
		this.userName= (String)Util.patch(this.userName, that.userName);
	}

	@Override
	public Object prepareDetails(WithdrawalDetailsVisitor visitor) {
		// Overload resolution on this class selects the visitor's Help2Pay handler, and its result
		// is returned unchanged.
		return visitor.prepareDetails(this);
	}

	// ----------------------- Custom serialization  --------------------
	
	public WithdrawalMethodHelp2PayTO() {
	}

	public void readSelf(CustomInputStream in) throws IOException {
		// Rejects versions below 193 before consuming any data. For example, 192 throws
		// InvalidObjectException, while 193 reads normally.
		int version = in.getProtocolVersion();
		if (version < 193) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
	    // Reads must follow writeSelf's order exactly (base, amount, bankName, comment, userName),
	    // or values land in the wrong fields.
	    super.readSelf(in);
	    amount = in.readString();
	    bankName = in.readString();
	    comment = in.readString();
	    userName = in.readString();
	}

	@Override
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 193) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		// The write order here defines the wire layout that readSelf consumes.
		super.writeSelf(out);
		out.writeString(amount);
		out.writeString(bankName);
		out.writeString(comment);
		out.writeString(userName);
	}
	
	@Override
	public String toString() {
	    // String.valueOf keeps a null field from throwing, and the base-class toString is appended
	    // last.
	    return "WithdrawalMethodHelp2PayTO{" +
	        "amount=" + String.valueOf(amount) +
	        ", " +
	        "bankName=" + String.valueOf(bankName) +
	        ", " +
	        "comment=" + String.valueOf(comment) +
	        ", " +
	        "userName=" + String.valueOf(userName) +
	        ", " + super.toString() +
	        "}";
	}
}
