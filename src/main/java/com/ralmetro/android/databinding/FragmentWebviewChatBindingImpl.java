/*
 * Binds a chat screen layout holding a WebView to two variables: a plain Boolean that shows or
 * hides the app bar, and an observable loading flag that switches between the progress bar and the
 * WebView. Setters and the observer callback only set bits in mDirtyFlags under the object lock
 * and then ask for a rebind. executeBindings later takes and clears those bits in one step and
 * updates only the views whose bits were set. The loading flag is watched through listener slot 0,
 * so changing its value is enough to trigger a refresh. The title text is set only on a full
 * rebind.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentWebviewChatBindingImpl extends FragmentWebviewChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout mainLayout;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final TextView titleView;
    // bit 1: loading, bit 2: visible, bit 4: full rebind
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Views found by id rather than by binding tag go into slots 5 to 7 of the array that
        // mapBindings returns; slots 0 to 4 come from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jE, 5);
        sViewsWithIds.put(R.id.a5, 6);
        sViewsWithIds.put(R.id.Um, 7);
    }

    public FragmentWebviewChatBindingImpl(DataBindingComponent component, View root) {
        // The 8 must cover every index the private constructor reads, which runs from 0 to 7.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentWebviewChatBindingImpl(DataBindingComponent component, View root,
        Object[] bindings) {
        // The 1 is the number of observable listener slots; slot 0 belongs to the loading flag, as
        // setLoading and onFieldChange both assume.
        super(component, root, 1 ,(ImageButton) bindings[6], (RadiusFrameLayout) bindings[7], (Toolbar) bindings[5], (AppBarLayout) bindings[1], (WebView) bindings[2]);
        // Every bit is set here, but invalidateAll at the end of the constructor replaces the
        // value with 4, which still takes every branch of executeBindings.
        mDirtyFlags = -1L;
        Object object = bindings[0];
        mainLayout = (RelativeLayout) object;
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        mainLayout.setTag(null);
        object = bindings[3];
        progressBar = (ProgressBar) object;
        progressBar.setTag(null);
        object = bindings[4];
        titleView = (TextView) object;
        titleView.setTag(null);
        appBar.setTag(null);
        webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        long dirtyFlags;
        // Reads under the same lock the setters write under, so a flag set on another thread is
        // seen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
        }
        return dirtyFlags != 0L;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough because executeBindings masks with 6, 5 and 4, and each mask
            // includes it, so every view is refreshed.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0:
                // Slot 0 is the slot setLoading registers, so the object here is the current
                // loading flag.
                return onChangeLoading((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int index, Object value) {
        // Returns true only for the two variables this layout declares; any other id is reported
        // as not handled.
        if (BR.visible == index) {
            setVisible((Boolean) value);
            return true;
        }
        if (BR.loading == index) {
            setLoading((ObservableBoolean) value);
            return true;
        }
        return false;
    }

    @Override
    public void setLoading(@Nullable ObservableBoolean loading) {
        // Moves the listener from any previous flag to this one, or drops it when null, so later
        // set() calls on the flag reach onFieldChange.
        updateRegistration(0, loading);
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean z;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both variables are copied into locals once, so the pass works on one consistent pair
        // even if a setter runs meanwhile.
        Boolean mVisible = FragmentWebviewChatBindingImpl.this.mVisible;
        ObservableBoolean mLoading = FragmentWebviewChatBindingImpl.this.mLoading;
        long j = 6 & dirtyFlags;
        if (j != 0) {
            // safeUnbox turns a null Boolean into false, so an unset visible hides the app bar.
            z = safeUnbox(mVisible);
        } else {
            z = false;
        }
        int stringId = 0;
        // Mask 5 fires on the loading bit or the full-rebind bit. For example, after invalidateAll
        // (flags 4) with loading still null, z4 stays false, so the progress bar is hidden and the
        // WebView is shown.
        long j2 = 5 & dirtyFlags;
        boolean z4 = false;
        boolean z2;
        if (j2 != 0) {
            if (mLoading != null) {
                z4 = mLoading.get();
            }
            // The WebView always gets the opposite visibility of the progress bar.
            z2 = !z4;
        } else {
            z2 = false;
        }
        long i2 = 4 & dirtyFlags;
        if (i2 != 0) {
            stringId = R.string.JH;
        }
        if (j2 != 0) {
            BindingAdapterKt.setVisibleOrGone(progressBar, z4);
            BindingAdapterKt.setVisibleOrGone(webView, z2);
        }
        if (i2 != 0) {
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.titleView, stringId, null, null, null, null);
        }
        if (j != 0) {
            BindingAdapterKt.setVisibleOrGone(appBar, z);
        }
    }

    private final boolean onChangeLoading(ObservableBoolean loading, int fieldId) {
        int i = fieldId;
        // Only a whole-object change, which is what ObservableBoolean reports when its value is
        // set, marks the loading bit; any other field id returns false, so no rebind follows.
        if (i == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }
}
