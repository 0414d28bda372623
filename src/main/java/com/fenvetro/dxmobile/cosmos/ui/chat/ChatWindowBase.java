/*
 * Empty abstract base with no members.
 */
package com.fenvetro.dxmobile.cosmos.ui.chat;

public abstract class ChatWindowBase {
}
