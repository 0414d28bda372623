package app.text;

public class Asn1Sequence extends DerValue {
    public Asn1Integer version = new Asn1Integer();
    public Asn1Name subject = new Asn1Name();
    public Asn1Algorithm algorithm = new Asn1Algorithm();
    public Context0Node context0 = new Context0Node();
    public Context1Node context1 = new Context1Node();
    public Asn1Extensions extensions = new Asn1Extensions();

    public boolean isContext0Checked = false;
    public boolean isContext1Checked = false;

    public Asn1Sequence() {
        expectedId = 0x30;
        context0.expectedId = 0xA0;
        context1.setParsed(false);
    }

    public Asn1Sequence(Asn1Input bytes) {
        algorithm = new Asn1Algorithm(bytes);
        expectedId = 0x30;
        context0.expectedId = 0xA0;
        context1.setParsed(false);
    }

    @Override
    public int readContents(byte[] data, int position) {
        if (!version.aligned) {
            position = version.readChunk(data, position);
            if (!version.aligned) return position;
        }

        if (!subject.aligned) {
            position = subject.readChunk(data, position);
            if (!subject.aligned) return position;
        }

        if (!algorithm.aligned) {
            position = algorithm.readChunk(data, position);
            if (!algorithm.aligned) return position;
        }

        // Optional [0] element, present only when its tag comes next
        if (!isContext0Checked) {
            if (position >= data.length) return position;
            int byteAtPos = data[position] & 0xFF;
            context0.ready = (byteAtPos == 0xA0);
            isContext0Checked = true;
        }

        if (context0.ready && !context0.aligned) {
            position = context0.readChunk(data, position);
            if (!context0.aligned) return position;
        }

        // Optional [1] element, present only when its tag comes next
        if (!isContext1Checked) {
            if (position >= data.length) return position;
            int byteAtPos = data[position] & 0xFF;
            context1.ready = (byteAtPos == 0xA1);
            isContext1Checked = true;
        }

        if (context1.ready && !context1.aligned) {
            position = context1.readChunk(data, position);
            if (!context1.aligned) return position;
        }

        if (!extensions.aligned) {
            position = extensions.readChunk(data, position);
            if (!extensions.aligned) return position;
        }

        return expectTerminator(data, position);
    }

    @Override
    public void encode(BerDecoder output) throws ErrorException {
        BerDecoder seq = new BerDecoder();

        version.value = 1;
        seq.writeVarInt(1, version.expectedId);
        subject.encode(seq);
        algorithm.encode(seq);

        if (context0.ready) {
            context0.expectedId = 0xA0;
            context0.encode(seq);
        }

        if (context1.ready) {
            context1.expectedId = 0xA1;
            seq.writeBytesAt(context1.rawValue, 0xA1);
        }

        extensions.encode(seq);
        seq.tag = expectedId;
        output.writeRaw(seq.encode());
    }
}
