/*
 * Empty abstract class in the di package with no fields or methods.
 */
package co.evvalio.android_sdk.di;

public abstract class DiPlaceholderAbstractB {
}
