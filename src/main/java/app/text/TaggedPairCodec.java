/*
 * Reads and writes a SEQUENCE (tag 48, that is 0x30) holding up to three algorithm descriptions
 * under the context tags 0xA0, 0xA1 and 0xA2. On reading, each tag found at the current index is
 * unwrapped, and its content is decoded into a new part object; absent parts keep their current
 * objects. On writing, the 0xA0 and 0xA1 parts are left out when their algorithm OID equals
 * AlgorithmNames.DEFAULT_OID, while the 0xA2 part is always written.
 */
package app.text;

public class TaggedPairCodec extends BitString {

    public AlgorithmInfo firstPart = new AlgorithmInfo();
    public WrappedAlgorithmInfo secondPart = new WrappedAlgorithmInfo();
    public AlgorithmInfo thirdPart = new AlgorithmInfo();

    public TaggedPairCodec() {
        this.tag = 48;
        // With the default OID set here, an unchanged first part is omitted by encode.
        this.firstPart.algorithm.oid = AlgorithmNames.DEFAULT_OID;
    }

    @Override
    public void reset() {
        // Nothing to reset.
    }

    @Override
    public int readChunk(byte[] buf, int i) {
        // Each optional part is read only if its tag comes next, so the parts must appear in the
        // order 0xA0, 0xA1, 0xA2; a part out of that order is not consumed.
        if((buf[i] & 0xFF) == 0xA0) {
            DerValue algValue = new DerValue();
            algValue.tag = 0xA0;
            i = algValue.readPacket(buf, i);
            this.firstPart = new AlgorithmInfo();
            this.firstPart.decode(algValue.content);
        }

        if(peekTag(buf, i) == 0xA1) {
            DerValue algValue = new DerValue();
            algValue.tag = 0xA1;
            i = algValue.readPacket(buf, i);
            this.secondPart = new WrappedAlgorithmInfo();
            this.secondPart.decode(algValue.content);
        }

        if(peekTag(buf, i) == 0xA2) {
            DerValue algValue = new DerValue();
            algValue.tag = 0xA2;
            i = algValue.readPacket(buf, i);
            this.thirdPart = new AlgorithmInfo();
            this.thirdPart.decode(algValue.content);
        }
        // Set even when none of the three tags was present.
        this.decoded = true;
        return i;
    }

    @Override
    public void encode(BerDecoder out) throws ErrorException {
        BerDecoder inner = new BerDecoder();
        if(!this.firstPart.algorithm.oid.equals(AlgorithmNames.DEFAULT_OID)) {
            BerDecoder sub = new BerDecoder();
            this.firstPart.encode(sub);
            sub.tag = 0xA0;
            inner.writeRaw(sub.encode());
        }
        // The second part's default is checked through its wrapped algorithmInfo.
        if(!this.secondPart.algorithmInfo.algorithm.oid.equals(AlgorithmNames.DEFAULT_OID)) {
            BerDecoder sub = new BerDecoder();
            this.secondPart.encode(sub);
            sub.tag = 0xA1;
            inner.writeRaw(sub.encode());
        }
        BerDecoder sub = new BerDecoder();
        this.thirdPart.encode(sub);
        sub.tag = 0xA2;
        inner.writeRaw(sub.encode());
        inner.tag = this.tag;
        out.writeRaw(inner.encode());
    }
}
