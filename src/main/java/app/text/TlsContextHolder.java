package app.text;

import java.net.Socket;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509KeyManager;
import javax.net.ssl.X509TrustManager;

public class TlsContextHolder extends SessionConnection {
  public SSLContext sslContext;
  public KeyManager[] keyManagers;
  public X509TrustManager[] trustManagers;

  public TlsContextHolder(SessionProperties parent, Object context) throws Exception {
    super(parent, context);
    try {
      this.name = this.host = TrustManagerFactory.getDefaultAlgorithm();
    } catch (Exception exception) {}
    try {
      SSLContext.getInstance(this.workingDirectory).init(null, null, null);
    } catch (Throwable throwable) {}
  }

  @Override
  public void reset() {
    if (this.listener != null) {
      this.keyManagers = new X509KeyManager[] { new CertKeyManager() }; return;
    }
    this.keyManagers = null;
  }

  @Override
  public void connect() throws ErrorException {
    try {
      this.trustManagers = null;

      TrustManagerFactory factory;
      if (this.label11.length() == 0) {
        factory = TrustManagerFactory.getInstance(this.name);
      } else {
        factory = TrustManagerFactory.getInstance(this.name, this.label11);
      }  factory.init((KeyStore)null);
      TrustManager[] tm = factory.getTrustManagers();
      this.trustManagers = new X509TrustManager[tm.length];
      for (int i = 0; i < tm.length; i++) {
        this.trustManagers[i] = new ValidatingTrustManager((X509TrustManager)tm[i]);
      }
    } catch (Exception e) {
      throw new ErrorException(e, ErrorException.describe(e));
    }
  }

  public class ValidatingTrustManager
    implements X509TrustManager {
    public X509TrustManager delegate;

    public ValidatingTrustManager(X509TrustManager manager) {
      this.delegate = manager;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      checkTrusted(chain, authType, false);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      checkTrusted(chain, authType, true);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
      return this.delegate.getAcceptedIssuers();
    }

    public final void checkTrusted(X509Certificate[] chain, String authType, boolean serverAuth) throws CertificateException {
      CertificateException earlyException = null;
      String jdkResult = "";
      String startFingerprint = "";
      String certName = "";
      String certIssuer = "";

      try {
        if (serverAuth) {
          this.delegate.checkServerTrusted(chain, authType);
        } else {
          this.delegate.checkClientTrusted(chain, authType);
        }  jdkResult = StringDecoder.decode("", 975, 36, 18);
      } catch (CertificateException ce) {
        earlyException = ce;
        jdkResult = StringDecoder.decode("", 1011, 50, 74) + ce.getMessage() + "";
      }
      if (chain != null && chain.length > 0) {
        X509Certificate cert = chain[0];
        startFingerprint = TlsContextHolder.this.fingerprint(cert);
        certName = cert.getSubjectDN().getName();
        certIssuer = cert.getIssuerDN().toString();
        // a server certificate accepted earlier overrides the platform verdict
        boolean temporarilyAccept = (serverAuth && earlyException != null && cert.equals(TlsContextHolder.this.request));
        if (temporarilyAccept) {
          jdkResult = StringDecoder.decode("", 1061, 34, 56);
          earlyException = null;
        }

        StringBuilder remainingCertificates = new StringBuilder();
        for (int i = 1; i < chain.length; i++) {
          X509Certificate cert0 = chain[i];
          remainingCertificates.append(TlsContextHolder.this.fingerprint(cert0)).append("\r\n");
        }
        RequestFlags requestInfo = TlsContextHolder.this.buffer6;
        if (requestInfo.typeCode > 0 || requestInfo.scope > 0) {
          int cachedStatus = requestInfo.toFlags();
          String[] validationError = new String[1];
          String[] validationDebugData = new String[1];
          int validationState = KeyTypes.verifyChain(new CertificateChain(7, startFingerprint, "", ""), remainingCertificates.toString(), "", "", "", 0, validationError, validationDebugData, cachedStatus, true, "");
          if (validationState == 0) {
            earlyException = null;
            jdkResult = StringDecoder.decode("", 1095, 18, 42);
          } else {
            jdkResult = StringDecoder.decode("", 1113, 22, 108);
            earlyException = new CertificateException(jdkResult);
          }
        }
        if (serverAuth && earlyException != null && !ByteUtils.isEmpty(TlsContextHolder.this.encoding)) {
          String[] validationError = new String[1];
          String[] validationDebugData = new String[1];
          int validationState = KeyTypes.verifyChain(new CertificateChain(7, startFingerprint, "", ""), remainingCertificates.toString(), TlsContextHolder.this.encoding, "", "", 0, validationError, validationDebugData, 0, true, "");
          if (validationState == 0) {
            earlyException = null;
            jdkResult = StringDecoder.decode("", 1135, 62, 91);
          } else {
            jdkResult = StringDecoder.decode("", 1197, 75, 78);
          }
        }

        SessionProperties sessionProperties = TlsContextHolder.this.parent;
        if (sessionProperties instanceof Session2) {
          Session2 session = (Session2)sessionProperties;
          boolean available = session.canResume() ? session.allowResume : session.active22;
          // the whole chain is reported when the session asks for it
          if (available)
            for (int i = 1; i < chain.length; i++) {
              X509Certificate cert0 = chain[i];
              startFingerprint = startFingerprint + "\r\n" + TlsContextHolder.this.fingerprint(cert0);
            }
        }
      } else {
        certIssuer = certName = "";
      }
      boolean[] authAccepted = new boolean[1];
      authAccepted[0] = (earlyException == null);
      TlsContextHolder.this.lastReply = authType;
      if (serverAuth) {
        byte[] inputData = ByteUtils.toBytes(startFingerprint);
        TlsContextHolder.this.pendingSocket = new CertificateChain(inputData);
        ((BaseConnection)TlsContextHolder.this).byteBuffer.fireServerAuthIfReady(inputData, certName, certIssuer, jdkResult, authAccepted);
      } else {
        byte[] inputData = ByteUtils.toBytes(startFingerprint);
        ((BaseConnection)TlsContextHolder.this).byteBuffer.fireServerAuthIfReady(inputData, certName, certIssuer, jdkResult, authAccepted);
      }
      if (!authAccepted[0]) {

        if (earlyException == null)
          earlyException = new CertificateException(StringDecoder.decode("", 1272, 30, 70));
        throw earlyException;
      }
    }
  }

  public class CertKeyManager
    implements X509KeyManager {
    @Override
    public String[] getServerAliases(String keyType, Principal[] issuers) {
      return null;
    }

    @Override
    public String[] getClientAliases(String keyType, Principal[] issuers) {
      return null;
    }

    @Override
    public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
      String result = null;
      synchronized (TlsContextHolder.this.lock) {
        if (TlsContextHolder.this.listener != null && TlsContextHolder.this.listener.getLabel().endsWith(keyType)) {
          CertificateChain chain = TlsContextHolder.this.listener;
          CertStoreInterface store = chain.source;
          result = (store == null) ? "" : store.resolveKey(chain.certInfo.entryId);
        }
      }
      return result;
    }

    @Override
    public String chooseClientAlias(String[] keyType, Principal[] issuers, Socket socket) {
      synchronized (TlsContextHolder.this.lock) {
        if (TlsContextHolder.this.listener != null) {
          String type = TlsContextHolder.this.listener.getKeyTypeName();
          for (int i = 0; i < keyType.length; i++) {
            if (type.endsWith(keyType[i])) {
              String str; CertificateChain chain = TlsContextHolder.this.listener;
              CertStoreInterface store = chain.source;
              if (store == null) {
                str = "";
              }
              else {

                str = store.resolveKey(chain.certInfo.entryId);
              }
              return str;
            }
          }
        }
      }  return null;
    }

    @Override
    public X509Certificate[] getCertificateChain(String alias) {
      try {
        CertificateChain chain = TlsContextHolder.this.listener;
        CertStoreInterface store = (chain == null || chain.source == null) ? null : chain.source;
        Certificate[] certs = (store != null) ? store.getCertificateChain(chain.certInfo.entryId) : null;
        X509Certificate[] cChain = new X509Certificate[(certs != null) ? certs.length : 0];
        for (int i = 0; i < cChain.length; i++) {
          cChain[i] = (X509Certificate)certs[i];
        }
        return cChain;
      } catch (Exception e) {
        TlsContextHolder.this.reportError(new ErrorException(e, ErrorException.describe(e)));

        return null;
      }
    }

    @Override
    public PrivateKey getPrivateKey(String alias) {

      try { CertificateChain chain = TlsContextHolder.this.listener;
        if (chain != null) {
          return chain.getPrivateKey();
        }
      } catch (Exception e) {
        TlsContextHolder.this.reportError(new ErrorException(e, ErrorException.describe(e)));
      }
      return null;
    }
  }
}
