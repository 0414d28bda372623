/*
 * Binds one LanguageSelectionItem to a row: its selected state drives the selected icon's
 * visibility, its flag and name resource ids go to the image and text views, and a click on the
 * root runs the item's onClick function. setItem sets dirty bit 1 and requests a rebind;
 * invalidateAll sets bit 2, which also installs the click listener. The listener is therefore
 * attached on full rebinds, while item changes refresh only the three views.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.ralnorex.cosmos.ui.languageselection.LanguageSelectionItem;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class LanguageSelectionItemBindingImpl extends LanguageSelectionItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    /**
     * One listener for the whole binding; it forwards clicks to handleClick with id 1.
     */
    private final View.OnClickListener mCallback1;

    public LanguageSelectionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LanguageSelectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1]);
        this.mDirtyFlags = -1L;

        this.selectedIcon.setTag(null);
        this.flagIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll so it exists when the first full pass installs it.
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means full rebind and is set nowhere else.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false; a value that is not a LanguageSelectionItem throws
        // ClassCastException at the cast.
        if (BR.item != variableId) {
            return false;
        }
        setItem((LanguageSelectionItem) variable);
        return true;
    }

    @Override
    public void setItem(LanguageSelectionItem Item) {
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int i, View view) {
        LanguageSelectionItem item1 = this.item;
        if (item1 != null) {
            Function0<Unit> onClick1 = item1.getOnClick();
            if (onClick1 != null) {
                Unit invoke = (Unit) onClick1.invoke();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean selected = false;
        int flagResId = 0;
        int nameResId = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LanguageSelectionItem item1 = this.item;
        // Mask 3 covers both an item change and a full rebind. With a null item the defaults false
        // and 0 are still passed to the adapters below.
        if ((3 & dirtyFlags) != 0 && item1 != null) {
            selected = item1.isSelected();
            flagResId = item1.getFlagResId();
            nameResId = item1.getNameResId();
        }
        if ((3 & dirtyFlags) != 0) {
            BindingAdapterKt.setVisible(this.selectedIcon, selected);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setImageRes(this.flagIcon, flagResId);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setTextRes(this.mboundView2, nameResId, null, null, null, null);
        }
        // Bit 2 comes only from invalidateAll, so the listener is set on the first pass and on
        // full rebinds, not on item changes.
        if ((dirtyFlags & 2) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
    }

}
