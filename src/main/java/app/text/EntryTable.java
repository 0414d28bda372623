package app.text;

import java.util.Vector;

public class EntryTable {
  public Vector entries = new Vector();
  
  public TableEntry findEntry(int id) {
    for (int i = 0; i < this.entries.size(); i++) {
      TableEntry e = (TableEntry)this.entries.get(i);
      if (e.id == id)
        return e; 
    } 
    return null;
  }
  
  public void readEntries(DataBuffer buf) {
    int available = buf.readUnsignedShort();
    while (available > 0) {
      TableEntry e = new TableEntry();
      e.id = buf.readUnsignedShort();
      int size = buf.readUnsignedShort();
      e.data = buf.readBytes(size);
      this.entries.add(e);
      // each entry takes its id and length header plus its data
      available = available - 4 - e.data.length;
    } 
  }
  
  public byte[] toBytes() {
    DataBuffer buf = new DataBuffer();
    buf.writeInt16(0);
    for (int i = 0; i < this.entries.size(); i++) {
      TableEntry e = (TableEntry)this.entries.get(i);
      buf.writeInt16(e.id);
      buf.writeInt16(e.data.length);
      if (e.data.length > 0)
        buf.writeRawBytes(e.data); 
    } 
    // patch the leading total length now that all entries are written
    buf.encodeNumber(0, (long)(buf.size - 2));
    return buf.toArray();
  }
  
  public boolean hasEntry(int id) {
    return (findEntry(id) != null);
  }
}
