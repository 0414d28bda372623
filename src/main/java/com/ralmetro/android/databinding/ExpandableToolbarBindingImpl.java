/*
 * Pushes two view models into the expandable toolbar. A standalone view model supplies an
 * observable brand logo URL, and the toolbar view model supplies an observable equity text and an
 * observable loading visibility. Setters and observable-change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes the bits, reads only the values
 * whose bits are set, registers listeners on the observables it read, and updates the title text,
 * content group visibility, logo image and loading indicator. The included account title section
 * is invalidated, given the lifecycle owner and executed together with this binding.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmobile.cosmos.ui.auth.standalone.StandaloneViewModel;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.ui.custom.checkable.CheckableImageView;
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbarViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

@SuppressWarnings("unchecked")
public class ExpandableToolbarBindingImpl extends ExpandableToolbarBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        // Fourteen binding slots in all; the include table says slot 2, the content LinearLayout,
        // contains the included account_title_section, whose binding goes into slot 6.
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(2, new String[] {"account_title_section"}, new int[] {6}, new int[] {R.layout.r});
        // Views without binding tags are found by id and given slots 7 to 13, matching the casts
        // in the constructor below.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.lE, 7);
        viewIds.put(R.id.jE, 8);
        viewIds.put(R.id.X9, 9);
        viewIds.put(R.id.oE, 10);
        viewIds.put(R.id.n8, 11);
        viewIds.put(R.id.x, 12);
        viewIds.put(R.id.b8, 13);
    }

    /**
     * Bit meanings: 0x1 logo URL changed, 0x2 visibility changed, 0x4 account title section, 0x8
     * equity text changed, 0x10 standalone view model set, 0x20 view model set, 0x40 full refresh;
     * higher bits are set only inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ExpandableToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIds));
    }
    private ExpandableToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots are reserved, matching local field ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (RecyclerView) bindings[12]
            , (AccountTitleSectionBinding) bindings[6]
            , (TextView) bindings[3]
            , (View) bindings[13]
            , (View) bindings[11]
            , (ImageView) bindings[9]
            , (Group) bindings[5]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (Toolbar) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (CheckableImageView) bindings[10]
            );
        // Links the included binding to this one so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.accountTitleSection);
        this.titleText.setTag(null);
        this.contentGroup.setTag(null);
        this.contentLayout.setTag(null);
        this.brandLogoImage.setTag(null);
        this.loadingIndicator.setTag(null);
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included section also counts, even when this binding's own flags are
        // clear.
        if (accountTitleSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 falls in every mask that executeBindings tests (0x51, 0x6a, 0x62, 0x68), so a
            // full refresh re-reads all values and updates every view.
            mDirtyFlags = 0x40L;
        }
        accountTitleSection.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes with the same lifecycle owner.
        accountTitleSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.standaloneViewModel == variableId) {
            setStandaloneViewModel((StandaloneViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ExpandableToolbarViewModel) variable);
        }
        else {
            // Ids other than the two view models return false, which tells the caller the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStandaloneViewModel(StandaloneViewModel StandaloneViewModel) {
        this.mStandaloneViewModel = StandaloneViewModel;
        synchronized(this) {
            // 0x10 falls only in mask 0x51, so setting the standalone view model refreshes just
            // the brand logo.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.standaloneViewModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ExpandableToolbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 falls in masks 0x6a, 0x62 and 0x68, so a new toolbar view model refreshes the
            // text, content group and loading indicator, but not the logo.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the first arguments passed to updateRegistration in
        // executeBindings: 0 is the logo URL, 1 the visibility and 3 the equity text; id 2 maps to
        // the account title section.
        switch (localFieldId) {
            case 0 :
                return onChangeBrandLogoUrl((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeCount((ObservableInt) object, fieldId);
            case 2 :
                return onChangeAccountTitle((AccountTitleSectionBinding) object, fieldId);
            case 3 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBrandLogoUrl(ObservableField<String> object, int fieldId) {
        // Only whole-object notifications (BR._all) mark the logo dirty; ObservableField.set
        // reports that id, so a new URL sets 0x1 and schedules the 0x51 branch.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(ObservableInt object, int fieldId) {
        // A visibility change sets 0x2, which hits masks 0x6a and 0x62 but not 0x68, so only the
        // loading indicator is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountTitle(AccountTitleSectionBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> object, int fieldId) {
        // An equity text change sets 0x8, which is caught by masks 0x6a and 0x68, so the title
        // text and content group are rebound but not the loading indicator.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes signalled while the views
            // are updated set new bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StandaloneViewModel standaloneViewModel = mStandaloneViewModel;
        ExpandableToolbarViewModel viewModel = mViewModel;
        ObservableInt loadingIndicatorVisibility = null;
        int contentGroupVisibility = 0;
        int viewModelBrandLogoPlaceholder;
        String viewModelBrandLogoImageUrl;

        // Mask 0x51 combines a logo URL change, a standalone view model change and a full refresh.
        if ((dirtyFlags & 0x51L) != 0) {
            viewModelBrandLogoPlaceholder = R.attr.K;
            ObservableField<String> brandLogoUrl = null;
            if (standaloneViewModel != null) {
                brandLogoUrl = standaloneViewModel.getBrandLogoImageUrl();
            }
            // Registering slot 0 moves the listener to the current URL field; a null field just
            // drops the old registration.
            updateRegistration(0, brandLogoUrl);
            viewModelBrandLogoImageUrl = brandLogoUrl != null ? brandLogoUrl.get() : null;
        } else {
            viewModelBrandLogoImageUrl = null;
            viewModelBrandLogoPlaceholder = 0;
        }
        boolean hideContentGroup = true;
        boolean viewModelEquityTextEmptyInPlaceTrueViewModelEquityTextEmptyInPlaceFalse = false;
        String viewModelEquityTextGet = null;
        if ((dirtyFlags & 0x6aL) != 0) {
                // True when there is no toolbar view model; this decides which extra branch bits
                // are set below.
                viewModelEquityTextEmptyInPlaceTrueViewModelEquityTextEmptyInPlaceFalse = viewModel == null;
            // For visibility work, 0x200 means a view model exists and its visibility must be
            // read, and 0x400 means there is none.
            if ((dirtyFlags & 0x62L) != 0) {
                if(viewModelEquityTextEmptyInPlaceTrueViewModelEquityTextEmptyInPlaceFalse) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // For text work, 0x800 means the text's emptiness must be checked, and 0x1000 marks
            // the no-view-model case.
            if ((dirtyFlags & 0x68L) != 0) {
                if(viewModelEquityTextEmptyInPlaceTrueViewModelEquityTextEmptyInPlaceFalse) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> title = null;
                if (viewModel != null) {
                    title = viewModel.getEquityText();
                }
                // Slot 3 listens to the equity text field, so later edits arrive through
                // onChangeTitle.
                updateRegistration(3, title);

                if (title != null) {
                    viewModelEquityTextGet = title.get();
                }
            }
        }
        int loadingIndicatorAndroidVisibility = 0;
        // Entered only when a view model exists and visibility work is pending; the observed int
        // is passed unchanged to setVisibility.
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                loadingIndicatorVisibility = viewModel.getVisibility();
            }
            updateRegistration(1, loadingIndicatorVisibility);

            if (loadingIndicatorVisibility != null) {
                loadingIndicatorAndroidVisibility = loadingIndicatorVisibility.get();
            }
        }
        // Because && binds tighter than ?:, the text counts as empty only when 0x800 is set and
        // the text is non-null and empty; a null text counts as not empty.
        boolean viewModelEquityTextIsEmpty = (dirtyFlags & 0x800L) != 0 && viewModelEquityTextGet != null
                ? viewModelEquityTextGet.isEmpty() : false;
        // without a view model the loading indicator stays visible
        if ((dirtyFlags & 0x62L) == 0 || viewModelEquityTextEmptyInPlaceTrueViewModelEquityTextEmptyInPlaceFalse) {
            loadingIndicatorAndroidVisibility = 0;
        }
        // Example with a view model: for text "", mask 0x68 is set, hideContentGroup becomes true
        // and the group gets GONE; for "abc" or null it becomes false and the group gets 0,
        // VISIBLE.
        long textDirtyFlags = dirtyFlags & 0x68L;
        if (textDirtyFlags != 0) {
            // the content group is hidden without a view model or when its text is empty
            if (!viewModelEquityTextEmptyInPlaceTrueViewModelEquityTextEmptyInPlaceFalse) {
                hideContentGroup = viewModelEquityTextIsEmpty;
            }
            if (textDirtyFlags != 0) {
                dirtyFlags |= hideContentGroup ? 0x100L : 0x80L;
            }
            if (hideContentGroup) {
                contentGroupVisibility = View.GONE;
            }
        }
        // The title text and group visibility are written together, and only when text work is
        // pending.
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelEquityTextGet);
            this.contentGroup.setVisibility(contentGroupVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // Runs only for mask 0x51, so the logo is reloaded only when its URL field changes,
            // the standalone view model is set, or on a full refresh.
            BindingAdapterKt.loadImage(this.brandLogoImage, viewModelBrandLogoImageUrl, viewModelBrandLogoPlaceholder);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // When visibility work is pending without a view model, this writes 0, which is
            // View.VISIBLE.
            this.loadingIndicator.setVisibility(loadingIndicatorAndroidVisibility);
        }
        // Executes the included binding's pending work in the same pass, after this binding's own
        // views.
        ViewDataBinding.executeBindingsOn(accountTitleSection);
    }
}
