/*
 * Reports an oversized char-array length: when the inherited check matches it, up to
 * MAX_ARRAY_LENGTH characters are read from the stream, printed as an error fragment, then passed
 * to the inherited handler.
 */
package com.fenvetro.mobtr.api;

import com.fenvetro.mobtr.util.ArrayOverflowHandler;

import java.io.InputStream;

/**
 * The <code>CharArrayOverflowHandler</code> handles overflows from a <code>char</code> array.
 */
public class CharArrayOverflowHandler extends ArrayOverflowHandler {

	public static final CharArrayOverflowHandler INSTANCE = new CharArrayOverflowHandler();

	protected CharArrayOverflowHandler() {}

	public void handle(int origin, InputStream is, CompactReader source) {
		if (matches(origin)) {
			StringBuffer response = new StringBuffer();
			try {
				// Reading stops at the first exception, so the printed fragment holds only the
				// characters decoded before it.
				for (int i = 0; i < MAX_ARRAY_LENGTH; i++)
					response.append(source.readUtfChar(is));
			} catch (Exception e) {
				e.printStackTrace();
			}
			System.out.println("ERROR: Received message fragment: " + response.toString());
			handle(origin);
		}
	}
}
