/*
 * Keeps the onboarding views in step with an OnboardingViewModel and three string variables by
 * recording each change as a bit in mDirtyFlags and applying the changes in one executeBindings
 * pass. Setters and observable callbacks only set bits and request a rebind. executeBindings takes
 * and clears the bits, re-reads the view model's two ObservableBooleans, registers them as
 * observed fields 0 and 2, and updates only the views whose bit groups are set. The included
 * bottom navigation binding is observed as field 1; it is invalidated, given the lifecycle owner
 * and executed together with this one.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.gartevan.cosmos.ui.unauthorized.onboarding.OnboardingContentView;
import ua.gartevan.cosmos.ui.unauthorized.onboarding.OnboardingViewModel;
import ua.gartevan.cosmos.ui.unauthorized.onboarding.OnboardingViewPagerIndicator;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

/**
 * Binds the onboarding layout to an OnboardingViewModel and three strings, and handles the finish
 * button click. Dirty bits: 0x1 nextVisible, 0x2 bottomNavigationLayout, 0x4 lastPage, 0x8 title, 0x10
 * buttonText, 0x20 viewModel, 0x40 subtitle, 0x80 full rebind.
 */
public class FragmentOnboardingBindingImpl extends FragmentOnboardingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The LinearLayout in slot 1 holds one include, tagged bottom_navigation_layout and
        // inflated from R.layout.u0; its nested binding goes in slot 7.
        sIncludes.setIncludes(1, new String[]{"bottom_navigation_layout"}, new int[]{7}, new int[]{R.layout.u0});
        // Views that have ids but no expressions are found by id and placed in slots 8 and 9,
        // which the constructor passes on as the ViewPager2 and the ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.NM, 8);
        sViewsWithIds.put(R.id.Hz, 9);
    }
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * One listener instance serves the finish button, and its source id 1 is the value that
     * reaches _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 covers the observed field ids that onFieldChange handles: 0 for nextVisible,
        // 1 for the include and 2 for lastPage.
        super(bindingComponent, root, 3
            , (BottomNavigationLayoutBinding) bindings[7]
            , (OnboardingContentView) bindings[2]
            , (Button) bindings[6]
            , (OnboardingViewPagerIndicator) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[9]
            , (ViewPager2) bindings[8]
            );
        setContainedBinding(this.bottomNavigationLayout);
        // The tags that mapBindings used to find these views are cleared once each view is
        // captured, and setRootTag then ties the root to this binding.
        this.contentView.setTag(null);
        this.finishButton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.viewPagerIndicator.setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first full pass, so every view gets its values even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because every mask that executeBindings tests
                // includes 0x80, so this bit alone forces all view updates.
                mDirtyFlags = 0x80L;
        }
        bottomNavigationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so this binding reports true even when its own
        // flags are clear.
        if (bottomNavigationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known id goes to its typed setter, where a value of the wrong type fails on the
        // cast. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.buttonText == variableId) {
            setButtonText((String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((OnboardingViewModel) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // Every setter stores its value, sets its bit under the lock, notifies observers and then
        // requests a rebind, so several setter calls are applied together in the next pass.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setButtonText(@Nullable String ButtonText) {
        this.buttonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.buttonText);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable OnboardingViewModel ViewModel) {
        // Only 0x20 is set here, but both view-model masks (0xa1 and 0xa4) include it, so the next
        // pass re-reads both observables from the new model and moves the registrations to them.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomNavigationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id used at registration. A true result marks the binding dirty and
        // leads to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrimaryFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeBottomNavigation((BottomNavigationLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSecondaryFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryFlag(ObservableBoolean ViewModelPrimaryFlag, int fieldId) {
        // Only a whole-value change, reported as BR._all, marks the field dirty. Any other field
        // id returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomNavigation(BottomNavigationLayoutBinding BottomNavigation, int fieldId) {
        // No view update tests 0x2 on its own; the pass that follows refreshes the include through
        // executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryFlag(ObservableBoolean ViewModelSecondaryFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a change that arrives
            // during the pass sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        String buttonText = this.buttonText;
        ObservableBoolean viewModelNextVisible = null;
        ObservableBoolean viewModelLastPage = null;
        boolean viewModelNextVisibleGet = false;
        boolean viewModelLastPageGet = false;
        boolean viewModelLastPageNot = false;
        OnboardingViewModel viewModel = this.viewModel;
        String subtitle = this.subtitle;
        // The resource id is looked up only on a full rebind; otherwise it stays 0 and the block
        // that would use it is skipped.
        int finishButtonText = (dirtyFlags & 0x80L) != 0 ? R.string.bO : 0;
        // 0xa5 is 0x80 | 0x20 | 0x4 | 0x1, so a full rebind, a new view model or a change in
        // either observable requires reading from the view model.
        if ((dirtyFlags & 0xa5L) != 0) {

                if ((dirtyFlags & 0xa1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.nextVisible
                            viewModelNextVisible = viewModel.getNextVisible();
                        }
                        // updateRegistration moves observation from the previous ObservableBoolean
                        // to this one, or drops it for null. Later set calls then come back as
                        // onFieldChange id 0.
                        updateRegistration(0, viewModelNextVisible);


                        if (viewModelNextVisible != null) {
                            // read viewModel.nextVisible.get()
                            viewModelNextVisibleGet = viewModelNextVisible.get();
                        }
                }
                if ((dirtyFlags & 0xa4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.lastPage
                            viewModelLastPage = viewModel.getLastPage();
                        }
                        updateRegistration(2, viewModelLastPage);


                        if (viewModelLastPage != null) {
                            // read viewModel.lastPage.get()
                            viewModelLastPageGet = viewModelLastPage.get();
                        }
                        // read !viewModel.lastPage.get()
                        viewModelLastPageNot = !viewModelLastPageGet;
                }
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            BindingAdapterKt.setVisible(this.bottomNavigationLayout.getRoot(), viewModelNextVisibleGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.contentView.setShadowVisibility(viewModelLastPageNot);
            this.contentView.setSkipVisibility(viewModelLastPageNot);
            BindingAdapterKt.setVisible(this.finishButton, viewModelLastPageGet);
            BindingAdapterKt.setVisible(this.viewPagerIndicator, viewModelLastPageNot);
        }
        // 0xc0 covers a subtitle change or a full rebind. The subtitle variable sets the content
        // view's skip text.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.contentView.setSkipText(subtitle);
        }
        // The listener and the fixed text resource depend on no variable, so they are set only on
        // a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.finishButton.setOnClickListener(mCallback1);
            BindingAdapterKt.setTextRes(this.finishButton, finishButtonText, null);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, title);
        }
        // 0x90 covers a buttonText change or a full rebind, and the buttonText value is what
        // subtitleLabel shows.
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleLabel, buttonText);
        }
        // Runs the include's pending bindings in this same pass, after this binding's own views.
        ViewDataBinding.executeBindingsOn(bottomNavigationLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        OnboardingViewModel viewModel = this.viewModel;



        // With no view model set, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.requestFinish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
