/*
 * List adapter for the navigation drawer that adds expand/collapse timing on top of
 * NavigationAdapter. setupAnimationItems stores the direction and a callback, then posts
 * mAnimationEndRunnable after the arrow rotation duration. That runnable runs the callback, and
 * after a collapse it also clears the stored state. getView records one row height per reset, and
 * empty-string section headers are hidden.
 */
package com.fenvetro.dxmobile.cosmos.ui.generic.navigation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationAdapter;

public class CosmosNavigationAdapter extends NavigationAdapter {

    public static final long EXPAND_ANIMATION_DURATION = 300;

    private boolean mForward;
    private int mHeight;
    private Runnable mExternalRunnable;

    public CosmosNavigationAdapter(Context context, int textViewResourceId,
                                   UIEventListener navItemViewListener) {
        super(context, textViewResourceId, navItemViewListener);
        resetAnimation();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        int height = view.getHeight();
        // Only the first positive height seen since a reset is kept, minus one: a 48 px row gives
        // 47, and later rows leave it unchanged.
        if (height > 0 && mHeight < 0) {
            mHeight = height - 1;
        }
        return view;
    }

    public void resetAnimation() {
        mHeight = -1;
        mExternalRunnable = null;
    }

    @Override
    protected boolean visibleSection(Object item) {
        // Only an empty String hides a section; null, other objects and non-empty strings are all
        // shown.
        if (item instanceof String) {
            if (((String) item).length() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Setups {@link #EXPAND_ANIMATION_DURATION} milliseconds delayed action to call {@code protectedFinished}.
     *
     * @param forward         <code>true</code> if expanding, <code>false</code> if collapsing
     * @param protectedFinished additional runnable scheduled to be called after default action
     */
    public void setupAnimationItems(int start, int lastShown, int first, boolean forward,
                                    Runnable protectedFinished) {
        // With lastShown zero nothing is stored or posted, so protectedFinished never runs.
        if (lastShown == 0) {
            return;
        }
        mForward = forward;
        mHeight = -1;
        mExternalRunnable = protectedFinished;
        getHandler().postDelayed(mAnimationEndRunnable, EXPAND_ANIMATION_DURATION);
    }


    private final Runnable mAnimationEndRunnable = new Runnable() {

        @Override
        public void run() {
            if (mExternalRunnable != null) {
                mExternalRunnable.run();
            }
            // After an expand, the callback and height stay until the next setup or reset.
            if (!mForward) {
                resetAnimation();
            }
        }
    };
}
