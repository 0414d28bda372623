/*
 * Holds direct references to every view of the risk-notification onboarding screen, to the
 * bindings of its included layouts (three paragraph blocks and one checkbox row), and to the view
 * model that drives them. The constructor sets all references once from views the subclass has
 * already located, so they stay fixed for the life of the binding. The subclass implements
 * setViewModel, stores the model in mViewModel and schedules a rebind. getViewModel returns
 * whatever was stored last.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.ralnorex.cosmos.ui.onboarding.steps.risknotification.RiskNotificationViewModel;

public abstract class OnboardingRiskNotificationBinding extends ViewDataBinding {
    @NonNull
    public final MaskLoadingButton loadingButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton helpButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ImageView iconView;

    /**
     * This is the binding of an included layout, not a view. Its root view is reached through
     * getRoot(), and the enclosing binding passes invalidation, the lifecycle owner and rebinds on
     * to it.
     */
    @NonNull
    public final CheckBoxWithTextBinding checkBoxWithText;

    /**
     * The three paragraph bindings share one layout type. They differ only in which string
     * resource the subclass assigns to each.
     */
    @NonNull
    public final ParagraphTextBinding firstParagraph;

    @NonNull
    public final ParagraphTextBinding secondParagraph;

    @NonNull
    public final ParagraphTextBinding thirdParagraph;

    @NonNull
    public final CosmosProgressBar progressBar;

    @NonNull
    public final TextView descriptionView;

    /**
     * Marked bindable so that a new value can be announced with notifyPropertyChanged. Null is
     * allowed and leaves every observed value at its default.
     */
    @Bindable
    protected RiskNotificationViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers. The view
     * arguments arrive already cast, in the order the subclass passes them.
     */
    protected OnboardingRiskNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                MaskLoadingButton loadingButton, ConstraintLayout rootLayout, ImageButton backButton, ImageButton helpButton, ImageButton closeButton, LinearLayout contentLayout, TextView titleView, LinearLayout footerLayout, ImageView iconView, CheckBoxWithTextBinding checkBoxWithText, ParagraphTextBinding firstParagraph, ParagraphTextBinding secondParagraph, ParagraphTextBinding thirdParagraph, CosmosProgressBar progressBar, TextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingButton = loadingButton;
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.helpButton = helpButton;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.footerLayout = footerLayout;
        this.iconView = iconView;
        this.checkBoxWithText = checkBoxWithText;
        this.firstParagraph = firstParagraph;
        this.secondParagraph = secondParagraph;
        this.thirdParagraph = thirdParagraph;
        this.progressBar = progressBar;
        this.descriptionView = descriptionView;
    }

    /**
     * Implementations must store the model in mViewModel before scheduling a rebind, because the
     * bind pass and the click handlers read that field.
     */
    public abstract void setViewModel(@Nullable RiskNotificationViewModel vm);

    public RiskNotificationViewModel getViewModel() {
        return mViewModel;
    }
}
