package app.text;

public class BooleanParser extends DateTable {

  public static final String	text	= StringDecoder.xorString("",
																	   2837,
																	   41,
																	   95);
}
