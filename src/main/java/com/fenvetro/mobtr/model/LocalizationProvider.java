package com.fenvetro.mobtr.model;

/**
 *
 * This class helps to localize strings coming from back-end server.
 * Currently used following replacements for strings comming from back-end server:
 * the "_" symbol: 	replace to space char
 */
public class LocalizationProvider {

	public static String getLocalizedString(String string) {
		// null is returned as is. Every underscore becomes a space: "NO_DATA" gives "NO DATA".
		if (string == null) {
			return string;
		}
		return string.replace('_', ' ');
	}
}
