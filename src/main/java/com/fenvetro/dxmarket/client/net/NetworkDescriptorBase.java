/*
 * Empty abstract class with no fields, methods or constructors declared.
 */
package com.fenvetro.dxmarket.client.net;

public abstract class NetworkDescriptorBase {
}
