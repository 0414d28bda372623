/*
 * Abstract binding for a task-centre list item. Its fields are a ConstraintLayout, two images,
 * four plain text views, three RadiusTextViews, and a RadiusLinearLayout and RadiusRelativeLayout
 * from the aries UI library. The protected constructor sets every field once. The inflate
 * overloads build an instance from R.layout.Ra, using DataBindingUtil's default component when
 * none is given.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

public abstract class ItemTaskCenterBinding extends ViewDataBinding {
    public final RadiusTextView radiusTextFirst;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final RadiusLinearLayout radiusLinearLayout;
    public final RadiusRelativeLayout radiusRelativeLayout;
    public final TextView textFirst;
    public final TextView textSecond;
    public final RadiusTextView radiusTextSecond;
    public final TextView textThird;
    public final RadiusTextView radiusTextThird;

    public final TextView textFourth;
    /**
     * Holds whatever view the subclass passes first; nothing here requires it to be the binding's
     * root view.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Parameter order differs from field order: rootLayout comes first, then the radius and image
     * views, with textFourth last. A subclass must follow this parameter list, because swapped
     * views of the same type compile without error.
     */
    protected ItemTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, RadiusTextView radiusTextFirst, ImageView imageFirst, ImageView imageSecond, RadiusLinearLayout radiusLinearLayout, RadiusRelativeLayout radiusRelativeLayout, TextView textFirst, TextView textSecond, RadiusTextView radiusTextSecond, TextView textThird, RadiusTextView radiusTextThird, TextView textFourth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.radiusTextFirst = radiusTextFirst;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.radiusLinearLayout = radiusLinearLayout;
        this.radiusRelativeLayout = radiusRelativeLayout;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.radiusTextSecond = radiusTextSecond;
        this.textThird = textThird;
        this.radiusTextThird = radiusTextThird;
        this.textFourth = textFourth;
    }

    public static ItemTaskCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTaskCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal returns the binding created for R.layout.Ra, and type inference casts it
        // to this class at this return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.Ra, root, attachToRoot, component);
    }
}
