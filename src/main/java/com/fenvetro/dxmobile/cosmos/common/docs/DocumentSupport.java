/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.fenvetro.dxmobile.cosmos.common.docs;

public abstract class DocumentSupport {}
