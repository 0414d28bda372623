/*
 * dialog kinds passed to DialogClickListener callbacks, so one listener can tell which dialog was
 * clicked.
 */
package com.fenvetro.dxmobile.cosmos.dialogs.enums;

public enum DialogType {
    PRE_REGISTRATION,VERIFY_ACCOUNT,NO_DEPOSIT,
    DEFAULT
}
