/*
 * Declares the three views of a rating item (a ConstraintLayout container, a background View and
 * an ImageView icon) and a nullable Float rating for a subclass to bind through setRating.
 * getRating returns the protected mRating field, which is null until assigned.
 */
package com.ralmetro.android.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class TrustpilotRatingItemBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout ratingContainer;
    public final android.view.View ratingBackground;
    public final android.widget.ImageView ratingIcon;

    protected TrustpilotRatingItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout ratingContainer, android.view.View ratingBackground, android.widget.ImageView ratingIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingContainer = ratingContainer;
        this.ratingBackground = ratingBackground;
        this.ratingIcon = ratingIcon;
    }

    public abstract void setRating(java.lang.Float rating);
    protected java.lang.Float mRating;

    public java.lang.Float getRating() {
        return mRating;
    }
}
