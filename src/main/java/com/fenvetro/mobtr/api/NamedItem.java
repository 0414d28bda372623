package com.fenvetro.mobtr.api;

/**
 * An item known by a name.
 */
public interface NamedItem {

	String getName();
}
