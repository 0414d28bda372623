/*
 * Abstract base holding the quantity settings shared by order preference types: the quantity as
 * LongDecimal's long encoding, a quantity error text and a ParameterRuleTO rule. Subclasses call
 * copySelf, diffImpl, patchImpl, readSelf and writeSelf here first and then handle their own
 * fields. On the stream the parent's data comes first, then the compact quantity, then the error
 * string, and from protocol 36 on the rule. Under older protocols the rule is neither written nor
 * read.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.dxmarket.api.order.validation.ParameterRuleTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public abstract class OrderIssuePreferencesTO extends DiffableObject
	implements CustomSerializable
{

	private String quantityError;
	private long quantity;
	private ParameterRuleTO quantityRule;
	
	{
		quantityError = "";
		// The quantity defaults to LongDecimal's encoding of 1.0, and the rule defaults to
		// ParameterRuleTO.EMPTY, which is what readSelf leaves in place when the protocol is below
		// 36.
		quantity = LongDecimal.compose(1.0);
		quantityRule = ParameterRuleTO.EMPTY;
	}

	protected Object cloneInternal() {
		// Returns null at this level; each concrete subclass shown here overrides it to build an
		// instance of its own type.
		return null;
	}

	protected void copySelf( OrderIssuePreferencesTO copy ) {
		super.copySelf(copy);
		copy.quantityError = quantityError;
		copy.quantity = quantity;
		copy.quantityRule = quantityRule;
	}

	protected void diffImpl( DiffableObject differ ) {
		super.diffImpl(differ);
		OrderIssuePreferencesTO differTO = (OrderIssuePreferencesTO) differ;
		// The long quantity goes through the long overload of Util.diff, and the two object fields
		// go through the object overload with a cast back.
		quantity = Util.diff(quantity, differTO.quantity);
		quantityError = (String) Util.diff(quantityError, differTO.quantityError);
		quantityRule = (ParameterRuleTO) Util.diff(quantityRule, differTO.quantityRule);
	}

	public boolean equals( Object o ) {
		if (!super.equals(o)) return false;
		OrderIssuePreferencesTO other = (OrderIssuePreferencesTO) o;
		// The quantity is compared as its raw encoded long, so two values are equal only when
		// their encodings match exactly.
		if (quantity != other.quantity) return false;
		if (quantityError != null ? !quantityError.equals(other.quantityError) : other.quantityError != null) return false;
		if (quantityRule != null ? !quantityRule.equals(other.quantityRule) : other.quantityRule != null) return false;
		return true;
	}

	/**
	 * quantity
	 */
	public long getQuantity() {
		return quantity;
	}

	/**
	 * quantity error
	 */
	public String getQuantityError() {
		return quantityError;
	}
	
	/**
	 * quantity rule
	 */
	public ParameterRuleTO getQuantityRule(){
		return quantityRule;
	}

	public int hashCode() {
		int h = super.hashCode();
		// The cast keeps only the low 32 bits of the encoded quantity, which is enough for
		// hashCode to stay consistent with equals.
		h = h * 31 + (int) quantity;
		h = h * 31 + (quantityError != null ? quantityError.hashCode() : 0);
		h = h * 31 + (quantityRule != null ? quantityRule.hashCode() : 0);
		return h;
	}

	protected void patchImpl( DiffableObject differ ) {
		super.patchImpl(differ);
		OrderIssuePreferencesTO differTO = (OrderIssuePreferencesTO) differ;
		quantity = Util.patch(quantity, differTO.quantity);
		quantityError = (String) Util.patch(quantityError, differTO.quantityError);
		quantityRule = (ParameterRuleTO) Util.patch(quantityRule, differTO.quantityRule);
	}

	public void readSelf( CustomInputStream in ) throws IOException {
		// The version is fetched before any reading, because it decides at the end whether a rule
		// is present on the stream.
		int protocolVersion = in.getProtocolVersion();
		super.readSelf(in);
		quantity = in.readCompactLong();
		quantityError = in.readString();
		// The rule is read only from version 36 on: for example, at version 35 reading stops after
		// the error string and the rule keeps its current value, which is ParameterRuleTO.EMPTY on
		// a new instance.
		if(protocolVersion >= 36){
			quantityRule = (ParameterRuleTO)in.readCustomSerializable();
		}
	}

	public void setQuantity( long quantity ) {
		checkReadOnly();
		// A primitive long cannot be null, so only the read-only guard applies here.
		this.quantity = quantity;
	}

	public void setQuantityError( String quantityError ) {
		checkReadOnly();
		checkIfNull(quantityError);
		this.quantityError = quantityError;
	}
	public void setQuantityRule( ParameterRuleTO quantityRule ){
		checkReadOnly();
		checkIfNull(quantityRule);
		this.quantityRule = quantityRule;
	}
	
	public boolean setReadOnly() {
		if (!super.setReadOnly()) return false;
		// The rule is frozen along with this object; the quantity and error text are a primitive
		// and a String and need no such step.
		quantityRule.setReadOnly();
		return true;
	}
	
	public String toString() {
		return new StringBuffer()
			.append("OrderIssuePreferencesTO{")
			.append("quantity=").append(quantity).append(", ")
			.append("quantityError=").append(String.valueOf(quantityError)).append(", ")
			.append("quantityRule=").append(String.valueOf(quantityRule)).append(", ")
			.append(super.toString()).append("}")
			.toString();
	}

	public void writeSelf( CustomOutputStream out ) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		super.writeSelf(out);
		out.writeCompactLong(quantity);
		out.writeString(quantityError);
		// This version gate must match the one in readSelf; if it did not, a rule would be written
		// that the reader never consumes, or the reader would expect one that was never written.
		if(protocolVersion >= 36){
			out.writeCustomSerializable(quantityRule);
		}
	}

}
