package app.text;

/** Base class for providers, with a replaceable shared instance. */
public abstract class Provider2
 {
 public static Provider2 instance = new DateTable();

 /**
  * Replaces the shared provider.
  * 
  * @param value
  *            either a provider instance, or a string from which a provider is created. An empty string or one
  *            containing the default provider's label selects the default provider.
  */
 public static void setInstance(Object value)
  {
  if (value instanceof Provider2)
   {
   instance = (Provider2) value;
   return;
   }
  if (value instanceof String)
   {
   String s = (String) value;
   if (s == null || s.length() == 0 || Strings.contains(s, DateTable.label))
    {
    instance = new DateTable();
    return;
    }
   try {
    instance = new MethodInvoker(s);
    return;
    }
   catch (Exception e)
    {
    throw new ErrorException(e, 202, StringDecoder.xorString("", 1720, 39, 24) + ErrorException.messageOf(e));
    }
   }
  }

 /**
  * Returns the name of this provider.
  * 
  * @return the name of the provider.
  */
 public abstract String getName();

 public abstract KeyBase resolveCommand(String algorithm) throws CryptoException2;

 public abstract BlockDecoder resolveFilter(String filter) throws CryptoException2;

 public abstract ByteProcessor resolveSource(String transform) throws CryptoException2;

 public abstract StreamState resolveTarget(String algorithm) throws CryptoException2;
 }
