/*
 * Declares an empty package-private class with no members.
 */
package com.fenvetro.mobtr.net.socket;

class SocketTransport$1 {
}
