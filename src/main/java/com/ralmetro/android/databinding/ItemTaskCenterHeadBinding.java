/*
 * Abstract binding for a task-centre header. It exposes an image, a LinearLayout, five plain text
 * views and four RadiusTextViews as public final fields. The protected constructor assigns each
 * field from the argument with the same name. The two inflate overloads produce an instance from
 * R.layout.Ua, and the shorter one passes DataBindingUtil's default component.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

public abstract class ItemTaskCenterHeadBinding extends ViewDataBinding {
    public final ImageView imageFirst;
    public final LinearLayout layoutRoot;
    public final TextView textFirst;
    public final RadiusTextView radiusTextFirst;
    public final RadiusTextView radiusTextSecond;

    public final RadiusTextView radiusTextThird;

    public final TextView textSecond;
    public final TextView textThird;
    public final TextView textFourth;
    public final TextView textFifth;
    public final RadiusTextView radiusTextFourth;

    /**
     * The parameter order places the three radius text views between textFirst and textSecond,
     * with radiusTextFourth last. A subclass must follow this order, since swapped views of the
     * same type compile without error.
     */
    protected ItemTaskCenterHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageFirst, LinearLayout layoutRoot, TextView textFirst, RadiusTextView radiusTextFirst, RadiusTextView radiusTextSecond, RadiusTextView radiusTextThird, TextView textSecond, TextView textThird, TextView textFourth, TextView textFifth, RadiusTextView radiusTextFourth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFirst = imageFirst;
        this.layoutRoot = layoutRoot;
        this.textFirst = textFirst;
        this.radiusTextFirst = radiusTextFirst;
        this.radiusTextSecond = radiusTextSecond;
        this.radiusTextThird = radiusTextThird;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.radiusTextFourth = radiusTextFourth;
    }

    public static ItemTaskCenterHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTaskCenterHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Lets a caller supply its own DataBindingComponent; inflateInternal inflates R.layout.Ua
        // against root and returns the binding created for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.Ua, root, attachToRoot, component);
    }
}
