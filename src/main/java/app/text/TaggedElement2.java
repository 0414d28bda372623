package app.text;

import java.util.Vector;

public class TaggedElement2 {
   public int tag = -1;
   public void readBody(VarIntSize b) { }
   public void writeBody(VarIntSize b) { }
   public boolean isPrimitive() { return !(this instanceof Chunk); }
   public int encodedLength() {
      VarIntSize b = new VarIntSize();
      writeBody(b);
      return b.size;
   }
   public static Vector parseAll(byte[] data) {
      Vector result = new Vector();
      VarIntSize b = new VarIntSize(data);
      while (b.remaining() > 0) {
         byte tag = b.readByte();
         TaggedElement2 el;
         switch (tag) {
            case 0: el = new Padding2();            break;
            case 1: el = new HelloMessage();        break;
            case 2: case 3: el = new Chunk();       break;
            case 4: el = new TripleLong();          break;
            case 5: el = new EndBlock();            break;
            case 6: el = new Fragment2();           break;
            case 7: el = new TagElement7();         break;
            case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: el = new SequencedPacket(); break;
            case 16: el = new PendingCommand();     break;
            case 17: el = new LongPair();           break;
            case 18: case 19: el = new TagElement18And19(); break;
            case 20: el = new LongValue();          break;
            case 21: el = new TagElement21();       break;
            case 22: case 23: el = new TagElement22And23(); break;
            case 24: el = new TagElement24();       break;
            case 25: el = new TagElement25();       break;
            case 26: el = new TagElement26();       break;
            case 27: el = new TagElement27();       break;
            case 28: el = new DataPacket(28);      break;
            case 29: el = new DataPacket(29);      break;
            case 30: el = new TagElement30();       break;
            default: el = new TaggedElement2();         break;
         }
         el.tag = tag;
         el.readBody(b);
         result.add(el);
      }
      return result;
   }
}
