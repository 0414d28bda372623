/*
 * Models MarketsStaCfdStandForEnum as five constants, UNKNOWN, COMMISSION_FOR_DIFFERENCE,
 * CONTRACTS_FOR_DIFFERENCE, CONTRACTS_FROM_DEED and COMMISSION_FOR_DIVIDEND, numbered 0 to 4 on
 * top of BaseEnum. Static initialization creates the constants in order and records each in a name
 * table and an ordinal-indexed list right after it is built. valueOf and dynValueOf read that list
 * to map an ordinal to its shared constant. readSelf and writeSelf delegate to BaseEnum only when
 * the protocol version is 138 or higher.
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

public class MarketsStaCfdStandForEnum extends BaseEnum implements CustomSerializable {
	
    /**
     * Receives one entry per constant, keyed by the exact name given to the constructor; it sits
     * above the constants so it exists when their static blocks run.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable ();
    /**
     * Index and ordinal stay equal because the constants are appended 0 through 4 in source order;
     * inserting a constant out of order would break valueOf.
     */
    private static final Vector LIST_BY_ID = new Vector ();

    public static final MarketsStaCfdStandForEnum UNKNOWN = new MarketsStaCfdStandForEnum ("UNKNOWN", 0);
    static {
        MAP_BY_NAME.put("UNKNOWN", MarketsStaCfdStandForEnum.UNKNOWN);
        LIST_BY_ID.addElement(MarketsStaCfdStandForEnum.UNKNOWN);
    }

    public static final MarketsStaCfdStandForEnum COMMISSION_FOR_DIFFERENCE = new MarketsStaCfdStandForEnum ("COMMISSION_FOR_DIFFERENCE", 1);
    static {
        MAP_BY_NAME.put("COMMISSION_FOR_DIFFERENCE", MarketsStaCfdStandForEnum.COMMISSION_FOR_DIFFERENCE);
        LIST_BY_ID.addElement(MarketsStaCfdStandForEnum.COMMISSION_FOR_DIFFERENCE);
    }

    public static final MarketsStaCfdStandForEnum CONTRACTS_FOR_DIFFERENCE = new MarketsStaCfdStandForEnum ("CONTRACTS_FOR_DIFFERENCE", 2);
    static {
        MAP_BY_NAME.put("CONTRACTS_FOR_DIFFERENCE", MarketsStaCfdStandForEnum.CONTRACTS_FOR_DIFFERENCE);
        LIST_BY_ID.addElement(MarketsStaCfdStandForEnum.CONTRACTS_FOR_DIFFERENCE);
    }

    public static final MarketsStaCfdStandForEnum CONTRACTS_FROM_DEED = new MarketsStaCfdStandForEnum ("CONTRACTS_FROM_DEED", 3);
    static {
        MAP_BY_NAME.put("CONTRACTS_FROM_DEED", MarketsStaCfdStandForEnum.CONTRACTS_FROM_DEED);
        LIST_BY_ID.addElement(MarketsStaCfdStandForEnum.CONTRACTS_FROM_DEED);
    }

    /**
     * COMMISSION_FOR_DIVIDEND is appended last, so the list holds five entries and 4 is the
     * highest valid ordinal.
     */
    public static final MarketsStaCfdStandForEnum COMMISSION_FOR_DIVIDEND = new MarketsStaCfdStandForEnum ("COMMISSION_FOR_DIVIDEND", 4);
    static {
        MAP_BY_NAME.put("COMMISSION_FOR_DIVIDEND", MarketsStaCfdStandForEnum.COMMISSION_FOR_DIVIDEND);
        LIST_BY_ID.addElement(MarketsStaCfdStandForEnum.COMMISSION_FOR_DIVIDEND);
    }

	
    /**Private constructor.*/
    private MarketsStaCfdStandForEnum (String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Sets no name or ordinal in this class; cloneInternal uses it and lets copySelf supply the
     * state.
     */
    public MarketsStaCfdStandForEnum () {
    }

    /**Gets the MarketsStaCfdStandForEnum by ordinal.*
     * @throws IllegalArgumentException if there is no id with specified value.
     **/
    
    public static MarketsStaCfdStandForEnum valueOf(int ordinal) {
        // valueOf(2) yields CONTRACTS_FOR_DIFFERENCE; 5 or any negative ordinal makes
        // Vector.elementAt throw ArrayIndexOutOfBoundsException.
        MarketsStaCfdStandForEnum res = (MarketsStaCfdStandForEnum) LIST_BY_ID.elementAt(ordinal);
        if (res == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return res;
    }	

    
    
    /**Clones this instance**/
    protected Object cloneInternal() {
    	// The copy is a new object, not one of the static constants, holding this instance's
    	// BaseEnum state.
    	MarketsStaCfdStandForEnum result = new MarketsStaCfdStandForEnum();
        copySelf(result);         
        return result;
    }            
	

    /**
     * @param dest - dest object
     */
	protected void copySelf(MarketsStaCfdStandForEnum dest) {
        // This subclass adds no fields, so the BaseEnum copy is all that is needed.
        super.copySelf(dest);
    }
	
	
	
    /**
     * Mirrors valueOf as an instance method with a BaseEnum return type, so code holding any
     * BaseEnum can resolve an ordinal of the same class.
     */
    public BaseEnum dynValueOf(int ordinal) {
        MarketsStaCfdStandForEnum res = (MarketsStaCfdStandForEnum) LIST_BY_ID.elementAt(ordinal);
        if (res == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return res;
    }    

    
	

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Version 137 is refused with InvalidObjectException, a subclass of IOException; from 138
        // on, BaseEnum reads the value.
        if (protocolVersion >= 138) {
            super.readSelf(in);
            return;
        }   
        throw new InvalidObjectException("Unable to serialize/deserialize this class for " +
                "protocol version " + protocolVersion);
    }
    
    
    /**Returns dump string of self.*/
    public String toString() {
        // Yields the class name and an opening brace, then BaseEnum's text, then a closing brace.
        return "MarketsStaCfdStandForEnum{" + super.toString() + "}";
    }   
    
    

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        // Uses the same 138 cutoff as readSelf, so reading and writing accept the same protocol
        // versions.
        if (protocolVersion >= 138) {
            super.writeSelf(out);
            return;
        }
        throw new InvalidObjectException("Unable to serialize/deserialize this class for " +
                "protocol version " + protocolVersion);
    }	
}
