/*
 * Empty marker class whose type alone carries the meaning, because AuthListenerWrapper dispatches
 * on it to call logout.
 */
package com.fenvetro.dxmarket.client.application.auth;

public class LogoutEvent {
}
