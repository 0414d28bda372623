/*
 * Launch result event wrapping a Google Pay outcome as Result<String>.
 */
package co.evvalio.android_sdk.presentation.navigation.impl

class GooglePayResult(val result: Result<String>) : LaunchResultEvent()
