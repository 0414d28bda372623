/*
 * Declares MarketsStaCfdOwnerAssetEnum with three constants, UNKNOWN, NEXT_DAY and NOT_ENTITLE,
 * carrying ordinals 0, 1 and 2 on BaseEnum. As the class initializes, each constant is built and
 * then placed in a name table and an ordinal-indexed list. Ordinal lookup uses that list. Reading
 * and writing go through BaseEnum only for protocol version 139 and above.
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

public class MarketsStaCfdOwnerAssetEnum extends BaseEnum implements CustomSerializable {
	
    /**
     * Filled by the static blocks under each constant's own name; it must be declared before them
     * because static initialization follows source order.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable ();
    /**
     * The position of each constant here is its ordinal, which holds only while constants are
     * appended in ordinal order.
     */
    private static final Vector LIST_BY_ID = new Vector ();	
    

    public static final MarketsStaCfdOwnerAssetEnum UNKNOWN = new MarketsStaCfdOwnerAssetEnum ("UNKNOWN", 0);
    static {
        MAP_BY_NAME.put("UNKNOWN", MarketsStaCfdOwnerAssetEnum.UNKNOWN);
        LIST_BY_ID.addElement(MarketsStaCfdOwnerAssetEnum.UNKNOWN);
    }

    public static final MarketsStaCfdOwnerAssetEnum NEXT_DAY = new MarketsStaCfdOwnerAssetEnum ("NEXT_DAY", 1);
    static {
        MAP_BY_NAME.put("NEXT_DAY", MarketsStaCfdOwnerAssetEnum.NEXT_DAY);
        LIST_BY_ID.addElement(MarketsStaCfdOwnerAssetEnum.NEXT_DAY);
    }

    /**
     * NOT_ENTITLE is the last constant, so the valid ordinals are 0 through 2.
     */
    public static final MarketsStaCfdOwnerAssetEnum NOT_ENTITLE = new MarketsStaCfdOwnerAssetEnum ("NOT_ENTITLE", 2);
    static {
        MAP_BY_NAME.put("NOT_ENTITLE", MarketsStaCfdOwnerAssetEnum.NOT_ENTITLE);
        LIST_BY_ID.addElement(MarketsStaCfdOwnerAssetEnum.NOT_ENTITLE);
    }

	
    /**Private constructor.*/
    private MarketsStaCfdOwnerAssetEnum (String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Sets no name or ordinal in this class; cloneInternal builds its copy from an instance made
     * here.
     */
    public MarketsStaCfdOwnerAssetEnum () {
    }

    /**Gets the MarketsStaCfdOwnerAssetEnum by ordinal.*
     * @throws IllegalArgumentException if there is no id with specified value.
     **/
    
    public static MarketsStaCfdOwnerAssetEnum valueOf(int ordinal) {
        // valueOf(1) returns NEXT_DAY; an ordinal of 3 or -1 makes Vector.elementAt throw
        // ArrayIndexOutOfBoundsException.
        MarketsStaCfdOwnerAssetEnum res = (MarketsStaCfdOwnerAssetEnum) LIST_BY_ID.elementAt(ordinal);
        if (res == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return res;
    }	

    
    
    /**Clones this instance**/
    protected Object cloneInternal() {
    	// Creates a new object rather than returning a shared constant, then copies this
    	// instance's state into it.
    	MarketsStaCfdOwnerAssetEnum result = new MarketsStaCfdOwnerAssetEnum();
        copySelf(result);         
        return result;
    }            
	

    /**
     * @param dest - dest object
     */
	protected void copySelf(MarketsStaCfdOwnerAssetEnum dest) {
        // Nothing beyond the base state exists here, so copying defers entirely to BaseEnum.
        super.copySelf(dest);
    }
	
	
	
    /**
     * Instance form of valueOf returning BaseEnum, usable where only a BaseEnum reference is at
     * hand.
     */
    public BaseEnum dynValueOf(int ordinal) {
        MarketsStaCfdOwnerAssetEnum res = (MarketsStaCfdOwnerAssetEnum) LIST_BY_ID.elementAt(ordinal);
        if (res == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return res;
    }    

    
	

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // At version 138 or below this throws InvalidObjectException, an IOException; writeSelf
        // uses the same limit.
        if (protocolVersion >= 139) {
            super.readSelf(in);
            return;
        }   
        throw new InvalidObjectException("Unable to serialize/deserialize this class for " +
                "protocol version " + protocolVersion);
    }
    
    
    /**Returns dump string of self.*/
    public String toString() {
        // The output wraps the base text with the class name and braces.
        return "MarketsStaCfdOwnerAssetEnum{" + super.toString() + "}";
    }   
    
    

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion >= 139) {
            super.writeSelf(out);
            return;
        }
        throw new InvalidObjectException("Unable to serialize/deserialize this class for " +
                "protocol version " + protocolVersion);
    }	
}
