/*
 * Declares the view references for the POI status screen binding: twenty-one final fields that the
 * constructor fills once. Several of them are RadiusLinearLayout and RadiusTextView widgets
 * alongside plain Android views. The class also holds a PoiResultViewModel field that the Impl's
 * setViewModel fills. The Impl decides which array slot feeds each parameter.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;

import ua.ralnorex.cosmos.ui.account.status.sumsub.result.PoiResultViewModel;

public abstract class FragmentPoiStatusBinding extends ViewDataBinding {

    /**
     * Filled from slot 13. The constructor parameter has the same name as its type,
     * RadiusLinearLayout, so inside the constructor that name refers to the argument.
     */
    public final RadiusLinearLayout radiusLinearLayout;
    /**
     * The three image views come from slots 7, 9 and 10, all found by id.
     */
    public final ImageView firstImageView;
    public final ImageView secondImageView;
    public final ImageView thirdImageView;
    public final LinearLayout linearLayout;
    public final TextView firstTextView;
    public final RadiusTextView firstRadiusTextView;
    public final LinearLayoutCompat linearLayoutCompat;
    /**
     * secondTextView through sixthTextView come from slots 1 to 5. They are the only views the
     * Impl writes to, each with a fixed string on a full rebind.
     */
    public final TextView secondTextView;
    /**
     * The radius text views numbered second to fifth come from slots 16 to 19; firstRadiusTextView
     * comes from slot 20.
     */
    public final RadiusTextView secondRadiusTextView;
    public final TextView thirdTextView;
    public final RadiusTextView thirdRadiusTextView;
    public final TextView fourthTextView;
    public final RadiusTextView fourthRadiusTextView;
    public final TextView fifthTextView;
    public final RadiusTextView fifthRadiusTextView;
    /**
     * sixthTextView through tenthTextView are not in order either: sixth is slot 5, but seventh to
     * tenth come from slots 14, 12, 11 and 8.
     */
    public final TextView sixthTextView;
    public final TextView seventhTextView;
    public final TextView eighthTextView;
    public final TextView ninthTextView;
    public final TextView tenthTextView;

    /**
     * Only the Impl subclass.setViewModel stores this, and its n() never reads it.
     */
    protected PoiResultViewModel viewModel;

    /**
     * The parameter order must match the argument list in the Impl subclass. The
     * ordinal names do not follow slot numbers.
     */
    protected FragmentPoiStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RadiusLinearLayout RadiusLinearLayout
            , ImageView firstImageView
            , ImageView secondImageView
            , ImageView thirdImageView
            , LinearLayout linearLayout
            , TextView firstTextView
            , RadiusTextView firstRadiusTextView
            , LinearLayoutCompat linearLayoutCompat
            , TextView secondTextView
            , RadiusTextView secondRadiusTextView
            , TextView thirdTextView
            , RadiusTextView thirdRadiusTextView
            , TextView fourthTextView
            , RadiusTextView fourthRadiusTextView
            , TextView fifthTextView
            , RadiusTextView fifthRadiusTextView
            , TextView sixthTextView
            , TextView seventhTextView
            , TextView eighthTextView
            , TextView ninthTextView
            , TextView tenthTextView) {
        // The Impl passes 0 here, so the base class tracks no observable fields for this screen.
        super(_bindingComponent, _root, _localFieldCount);

        // The right-hand side is the parameter named RadiusLinearLayout, not the class.
        this.radiusLinearLayout = RadiusLinearLayout;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.linearLayout = linearLayout;
        this.firstTextView = firstTextView;
        this.firstRadiusTextView = firstRadiusTextView;
        this.linearLayoutCompat = linearLayoutCompat;
        this.secondTextView = secondTextView;
        this.secondRadiusTextView = secondRadiusTextView;
        this.thirdTextView = thirdTextView;
        this.thirdRadiusTextView = thirdRadiusTextView;
        this.fourthTextView = fourthTextView;
        this.fourthRadiusTextView = fourthRadiusTextView;
        this.fifthTextView = fifthTextView;
        this.fifthRadiusTextView = fifthRadiusTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
        this.ninthTextView = ninthTextView;
        this.tenthTextView = tenthTextView;
    }

}
