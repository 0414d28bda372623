/*
 * Reads and writes a SEQUENCE (tag 0x30) made of three parts in fixed order: an object identifier,
 * a body and a tail. readChunk decodes them one after another from the same buffer. encode writes
 * them into an inner encoder, which is then wrapped with the sequence tag.
 */
package app.text;

public class SequenceCodec extends DerValue {

    public ObjectId header = new ObjectId();
    public EncodedBody body = new EncodedBody();
    public FilterStream tail;

    public SequenceCodec() {
        this.tag = 0x30;

        this.tail = new FilterStream();
        this.tail.setTag(0x80);
    }

    public SequenceCodec(Asn1Input input) {
        this.tag = 0x30;

        // When built from an input, the tail uses tag 0xA0 instead of the 0x80 set by the empty
        // constructor.
        this.tail = new FilterStream(input);
        this.tail.setTag(0xA0);
    }

    @Override
    public int readChunk(byte[] buf, int i) {
        i = this.header.readPacket(buf, i);
        // Returns the index reached as soon as a part is not fully decoded, so later parts are
        // never read from incomplete data.
        if(!this.header.decoded)
            return i;
        i = this.body.readPacket(buf, i);
        if(!this.body.decoded)
            return i;
        i = this.tail.readPacket(buf, i);
        if(!this.tail.decoded)
            return i;

        return completeRead(buf, i);
    }

    @Override
    public void encode(BerDecoder out) throws ErrorException {

        BerDecoder inner = new BerDecoder();
        // The dotted OID text is turned into numbers and written with tag 6, the ASN.1 OBJECT
        // IDENTIFIER tag.
        inner.writeOid(BerDecoder.parseNumbers(this.header.oid), 6);
        this.body.encode(inner);
        this.tail.encode(inner);
        inner.tag = this.tag;
        out.writeRaw(inner.encode());
    }
}
