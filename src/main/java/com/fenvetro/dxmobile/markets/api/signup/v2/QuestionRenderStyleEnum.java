/*
 * Defines a fixed set of four render styles built on BaseEnum, each registered by name and by
 * ordinal as it is created. valueOf and dynValueOf turn a numeric ordinal back into the shared
 * constant. Streaming only adds a protocol-version check around BaseEnum's own read and write.
 */
package com.fenvetro.dxmobile.markets.api.signup.v2;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class QuestionRenderStyleEnum extends BaseEnum implements CustomSerializable {

   /**
    * Both tables must stay declared above the constants. Static initializers run top to bottom, so
    * tables declared later would still be null when the registration blocks run.
    */
   private final static Hashtable MAP_BY_NAME = new Hashtable();

   private final static Vector LIST_BY_ID = new Vector();

   /**
    * Each static block runs right after its constant, so the LIST_BY_ID index equals the ordinal:
    * UNKNOWN is at 0, LIST at 1, CHECKBOX at 2 and RADIO at 3. A new constant needs the next
    * ordinal and its own block.
    */
   public final static QuestionRenderStyleEnum UNKNOWN   = new QuestionRenderStyleEnum("UNKNOWN", 0);
   static { MAP_BY_NAME.put("UNKNOWN", UNKNOWN); LIST_BY_ID.addElement(UNKNOWN); }
   public final static QuestionRenderStyleEnum LIST   = new QuestionRenderStyleEnum("LIST", 1);
   static { MAP_BY_NAME.put("LIST", LIST); LIST_BY_ID.addElement(LIST); }
   public final static QuestionRenderStyleEnum CHECKBOX   = new QuestionRenderStyleEnum("CHECKBOX", 2);
   static { MAP_BY_NAME.put("CHECKBOX", CHECKBOX); LIST_BY_ID.addElement(CHECKBOX); }
   public final static QuestionRenderStyleEnum RADIO   = new QuestionRenderStyleEnum("RADIO", 3);
   static { MAP_BY_NAME.put("RADIO", RADIO); LIST_BY_ID.addElement(RADIO); }

   private QuestionRenderStyleEnum(String name, int ordinal) {
       super(name, ordinal);
   }

   /**
    * Public no-arg constructor that cloneInternal uses before copySelf copies the state in.
    */
   public QuestionRenderStyleEnum() {
   }

   public static QuestionRenderStyleEnum valueOf(int ordinal) {
       // For an ordinal outside 0 to 3, such as valueOf(4), Vector.elementAt throws
       // ArrayIndexOutOfBoundsException before the null check is reached.
       QuestionRenderStyleEnum res = (QuestionRenderStyleEnum) LIST_BY_ID.elementAt(ordinal);
       if (res == null) {
           throw new IllegalArgumentException("No element with ordinal: " + ordinal);
       }
       return res;
   }

    protected Object cloneInternal() {
        QuestionRenderStyleEnum clone = new QuestionRenderStyleEnum();
        copySelf(clone);
        return clone;
     }

    /**
     * Instance form of valueOf that returns BaseEnum, so it can be called through a BaseEnum
     * reference.
     */
    public BaseEnum dynValueOf(int ordinal) {
        QuestionRenderStyleEnum res = (QuestionRenderStyleEnum) LIST_BY_ID.elementAt(ordinal);
        if (res == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return res;
    }

    protected void copySelf(QuestionRenderStyleEnum clone) {
        super.copySelf(clone);
    }

    public void readSelf(CustomInputStream in) throws IOException {

        int version = in.getProtocolVersion();
        if (version < 129) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.readSelf(in);

    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("QuestionRenderStyleEnum{");
        sb.append(super.toString());
        sb.append("}");
    return sb.toString();
   }

    public void writeSelf(CustomOutputStream out) throws IOException {

        int version = out.getProtocolVersion();
        if (version < 129) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.writeSelf(out);

    }
}
