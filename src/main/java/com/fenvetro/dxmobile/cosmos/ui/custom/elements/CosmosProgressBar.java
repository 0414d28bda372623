/*
 * A circular progress bar built on ProgressBar that reads two percentage thresholds, two animation
 * durations and a stroke width from styled attributes, or uses the defaults in the layout editor,
 * then checks them at construction. Every setProgress call passes the value on to the
 * CosmosProgressDrawable it holds, as a fraction of getMax. createAnimation builds an integer
 * ValueAnimator whose frames feed back into setProgress. updateAnimation and onAttachedToWindow
 * use currentAnimation's started state to decide whether to start or cancel an animation, and
 * complete passes currentAnimation straight to the caller's listener.
 */
package com.fenvetro.dxmobile.cosmos.ui.custom.elements;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmetro.android.R;

public class CosmosProgressBar extends ProgressBar {

    private static final int DEFAULT_FAST_ANIMATION_DURATION = 100;
    private static final int DEFAULT_SLOW_ANIMATION_DURATION = 1_000;
    /**
     * Together with the TO default, these set the percentage range that validateParameters
     * accepts: FROM must not exceed TO, TO must be at most 100, and FROM must be at least 0.
     */
    public static final int DEFAULT_STOP_SHOWING_PROGRESS_FROM_PERCENTAGE = 90;
    private static final int DEFAULT_STOP_SHOWING_PROGRESS_TO_PERCENTAGE = 100;
    public static final float DEFAULT_STROKE_WIDTH = 8.0f;
    public static final int FINISH_PROGRESS = 100;
    private final int stopShowingProgressFrom;
    private final int stopShowingProgressTo;
    private final int slowAnimationDuration;
    private final int fastAnimationDuration;
    private final CosmosProgressDrawable drawable;
    /**
     * Null means no animation exists yet; its isStarted state decides whether an animation is
     * started or cancelled.
     */
    private ValueAnimator currentAnimation;

    public CosmosProgressBar(@NonNull final Context context) {
        this(context, null);
    }

    public CosmosProgressBar(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor preview, styled attributes are not read, so the defaults fill the
        // final fields instead.
        if (!isInEditMode()) {
            final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.v);
            stopShowingProgressFrom = attributes.getInt(R.styleable.y, DEFAULT_STOP_SHOWING_PROGRESS_FROM_PERCENTAGE);
            stopShowingProgressTo = attributes.getInt(R.styleable.z, DEFAULT_STOP_SHOWING_PROGRESS_TO_PERCENTAGE);
            slowAnimationDuration = attributes.getInt(R.styleable.x, DEFAULT_SLOW_ANIMATION_DURATION);
            fastAnimationDuration = attributes.getInt(R.styleable.w, DEFAULT_FAST_ANIMATION_DURATION);
            // getDimension returns pixels as a float, and the 8.0 default is used as pixels with
            // no density scaling.
            drawable = new CosmosProgressDrawable(attributes.getDimension(R.styleable.A, DEFAULT_STROKE_WIDTH));
            // The TypedArray must not be used after recycle, so every value is read before this
            // line.
            attributes.recycle();
        } else {
            stopShowingProgressFrom = DEFAULT_STOP_SHOWING_PROGRESS_FROM_PERCENTAGE;
            stopShowingProgressTo = DEFAULT_STOP_SHOWING_PROGRESS_TO_PERCENTAGE;
            slowAnimationDuration = DEFAULT_SLOW_ANIMATION_DURATION;
            fastAnimationDuration = DEFAULT_FAST_ANIMATION_DURATION;
            drawable = new CosmosProgressDrawable(DEFAULT_STROKE_WIDTH);
        }
        // Runs after both branches so bad XML values fail at construction, for example FROM 95
        // with TO 90 throws.
        validateParameters();
        // The bar shows the indeterminate drawable of a throwaway ProgressBar built from the same
        // attrs, and setIndeterminate(true) puts it into that mode.
        setProgressDrawable(new ProgressBar(context, attrs).getIndeterminateDrawable());
        setIndeterminate(true);
    }

    private void setProgressToDrawable(final float progress) {
        if (drawable != null) {
            // progress arrives as a float, so this is float division: 50 with the default max of
            // 100 gives 0.5.
            drawable.setProgressValue(progress / getMax());
        }
    }

    private void startAnimation() {
    }

    /**
     * Progress 0 with no running animation starts one, and any nonzero progress cancels a running
     * one, so the two branches never both act.
     */
    private void updateAnimation(final int progress) {
        if (progress == 0 && (currentAnimation == null || !currentAnimation.isStarted()))
            startAnimation();

        if (progress != 0 && currentAnimation != null && currentAnimation.isStarted())
            currentAnimation.cancel();
    }

    private void validateParameters() {
        // Examples: FROM 90 with TO 100 passes, TO 101 throws, and FROM -1 throws.
        if (stopShowingProgressFrom > stopShowingProgressTo
                || stopShowingProgressTo > 100
                || stopShowingProgressFrom < 0) {
            throw new RuntimeException("Invalid Cosmos Progress bar initialization: " +
                    "FROM % " + stopShowingProgressFrom +
                    "TO % " + stopShowingProgressTo);
        }
    }

    public void complete(@NonNull final AnimationCompleteListener listener) {
        // Calls onAnimationEnd at once on the calling thread, without waiting, and passes
        // currentAnimation as it stands.
        listener.onAnimationEnd(currentAnimation);
    }

    /**
     * The animator is returned unstarted. Each frame boxes the value as an Integer and sends it
     * through setProgress, so ofInt(0, 100) over 1000 ms moves the drawable fraction from 0 to 1.
     */
    ValueAnimator createAnimation(final int startProgress, final int endProgress, final int duration) {
        final ValueAnimator animator = ValueAnimator
                .ofInt(startProgress, endProgress)
                .setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((Integer) animation.getAnimatedValue());
            }
        });
        return animator;
    }

    @Override
    protected void onAttachedToWindow() {
        // Attaching while visible starts an animation unless one is already running, and this
        // check happens before super runs.
        if (getVisibility() == VISIBLE && (currentAnimation == null || !currentAnimation.isStarted())) {
            startAnimation();
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull final View changedView, final int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public synchronized void setProgress(final int progress) {
        super.setProgress(progress);
        setProgressToDrawable(progress);
        invalidate();
    }

    /**
     * Start, cancel and repeat are final no-ops here, so a subclass only has to implement
     * onAnimationEnd.
     */
    public static abstract class AnimationCompleteListener implements Animator.AnimatorListener {
        @Override
        public final void onAnimationCancel(final Animator animation) {
            // ignored
        }

        @Override
        public final void onAnimationRepeat(final Animator animation) {
            // ignored
        }

        @Override
        public final void onAnimationStart(final Animator animation) {
            // ignored
        }
    }
}
