package app.text;

import java.math.BigInteger;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;

public class EcPublicKeyImpl implements ECPublicKey {
    public ECPoint point;
    public ECParameterSpec params;
    public String curveName;

    public EcPublicKeyImpl(BigInteger x, BigInteger y, ECParameterSpec params, String curveName) {
        this.point = new ECPoint(x, y);
        this.params = params;
        this.curveName = curveName;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EcPublicKeyImpl)) return false;
        EcPublicKeyImpl other = (EcPublicKeyImpl) obj;
        return this.point.getAffineX().equals(other.point.getAffineX()) &&
                this.point.getAffineY().equals(other.point.getAffineY()) &&
                this.curveName.equals(other.curveName);
    }

    @Override
    public String getAlgorithm() {
        return CertificateEntry2.DEFAULT_ALIAS;
    }

    @Override
    public byte[] getEncoded() {
        EcKeyData data = new EcKeyData();
        data.keyIndex = EcKeyData.formatId(curveName);
        data.encodedValueFirst = EcKeyData.scalarMultiplyX448(point.getAffineX().toByteArray(), EcKeyData.byteLengthFor(data.keyIndex));
        data.encodedValueSecond = EcKeyData.scalarMultiplyX448(point.getAffineY().toByteArray(), EcKeyData.byteLengthFor(data.keyIndex));

        byte[] raw = data.doCipher(false);
        SubjectPublicKeyInfo2 spki = new SubjectPublicKeyInfo2();
        spki.algorithm = curveName;
        spki.publicKey = raw;
        return spki.toBytes();
    }

    @Override
    public String getFormat() {
        return "";
    }

    @Override
    public ECParameterSpec getParams() {
        return params;
    }

    @Override
    public ECPoint getW() {
        return point;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(point, curveName);
    }
}
