/*
 * Binds the finish-all-tours layout. It maps eight view slots, three of which are included
 * bindings. On each pass it writes the two text resource ids into the text views, passes the
 * button's text and icon ids to the button include, and gives both skip-menu items fixed icons and
 * labels. The four setters each set one bit in mDirtyFlags (0x8 button text, 0x10 button icon,
 * 0x20 secondary text, 0x40 primary text) and request a rebind. 0x1, 0x2 and 0x4 record change
 * events from the includes, and 0x80 marks a full invalidation. executeBindings tests each target
 * against its own mask, so only changed values are rewritten, then rebinds the three includes in
 * order.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class FragmentFinishAllToursBindingImpl extends FragmentFinishAllToursBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root (index 0) holds three includes placed in slots 3, 4 and 5: two skip-menu items
        // and then the button. Slots 6 and 7 go to the two icons, which carry no expressions.
        sIncludes.setIncludes(0, new String[] {"tour_skip_menu_item", "tour_skip_menu_item", "button_component"}, new int[] {3,4,5}, new int[] {R.layout.tour_skip_menu_item,R.layout.tour_skip_menu_item,R.layout.button_component});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.finish_all_tours_secondary_icon, 6);
        sViewsWithIds.put(R.id.finish_all_tours_primary_icon, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public FragmentFinishAllToursBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFinishAllToursBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, one per include, with the ids listed in onFieldChange. The
        // slot order passed here must match the types declared by the base constructor, or the
        // casts throw.
        super(bindingComponent, root, 3
                , (com.ralmetro.android.databinding.ButtonComponentBinding) bindings[5]
                , (com.ralmetro.android.databinding.TourSkipMenuItemBinding) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (com.ralmetro.android.databinding.TourSkipMenuItemBinding) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[6]
        );
        // The contained includes route their rebind requests through this binding, which executes
        // them at the end of its own pass.
        setContainedBinding(this.buttonComponent);
        setContainedBinding(this.skipMenuItem);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryText.setTag(null);
        setContainedBinding(this.skipMenuItemSecond);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x80, which every mask in executeBindings
                // includes, so the next pass rewrites all values; each include is invalidated as
                // well.
                mDirtyFlags = 0x80L;
        }
        skipMenuItem.invalidateAll();
        skipMenuItemSecond.invalidateAll();
        buttonComponent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending here.
        if (skipMenuItem.hasPendingBindings()) {
            return true;
        }
        if (skipMenuItemSecond.hasPendingBindings()) {
            return true;
        }
        if (buttonComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value that is not an Integer throws ClassCastException at
        // the cast.
        if (BR.buttonTextId == variableId) {
            setButtonTextId((java.lang.Integer) variable);
        }
        else if (BR.buttonIconId == variableId) {
            setButtonIconId((java.lang.Integer) variable);
        }
        else if (BR.secondaryTextId == variableId) {
            setSecondaryTextId((java.lang.Integer) variable);
        }
        else if (BR.primaryTextId == variableId) {
            setPrimaryTextId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the id, sets 0x8 and schedules a rebind; the button text is rewritten on the next
     * pass, not here.
     */
    @Override
    public void setButtonTextId(@Nullable Integer ButtonTextId) {
        this.buttonTextId = ButtonTextId;
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.buttonTextId);
        super.requestRebind();
    }
    @Override
    public void setButtonIconId(@Nullable Integer ButtonIconId) {
        this.buttonIconId = ButtonIconId;
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.buttonIconId);
        super.requestRebind();
    }
    @Override
    public void setSecondaryTextId(@Nullable Integer SecondaryTextId) {
        this.secondaryTextId = SecondaryTextId;
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.secondaryTextId);
        super.requestRebind();
    }
    @Override
    public void setPrimaryTextId(@Nullable Integer PrimaryTextId) {
        this.primaryTextId = PrimaryTextId;
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.primaryTextId);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        skipMenuItem.setLifecycleOwner(lifecycleOwner);
        skipMenuItemSecond.setLifecycleOwner(lifecycleOwner);
        buttonComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 are the first skip item, the button and the second skip item; unknown ids
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSkipMenuItem((com.ralmetro.android.databinding.TourSkipMenuItemBinding) object, fieldId);
            case 1 :
                return onChangeButtonComponent((com.ralmetro.android.databinding.ButtonComponentBinding) object, fieldId);
            case 2 :
                return onChangeSkipMenuItemSecond((com.ralmetro.android.databinding.TourSkipMenuItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSkipMenuItem(com.ralmetro.android.databinding.TourSkipMenuItemBinding SkipMenuItem, int fieldId) {
        // Sets the include's bit only for a whole-object change. No mask in executeBindings tests
        // 0x1, 0x2 or 0x4, so the only effect is the rebind and the executeBindingsOn calls at the
        // end.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonComponent(com.ralmetro.android.databinding.ButtonComponentBinding ButtonComponent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkipMenuItemSecond(com.ralmetro.android.databinding.TourSkipMenuItemBinding SkipMenuItemSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags out under the lock, so a setter called during the pass sets new bits and
        // gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer buttonTextId = this.buttonTextId;
        java.lang.Integer buttonIconId = this.buttonIconId;
        java.lang.Integer secondaryTextId = this.secondaryTextId;
        int cosmosTourOneMenuSkip = 0;
        int tourSkipFirstIcon = 0;
        int tourSkipSecondIcon = 0;
        java.lang.Integer primaryTextId = this.primaryTextId;
        int skipButtonStyleAttr = 0;
        int cosmosTourLastSkip = 0;

        // The fixed resources are loaded only on a full invalidation; otherwise they stay 0, and
        // the same 0x80 mask below skips their targets.
        if ((dirtyFlags & 0x80L) != 0) {
            cosmosTourOneMenuSkip = R.string.tour_skip_first;
            cosmosTourLastSkip = R.string.tour_skip_second;
            tourSkipFirstIcon = R.drawable.ic_tour_skip_first;
            tourSkipSecondIcon = R.drawable.ic_tour_skip_second;
            skipButtonStyleAttr = R.attr.tourSkipButtonStyle;
        }
        int secondaryTextIdInt = 0;
        int primaryTextIdInt = 0;

        // 0xa0 is the secondary text bit 0x20 plus the full-invalidation bit 0x80, and safeUnbox
        // turns a null id into 0. Example: after setSecondaryTextId(null) the flags are 0x20, the
        // mask matches, and 0 is passed to the adapter.
        if ((dirtyFlags & 0xa0L) != 0) {

                secondaryTextIdInt = safeUnbox(secondaryTextId);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                primaryTextIdInt = safeUnbox(primaryTextId);
        }
        // 0x90 means the icon id changed or a full pass is running. The Integer goes to the
        // include as stored, so a null reaches it unchanged.
        if ((dirtyFlags & 0x90L) != 0) {
            this.buttonComponent.setIconRes(buttonIconId);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The button receives R.attr.tourSkipButtonStyle, an attribute id, through
            // setTextSizeValue.
            this.buttonComponent.setTextSizeValue(skipButtonStyleAttr);
            this.skipMenuItem.setIconResId(tourSkipFirstIcon);
            this.skipMenuItem.setLabelResId(cosmosTourOneMenuSkip);
            this.skipMenuItemSecond.setIconResId(tourSkipSecondIcon);
            this.skipMenuItemSecond.setLabelResId(cosmosTourLastSkip);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.buttonComponent.setTextRes(buttonTextId);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            BindingAdapterKt.setTextRes(this.primaryText, primaryTextIdInt, null, null, null, null);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            BindingAdapterKt.setTextRes(this.secondaryText, secondaryTextIdInt, null, null, null, null);
        }
        // The includes are rebound after their variables were set above, so each one shows the
        // values from this pass.
        executeBindingsOn(skipMenuItem);
        executeBindingsOn(skipMenuItemSecond);
        executeBindingsOn(buttonComponent);
    }
}
