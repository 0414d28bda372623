package app.text;

import java.util.Vector;

public abstract class InfoDictionary extends BaseNode {

    public ChunkBuffer title = new ChunkBuffer();
    public ChunkBuffer subject = new ChunkBuffer();
    public ChunkBuffer keywords = new ChunkBuffer();
    public ChunkBuffer producer = new ChunkBuffer();
    public ChunkBuffer creator = new ChunkBuffer();
    public ChunkBuffer author = new ChunkBuffer();
    public ChunkBuffer flags = new ChunkBuffer();
    public ChunkBuffer modDate = new ChunkBuffer();
    public ChunkBuffer customData = new ChunkBuffer();
    public ChunkBuffer createDate = new ChunkBuffer();
    public ChunkBuffer binaryTail = new ChunkBuffer();
    public ChunkBuffer extraTail = new ChunkBuffer();
    public ChunkBuffer rawContent = new ChunkBuffer();
    public Vector entries = new Vector();
    public StringList requiredNames = new StringList();
    public StringList presentNames = new StringList();
    public StringList pendingNames = new StringList();
    public Vector spareList = new Vector();
    public CertificateEntry2 output = null;

    public void setItems(Vector newList) {
        this.entries.clear();
        for (int i = 0; i < newList.size(); i++) {
            this.entries.add(newList.get(i));
        }
    }

    public final void writeEncoded(String text, ChunkBuffer out) {
        StringBuffer hex = new StringBuffer();
        out.clear();
        if (text.length() % 2 == 0) {
            String encoding = Strings.encoding;
            byte[] raw = Strings.transform(8, text.getBytes());
            if (raw != null) {
                String hexStr = ChunkBuffer.bytesToString(raw, 0, raw.length);
                hex.append(hexStr);
            }
        }
        StringDecoder.writeRaw(ChunkBuffer.toBytes(hex.toString()), 0, hex.length(), out);
    }

    public boolean hasRequiredNames() {
        if (this.requiredNames.elements.size() > 0) {
            for (int i = 0; i < this.requiredNames.elements.size(); i++) {
                if (this.presentNames.elements.indexOf(this.requiredNames.getString(i)) < 0) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    public void writeTo(ChunkBuffer out) {
        if (this.rawContent.buffer.length() > 0) {
            out.setPrefix(this.rawContent.buffer.toString(), this.rawContent.buffer.length());
            return;
        }
        String text = toString();
        String encoding = Strings.encoding;
        byte[] bytes = text.getBytes();
        StringDecoder.writeRaw(bytes, 0, bytes.length, out);
    }

    public static void addEntry(Vector targetList, String name, String value, int number) {
        ParamEntry param = new ParamEntry();
        param.name.set(name);
        param.value.set(value);
        param.type = number;
        targetList.add(param);
    }

    public final void reset() {
        this.title.clear();
        this.subject.clear();
        this.keywords.clear();
        this.producer.clear();
        this.creator.clear();
        this.author.clear();
        this.flags.clear();
        this.modDate.clear();
        this.customData.clear();
        this.createDate.clear();
        this.binaryTail.clear();
        this.extraTail.clear();
        this.rawContent.clear();
        this.entries.clear();
        this.pendingNames.clear();
        this.requiredNames.clear();
        this.presentNames.clear();
        this.output = null;
    }

    public InfoDictionary() {
        reset();
    }

    public String toString() {
        ChunkBuffer out = new ChunkBuffer();
        if (this.rawContent.buffer.length() > 0) {
            StringDecoder.writeRaw(this.rawContent.buffer.toString(), out);
            return out.buffer.toString();
        }
        Vector params = new Vector();
        collectEntries(params);
        if (this.author.buffer.length() > 0) {
            addEntry(params, StringDecoder.xorString("", 24, 3, 28), this.author.buffer.toString(), 2);
        }
        if (this.title.buffer.length() > 0) {
            addEntry(params, StringDecoder.xorString("", 27, 3, 80), this.title.buffer.toString(), 2);
        }
        if (this.subject.buffer.length() > 0) {
            addEntry(params, StringDecoder.xorString("", 30, 4, 19), this.subject.buffer.toString(), 1);
        }
        if (this.creator.buffer.length() > 0) {
            addEntry(params, StringDecoder.xorString("", 34, 3, 19), this.creator.buffer.toString(), 2);
        }
        if (this.producer.buffer.length() > 0) {
            addEntry(params, StringDecoder.xorString("", 37, 3, 110), this.producer.buffer.toString(), 2);
        }
        if (this.keywords.buffer.length() > 0) {
            addEntry(params, StringDecoder.xorString("", 40, 3, 36), this.keywords.buffer.toString(), 2);
        }
        if (this.createDate.buffer.length() > 0) {
            addEntry(params, StringDecoder.xorString("", 43, 3, 14), this.createDate.buffer.toString(), 2);
        }
        if (this.modDate.buffer.length() > 0) {
            addEntry(params, StringDecoder.xorString("", 46, 3, 66), this.modDate.buffer.toString(), 2);
        }
        if (this.customData.buffer.length() > 0) {
            addEntry(params, StringDecoder.xorString("", 49, 8, 53), this.customData.buffer.toString(), 2);
        }
        if (this.flags.buffer.length() > 0) {
            addEntry(params, StringDecoder.xorString("", 57, 3, 84), this.flags.buffer.toString(), 1);
        }
        if (this.binaryTail.buffer.length() > 0) {
            ChunkBuffer temp = new ChunkBuffer();
            StringDecoder.writeRaw(this.binaryTail.getBytes(), 0, this.binaryTail.buffer.length(), temp);
            addEntry(params, "", temp.buffer.toString(), 2);
        }
        if (this.extraTail.buffer.length() > 0) {
            ChunkBuffer temp2 = new ChunkBuffer();
            StringDecoder.writeRaw(this.extraTail.getBytes(), 0, this.extraTail.buffer.length(), temp2);
            addEntry(params, StringDecoder.xorString("", 60, 3, 71), temp2.buffer.toString(), 2);
        }
        for (int i = 0; i < this.entries.size(); i++) {
            ParamEntry param = (ParamEntry) this.entries.get(i);
            addEntry(params, param.name.buffer.toString(), param.value.buffer.toString(), param.type);
        }
        IndentedWriter nested = new IndentedWriter(this, this);
        nested.sendEmpty();
        for (int i2 = 0; i2 < params.size(); i2++) {
            ParamEntry param2 = (ParamEntry) params.get(i2);
            nested.writeAndFormat(param2.name.buffer.toString(), param2.value.buffer.toString(), param2.type);
        }
        nested.flush();
        out.set(nested.content.toString());
        return out.buffer.toString();
    }

    public abstract void collectEntries(Vector vector);
}
