package app.text;

import java.io.File;
import java.util.Vector;

public class ArchiveLoader extends CertPathResolver implements CertProcessor {
    @Override
    public void load(int i, byte[] bArr, String str) {
        if (i == 11) {
            byte[] bArr2 = bArr;
            String decodeText = Strings.decodeText(bArr);
            File file = new File(decodeText);
            if (StringDecoder.isFileAccessible(decodeText)) {
                try {
                    bArr2 = KeyTypes.readFileBytes(decodeText);
                    bArr = bArr2;
                } catch (Exception unused) {
                    throw new ErrorException(null, 305, StringDecoder.xorString("", 21, 21, 106) + file.getName() + "");
                }
            } else {
                throw new ErrorException(null, 303, StringDecoder.xorString("", 0, 21, 117) + file.getName() + "");
            }
        }
        byte[] bytes = Strings.toBytes(StringDecoder.xorString("", 42, 21, 89));
        byte[] bytes2 = Strings.toBytes(StringDecoder.xorString("", 63, 19, 35));
        byte[] bArr3 = bArr;
        if (ByteArrayWriter.regionMatches(bytes, 0, bArr, 0, bytes.length)) {
            // skip line breaks after the leading marker
            int length = bytes.length;
            while (true) {
                int i2 = length;
                if (i2 >= bArr.length) {
                    break;
                } else if (bArr[i2] != 13 && bArr[i2] != 10) {
                    break;
                } else {
                    length = i2 + 1;
                }
            }
            // search backwards for the trailing marker
            int i3 = -1;
            int length2 = (bArr.length - 1) - (bytes2.length - 1);
            if (length2 >= 0) {
                int i4 = length2;
                while (true) {
                    if (i4 <= -1) {
                        break;
                    } else if (bArr[i4] == bytes2[0]) {
                        int i5 = 1;
                        while (true) {
                            if (i5 >= bytes2.length) {
                                break;
                            } else if (bArr[i4 + i5] != bytes2[i5]) {
                                break;
                            } else {
                                i5++;
                            }
                        }
                        if (i5 >= bytes2.length) {
                            i3 = i4;
                            break;
                        }
                        i4--;
                    } else {
                        i4--;
                    }
                }
            }
            if (i3 < 0) {
                throw new ErrorException(null, 0, StringDecoder.xorString("", 82, 50, 2));
            }
            int i6 = i3 - 1;
            while (true) {
                if (i6 < 0) {
                    break;
                } else if (bArr[i6] != 13 && bArr[i6] != 10) {
                    break;
                } else {
                    i6--;
                }
            }
            bArr3 = Strings.decode(1, Strings.copyOfRange(bArr3, length, i6 - length + 1));
        } else if (Strings.isPemEncoded(bArr)) {
            String decodeText2 = Strings.decodeText(bArr3);
            int indexOf = decodeText2.indexOf(StringDecoder.xorString("", 132, 35, 64));
            if (indexOf >= 0) {
                int indexOf2 = decodeText2.indexOf(StringDecoder.xorString("", 167, 33, 11), indexOf);
                if (indexOf2 > indexOf) {
                    try {
                        bArr3 = Strings.decodeBase64(decodeText2.substring(indexOf + StringDecoder.xorString("", 200, 35, 9).length(), indexOf2).replace("\r", "").replace("\n", "").replace("\t", "").replace(" ", ""));
                    } catch (Exception unused2) {
                    }
                }
            }
        }
        Asn1Algorithm asn1Algorithm = new Asn1Algorithm();
        asn1Algorithm.parse(bArr3);
        DerValue root = asn1Algorithm.root.value;
        if (root instanceof Asn1Sequence) {
            Asn1Sequence asn1Sequence = (Asn1Sequence) root;
            for (int i7 = 0; i7 < asn1Sequence.context0.elements.size(); i7++) {
                AliasEntry aliasEntry = new AliasEntry();
                aliasEntry.cert = (CertContext) asn1Sequence.context0.elementAt(i7);
                aliasEntry.subject = CertPathResolver.getSubject(aliasEntry.cert);
                this.entries.add(aliasEntry);
            }
            Vector vector = this.entries;
            if (vector.size() > 1) {
                // rebuild the list in chain order
                Vector vector2 = new Vector();
                AliasEntry aliasEntry2 = (AliasEntry) vector.get(0);
                vector.removeElementAt(0);
                vector2.add(aliasEntry2);
                while (true) {
                    AliasEntry aliasEntry3 = aliasEntry2;
                    aliasEntry2 = findLinked(aliasEntry3, vector, true);
                    if (aliasEntry2 == null) {
                        break;
                    }
                    vector2.insertElementAt(aliasEntry2, 0);
                }
                AliasEntry aliasEntry4 = (AliasEntry) vector2.get(vector2.size() - 1);
                while (true) {
                    AliasEntry aliasEntry5 = aliasEntry4;
                    aliasEntry4 = findLinked(aliasEntry5, vector, false);
                    if (aliasEntry4 == null) {
                        break;
                    }
                    vector2.add(aliasEntry4);
                }
                vector.clear();
                for (int i8 = 0; i8 < vector2.size(); i8++) {
                    vector.add(vector2.get(i8));
                }
                return;
            }
            return;
        }
        throw new ErrorException(null, 271, StringDecoder.xorString("", 235, 38, 55));
    }

    // Removes and returns the entry whose subject is the given entry's issuer (z),
    // or whose issuer is the given entry's subject (!z).
    public final AliasEntry findLinked(AliasEntry aliasEntry, Vector vector, boolean z) {
        String subject = CertPathResolver.getSubject(aliasEntry.cert);
        String issuer2 = getIssuer(aliasEntry.cert);
        if (z) {
            for (int i = 0; i < vector.size(); i++) {
                AliasEntry aliasEntry3 = (AliasEntry) vector.get(i);
                if (issuer2.equals(CertPathResolver.getSubject(aliasEntry3.cert))) {
                    vector.removeElementAt(i);
                    return aliasEntry3;
                }
            }
            return null;
        }
        for (int i2 = 0; i2 < vector.size(); i2++) {
            AliasEntry aliasEntry4 = (AliasEntry) vector.get(i2);
            if (subject.equals(getIssuer(aliasEntry4.cert))) {
                vector.removeElementAt(i2);
                return aliasEntry4;
            }
        }
        return null;
    }

    @Override
    public CertificateEntry createKey(String str, byte[] bArr) {
        AliasEntry aliasEntry = null;
        for (int i = 0; i < this.entries.size(); i++) {
            AliasEntry aliasEntry2 = (AliasEntry) this.entries.get(i);
            String subject = CertPathResolver.getSubject(aliasEntry2.cert);
            if (str.equals("") || Strings.matchesText(subject, str) || Strings.matchesText(KeyTypes.normalize(subject), KeyTypes.normalize(str)) || (aliasEntry == null && (subject.toLowerCase().indexOf(str.toLowerCase()) > -1 || KeyTypes.normalize(subject).toLowerCase().indexOf(KeyTypes.normalize(str.toLowerCase())) > -1))) {
                aliasEntry = aliasEntry2;
            }
            if (Strings.arraysEqual(KeyTypes.hash(bArr), Strings.copyOf(aliasEntry2.cert.toBytes()))) {
                aliasEntry = aliasEntry2;
            }
        }
        CertificateEntry certificateEntry = new CertificateEntry();
        if (aliasEntry != null) {
            this.prefix = CertPathResolver.getSubject(aliasEntry.cert);
            byte[] copyOf = Strings.copyOf(aliasEntry.cert.toBytes());
            certificateEntry.encoded = Strings.copyOf(copyOf);
            certificateEntry.formattedDate = getFormattedDate(aliasEntry.cert);
            certificateEntry.digestName = getDigestName(aliasEntry.cert);
            certificateEntry.extensions = getExtensions(aliasEntry.cert);
            certificateEntry.issuer = getIssuer(aliasEntry.cert);
            certificateEntry.name = decodeName(aliasEntry.cert);
            certificateEntry.subject = aliasEntry.subject;
            certificateEntry.keySize = getKeySize(aliasEntry.cert);
            certificateEntry.serial = getSerial(aliasEntry.cert);
            certificateEntry.validFrom = getValidFrom(aliasEntry.cert);
            certificateEntry.keyType = KeyTypes.parseKeyType(aliasEntry.cert.root.sequence.value.value);
            certificateEntry.prefix = this.prefix;
            certificateEntry.publicKey = CertPathResolver.getEncodedKey(aliasEntry.cert);
            KeyTypes.deriveField(StringDecoder.xorString("", 273, 3, 31), copyOf);
            certificateEntry.fingerprint = KeyTypes.deriveField(StringDecoder.xorString("", 276, 4, 95), copyOf);
            certificateEntry.checksum = KeyTypes.deriveField(StringDecoder.xorString("", 280, 6, 67), copyOf);
            markUsed(aliasEntry.cert);
            return certificateEntry;
        }
        throw new ErrorException(null, 272, StringDecoder.xorString("", 286, 34, 104));
    }
}
