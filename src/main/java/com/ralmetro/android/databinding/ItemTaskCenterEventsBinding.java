/*
 * Abstract binding for an events item that exposes twenty-four views. They are five layouts, a
 * RecyclerView, a ProgressBar, twelve plain text views, three RadiusTextViews, an image and a
 * plain View. The protected constructor assigns each field once from its argument. The inflate
 * overloads create an instance from R.layout.Ta, and the three-argument form supplies
 * DataBindingUtil's default component.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

public abstract class ItemTaskCenterEventsBinding extends ViewDataBinding {
    public final ImageView imageFirst;
    public final LinearLayout layoutFirst;
    public final ConstraintLayout layoutConstraint;
    public final LinearLayout layoutSecond;
    public final LinearLayout layoutThird;

    public final LinearLayout layoutFourth;

    /**
     * This class sets no adapter or layout manager on the list; code that uses the binding must
     * configure them.
     */
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final TextView textFirst;
    public final RadiusTextView radiusTextFirst;
    public final TextView textSecond;
    public final RadiusTextView radiusTextSecond;

    public final TextView textThird;
    public final RadiusTextView radiusTextThird;
    public final TextView textFourth;
    public final TextView textFifth;
    public final TextView textSixth;
    public final TextView textSeventh;
    public final TextView textEighth;
    public final TextView textNinth;
    public final TextView textTenth;
    public final TextView textEleventh;
    public final TextView textTwelfth;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final View dividerView;


    /**
     * Twelve of the twenty-four arguments are TextViews, so a subclass that swaps two of them
     * still compiles; only the position in this list decides which field gets which view.
     */
    protected ItemTaskCenterEventsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageFirst, LinearLayout layoutFirst, ConstraintLayout layoutConstraint, LinearLayout layoutSecond, LinearLayout layoutThird, LinearLayout layoutFourth, RecyclerView recyclerView, ProgressBar progressBar, TextView textFirst, RadiusTextView radiusTextFirst, TextView textSecond, RadiusTextView radiusTextSecond, TextView textThird, RadiusTextView radiusTextThird, TextView textFourth, TextView textFifth, TextView textSixth, TextView textSeventh, TextView textEighth, TextView textNinth, TextView textTenth, TextView textEleventh, TextView textTwelfth, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFirst = imageFirst;
        this.layoutFirst = layoutFirst;
        this.layoutConstraint = layoutConstraint;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.textFirst = textFirst;
        this.radiusTextFirst = radiusTextFirst;
        this.textSecond = textSecond;
        this.radiusTextSecond = radiusTextSecond;
        this.textThird = textThird;
        this.radiusTextThird = radiusTextThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
        this.textTenth = textTenth;
        this.textEleventh = textEleventh;
        this.textTwelfth = textTwelfth;
        this.dividerView = dividerView;
    }

    public static ItemTaskCenterEventsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTaskCenterEventsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated view is added to root; with false it stays detached
        // and root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.Ta, root, attachToRoot, component);
    }
}
