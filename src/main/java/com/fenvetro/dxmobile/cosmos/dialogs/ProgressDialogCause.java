package com.fenvetro.dxmobile.cosmos.dialogs;

/**
 * The cause why a progress dialog is displayed
 */
public enum ProgressDialogCause {
    /**
     * The only cause; no other reason is distinguished.
     */
    DEFAULT
}
