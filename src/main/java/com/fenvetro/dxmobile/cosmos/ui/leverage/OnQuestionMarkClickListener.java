/*
 * Callback for a question-mark tap that receives the view, a string and a long value.
 */
package com.fenvetro.dxmobile.cosmos.ui.leverage;

import android.view.View;

public interface OnQuestionMarkClickListener {
    void onQuestionMarkClick(View view, String title, long fullAmount);
}
