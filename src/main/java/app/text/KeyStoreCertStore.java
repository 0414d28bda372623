package app.text;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class KeyStoreCertStore extends CertPathResolver implements CertProcessor
{

  public KeyStore keyStore = null;
  public X509Certificate x509Certificate = null;
  public String keyStorePassword = "";
  public byte[] keyStoreContent = BaseCertProcessor.EMPTY_BYTES;


  @Override
  public String transformData (final String unusedPasswordField, final byte[] dataArray)
  {
    if (version >= 6)
      return super.transformData (unusedPasswordField, dataArray);

    final X509Certificate x509 = findCertificate (
      "", "", unusedPasswordField, dataArray);

    byte[] publicKeyEncoded = BaseCertProcessor.EMPTY_BYTES;

    final Key publicKey = (x509 != null ? x509.getPublicKey () : null);
    if (publicKey != null)
      publicKeyEncoded = publicKey.getEncoded ();

    final byte[] transformedKeyBytes = Strings.xorWith (publicKeyEncoded, I18n.textOf ("", 370, 10, 39));

    return (new String (transformedKeyBytes));
  }


  @Override
  public CertificateEntry createKey (final String unusedPasswordField, final byte[] dataArray)
  {
    nodeKey = unusedPasswordField;
    Strings.digest (dataArray);

    if (version >= 6)
      return findKey ("", "", unusedPasswordField, dataArray, null);

    final X509Certificate x509 = findCertificate (
      "",                       // issuerDN
      "",                       // serial number
      unusedPasswordField,      // subjectDN
      dataArray);               // certificate

    x509Certificate = x509;

    final CertificateEntry out = new CertificateEntry ();

    if (x509 == null)
      return out;

    byte[] encodedBytes = BaseCertProcessor.EMPTY_BYTES;
    try {encodedBytes = x509.getEncoded ();}
    catch (final Exception ignored) {}
    out.encoded = Strings.digest (encodedBytes);

    // Compute fingerprints
    KeyTypes.fingerprint (I18n.textOf ("", 343, 3, 18), encodedBytes);
    out.fingerprintSha1   = KeyTypes.fingerprint (I18n.textOf ("", 346, 4, 80), encodedBytes);
    out.fingerprintSha256 = KeyTypes.fingerprint (I18n.textOf ("", 350, 6, 103), encodedBytes);

    // Determine startDate and endDate
    out.validFrom = DateFormatter2.formatDate (x509.getNotBefore (), DateFormatter2.calendarTagB);
    out.validTo   = DateFormatter2.formatDate (x509.getNotAfter  (), DateFormatter2.calendarTagB);

    // Extensions:
    final Vector<ExtensionInfo> ex = new Vector<> ();
    final Set<String> critical = x509.getCriticalExtensionOIDs ();
    if (critical != null)
      for (Iterator<String> i = critical.iterator (); i.hasNext (); /* Empty */)
      {
        String oid = i.next ();
        ex.add (new ExtensionInfo (oid, x509.getExtensionValue (oid), true));
      }
    final Set<String> nonCritical = x509.getNonCriticalExtensionOIDs ();
    if (nonCritical != null)
      for (Iterator<String> i = nonCritical.iterator (); i.hasNext (); /* Empty */)
      {
        String oid = i.next ();
        ex.add (new ExtensionInfo (oid, x509.getExtensionValue (oid), false));
      }
    out.extensions = ex;

    // Determine Issuer data
    out.issuer = x509.getIssuerDN ().toString ();
    out.issuerRfc = x509.getIssuerX500Principal ().getName (I18n.textOf ("", 356, 7, 36));

    // Determine alias
    try
    {
      if (keyStore != null)
      {
        out.alias = keyStore.getCertificateAlias (x509);

        // For a provider with an empty name, take the first alias of the store
        if ( keyStore.getProvider () != null &&
             "".equals (keyStore.getProvider ().getName ())
           )
        {
          for (Enumeration<String> e = keyStore.aliases (); e.hasMoreElements (); /* Empty */)
          {
            out.alias = e.nextElement ();
            break;
          }
        }
      }
    }
    catch (Exception e) { /* Ignore inability to determine */ }

    // Determine key type
    Key pk = x509.getPublicKey ();
    if (pk != null) pk.getEncoded ();
    out.keyAlgorithm = (pk != null) ? pk.getAlgorithm () : "";

    // Key size from the RSA modulus or the DSA public value, else 0
    int keySize = 0;
    PublicKey pub = x509.getPublicKey ();
    if (pub instanceof RSAPublicKey)
    {
      keySize = ((RSAPublicKey) pub).getModulus ().bitLength ();
    }
    else if (pub instanceof DSAPublicKey)
    {
      DSAPublicKey dsa = (DSAPublicKey) pub;
      keySize = dsa.getY ().bitLength ();
    }
    out.keySize = keySize;

    // Serial number hex form; a negative serial number is read as unsigned
    if (x509.getSerialNumber ().signum () < 0)
      out.serialNumber = new BigInteger (1, x509.getSerialNumber ().toByteArray ()).toString (16);
    else
      out.serialNumber = x509.getSerialNumber ().toString (16);

    // Determine signature algorithm used
    out.signatureAlgorithm = x509.getSigAlgName ();

    // Determine subject data
    out.subject = x509.getSubjectDN ().getName ();
    out.subjectRfc = x509.getSubjectX500Principal ().getName (I18n.textOf ("", 363, 7, 100));

    // Determine version
    Integer.toString (x509.getVersion ());

    return (out);
  }


  public KeyStoreCertStore ()
  {
    new Vector<> ();
  }


  @Override
  public void rejectCertificate (final X509Certificate x509Certificate)
  {
    this.x509Certificate = x509Certificate;
  }


  @Override
  public int getType ()
  {
    if (version >= 6)
      return super.getType ();

    if (x509Certificate != null)
      return -1;

    return 0;
  }


  @Override
  public void loadStore (final int resolverType, byte[] ocspData, final String certificatePassword)
  {
    if (resolverType >= 6)
    {
      super.loadStore (resolverType, ocspData, certificatePassword);
      return;
    }

    keyStore = null;
    x509Certificate = null;

    if (resolverType < 2)
    {
      String msg = I18n.textOf ("", 24, 65, 59) + resolverType + I18n.textOf ("", 89, 10, 57);
      throw (new ErrorException (null, 702, msg));
    }

    InputStream fileOrMemoryInput = null;
    switch (resolverType)
    {
    case 3:
    case 5:
      {
        // Normalise the content only when every byte is a blank or lies between '+' and 'z'
        boolean looksLikeText = true;
        for (int i = 0; i < ocspData.length; i++)
        {
          final int b = ocspData [i] & 0xff;
          if ((b < 43 && b != 32 && b != 13 && b != 10 && b != 9) || b > 122)
          {
            looksLikeText = false;
            break;
          }
        }
        if (looksLikeText)
          ocspData = Strings.normalize (1, ocspData);
      }
      fileOrMemoryInput = new ByteArrayInputStream (ocspData);
      break;
    case 2:
    case 4:
      try {fileOrMemoryInput = new FileInputStream (Strings.toFilePath (ocspData));}
      catch (final Exception error)
      {
        String msg = I18n.textOf ("", 99, 31, 83) + ErrorException.messageOf (error);
        throw (new ErrorException (null, 271, msg));
      }
      break;
    default:
    }

    try
    {
      keyStore = KeyTypes.createStore (resolverType, providerName);

      char[] passwordAsChars;
      if (certificatePassword != null && certificatePassword.length () > 0)
        passwordAsChars = certificatePassword.toCharArray ();
      else
      {
        // Types 2 and 3 require a password
        if (resolverType == 2 || resolverType == 3)
          throw (new ErrorException (null, 271, I18n.textOf ("", 130, 113, 111)));
        passwordAsChars = null;
      }

      keyStore.load (fileOrMemoryInput, passwordAsChars);
    }
    catch (final Exception error)
    {
      String msg = I18n.textOf ("", 243, 31, 74) + ErrorException.messageOf (error);
      throw (new ErrorException (null, 271, msg));
    }
    finally
    { if (fileOrMemoryInput != null) try {fileOrMemoryInput.close ();} catch (final IOException ignored) {} }

    version = resolverType;
    keyStoreContent = ocspData;
    password = certificatePassword;
    providerName = providerName;
  }


  @Override
  public String getSuffix (final String unusedPasswordField)
  {
    if (version >= 6)
      return "";

    try
    {
      final Certificate cert = keyStore.getCertificate (unusedPasswordField);
      return (keyStore.getCertificateAlias (cert));
    }
    catch (Exception error) { return (null); }
  }


  @Override
  public void setActive (final boolean active)
  {
    if (active)
    {
      keyStore = null;
      x509Certificate = null;
    }
  }


  public X509Certificate findCertificate
  (final String issuerDN, final String serialNumberHex, final String certSubjectDN, final byte[] encodedCertificate)
  {
    // Without a key store only the current certificate can match, by its subject DN
    if (keyStore == null)
    {
      return (x509Certificate != null &&
              x509Certificate.getSubjectDN ().getName ().equals (certSubjectDN) &&
              issuerDN.length () == 0 && serialNumberHex.length () == 0 && encodedCertificate.length == 0) ?
        x509Certificate : null;
    }

    // At least one search criterion is required
    if ((issuerDN.length () == 0 || serialNumberHex.length () == 0) &&
        (certSubjectDN == null   || certSubjectDN.length () == 0)   &&
        (encodedCertificate == null   || encodedCertificate.length == 0))
      return null;

    // Normalise for case independent search...
    final String dn = (certSubjectDN != null) ? KeyTypes.normalize (certSubjectDN).toLowerCase () : certSubjectDN;

    try
    {
      for (Enumeration<String> e = keyStore.aliases (); e.hasMoreElements (); /* Empty */)
      {
        final String alias = e.nextElement ();

        final boolean isKeyOrCertEntry = keyStore.isKeyEntry (alias) || keyStore.isCertificateEntry (alias);

        if (!isKeyOrCertEntry) continue;

        final Certificate cert = keyStore.getCertificate (alias);

        if (cert == null || !(cert instanceof X509Certificate)) continue;

        final X509Certificate x509 = (X509Certificate) cert;

        // Issuer and serial number take precedence over the subject DN when both are given
        if (((issuerDN.length () > 0 && serialNumberHex.length () > 0)
               ? issuerDN.equals (x509.getIssuerDN ().toString ()) &&
                 serialNumberHex.equals (x509.getSerialNumber ().toString (16))
               : dn != null && dn.length () > 0 &&
                 (dn.equals ("") || KeyTypes.normalize (x509.getSubjectDN ().getName ()).toLowerCase ().indexOf (dn) >= 0)) ||
            Strings.matches (x509.getEncoded (), encodedCertificate) ||
            ByteArrayWriter.contentEquals (x509.getEncoded (), encodedCertificate)
           )
          return (x509);
      }
    }
    catch (final Exception error)
    {
      String msg = I18n.textOf ("", 274, 35, 25) + ErrorException.messageOf (error);
      throw (new ErrorException (null, 272, msg));
    }
    // Not found

    throw new ErrorException (null, 272,
      I18n.textOf ("", 309, 34, 89));
  }


  public final String aliasOf (final X509Certificate x509)
  {
    String alias = "";
    try
    {
      if (keyStore != null)
      {
        alias = keyStore.getCertificateAlias (x509);

        // For a provider with an empty name, take the first alias of the store
        if ( keyStore.getProvider () != null &&
             "".equals (keyStore.getProvider ().getName ())
           )
        {
          for (Enumeration<String> e = keyStore.aliases (); e.hasMoreElements (); /* Empty */)
          {
            alias = e.nextElement ();
            break;
          }
        }
      }
    }
    catch (Exception e) { /* Ignore inability to determine */ }
    return (alias);
  }


  @Override
  public PublicKey getPublicKey (final String passphrase, final byte[] dataArray)
  {
    if (version >= 6)
      return super.getPublicKey (passphrase, dataArray);

    final Certificate certificate = x509Certificate;
    return certificate != null ? certificate.getPublicKey () : null;
  }


  @Override
  public Certificate [] getCertificateChain (final String name)
  {
    if (version >= 6)
      return super.getCertificateChain (name);

    Certificate [] out = null;
    try {out = keyStore.getCertificateChain (name);}
    catch (Exception error) {}
    return (out);
  }


  @Override
  public boolean isKeyEntry (final String alias)
  {
    if (version >= 6)
      return super.isKeyEntry (alias);

    try {return (keyStore.isKeyEntry (alias));} catch (Exception e) {return (false);}
  }


  @Override
  public PrivateKey getPrivateKey (final String alias)
  {
    if (version >= 6)
    {
      final KeyHolder holder = keyHolder;
      if (holder != null)
        return holder.privateKey;
      return null;
    }

    try
    {
      if (alias == null) return null;

      PrivateKey myKey = null;
      final boolean isKeyEntry = keyStore.isKeyEntry (alias);
      if (isKeyEntry)
      {
        char [] keyStorePasswordChars = BaseCertProcessor.EMPTY_CHARS;
        if (keyStorePassword != null && keyStorePassword.length () > 0)
          keyStorePasswordChars = keyStorePassword.toCharArray ();
        myKey = (PrivateKey) keyStore.getKey (alias, keyStorePasswordChars);
      }
      return (myKey);
    }
    catch (final UnrecoverableKeyException e)
    {
      if (version == 4 || version == 5)
      {
        String msg = KeyTypes.typeName + I18n.textOf ("", 380, 25, 87) + e.getMessage ();
        throw (new ErrorException (null, 289, msg));
      }
    }
    catch (final Exception e) { /* Ignore as will return null */ }

    return (null);
  }


  public byte[] exportPkcs12 (final String passphrase)
  {
    final char[] passphraseAsChars = passphrase.toCharArray ();

    ByteArrayOutputStream outputStream = null;
    try
    {
      final KeyStore localKeyStore = KeyTypes.createStore (2, providerName);
      localKeyStore.load (null, null);
      final X509Certificate x509 = findCertificate (
        "", "", nodeKey, BaseCertProcessor.EMPTY_BYTES);

      final String alias = aliasOf (x509);
      final PrivateKey privateKey = getPrivateKey (alias);
      final Certificate [] chain = getCertificateChain (alias);
      localKeyStore.setKeyEntry (x509.getSubjectDN ().getName (), privateKey, passphraseAsChars, chain);

      outputStream = new ByteArrayOutputStream ();
      localKeyStore.store (outputStream, passphraseAsChars);
      return (outputStream.toByteArray ());
    }
    catch (Exception error)
    {
      String msg = I18n.textOf ("", 594, 31, 62) + ErrorException.messageOf (error);
      throw (new ErrorException (null, 288, msg));
    }
    finally
    { if (outputStream != null) try {outputStream.close ();} catch (IOException ignored) {} }
  }


  public String getEncodedCertificate ()
  {
    String out = null;

    final X509Certificate x509 = findCertificate (
      "", "", nodeKey, BaseCertProcessor.EMPTY_BYTES);

    if (x509 == null)
    {
      String msg = I18n.textOf ("", 625, 26, 65);
      throw (new ErrorException (null, 288, msg));
    }

    try
    {
      final byte[] masked = Strings.xorWith (x509.getEncoded (), I18n.textOf ("", 651, 11, 68));
      out = Strings.encodeBase64 (masked);
    }
    catch (Exception error)
    {
      String msg = I18n.textOf ("", 662, 27, 41) + ErrorException.messageOf (error);
      throw (new ErrorException (null, 288, msg));
    }

    return (out);
  }


  public String getEncodedPrivateKey ()
  {
    String out = null;

    final X509Certificate x509 = findCertificate (
      "", "", nodeKey, BaseCertProcessor.EMPTY_BYTES);

    if (x509 == null)
    {
      String msg = I18n.textOf ("", 689, 18, 34);
      throw (new ErrorException (null, 288, msg));
    }

    try
    {
      PrivateKey key = getPrivateKey (aliasOf (x509));

      if (key != null)
      {
        try {out = new String (Strings.xorWith (key.getEncoded (), I18n.textOf ("", 405, 11, 11)));}
        catch (Exception unexpected) {out = null;}
      }

      if (!Strings.isEmpty (out)) return (out);
    }
    catch (Exception error) { /* Falls through to the error below */ }

    throw (new ErrorException (null, 288, I18n.textOf ("", 707, 18, 52)));
  }


  @Override
  public CertificateEntry2 [] getCertificateChain2 (final String arg)
  {
    if (version >= 6)
      return super.getCertificateChain2 (arg);

    final Vector<CertificateEntry2> chain = new Vector<> ();
    final Certificate [] certs = getCertificateChain (arg);

    for (int i = 0; certs != null && i < certs.length; i++) if (certs [i] instanceof X509Certificate)
    {
      byte [] alreadyEncodedX509 = null;
      try
      {
        chain.add (new CertificateEntry2 (
          version, keyStoreContent, password,
          ((X509Certificate) certs [i]).getSubjectDN ().getName (), DefaultValues.DEFAULT_ENCODING));
      }
      catch (ErrorException error)
      {
        if (error.code != 272) throw (error);
        try
        {
          alreadyEncodedX509 = ((X509Certificate) certs [i]).getEncoded ();
          chain.add (new CertificateEntry2 (alreadyEncodedX509));
        }
        catch (final Exception bareException)
        {
          throw (new ErrorException (bareException, ErrorException.describe (bareException)));
        }
      }
    }

    return (chain.toArray (new CertificateEntry2 [0]));
  }


}
