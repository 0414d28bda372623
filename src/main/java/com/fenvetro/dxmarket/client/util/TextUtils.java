package com.fenvetro.dxmarket.client.util;

import com.fenvetro.dxmarket.api.InstrumentTO;

/**
 * Text helpers shared by the client.
 */
public class TextUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * The display name, or the symbol when the instrument has no display name.
     */
    public static String getInstrumentDisplayName(InstrumentTO instrument) {
        String displayName = instrument.getDisplayName();
        return isEmpty(displayName) ? instrument.getSymbol() : displayName;
    }
}
