/*
 * Lays out key-value rows from an adapter and adds two things: every row's touches go to a gesture
 * detector set later, and it can measure the height of the rows below a given row. The detector is
 * read at touch time, so setGestureDetector may be called before or after setAdapter.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvetro.dxmarket.client.ui.generic.details.keyvalue.KeyValueLayout;
import com.fenvetro.dxmarket.client.ui.generic.details.keyvalue.KeyValueLayoutAdapter;

public class MyTradingAccountKeyValueLayout extends KeyValueLayout {

    public MyTradingAccountKeyValueLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private GestureDetector gestureDetector;

    /**
     * Walks from the last child down to the row the adapter gives for idElement, but does not
     * include that row. For each visible child it adds the measured height plus top and bottom
     * margins. With six children and index 2 it sums children 5, 4 and 3. measure(0, 0) uses
     * UNSPECIFIED specs, and each child must carry LinearLayout params for the cast.
     */
    public int getRealHeight(String idElement) {
        int heightPixels = 0;
        for (int i = getChildCount() - 1; i > getAdapter().getIndexById(idElement); i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.measure(0, 0);
                LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) child.getLayoutParams();
                heightPixels += (child.getMeasuredHeight() + lparams.topMargin + lparams.bottomMargin);
            }
        }
        return heightPixels;
    }

    @Override
    public void setAdapter(KeyValueLayoutAdapter adapter) {
        super.setAdapter(adapter);
        // Only the children present right after super.setAdapter get this listener. Returning true
        // consumes every touch, so the rows' own click handling never runs.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (gestureDetector != null) {
                        gestureDetector.onTouchEvent(motionEvent);
                    }
                    return true;
                }
            });
        }
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }
}
