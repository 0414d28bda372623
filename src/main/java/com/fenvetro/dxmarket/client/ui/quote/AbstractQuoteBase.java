/*
 * Abstract class with no members.
 */
package com.fenvetro.dxmarket.client.ui.quote;

public abstract class AbstractQuoteBase {

}
