/*
 * A LinearLayout that must hold exactly two children: the first always stays, and the second is
 * shown or hidden by animating its height between 0 and its measured height. On attach, it checks
 * the child count, hides the second child through the overridable initialContentVisibility and
 * reports both children to the listener. expand, collapse and toggleSize run a ValueAnimator that
 * writes the height into the layout params each frame. Expanded state is read from visibility, so
 * it flips at the start of expand but only at the end of collapse.
 */
package com.fenvetro.dxmobile.cosmos.ui.custom.elements;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class ExpandableLayout extends LinearLayout {

    /**
     * A do-nothing listener, so listener is never null; setListener maps null to it.
     */
    private static final ExpandableListener EMPTY_LISTENER = new ExpandableListener() {
        @Override
        public void afterAnimation(View collapsedView, View expandedView, boolean isExpanded) {
        }

        @Override
        public void onInit(View collapsedView, View expandedView) {
        }
    };
    private static final int DEFAULT_DURATION = 300;
    /**
     * Set on attach, so expand, collapse, toggleSize and isExpanded need the layout to be attached
     * first.
     */
    private View expandableView;
    private ExpandableListener listener = EMPTY_LISTENER;
    private int duration = DEFAULT_DURATION;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void animate(final int start, final int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = expandableView.getLayoutParams();
                // The last frame leaves the height as a fixed pixel value, such as 240, in place
                // of whatever the layout params held before.
                layoutParams.height = value;
                expandableView.setLayoutParams(layoutParams);
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The direction comes from the endpoints: collapse ends at 0. An expand from 0 to
                // 0, with empty content, counts as a collapse and hides the view.
                final boolean isExpanded = end > start;
                if (!isExpanded)
                    expandableView.setVisibility(GONE);
                listener.afterAnimation(getChildAt(0), getChildAt(1), isExpanded);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animator.setDuration(duration);
        animator.start();
    }

    public void collapse() {
        if (!isExpanded()) return;
        // Collapse starts from the last measured height.
        animate(expandableView.getMeasuredHeight(), 0);
    }

    public void expand() {
        if (isExpanded()) return;
        // The view is made visible before the animation starts, so isExpanded turns true at once
        // and a second expand during the animation returns early.
        expandableView.setVisibility(VISIBLE);
        final int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
        // An UNSPECIFIED height lets the child report its full content height at the layout's
        // exact current width.
        final int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        expandableView.measure(widthSpec, heightSpec);
        animate(0, expandableView.getMeasuredHeight());
    }

    public int getDuration() {
        return duration;
    }

    public boolean isExpanded() {
        return expandableView.getVisibility() != GONE;
    }

    /**
     * A subclass can override this to choose the starting visibility, for example to start
     * expanded.
     */
    protected void initialContentVisibility(View expandableView) {
        expandableView.setVisibility(GONE);
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() != 2) {
            throw new RuntimeException("ExpandableLayout must contain 2 child elements. Current count is " + getChildCount());
        }
        expandableView = getChildAt(1);
        initialContentVisibility(expandableView);
        listener.onInit(getChildAt(0), getChildAt(1));

    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setListener(@Nullable ExpandableListener listener) {
        this.listener = (listener != null) ? listener : EMPTY_LISTENER;
    }

    public void toggleSize() {
        if (isExpanded())
            collapse();
        else
            expand();
    }

    public interface ExpandableListener {

        void afterAnimation(View collapsedView, View expandedView, boolean isExpanded);

        void onInit(View collapsedView, View expandedView);

    }
}
