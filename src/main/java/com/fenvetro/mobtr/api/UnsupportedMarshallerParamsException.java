package com.fenvetro.mobtr.api;

/**
 * Thrown when no marshaller can be built for the given {@link MarshallerParams}: an unknown
 * serialization, compression or encryption.
 */
public class UnsupportedMarshallerParamsException extends Exception {

	private static final long serialVersionUID = 3527467612371390291L;

	public UnsupportedMarshallerParamsException(String message) {
		super(message);
	}
}
