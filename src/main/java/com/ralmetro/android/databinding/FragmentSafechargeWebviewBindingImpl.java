/*
 * Binds the Safecharge web view layout to a loading flag and a SafechargeWebViewModel. The loading
 * flag is observed in slot 0 and drives the web view's visibility. The view model is read only
 * when a click arrives, through two OnClickListener callbacks that the constructor creates and the
 * first binding pass attaches to the back and close buttons. Dirty bit 0x1 marks a loading change,
 * 0x2 a new view model, and 0x4 a full invalidation.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.ralnorex.cosmos.ui.web.safecharge.SafechargeWebViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentSafechargeWebviewBindingImpl extends FragmentSafechargeWebviewBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The container and the progress bar are mapped by id into slots 4 and 5; the buttons and
        // the web view in slots 1 to 3 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Zb, 4);
        sViewsWithIds.put(R.id.hN, 5);
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * Created in the constructor with source ids 2 and 1; a click reaches _internalCallbackOnClick
     * carrying that id.
     */
    private final View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public FragmentSafechargeWebviewBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSafechargeWebviewBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 1

                , (ImageButton) bindings[1]
                , (ImageButton) bindings[2]
                , (ConstraintLayout) bindings[4]
                , (WebView) bindings[3]
                , (ProgressBar) bindings[5]
                );
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // The listeners are created once, here, and attached to the buttons only during a pass in
        // which bit 0x4 is set.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, and it is the only bit that reattaches the
                // click listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.loading == variableId) {
            setLoading((ObservableBoolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SafechargeWebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SafechargeWebViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is set, but no view reads the view model, so the pass this schedules changes
            // nothing on screen; clicks pick up the new value when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLoading(ObservableBoolean Loading) {
        // Moves the slot 0 observation to the new flag, so a later set on that flag reaches
        // onChangeLoading.
        updateRegistration(0, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean loading = mLoading;
        boolean notLoading = false;
        boolean loadingGet = false;

        // Mask 0x5 covers a loading change or a full invalidation; a view model change alone (0x2)
        // skips this block. Example: with dirtyFlags 0x2, notLoading stays false, but the web view
        // is left untouched because the visibility check below uses the same mask.
        if ((dirtyFlags & 0x5L) != 0) {

                if (loading != null) {
                    loadingGet = loading.get();
                }

                notLoading = !loadingGet;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            this.closeButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // the page is hidden while loading
            BindingAdapterKt.setVisibleOrGone(this.webView, notLoading);
        }
    }

    // callback ids: 1 = back button, 2 = close button
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        SafechargeWebViewModel viewModel = mViewModel;

        // The flag is true when a view model is present; with none set, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Source id 2 calls onCloseClick and source id 1 calls onChatClick; any other id is
            // ignored.
            switch(sourceId) {
                case 2: {
                    viewModel.onCloseClick();
                    break;
                }
                case 1: {
                    viewModel.onChatClick();
                    break;
                }
            }
        }
    }
}
