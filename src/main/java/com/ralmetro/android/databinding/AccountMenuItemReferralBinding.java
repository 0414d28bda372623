/*
 * Declares typed handles for a referral row and inflates that layout through data binding. The row
 * has two card containers with images and texts, two badges, two actions, a title and a subtitle.
 * No data variable is declared, so callers only inflate the row and read its views. All bound text
 * comes from fixed string resources set in the subclass.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

public abstract class AccountMenuItemReferralBinding extends ViewDataBinding {
    public final ImageView lowerCardImage;
    public final ImageView upperCardImage;
    public final RadiusRelativeLayout lowerCard;
    public final RadiusRelativeLayout upperCard;
    public final RadiusTextView actionOne;
    public final RadiusTextView actionTwo;
    public final TextView lowerCardText;
    public final TextView subtitle;
    public final RadiusTextView badgeOne;
    public final RadiusTextView badgeTwo;
    public final TextView upperCardText;
    public final TextView title;

    /**
     * The parameters arrive in the order of the fields below, not in slot order. The subclass maps
     * the inflated slots onto them.
     */
    protected AccountMenuItemReferralBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, RadiusRelativeLayout radiusRelativeLayout, RadiusRelativeLayout radiusRelativeLayout2, RadiusTextView radiusTextView, RadiusTextView radiusTextView2, TextView textView, TextView textView2, RadiusTextView radiusTextView3, RadiusTextView radiusTextView4, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.lowerCardImage = imageView;
        this.upperCardImage = imageView2;
        this.lowerCard = radiusRelativeLayout;
        this.upperCard = radiusRelativeLayout2;
        this.actionOne = radiusTextView;
        this.actionTwo = radiusTextView2;
        this.lowerCardText = textView;
        this.subtitle = textView2;
        this.badgeOne = radiusTextView3;
        this.badgeTwo = radiusTextView4;
        this.upperCardText = textView3;
        this.title = textView4;
    }

    /**
     * Uses the default DataBindingComponent. The boolean decides whether the inflated row is
     * attached to viewGroup.
     */
    public static AccountMenuItemReferralBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the given component and casts the result to this type.
     */
    public static AccountMenuItemReferralBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (AccountMenuItemReferralBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.j, viewGroup, z, obj);
    }
}
