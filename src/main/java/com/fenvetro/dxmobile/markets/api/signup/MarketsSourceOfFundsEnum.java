/*
 * Defines six MarketsSourceOfFundsEnum constants, UNKNOWN, EMPLOYMENT, SAVINGS_AND_INVESTMENTS,
 * INHERITANCE, GIFT and OTHER, numbered 0 to 5, as a class-based enum extending BaseEnum. Each
 * constant is created and then, in its own static block, put into a name table and appended to an
 * ordinal-indexed list. Lookups by ordinal read that list. Cloning goes through the public
 * no-argument constructor and copySelf. The stream methods delegate to BaseEnum only from protocol
 * version 110 on.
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

public class MarketsSourceOfFundsEnum extends BaseEnum implements CustomSerializable {

	
    /**
     * Keyed by the same string each constant passes to its constructor, so every key matches its
     * constant's name.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable ();
    /**
     * Declared ahead of the constants because static initializers run top to bottom and the blocks
     * below need these tables to exist already.
     */
    private static final Vector LIST_BY_ID = new Vector ();	
    public static final MarketsSourceOfFundsEnum UNKNOWN = new MarketsSourceOfFundsEnum ("UNKNOWN", 0);
    static {
        MAP_BY_NAME.put("UNKNOWN", MarketsSourceOfFundsEnum.UNKNOWN);
        LIST_BY_ID.addElement(MarketsSourceOfFundsEnum.UNKNOWN);
    }

    public static final MarketsSourceOfFundsEnum EMPLOYMENT = new MarketsSourceOfFundsEnum ("EMPLOYMENT", 1);
    static {
        MAP_BY_NAME.put("EMPLOYMENT", MarketsSourceOfFundsEnum.EMPLOYMENT);
        LIST_BY_ID.addElement(MarketsSourceOfFundsEnum.EMPLOYMENT);
    }

    public static final MarketsSourceOfFundsEnum SAVINGS_AND_INVESTMENTS = new MarketsSourceOfFundsEnum ("SAVINGS_AND_INVESTMENTS", 2);
    static {
        MAP_BY_NAME.put("SAVINGS_AND_INVESTMENTS", MarketsSourceOfFundsEnum.SAVINGS_AND_INVESTMENTS);
        LIST_BY_ID.addElement(MarketsSourceOfFundsEnum.SAVINGS_AND_INVESTMENTS);
    }

    public static final MarketsSourceOfFundsEnum INHERITANCE = new MarketsSourceOfFundsEnum ("INHERITANCE", 3);
    static {
        MAP_BY_NAME.put("INHERITANCE", MarketsSourceOfFundsEnum.INHERITANCE);
        LIST_BY_ID.addElement(MarketsSourceOfFundsEnum.INHERITANCE);
    }

    public static final MarketsSourceOfFundsEnum GIFT = new MarketsSourceOfFundsEnum ("GIFT", 4);
    static {
        MAP_BY_NAME.put("GIFT", MarketsSourceOfFundsEnum.GIFT);
        LIST_BY_ID.addElement(MarketsSourceOfFundsEnum.GIFT);
    }

    /**
     * OTHER is appended last, which makes the list size 6 and 5 its highest valid index.
     */
    public static final MarketsSourceOfFundsEnum OTHER = new MarketsSourceOfFundsEnum ("OTHER", 5);
    static {
        MAP_BY_NAME.put("OTHER", MarketsSourceOfFundsEnum.OTHER);
        LIST_BY_ID.addElement(MarketsSourceOfFundsEnum.OTHER);
    }

	
    /**Private constructor.*/
    private MarketsSourceOfFundsEnum (String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Sets no name or ordinal in this class; cloneInternal creates an instance this way and then
     * copies state into it.
     */
    public MarketsSourceOfFundsEnum () {
    }

    /**Gets the MarketsSourceOfFundsEnum by ordinal.*
     * @throws IllegalArgumentException if there is no id with specified value.
     **/
    
    public static MarketsSourceOfFundsEnum valueOf(int ordinal) {
        // Works because list index equals ordinal: valueOf(4) yields GIFT, whereas 6 or a negative
        // value makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
        MarketsSourceOfFundsEnum res = (MarketsSourceOfFundsEnum) LIST_BY_ID.elementAt(ordinal);
        if (res == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return res;
    }	

    
    
    /**Clones this instance**/
    protected Object cloneInternal() {
    	MarketsSourceOfFundsEnum result = new MarketsSourceOfFundsEnum();
        copySelf(result);         
        return result;
    }            
	

    /**
     * @param dest - dest object
     */
	protected void copySelf(MarketsSourceOfFundsEnum dest) {
        // This class adds no fields, so the BaseEnum copy is the whole copy.
        super.copySelf(dest);
    }
	
	
	
    /**
     * Instance-level twin of valueOf that returns BaseEnum, for callers that hold an instance but
     * not its concrete class.
     */
    public BaseEnum dynValueOf(int ordinal) {
        MarketsSourceOfFundsEnum res = (MarketsSourceOfFundsEnum) LIST_BY_ID.elementAt(ordinal);
        if (res == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return res;
    }    

    
	

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Protocol version 109 fails with InvalidObjectException, a subclass of IOException;
        // version 110 and above read through BaseEnum.
        if (protocolVersion >= 110) {
            super.readSelf(in);
            return;
        }   
        throw new InvalidObjectException("Unable to serialize/deserialize this class for " +
                "protocol version " + protocolVersion);
    }
    
    
    /**Returns dump string of self.*/
    public String toString() {
        return "MarketsSourceOfFundsEnum{" + super.toString() + "}";
    }   
    
    

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        // Uses the same 110 cutoff as readSelf, so the versions accepted for writing match those
        // accepted for reading.
        if (protocolVersion >= 110) {
            super.writeSelf(out);
            return;
        }
        throw new InvalidObjectException("Unable to serialize/deserialize this class for " +
                "protocol version " + protocolVersion);
    }	
}
