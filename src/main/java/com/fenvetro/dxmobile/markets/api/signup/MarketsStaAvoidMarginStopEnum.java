/*
 * Provides a fixed set of three MarketsStaAvoidMarginStopEnum constants, UNKNOWN, CLOSE_POSITIONS
 * and OPEN_POSITIONS, with ordinals 0 to 2, as a BaseEnum subclass. Static blocks run in source
 * order, register each constant by name and append it to a list whose index is the ordinal.
 * valueOf and dynValueOf read that list. Serialization is handed to BaseEnum only when the
 * stream's protocol version is at least 139.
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

public class MarketsStaAvoidMarginStopEnum extends BaseEnum implements CustomSerializable {
	
    /**
     * Holds the name-to-constant entries added in the static blocks; it must be initialized before
     * those blocks run, hence its place above them.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable ();
    /**
     * The ordinal lookup depends on constants being appended in ordinal order 0, 1, 2 with no
     * gaps.
     */
    private static final Vector LIST_BY_ID = new Vector ();

    public static final MarketsStaAvoidMarginStopEnum UNKNOWN = new MarketsStaAvoidMarginStopEnum ("UNKNOWN", 0);
    static {
        MAP_BY_NAME.put("UNKNOWN", MarketsStaAvoidMarginStopEnum.UNKNOWN);
        LIST_BY_ID.addElement(MarketsStaAvoidMarginStopEnum.UNKNOWN);
    }

    public static final MarketsStaAvoidMarginStopEnum CLOSE_POSITIONS = new MarketsStaAvoidMarginStopEnum ("CLOSE_POSITIONS", 1);
    static {
        MAP_BY_NAME.put("CLOSE_POSITIONS", MarketsStaAvoidMarginStopEnum.CLOSE_POSITIONS);
        LIST_BY_ID.addElement(MarketsStaAvoidMarginStopEnum.CLOSE_POSITIONS);
    }

    /**
     * OPEN_POSITIONS is added third, so it sits at index 2 and matches its ordinal.
     */
    public static final MarketsStaAvoidMarginStopEnum OPEN_POSITIONS = new MarketsStaAvoidMarginStopEnum ("OPEN_POSITIONS", 2);
    static {
        MAP_BY_NAME.put("OPEN_POSITIONS", MarketsStaAvoidMarginStopEnum.OPEN_POSITIONS);
        LIST_BY_ID.addElement(MarketsStaAvoidMarginStopEnum.OPEN_POSITIONS);
    }

	
    /**Private constructor.*/
    private MarketsStaAvoidMarginStopEnum (String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Sets no name or ordinal in this class; cloneInternal pairs it with copySelf.
     */
    public MarketsStaAvoidMarginStopEnum () {
    }

    /**Gets the MarketsStaAvoidMarginStopEnum by ordinal.*
     * @throws IllegalArgumentException if there is no id with specified value.
     **/
    
    public static MarketsStaAvoidMarginStopEnum valueOf(int ordinal) {
        // valueOf(1) gives CLOSE_POSITIONS; an ordinal of 3 or below 0 causes Vector.elementAt to
        // throw ArrayIndexOutOfBoundsException.
        MarketsStaAvoidMarginStopEnum res = (MarketsStaAvoidMarginStopEnum) LIST_BY_ID.elementAt(ordinal);
        if (res == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return res;
    }	

    
    
    /**Clones this instance**/
    protected Object cloneInternal() {
    	// The result is a separate object from the static constants, carrying this instance's
    	// BaseEnum state.
    	MarketsStaAvoidMarginStopEnum result = new MarketsStaAvoidMarginStopEnum();
        copySelf(result);         
        return result;
    }            
	

    /**
     * @param dest - dest object
     */
	protected void copySelf(MarketsStaAvoidMarginStopEnum dest) {
        super.copySelf(dest);
    }
	
	
	
    /**
     * Same list lookup as the static valueOf, but typed as BaseEnum and reached through an
     * instance.
     */
    public BaseEnum dynValueOf(int ordinal) {
        MarketsStaAvoidMarginStopEnum res = (MarketsStaAvoidMarginStopEnum) LIST_BY_ID.elementAt(ordinal);
        if (res == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return res;
    }    

    
	

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // A stream reporting version 138 gets InvalidObjectException; version 139 or later is read
        // by BaseEnum.
        if (protocolVersion >= 139) {
            super.readSelf(in);
            return;
        }   
        throw new InvalidObjectException("Unable to serialize/deserialize this class for " +
                "protocol version " + protocolVersion);
    }
    
    
    /**Returns dump string of self.*/
    public String toString() {
        // Prefixes BaseEnum's text with the class name inside braces, for example
        // MarketsStaAvoidMarginStopEnum{ followed by the base text and }.
        return "MarketsStaAvoidMarginStopEnum{" + super.toString() + "}";
    }   
    
    

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        // Must keep the same 139 threshold as readSelf so both directions accept the same
        // versions.
        if (protocolVersion >= 139) {
            super.writeSelf(out);
            return;
        }
        throw new InvalidObjectException("Unable to serialize/deserialize this class for " +
                "protocol version " + protocolVersion);
    }	
}
