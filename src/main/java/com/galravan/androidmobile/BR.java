package com.galravan.androidmobile;

/**
 * Declares no binding ids; the id-to-name table is kept in DataBinderMapperImpl.
 */
public class BR {
}
