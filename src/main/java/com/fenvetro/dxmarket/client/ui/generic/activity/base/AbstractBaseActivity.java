/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity.base;

public abstract class AbstractBaseActivity {
}
