/*
 * Declares the typed view fields and two view-model slots of an expandable toolbar layout, and
 * leaves change tracking and binding logic to a subclass. The static inflate methods create the
 * layout through the data-binding runtime, which returns the concrete binding cast to this type.
 * Callers then pass view models through the abstract setters, and the getters read back the
 * protected fields that those setters assign.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmobile.cosmos.ui.auth.standalone.StandaloneViewModel;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.ui.custom.checkable.CheckableImageView;
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbarViewModel;

public abstract class ExpandableToolbarBinding extends ViewDataBinding {
    /**
     * Holds the binding of an included layout rather than a plain view; the concrete binding
     * forwards invalidation, the lifecycle owner and execution to it.
     */
    public final AccountTitleSectionBinding accountTitleSection;

    public final ImageView arrowImage;

    public final View backgroundView;

    public final ImageView brandLogoImage;

    public final CheckableImageView checkableImage;

    public final ConstraintLayout containerLayout;

    public final Group contentGroup;

    public final LinearLayout contentLayout;

    public final ConstraintLayout headerLayout;

    public final ProgressBar loadingIndicator;

    public final View overlayView;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final Toolbar toolbar;

    /**
     * Written by the subclass setter and read during binding; while it is null, no brand logo URL
     * is observed and the logo is loaded with a null URL.
     */
    protected StandaloneViewModel mStandaloneViewModel;

    /**
     * Written the same way; while it is null, the binding shows the loading indicator as visible
     * and hides the content group.
     */
    protected ExpandableToolbarViewModel mViewModel;

    /**
     * _localFieldCount tells the runtime how many observable slots to reserve for
     * updateRegistration; the view arguments arrive in the subclass's binding-array order, which
     * differs from the field declaration order.
     */
    protected ExpandableToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, AccountTitleSectionBinding accountTitleSection, TextView titleText,
        View overlayView, View backgroundView, ImageView arrowImage, Group contentGroup,
        LinearLayout contentLayout, ImageView brandLogoImage, ProgressBar loadingIndicator,
        ConstraintLayout headerLayout, Toolbar toolbar, ConstraintLayout containerLayout,
        CheckableImageView checkableImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.accountTitleSection = accountTitleSection;
        this.titleText = titleText;
        this.overlayView = overlayView;
        this.backgroundView = backgroundView;
        this.arrowImage = arrowImage;
        this.contentGroup = contentGroup;
        this.contentLayout = contentLayout;
        this.brandLogoImage = brandLogoImage;
        this.loadingIndicator = loadingIndicator;
        this.headerLayout = headerLayout;
        this.toolbar = toolbar;
        this.containerLayout = containerLayout;
        this.checkableImage = checkableImage;
    }

    public static ExpandableToolbarBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ExpandableToolbarBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal selects the binding class from the layout resource; the cast holds only
        // if that layout is bound to this type.
        return (ExpandableToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.t3, root, attachToRoot, component);
    }

    public abstract void setStandaloneViewModel(StandaloneViewModel standaloneViewModel);

    public abstract void setViewModel(ExpandableToolbarViewModel viewModel);

    public StandaloneViewModel getStandaloneViewModel() {
        return mStandaloneViewModel;
    }

    public ExpandableToolbarViewModel getViewModel() {
        return mViewModel;
    }
}
