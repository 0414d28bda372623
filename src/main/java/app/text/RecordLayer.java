package app.text;

public class RecordLayer {

    public boolean isClient = true;
    public boolean renegotiating = false;
    public byte[] sessionId;
    public int[] cipherSuites = null;
    public short cipherSuite;
    public byte[] serverWriteMac;
    public byte[] clientWriteMac;
    public byte[] clientWriteKey;
    public byte[] pendingMacKey;
    public byte[] pendingKey;
    public byte[] clientIv;
    public byte[] serverIv;
    public byte[] masterSecret;
    public byte[] preMasterSecret;
    public short version;
    public CertificateEntry2 pendingSession;
    // Digest and PRF variant used for the negotiated version
    public int cipherMode = 0;
    public CertificateEntry2 sessionRef = null;
    public RsaKeyData sessionContext;
    public SecurityParams securityParams;
    public boolean tls13Enabled = false;

    public int readEpoch;
    public CipherStateHolder writeState = new CipherStateHolder();
    public CipherStateHolder readState = new CipherStateHolder();

    public static RsaKeyData sessionCtx;

    public byte[] handshakeHash;
    public byte[] exporterSecret;
    public byte[] verifyData;
    public byte[] finishedKey;
    public byte[] clientRandom;
    public int fragmentLimit;
    public byte[] macKeyWrite;
    public boolean closed;
    public byte[] pendingIv;
    public byte[] pendingMac;

    public int sequenceNumber;

    public static boolean isTls13Version(int version) {
        return version == 0x0304;
    }

    public static boolean legacyMode;

    public boolean isTls12() {
        return version == 0x0303;
    }

    public boolean isTls11OrLater() {
        return version >= 0x0302 || (version & 0xffff) == 0xfefd;
    }

    public static Object lock = new Object();

    public boolean isTls10OrLater() {
        return version >= 0x0301;
    }

    public boolean isSsl3() {
        return version == 0x0300;
    }

    // Only TLS 1.2, TLS 1.3 and DTLS 1.2 take the PRF variant from the read state
    public void updateCipherMode() {
        CipherState rs = readState.entry;
        if (version != 0x0303 && !isTls13Version(version) && (version & 0xffff) != 0xfefd) {
            cipherMode = 0;
        } else {
            cipherMode = rs.prfMode;
        }
    }

    public void updateCipherSecrets(byte[] clientSecret, byte[] serverSecret)
            throws CryptoException2 {
        if (isClient) {
            CipherState rs = readState.entry;
            rs.keySchedule.deriveKeys(CipherState.digestFor(rs.hashAlgorithm), serverSecret);
            rs.trafficSecret = serverSecret;
            CipherState ws = writeState.entry;
            ws.keySchedule.deriveKeys(CipherState.digestFor(ws.hashAlgorithm), clientSecret);
            ws.trafficSecret = clientSecret;
        } else {
            CipherState rs = readState.entry;
            rs.keySchedule.deriveKeys(CipherState.digestFor(rs.hashAlgorithm), clientSecret);
            rs.trafficSecret = clientSecret;
            CipherState ws = writeState.entry;
            ws.keySchedule.deriveKeys(CipherState.digestFor(ws.hashAlgorithm), serverSecret);
            ws.trafficSecret = serverSecret;
        }
    }

    public void setHandshakeSecrets(byte[] clientSecret, byte[] serverSecret)
            throws CryptoException2 {
        if (isClient) {
            readState.entry.handshakeSecret = serverSecret;
            writeState.entry.handshakeSecret = clientSecret;
        } else {
            readState.entry.handshakeSecret = clientSecret;
            writeState.entry.handshakeSecret = serverSecret;
        }
    }

    public void setReadKeys(byte[] clientIv, byte[] clientMac) throws CryptoException2 {
        if (isClient) {
            CipherState rs = readState.entry;
            rs.iv = clientIv;
            rs.mac = clientMac;
        } else {
            CipherState ws = writeState.entry;
            ws.iv = clientIv;
            ws.mac = clientMac;
        }
    }

    public void setWriteKeys(byte[] serverIv, byte[] serverMac) throws CryptoException2 {
        if (isClient) {
            CipherState ws = writeState.entry;
            ws.iv = serverIv;
            ws.mac = serverMac;
        } else {
            CipherState rs = readState.entry;
            rs.iv = serverIv;
            rs.mac = serverMac;
        }
    }

    public static byte[] stripLeadingZero(byte[] data) {
        if (data[0] == 0) {
            byte[] result = new byte[data.length - 1];
            System.arraycopy(data, 1, result, 0, result.length);
            return result;
        }
        return data;
    }

    public byte[] buildSslMac(byte[] data, boolean isServer) throws CryptoException2 {
        byte[] tmpBuf = computeMac(data);
        ByteArrayWriter w = new ByteArrayWriter(256);
        for (int i = 0; i < 64; i++) {
            w.append((byte) 0x20);
        }
        if (isClient) {
            if (isServer) {
                w.append(TlsConstants.SSL_CLIENT_SENDER);
            } else {
                w.append(TlsConstants.SSL_SERVER_SENDER);
            }
        } else {
            if (isServer) {
                w.append(TlsConstants.SSL_SERVER_SENDER);
            } else {
                w.append(TlsConstants.SSL_CLIENT_SENDER);
            }
        }
        w.append((byte) 0);
        w.append(tmpBuf);
        return w.toByteArray();
    }

    public byte[] computeMac(byte[] data) throws CryptoException2 {
        switch (cipherMode) {
            case 0:
                return CipherEngine.digest(StringDecoder.decode("", 12, 7, 118), data);
            case 1:
                return CipherEngine.digest(StringDecoder.decode("", 6, 6, 46), data);
            case 2:
                return CipherEngine.digest(StringDecoder.decode("", 0, 6, 0), data);
            default:
                throw new ErrorException(null, 0x114, StringDecoder.decode("", 19, 24, 4));
        }
    }

    public byte[] getFinishedLabel(boolean isServer) {
        if (isServer) {
            if (isSsl3()) {
                if (isClient) {
                    return TlsConstants.SSL3_CLIENT_FINISHED;
                }
                return TlsConstants.SSL3_SERVER_FINISHED;
            }
            if (isClient) {
                return TlsConstants.TLS_CLIENT_FINISHED;
            }
            return TlsConstants.TLS_SERVER_FINISHED;
        }
        if (isSsl3()) {
            if (isClient) {
                return TlsConstants.SSL3_SERVER_FINISHED;
            }
            return TlsConstants.SSL3_CLIENT_FINISHED;
        }
        if (isClient) {
            return TlsConstants.TLS_SERVER_FINISHED;
        }
        return TlsConstants.TLS_CLIENT_FINISHED;
    }

    public boolean isAeadSuite(int cipherSuite) {
        return isTls13Version(version)
                && (cipherSuite == 0x0804 || cipherSuite == 0x0805 || cipherSuite == 0x0806);
    }

    public void copyStateFrom(RecordLayer source) {
        sessionId = source.sessionId;
        cipherSuite = source.cipherSuite;
        renegotiating = source.renegotiating;
        cipherSuites = source.cipherSuites;
        masterSecret = source.masterSecret;
        sessionContext = source.sessionContext;
        tls13Enabled = source.tls13Enabled;
        pendingSession = source.pendingSession;
        sessionRef = source.sessionRef;
        version = source.version;
        serverWriteMac = source.serverWriteMac;
        clientRandom = source.clientRandom;
        cipherMode = source.cipherMode;
    }

    public byte[] encryptRecord(byte[] plaintext) throws Exception {
        if (!tls13Enabled) {
            ConnectionConfig cfg = pendingSession.getResult().getConfig();
            if (!cfg.isUsable()) {
                String msg = StringDecoder.decode("", 353, 58, 107);
                throw new ErrorException(null, 0, msg);
            }
            CipherEngine ce = new CipherEngine();
            try {
                ce.init(cfg.data);
                if (BaseCertProcessor.verbose) {
                }
                return ((PublicKeyCipher) ce.impl).encrypt(plaintext, false, null, null, null);
            } catch (CryptoException2 ex) {
                String msg = ErrorException.messageOf(ex);
                int code = ErrorException.codeOf(ex);
                throw new ErrorException(ex, code, msg);
            }
        } else {
            CipherEngine ce = new CipherEngine();
            ce.init(sessionContext);
            if (BaseCertProcessor.verbose) {
            }
            return ((PublicKeyCipher) ce.impl).encrypt(plaintext, false, null, null, null);
        }
    }

    public int getPlaintextLimit() {
        if (securityParams != null) {
            return securityParams.recordLimit;
        }

        if (shouldSplitFragment()) {
            return 0x200;
        }

        try {
            CertificateEntry2 cert = isClient ? sessionRef : pendingSession;
            return cert.getKeySize();
        } catch (Exception ex) {
            return 0;
        }
    }

    public boolean shouldSplitFragment() {
        return (readState.entry.isActive()) ? pendingSession != null ? pendingSession.getKeySize() > 0x200 : true : false;
    }

    public byte[] computePrf(byte[] secret, byte[] label, byte[] seed, int length)
            throws Exception {
        if (label.length > 0) {
            seed = TlsConstants.concat(label, seed);
        }
        return computeTlsPrf(secret, seed, length);
    }

    // Expands secret and seed into length bytes of key material for the negotiated version
    public byte[] computeTlsPrf(byte[] secret, byte[] seed, int length)
            throws Exception {
        if (isSsl3()) {
            if (BaseCertProcessor.debug) {
                throw new ErrorException(0, StringDecoder.decode("", 35, 37, 101));
            }
            CipherEngine sha1 = new CipherEngine();
            sha1.setAlgorithm(StringDecoder.decode("", 72, 3, 10));
            CipherEngine md5 = new CipherEngine();
            md5.setAlgorithm(StringDecoder.decode("", 75, 4, 79));
            byte[] result = new byte[length];
            byte[] xBuffer = new byte[100];
            int offset = 0;
            int letter = 0x41;
            // Round n hashes n copies of the n-th letter ('A', 'BB', 'CCC', ...)
            for (int i = 1; length > 0; i++, letter++) {
                for (int j = 0; j < i; j++) {
                    xBuffer[j] = (byte) letter;
                }
                md5.reset();
                ((DigestEngine) md5.impl).update(xBuffer, 0, i, false);
                md5.update(secret, false);
                md5.update(seed, true);
                byte[] md5Digest = md5.doFinal();
                sha1.reset();
                sha1.update(secret, false);
                sha1.update(md5Digest, true);
                byte[] sha1Digest = sha1.doFinal();
                System.arraycopy(sha1Digest, 0, result, offset,
                        Math.min(sha1Digest.length, length));
                length -= sha1Digest.length;
                offset += sha1Digest.length;
            }
            return result;
        } else if (cipherMode == 1) {
            if (BaseCertProcessor.debug) {
                return CryptoProvider.runCipherReflectively(secret, seed, length, 1);
            }
            return CryptoProvider.deriveKeyBytes(StringDecoder.decode("", 0, 10, 116), secret, seed, length);

        } else if (cipherMode == 2) {
            if (BaseCertProcessor.debug) {
                return CryptoProvider.runCipherReflectively(secret, seed, length, 2);
            }
            return CryptoProvider.deriveKeyBytes(StringDecoder.decode("", 10, 10, 63), secret, seed, length);

        } else {
            return CryptoProvider.splitXor(secret, seed, length);
        }
    }

    public byte[] computeLabelHash(byte[] label, String mode, boolean hashwise)
            throws CryptoException2 {
        return StringDecoder.processData(pendingSession, label, mode, hashwise, true,
                1, true);
    }

    public boolean verifyRecordMac(byte[] mac, byte[] label, String mode, boolean sender)
            throws Exception {
        return StringDecoder.verifySignatureWith(sessionRef, label, mac, mode, sender,
                -1, true);
    }
}
