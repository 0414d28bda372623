package app.text;

import java.util.Vector;

public class Asn1Parser2 {

    public Asn1Fields header = new Asn1Fields();

    public Asn1Trailer trailer = new Asn1Trailer();

    public Asn1Parser2() {
        boolean alternateMode = CommandHandler.alternateMode;
    }

    public void parse(AsnReader reader, int tag) {
        reader.append(tag);
        Asn1Fields fields = this.header;
        fields.getClass();
        reader.append(48);
        int firstTag = reader.readByte();
        if (firstTag == 2) {
            reader.readInt();
        }

        int entryTag = reader.readByte();
        reader.append(entryTag);

        if (entryTag == 160) {
            fields.extensions = new ExtensionList();
            fields.extensions.writeItems(reader, 48);
        } else {
            if (entryTag != 161) {
                throw new CodedException(null, 446,
                    StringCipher.decode("", 1080, 31, 37) + entryTag);
            }

            fields.entries = new Vector();
            Asn1Entry.parseList(reader, fields.entries);
        }

        reader.nextBlock();
        Asn1Entry.parseList(reader, fields.certificates);
        fields.signature.parse(reader, 48);

        reader.readIndefinite();
        fields.algorithm.getClass();
        reader.append(48);

        int pad1 = reader.readIndefinite();
        ByteUtils.skip(pad1);

        int pad2 = reader.readIndefinite();
        ByteUtils.skip(pad2);

        reader.validate();
        fields.publicKey.parse(reader);

        // Remaining elements: bit strings are skipped, sequences are collected as attributes
        while (reader.hasMore()) {
            int type = reader.readByte();
            if (type == 3) {
                reader.getPayload();
                continue;
            }

            if (type != 48) {
                throw new CodedException(null, 446,
                    StringCipher.decode("", 1111, 43, 86) + type);
            }

            fields.attributes = new Vector<>();
            Asn1SetReader.read(reader, 48, fields.attributes);
        }

        reader.validate();
        this.trailer.parse(reader, 48);

        reader.getPayload();
        reader.nextBlock();
    }
}
