/*
 * An empty abstract base type that declares no members or behaviour.
 */
package com.fenvetro.dxmarket.client.util;

public abstract class UtilityBase {

}
