package com.galravan.androidmobile;

/**
 * Declares no binding ids; the id-to-name table is kept in the binder mapper.
 */
public class BR {
}
