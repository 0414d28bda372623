/*
 * Defines UNKNOWN, EMAIL and PHONE as the only MarketsSignUpTypeEnum constants, with ordinals 0, 1
 * and 2, as a class-based enum built on BaseEnum. During class initialization each constant is
 * created, and the static block after it records it in a name table and an ordinal-indexed list.
 * valueOf and dynValueOf turn an ordinal back into the shared constant. readSelf and writeSelf
 * pass serialization to BaseEnum only for protocol version 219 or later.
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

public class MarketsSignUpTypeEnum extends BaseEnum implements CustomSerializable {
	
	
    /**
     * Both tables must stay declared above the constants: static initializers run in source order,
     * so a static block placed earlier would find them still null.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable ();
    /**
     * A list index equals the constant's ordinal only because constants are appended in ordinal
     * order, so a new ordinal 3 must be added after PHONE.
     */
    private static final Vector LIST_BY_ID = new Vector ();	

    public static final MarketsSignUpTypeEnum UNKNOWN = new MarketsSignUpTypeEnum ("UNKNOWN", 0);
    static {
        MAP_BY_NAME.put("UNKNOWN", MarketsSignUpTypeEnum.UNKNOWN);
        LIST_BY_ID.addElement(MarketsSignUpTypeEnum.UNKNOWN);
    }


    public static final MarketsSignUpTypeEnum EMAIL = new MarketsSignUpTypeEnum ("EMAIL", 1);
    static {
        MAP_BY_NAME.put("EMAIL", MarketsSignUpTypeEnum.EMAIL);
        LIST_BY_ID.addElement(MarketsSignUpTypeEnum.EMAIL);
    }

    public static final MarketsSignUpTypeEnum PHONE = new MarketsSignUpTypeEnum ("PHONE", 2);
    static {
        MAP_BY_NAME.put("PHONE", MarketsSignUpTypeEnum.PHONE);
        LIST_BY_ID.addElement(MarketsSignUpTypeEnum.PHONE);
    }

	
    /**Private constructor.*/
    private MarketsSignUpTypeEnum (String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Sets no name or ordinal in this class; cloneInternal uses it as the blank target that
     * copySelf fills.
     */
    public MarketsSignUpTypeEnum () {
    }

    /**Gets the MarketsSignUpTypeEnum by ordinal.*
     * @throws IllegalArgumentException if there is no id with specified value.
     **/
    
    public static MarketsSignUpTypeEnum valueOf(int ordinal) {
        // valueOf(2) returns the shared PHONE object, while 3 or -1 makes Vector.elementAt throw
        // ArrayIndexOutOfBoundsException.
        MarketsSignUpTypeEnum res = (MarketsSignUpTypeEnum) LIST_BY_ID.elementAt(ordinal);
        if (res == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return res;
    }	

    
    
    /**Clones this instance**/
    protected Object cloneInternal() {
    	// Produces a new object, distinct from the static constants, whose state comes from this
    	// one.
    	MarketsSignUpTypeEnum result = new MarketsSignUpTypeEnum();
        copySelf(result);         
        return result;
    }            
	

    /**
     * @param dest - dest object
     */
	protected void copySelf(MarketsSignUpTypeEnum dest) {
        super.copySelf(dest);
    }
	
	
	
    /**
     * Same lookup as valueOf, but called on an instance and typed as BaseEnum.
     */
    public BaseEnum dynValueOf(int ordinal) {
        MarketsSignUpTypeEnum res = (MarketsSignUpTypeEnum) LIST_BY_ID.elementAt(ordinal);
        if (res == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return res;
    }    

    
	

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Streams at version 218 or below are refused both here and in writeSelf, so reading and
        // writing share one cutoff.
        if (protocolVersion >= 219) {
            super.readSelf(in);
            return;
        }   
        throw new InvalidObjectException("Unable to serialize/deserialize this class for " +
                "protocol version " + protocolVersion);
    }
    
    
    /**Returns dump string of self.*/
    public String toString() {
        return "MarketsSignUpTypeEnum{" + super.toString() + "}";
    }   
    
    

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion >= 219) {
            super.writeSelf(out);
            return;
        }
        throw new InvalidObjectException("Unable to serialize/deserialize this class for " +
                "protocol version " + protocolVersion);
    }	
}
