/*
 * Empty abstract base type with no members, adding no behavior to subclasses.
 */
package com.fenvetro.dxmarket.client.customization;

public abstract class CustomizationBase {
}
