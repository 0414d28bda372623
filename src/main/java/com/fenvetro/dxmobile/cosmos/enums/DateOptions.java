/*
 * two date-range choices, each paired with the string resource ID of its label.
 */
package com.fenvetro.dxmobile.cosmos.enums;

import androidx.annotation.StringRes;

import com.ralmetro.android.R;

public enum DateOptions {
    ALL(R.string.IV),
    SELECTED(R.string.JV);

    DateOptions(int stringResId) {
        this.stringResId = stringResId;
    }

    /**
     * set once per constant by the constructor and read through getStringResId.
     */
    @StringRes
    private final int stringResId;

    @StringRes
    public int getStringResId() {
        return stringResId;
    }
}
