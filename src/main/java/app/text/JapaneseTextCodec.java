package app.text;

import java.util.Locale;
import java.util.Vector;

public class JapaneseTextCodec extends Strings
{
	// fields
	public int mode;							// encoding mode
	public String primaryEncoding;				// encoding used for decoding bytes
	public String secondaryEncoding;			// encoding used for encoding strings
	public Vector segments;					// segment list
	public static Vector defaultPrefixes;				// default prefixes for segments
	
	// class initializer
	static {
		defaultPrefixes = new Vector();
		defaultPrefixes.addElement("");
		defaultPrefixes.addElement(PREFIX);
	}
	
	// constructor
	public JapaneseTextCodec (boolean ignoreLanguageChange)
	{
		// initialize
		segments = new Vector();
		
		// check locale
		if (ignoreLanguageChange == true) {
			Locale currentLocale = Locale.getDefault();
			if (currentLocale.equals (Locale.JAPAN) == true || currentLocale.equals(Locale.JAPANESE) == true)
				setMode (1);
			else
				setMode (0);
		}
	}
	
	// set encoding mode (0 = simple, 1 = script)
	public void setMode (int mode)
	{
		// adjust mode value
		if (mode < 0 || mode > 1) mode = 0;
		this.mode = mode;
		this.segments = new Vector();
		
		// set segments depend on the mode
		switch (mode) {
			case 0:
				primaryEncoding = null;
				secondaryEncoding = null;
				segments.addElement("");
				segments.addElement(PREFIX);
				break;
				
			case 1:
				primaryEncoding = "";
				secondaryEncoding = EUCJIS;
				segments.addElement("");
				segments.addElement(PREFIX);
				segments.addElement (secondaryEncoding);
				break;
				
			default:
				// do nothing
				break;
		}
	}
	
	// get primary encoding
	public String getPrimaryEncoding()
	{
		return (primaryEncoding == null ? "" : primaryEncoding);
	}
	
	// set extended encoding
	public void setEncoding (String encoding)
	{
		int idx;		// break index
		
		// adjust parameters
		if (encoding == null) encoding = "";

		// extract the primary and secondary encoding
		idx = encoding.indexOf ("/");
		primaryEncoding = (idx == -1 ? encoding : encoding.substring(0, idx));
		secondaryEncoding = (idx == -1 ? encoding : encoding.substring(idx + 1));
	}
	
	// conversion between bytes and strings
	public String decode (byte[] bytes)
	{
		return ((primaryEncoding == null || primaryEncoding.length() < 1) ? new String(bytes) : decodeBytes(bytes, 0, bytes.length, primaryEncoding));
	}
	
	public byte[] encode (String src) throws ErrorException
	{
		return ((secondaryEncoding == null || secondaryEncoding.length() < 1) ? src.getBytes() : encodeString(src, secondaryEncoding));
	}
}
