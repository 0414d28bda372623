/*
 * An empty abstract class with no members and no behaviour.
 */
package com.fenvetro.dxmarket.client.ui.generic.list;

public abstract class GenericListBase {
}
