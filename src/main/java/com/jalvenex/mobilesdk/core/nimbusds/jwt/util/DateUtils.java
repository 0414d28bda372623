/*
 * Holds date helpers; the private constructor keeps it from being instantiated.
 */
package com.jalvenex.mobilesdk.core.nimbusds.jwt.util;

/**
 * Date utilities.
 */
public class DateUtils {

	private DateUtils() {
	}
}
