package app.text;

import java.util.Vector;

public class Asn1Entry {

    public HeaderSection headerSection = null;
    public CryptoInit signatureSection = null;
    public CertificateSection certificateSection = null;
    public CipherDefaults extensionSection = null;

    public void parse( ByteInput in ) {
        int tag = in.readByte();
        switch( tag ) {
            case 160:
                headerSection = new HeaderSection();
                in.append( tag );
                in.toDottedString();
                in.readBytes();
                in.nextBlock();
                break;
            case 129:
                Strings.discard(in.readIndefinite());
                break;
            case 130:
                Strings.discard(in.readIndefinite());
                break;
            case 134:
                Strings.discard(in.readIndefinite());
                break;
            case 135:
                Strings.discard(in.readIndefinite());
                break;
            case 136:
                in.toDottedString();
                break;
            case 163: {
                signatureSection = new CryptoInit();
                in.append( tag );
                in.readBytes();
                if( in.hasMore() && in.readByte() == 0x30 ) {
                    in.readBytes();
                }
                if( in.hasMore() && in.readByte() == 0x31 ) {
                    in.readBytes();
                }
                in.nextBlock();
                break;
            }
            case 164:
                in.append( tag );
                certificateSection = new CertificateSection();
                certificateSection.parse( in );
                in.nextBlock();
                break;
            case 165:
                extensionSection = new CipherDefaults();
                in.append( tag );
                if( in.readByte() == 0xa0 ) {
                    in.readBytes();
                }
                in.readBytes();
                in.nextBlock();
                break;
            default:
                throw new ErrorException(null, 446,
                    StringDecoder.loadStringRange("",
                    1205, 28, 106) + tag);
        }

    }

    public static void parseList( ByteInput in, Vector<Asn1Entry> entries ) {
        in.append( 0x30 );
        while( in.hasMore() ) {
            Asn1Entry entry = new Asn1Entry();
            entry.parse( in );
            entries.add( entry );
        }
        in.nextBlock();
    }
}
