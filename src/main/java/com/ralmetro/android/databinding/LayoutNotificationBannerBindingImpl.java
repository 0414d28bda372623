/*
 * Binds the notification banner, a layout with fixed text and no variables. Construction maps five
 * slots from the inflated tree, keeps the root ConstraintLayout privately, clears the binding tags
 * and schedules a first pass. A single dirty bit drives executeBindings, which sets the title and
 * message from string resources through the shared adapter on each full rebind.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class LayoutNotificationBannerBindingImpl extends LayoutNotificationBannerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        sIncludes = null;
        VIEW_ID_MAP = new SparseIntArray();
        // The icon and container are found by id and take slots 3 and 4. Slots 0 to 2 are the
        // tagged root, title and message views.
        VIEW_ID_MAP.put(R.id.banner_icon, 3);
        VIEW_ID_MAP.put(R.id.banner_container, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * 0x1 is the only bit used, and it means a full rebind is pending.
     */
    private long mDirtyFlags;
    public LayoutNotificationBannerBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, VIEW_ID_MAP));
    }
    private LayoutNotificationBannerBindingImpl(DataBindingComponent bindingComponent, View root,
                                                Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // invalidateAll replaces this with 0x1 before the constructor returns.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // Triggers the first bind, so both texts are set without any action by the caller.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is reported as accepted and nothing is stored.
        return true;
    }
    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Nothing is observed, so field changes never dirty this binding.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags atomically, so an invalidation during this pass leaves its
        // bit set for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxnotificationContentView = 0;
        int androidxDatabindingViewDataBindingSafeUnboxnotificationMessageView = 0;
        // With the flag clear, both ids stay 0 and the adapter block below is skipped as well.
        if ((dirtyFlags & 0x1L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxnotificationContentView = R.string.notification_banner_title;
            androidxDatabindingViewDataBindingSafeUnboxnotificationMessageView = R.string.notification_banner_message;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setLocalizedTextWithArgs(this.titleView, androidxDatabindingViewDataBindingSafeUnboxnotificationContentView, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.messageView, androidxDatabindingViewDataBindingSafeUnboxnotificationMessageView, null, null, null, null);
        }
    }
}
