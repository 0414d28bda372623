/*
 * Declares the five-star section binding: five public handles to the included star rows, plus the
 * shared rating variable that the generated subclass spreads across them.
 */
package com.ralmetro.android.databinding;

import android.view.View;

public abstract class TrustpilotRatingSectionBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Field numbering does not follow layout order; the constructor of
     * the Impl subclass decides which included row each field receives.
     */
    public final com.ralmetro.android.databinding.TrustpilotRatingItemBinding ratingItem1;
    public final com.ralmetro.android.databinding.TrustpilotRatingItemBinding ratingItem2;
    public final com.ralmetro.android.databinding.TrustpilotRatingItemBinding ratingItem3;
    public final com.ralmetro.android.databinding.TrustpilotRatingItemBinding ratingItem4;
    public final com.ralmetro.android.databinding.TrustpilotRatingItemBinding ratingItem5;
    /**
     * Holds the last rating passed to the subclass's setter. It may be null and then binds as 0.
     */
    protected java.lang.Float mRating;

    protected TrustpilotRatingSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralmetro.android.databinding.TrustpilotRatingItemBinding ratingItem1
        , com.ralmetro.android.databinding.TrustpilotRatingItemBinding ratingItem2
        , com.ralmetro.android.databinding.TrustpilotRatingItemBinding ratingItem3
        , com.ralmetro.android.databinding.TrustpilotRatingItemBinding ratingItem4
        , com.ralmetro.android.databinding.TrustpilotRatingItemBinding ratingItem5
         ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingItem1 = ratingItem1;
        this.ratingItem2 = ratingItem2;
        this.ratingItem3 = ratingItem3;
        this.ratingItem4 = ratingItem4;
        this.ratingItem5 = ratingItem5;
    }
}
