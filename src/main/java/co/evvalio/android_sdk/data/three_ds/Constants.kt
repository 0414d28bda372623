/*
 * Declares a singleton object that has no members.
 */
package co.evvalio.android_sdk.data.three_ds

object Constants
