/*
 * Empty abstract base type: declares no members, state or behavior.
 */
package com.fenvetro.dxmarket.client.ui.generic;

public abstract class GenericBase {
}
