/*
 * Defines a fixed set of industry choices as singleton instances of a hand-built enum class, each
 * carrying a name and an integer ordinal through BaseEnum. A static block registers every constant
 * in a name-keyed table and in a vector whose positions match the ordinals, and both valueOf and
 * dynValueOf resolve ordinals through that vector. Instances are serialized with CustomInputStream
 * and CustomOutputStream, but only when the stream's protocol version is 74 or higher; lower
 * versions are refused with an exception before any data is read or written. Cloning builds a
 * fresh instance through the public no-argument constructor and copies the BaseEnum state into it.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * An enum of possible industries user can choose.
 */
public class MarketsIndustryEnum
		extends BaseEnum
		implements CustomSerializable {
	/**
	 * Maps each constant's name string, exactly as passed to its constructor, to the constant; it
	 * is filled by the static block below.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	/**
	 * Holds the constants in ordinal order, so the element at index n is the constant constructed
	 * with ordinal n; the lookup methods depend on this.
	 */
	private static final Vector LIST_BY_ID = new Vector();
    
	/**
	 * Each ordinal must equal the constant's position in LIST_BY_ID, so the ordinals run from 0
	 * without gaps; a new constant takes the next ordinal (35) and its registration pair goes at
	 * the end of the static block.
	 */
	public static final MarketsIndustryEnum UNKNOWN = new MarketsIndustryEnum("UNKNOWN", 0);
	public static final MarketsIndustryEnum NOT_RELEVANT = new MarketsIndustryEnum("NOT_RELEVANT", 1);
	public static final MarketsIndustryEnum ACCOUNTANCY = new MarketsIndustryEnum("ACCOUNTANCY", 2);
	public static final MarketsIndustryEnum ADMIN_SECRETARIAL = new MarketsIndustryEnum("ADMIN_SECRETARIAL", 3);
	public static final MarketsIndustryEnum AGRICULTURE = new MarketsIndustryEnum("AGRICULTURE", 4);
	public static final MarketsIndustryEnum FINANCIAL_SERVICES_BANKING = new MarketsIndustryEnum("FINANCIAL_SERVICES_BANKING", 5);
	public static final MarketsIndustryEnum CATERING_HOSPITALITY = new MarketsIndustryEnum("CATERING_HOSPITALITY", 6);
	public static final MarketsIndustryEnum CREATIVE_MEDIA = new MarketsIndustryEnum("CREATIVE_MEDIA", 7);
	public static final MarketsIndustryEnum EDUCATION = new MarketsIndustryEnum("EDUCATION", 8);
	public static final MarketsIndustryEnum EMERGENCY_SERVICES = new MarketsIndustryEnum("EMERGENCY_SERVICES", 9);
	public static final MarketsIndustryEnum ENGINEERING = new MarketsIndustryEnum("ENGINEERING", 10);
	public static final MarketsIndustryEnum FINANCIAL_SERVICES_OTHER = new MarketsIndustryEnum("FINANCIAL_SERVICES_OTHER", 11);
	public static final MarketsIndustryEnum HEALTH_MEDICINE = new MarketsIndustryEnum("HEALTH_MEDICINE", 12);
	public static final MarketsIndustryEnum HM_FORCES = new MarketsIndustryEnum("HM_FORCES", 13);
	public static final MarketsIndustryEnum HR = new MarketsIndustryEnum("HR", 14);
	public static final MarketsIndustryEnum FINANCIAL_SERVICES_INSURANCE = new MarketsIndustryEnum("FINANCIAL_SERVICES_INSURANCE", 15);
	public static final MarketsIndustryEnum IT = new MarketsIndustryEnum("IT", 16);
	public static final MarketsIndustryEnum LEGAL = new MarketsIndustryEnum("LEGAL", 17);
	public static final MarketsIndustryEnum LEISURE_ENTERTAINMENT_TOURISM = new MarketsIndustryEnum("LEISURE_ENTERTAINMENT_TOURISM", 18);
	public static final MarketsIndustryEnum MANUFACTURING = new MarketsIndustryEnum("MANUFACTURING", 19);
	public static final MarketsIndustryEnum MARKETING_PR_ADVERTISING = new MarketsIndustryEnum("MARKETING_PR_ADVERTISING", 20);
	public static final MarketsIndustryEnum PHARMACEUTICALS = new MarketsIndustryEnum("PHARMACEUTICALS", 21);
	public static final MarketsIndustryEnum PROPERTY_CONSTRUCTIONS_TRADES = new MarketsIndustryEnum("PROPERTY_CONSTRUCTIONS_TRADES", 22);
	public static final MarketsIndustryEnum RETAIL = new MarketsIndustryEnum("RETAIL", 23);
	public static final MarketsIndustryEnum SALES = new MarketsIndustryEnum("SALES", 24);
	public static final MarketsIndustryEnum SOCIAL_CARE_SERVICES = new MarketsIndustryEnum("SOCIAL_CARE_SERVICES", 25);
	public static final MarketsIndustryEnum TELECOMMUNICATIONS = new MarketsIndustryEnum("TELECOMMUNICATIONS", 26);
	public static final MarketsIndustryEnum TRANSPORT_LOGISTICS = new MarketsIndustryEnum("TRANSPORT_LOGISTICS", 27);
	public static final MarketsIndustryEnum OTHER = new MarketsIndustryEnum("OTHER", 28);
    public static final MarketsIndustryEnum PROPERTY_AND_LAND = new MarketsIndustryEnum("PROPERTY_AND_LAND", 29);
    public static final MarketsIndustryEnum TRADE_SALES_RETAIL = new MarketsIndustryEnum("TRADE_SALES_RETAIL", 30);
    public static final MarketsIndustryEnum TOURISM_AND_ENTERTAITMENT = new MarketsIndustryEnum("TOURISM_AND_ENTERTAITMENT", 31);
    public static final MarketsIndustryEnum IT_PHARMACEUTICALS = new MarketsIndustryEnum("IT_PHARMACEUTICALS", 32);
    public static final MarketsIndustryEnum ADMIN_SECRETARIAL_ENGINEERING_HR = new MarketsIndustryEnum("ADMIN_SECRETARIAL_ENGINEERING_HR", 33);
    public static final MarketsIndustryEnum SOCIAL_CARE_EMERGENCY_MEDICINE = new MarketsIndustryEnum("SOCIAL_CARE_EMERGENCY_MEDICINE", 34);

	static {
		MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
		LIST_BY_ID.addElement(UNKNOWN);
		MAP_BY_NAME.put("NOT_RELEVANT", NOT_RELEVANT);
		LIST_BY_ID.addElement(NOT_RELEVANT);
		MAP_BY_NAME.put("ACCOUNTANCY", ACCOUNTANCY);
		LIST_BY_ID.addElement(ACCOUNTANCY);
		MAP_BY_NAME.put("ADMIN_SECRETARIAL", ADMIN_SECRETARIAL);
		LIST_BY_ID.addElement(ADMIN_SECRETARIAL);
		MAP_BY_NAME.put("AGRICULTURE", AGRICULTURE);
		LIST_BY_ID.addElement(AGRICULTURE);
		MAP_BY_NAME.put("FINANCIAL_SERVICES_BANKING", FINANCIAL_SERVICES_BANKING);
		LIST_BY_ID.addElement(FINANCIAL_SERVICES_BANKING);
		MAP_BY_NAME.put("CATERING_HOSPITALITY", CATERING_HOSPITALITY);
		LIST_BY_ID.addElement(CATERING_HOSPITALITY);
		MAP_BY_NAME.put("CREATIVE_MEDIA", CREATIVE_MEDIA);
		LIST_BY_ID.addElement(CREATIVE_MEDIA);
		MAP_BY_NAME.put("EDUCATION", EDUCATION);
		LIST_BY_ID.addElement(EDUCATION);
		MAP_BY_NAME.put("EMERGENCY_SERVICES", EMERGENCY_SERVICES);
		LIST_BY_ID.addElement(EMERGENCY_SERVICES);
		MAP_BY_NAME.put("ENGINEERING", ENGINEERING);
		LIST_BY_ID.addElement(ENGINEERING);
		MAP_BY_NAME.put("FINANCIAL_SERVICES_OTHER", FINANCIAL_SERVICES_OTHER);
		LIST_BY_ID.addElement(FINANCIAL_SERVICES_OTHER);
		MAP_BY_NAME.put("HEALTH_MEDICINE", HEALTH_MEDICINE);
		LIST_BY_ID.addElement(HEALTH_MEDICINE);
		MAP_BY_NAME.put("HM_FORCES", HM_FORCES);
		LIST_BY_ID.addElement(HM_FORCES);
		MAP_BY_NAME.put("HR", HR);
		LIST_BY_ID.addElement(HR);
		MAP_BY_NAME.put("FINANCIAL_SERVICES_INSURANCE", FINANCIAL_SERVICES_INSURANCE);
		LIST_BY_ID.addElement(FINANCIAL_SERVICES_INSURANCE);
		MAP_BY_NAME.put("IT", IT);
		LIST_BY_ID.addElement(IT);
		MAP_BY_NAME.put("LEGAL", LEGAL);
		LIST_BY_ID.addElement(LEGAL);
		MAP_BY_NAME.put("LEISURE_ENTERTAINMENT_TOURISM", LEISURE_ENTERTAINMENT_TOURISM);
		LIST_BY_ID.addElement(LEISURE_ENTERTAINMENT_TOURISM);
		MAP_BY_NAME.put("MANUFACTURING", MANUFACTURING);
		LIST_BY_ID.addElement(MANUFACTURING);
		MAP_BY_NAME.put("MARKETING_PR_ADVERTISING", MARKETING_PR_ADVERTISING);
		LIST_BY_ID.addElement(MARKETING_PR_ADVERTISING);
		MAP_BY_NAME.put("PHARMACEUTICALS", PHARMACEUTICALS);
		LIST_BY_ID.addElement(PHARMACEUTICALS);
		MAP_BY_NAME.put("PROPERTY_CONSTRUCTIONS_TRADES", PROPERTY_CONSTRUCTIONS_TRADES);
		LIST_BY_ID.addElement(PROPERTY_CONSTRUCTIONS_TRADES);
		MAP_BY_NAME.put("RETAIL", RETAIL);
		LIST_BY_ID.addElement(RETAIL);
		MAP_BY_NAME.put("SALES", SALES);
		LIST_BY_ID.addElement(SALES);
		MAP_BY_NAME.put("SOCIAL_CARE_SERVICES", SOCIAL_CARE_SERVICES);
		LIST_BY_ID.addElement(SOCIAL_CARE_SERVICES);
		MAP_BY_NAME.put("TELECOMMUNICATIONS", TELECOMMUNICATIONS);
		LIST_BY_ID.addElement(TELECOMMUNICATIONS);
		MAP_BY_NAME.put("TRANSPORT_LOGISTICS", TRANSPORT_LOGISTICS);
		LIST_BY_ID.addElement(TRANSPORT_LOGISTICS);
		MAP_BY_NAME.put("OTHER", OTHER);
		LIST_BY_ID.addElement(OTHER);
        MAP_BY_NAME.put("PROPERTY_AND_LAND", PROPERTY_AND_LAND);
		LIST_BY_ID.addElement(PROPERTY_AND_LAND);
        MAP_BY_NAME.put("TRADE_SALES_RETAIL", TRADE_SALES_RETAIL);
		LIST_BY_ID.addElement(TRADE_SALES_RETAIL);
        MAP_BY_NAME.put("TOURISM_AND_ENTERTAITMENT", TOURISM_AND_ENTERTAITMENT);
		LIST_BY_ID.addElement(TOURISM_AND_ENTERTAITMENT);
        MAP_BY_NAME.put("IT_PHARMACEUTICALS", IT_PHARMACEUTICALS);
		LIST_BY_ID.addElement(IT_PHARMACEUTICALS);
        MAP_BY_NAME.put("ADMIN_SECRETARIAL_ENGINEERING_HR", ADMIN_SECRETARIAL_ENGINEERING_HR);
		LIST_BY_ID.addElement(ADMIN_SECRETARIAL_ENGINEERING_HR);
        MAP_BY_NAME.put("SOCIAL_CARE_EMERGENCY_MEDICINE", SOCIAL_CARE_EMERGENCY_MEDICINE);
		LIST_BY_ID.addElement(SOCIAL_CARE_EMERGENCY_MEDICINE);
	}

	/**
	 * Resolves an ordinal by direct index into LIST_BY_ID, so valueOf(16) returns IT and
	 * valueOf(34) returns SOCIAL_CARE_EMERGENCY_MEDICINE. A negative ordinal or one of 35 or more
	 * makes Vector.elementAt throw ArrayIndexOutOfBoundsException, not the
	 * IllegalArgumentException below.
	 */
	public static MarketsIndustryEnum valueOf(int ordinal) {
		MarketsIndustryEnum val = (MarketsIndustryEnum)LIST_BY_ID.elementAt(ordinal);
		if (val == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return val;
	}

	/**
	 * Passes the name and ordinal to BaseEnum; being private, it restricts the named constants to
	 * the ones declared in this class.
	 */
	private MarketsIndustryEnum(final String name, final int ordinal) {
		super(name, ordinal);
	}

	/**
	 * Default constructor.
	 */
	public MarketsIndustryEnum() {
		// Creates an instance with no name or ordinal of its own set here; cloneInternal uses it
		// and then fills the instance through copySelf.
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	protected Object cloneInternal() {
		// The clone is a new object and not one of the static constants, so comparing it by
		// reference with a constant gives false even when it copies that constant's state.
		MarketsIndustryEnum copy = new MarketsIndustryEnum();
        copySelf(copy);
        return copy;
	}

	/**
	 * Copies itself in parameter.
	 *
	 * @param copy - new instance of itself.
	 */
	protected void copySelf(final MarketsIndustryEnum copy) {
		// Adds no fields of its own, so copying is entirely whatever BaseEnum.copySelf transfers.
		super.copySelf(copy);
	}

	/**
	 * {@inheritDoc}
	 */
	public BaseEnum dynValueOf(final int ordinal) {
		// Performs the same index lookup as the static valueOf, with the same out-of-range
		// behaviour. As an instance method returning BaseEnum, it lets code that holds any
		// instance resolve an ordinal without naming this class; the receiver's own state plays no
		// part.
		MarketsIndustryEnum val = (MarketsIndustryEnum)LIST_BY_ID.elementAt(ordinal);
		if (val == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return val;
	}

	/**
	 * {@inheritDoc}
	 */
	public void readSelf(final CustomInputStream dataInput) throws IOException {
		// Checks the version before delegating, so a stream below version 74 is rejected before
		// any bytes of this object are consumed.
		int protocolVersion = dataInput.getProtocolVersion();
		// For example, version 73 throws InvalidObjectException, which is an IOException, while 74
		// and above go on to BaseEnum.readSelf.
		if (protocolVersion < 74) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.readSelf(dataInput);
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		// Wraps the base representation in the class name, producing "MarketsIndustryEnum{"
		// followed by whatever BaseEnum.toString returns, then "}".
		StringBuffer buf = new StringBuffer();
		buf.append("MarketsIndustryEnum{");
		buf.append(super.toString());
		buf.append("}");
		return buf.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	public void writeSelf(final CustomOutputStream dataOutput) throws IOException {
		// Applies the same version 74 minimum as readSelf, so both sides of the stream accept this
		// class under the same versions. The check runs before anything is written, so a refused
		// write leaves nothing of this object in the output.
		int protocolVersion = dataOutput.getProtocolVersion();
		if (protocolVersion < 74) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.writeSelf(dataOutput);
	}
}
