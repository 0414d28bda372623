/*
 * Describes a currency by name, sign and a long conversion rate, with clone, diff, patch, equality
 * and streaming support. The stream layout depends on the protocol version: version 123 carries
 * only the two strings, while 124 or later puts the rate in compact form ahead of them. The reader
 * decides whether to read the rate purely from its own version, so reader and writer must run at
 * the same version or every later field shifts. Both strings default to empty, and their setters
 * turn null into empty.
 */
package com.fenvetro.dxmarket.api.withdrawal.automatic;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CurrencyTO extends DiffableObject implements CustomSerializable {

	/**
	 * Shared empty value, frozen by setReadOnly in the static block, and the value
	 * getEmptyInstance returns.
	 */
	public static CurrencyTO EMPTY = new CurrencyTO();
	static { EMPTY.setReadOnly(); }

	/**
	 * Plain long with no scaling applied in this class; defaults to zero.
	 */
	private long conversionRate;
	private String currencyName = "";
	private String currencySign = "";

	@Override protected Object cloneInternal() {
		CurrencyTO mt = new CurrencyTO();
		copySelf(mt);
		return mt;
	}

	protected void copySelf(CurrencyTO mt) {
		super.copySelf(mt);
		mt.currencyName = currencyName;		
		mt.currencySign = currencySign;		
		// Strings are shared by reference and the rate is copied by value.
		mt.conversionRate = conversionRate;		
	}

	@Override protected void diffImpl(DiffableObject o) {
		super.diffImpl(o);
		CurrencyTO mto = (CurrencyTO)o;	
		// The rate, name and sign are each replaced by Util.diff against the other instance, after
		// the inherited fields.
		conversionRate = Util.diff(conversionRate, mto.conversionRate);		
		currencyName = (String)Util.diff(currencyName, mto.currencyName);		
		currencySign = (String)Util.diff(currencySign, mto.currencySign);		
	}
	
	@Override public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		CurrencyTO another = (CurrencyTO)o;
		// The rate is compared exactly, so 100 and 101 make two otherwise equal currencies
		// unequal.
		if (conversionRate != another.conversionRate) return false;
		if (currencyName != null ? !currencyName.equals(another.currencyName) : another.currencyName != null) return false;
		if (currencySign != null ? !currencySign.equals(another.currencySign) : another.currencySign != null) return false;
		return true;
	}

	/**
	 * Returns conversion rate
	 * @return conversion rate
	 */
	public long getConversionRate() {
		return conversionRate;
	}
	/**
	 * Returns currency name
	 * @return currency name
	 */
	public String getCurrencyName() {
		return currencyName;
	}
	/**
	 * Returns currency sign
	 * @return currency sign
	 */
	public String getCurrencySign() {
		return currencySign;
	}

	@Override public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	@Override public int hashCode() {
		int result = super.hashCode();
		// Only the low 32 bits of the rate reach the hash, so rates 1 and 4294967297 (1 + 2^32)
		// give the same hash; equals still tells them apart.
		result = 31 * result + (int)(conversionRate);
		result = 31 * result + (currencyName != null ? currencyName.hashCode() : 0);
		result = 31 * result + (currencySign != null ? currencySign.hashCode() : 0);
		return result;
	}

	@Override protected void patchImpl(DiffableObject o) {
		super.patchImpl(o);
		CurrencyTO mto = (CurrencyTO)o;	
		conversionRate = Util.patch(conversionRate, mto.conversionRate);		
		currencyName = (String)Util.patch(currencyName, mto.currencyName);		
		currencySign = (String)Util.patch(currencySign, mto.currencySign);		
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();		
		if (protocolVersion < 123)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.readSelf(in);
		// At version 123 the rate is not in the stream, so this instance keeps its current rate,
		// which is zero for a new instance.
		if (protocolVersion >= 124) 
			conversionRate = in.readCompactLong();
		// The strings follow the optional rate, mirroring the order writeSelf uses.
		currencyName = in.readString();
		currencySign = in.readString();
	}

	/**
	 * Sets conversion rate
	 * @param conversionRate conversion rate
	 */
	public void setConversionRate(long conversionRate) {
		checkReadOnly();
		this.conversionRate = conversionRate;
	}
	/**
	 * Sets currency name
	 * @param currencyName currency name
	 */
	public void setCurrencyName(String currencyName) {
		checkReadOnly();
		this.currencyName = currencyName != null ? currencyName : "";
	}
	/**
	 * Sets currency sign
	 * @param currencySign currency sign
	 */
	public void setCurrencySign(String currencySign) {
		checkReadOnly();
		this.currencySign = currencySign != null ? currencySign : "";
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("CurrencyTO{");
		sb.append("conversionRate=").append(conversionRate);
		sb.append(", ");
		sb.append("currencyName=").append(currencyName);
		sb.append(", ");
		sb.append("currencySign=").append(currencySign);
		sb.append(", ");
		sb.append(super.toString());
		sb.append("}");
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();		
		if (protocolVersion < 123)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.writeSelf(out);
		// At version 123 a rate such as 250 is left out of the stream, and a reader at that
		// version keeps its own value instead.
		if (protocolVersion >= 124) 
			out.writeCompactLong(conversionRate);
		out.writeString(currencyName);
		out.writeString(currencySign);
	}
		
}
