/*
 * Binds the alerts-list fragment layout: it maps the inflated views and three included layouts,
 * records changed inputs as bits in mDirtyFlags, and pushes values to views in executeBindings.
 * Setters and child-change callbacks only set bits and request a rebind. The next executeBindings
 * pass takes those bits, clears them and updates only the views whose masks match. The included
 * bindings are invalidated, checked for pending work, given the lifecycle owner and executed along
 * with this binding, so callers only drive the outer binding.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentAlertsListBindingImpl extends FragmentAlertsListBinding {

    /**
     * Nine binding slots. Root slot 0 hosts the includes, whose bindings land at slots 4, 5 and 6
     * in the order of the layout names.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[]{"menu_item_task", "empty_list_alert", "progress_component"}, new int[]{4, 5, 6}, new int[]{R.layout.menu_item_task, R.layout.empty_list_alert, R.layout.progress_component});
        // Views that have an id but no expressions are still mapped (the header container to slot
        // 7, its icon to slot 8), so the base class can expose them.
        sViewsWithIds.put(R.id.alerts_header, 7);
        sViewsWithIds.put(R.id.alerts_header_icon, 8);
    }
    // views
    private final RelativeLayout mboundView0;
    private final ProgressComponentBinding pbAwaitAlerts;

    public FragmentAlertsListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view tree once and fills a 9-element array by slot. The
        // private constructor then casts each slot to its view or included binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAlertsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, matching the two slots onFieldChange
        // handles: 0 for menuItemTask and 1 for emptyListAlert.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[3]
            , (EmptyListAlertBinding) bindings[5]
            , (MenuItemTaskBinding) bindings[4]
            , (ImageView) bindings[8]
            , (RadiusRelativeLayout) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Bound views are cleared of the tags mapBindings used to find them. The root instead
        // receives the binding tag through setRootTag.
        this.recyclerView.setTag(null);
        setContainedBinding(emptyListAlert);
        setContainedBinding(menuItemTask);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbAwaitAlerts = (ProgressComponentBinding) bindings[6];
        setContainedBinding(pbAwaitAlerts);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Starts from the full-refresh bit, so the first pass sets the title texts and the
        // visibility before any setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone counts as a full refresh because it matches
                // the 0x20, 0x34 and 0x24 masks, and the 0x34 branch then adds the bits for the
                // remaining checks.
                mDirtyFlags = 0x20L;
        }
        menuItemTask.invalidateAll();
        emptyListAlert.invalidateAll();
        pbAwaitAlerts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first, then each child in turn. Any child with pending work
            // makes the whole binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuItemTask.hasPendingBindings()) {
            return true;
        }
        if (emptyListAlert.hasPendingBindings()) {
            return true;
        }
        if (pbAwaitAlerts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id not listed falls through to false, telling the caller this binding has no such
        // variable.
        if (BR.menuEnabled == variableId) {
            setMenuEnabled((Boolean) variable);
        }
        else if (BR.hasError == variableId) {
            // setHasError only stores the value: it sets no dirty bit and requests no rebind.
            setHasError((Boolean) variable);
        }
        else if (BR.emptyListVisible == variableId) {
            setEmptyListVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuEnabled(Boolean MenuEnabled) {
        this.emptyListVisible = MenuEnabled;
        synchronized(this) {
            // Bit 0x4 feeds both the 0x34 visibility mask and the 0x24 mask in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.menuEnabled);
        super.requestRebind();
    }
    // Kept for the layout's hasError variable; no expression reads it.
    private Boolean hasError;

    public void setHasError(Boolean hasError) {
        this.hasError = hasError;
    }
    @Override
    public void setEmptyListVisible(Boolean emptyListVisible) {
        this.menuEnabled = emptyListVisible;
        synchronized(this) {
            // Bit 0x10 feeds only the 0x34 visibility mask.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.emptyListVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the local field order given to the base constructor. Returning true
        // tells the base class the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuItemTask((MenuItemTaskBinding) object, fieldId);
            case 1 :
                return onChangeEmptyListAlert((EmptyListAlertBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuItemTask(MenuItemTaskBinding MenuItemTask, int fieldId) {
        // Only a whole-object change (BR._all) dirties this binding. Bit 0x1 is in no update mask,
        // so it only makes a pass happen, in which the child is re-executed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyListAlert(EmptyListAlertBinding EmptyListAlert, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded to each included binding so that their own lifecycle-aware observations follow
        // the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        menuItemTask.setLifecycleOwner(lifecycleOwner);
        emptyListAlert.setLifecycleOwner(lifecycleOwner);
        pbAwaitAlerts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and zeroed under the lock. A setter called during this pass therefore
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean emptyListVisible = this.emptyListVisible;
        Boolean menuEnabled = this.menuEnabled;
        int titleText = 0;
        int totalText = 0;
        boolean notEmptyListVisible = false;
        boolean menuEnabledBoolean = false;
        boolean notMenuEnabled = false;
        boolean listAlertsVisible = false;
        boolean emptyListAlertVisible = false;

        // Resource ids never change, so they are only pushed on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            titleText = R.string.alerts_title;
            totalText = R.string.alerts_total;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // safeUnbox maps a null Boolean to false, so an unset field behaves as false.
            boolean emptyListVisibleBoolean = safeUnbox(emptyListVisible);
            notEmptyListVisible = !emptyListVisibleBoolean;
            // 0x80/0x200 mark emptyListVisible as false, 0x40/0x100 as true
            if (!emptyListVisibleBoolean) {
                dirtyFlags |= 0x280L;
            }
            else {
                dirtyFlags |= 0x140L;
            }
        }
        // menuEnabled is read only in the false branch. notMenuEnabled is computed only when 0x80
        // is set and otherwise stays false.
        if ((dirtyFlags & 0x280L) != 0) {
            menuEnabledBoolean = safeUnbox(menuEnabled);
            notMenuEnabled = (dirtyFlags & 0x80L) != 0 ? !menuEnabledBoolean : false;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Example: emptyListVisible false with menuEnabled true gives listAlertsVisible false
            // and emptyListAlertVisible true. With emptyListVisible true, both come out false,
            // hiding the list and the empty alert.
            listAlertsVisible = notEmptyListVisible ? notMenuEnabled : false;
            emptyListAlertVisible = notEmptyListVisible ? menuEnabledBoolean : false;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapterKt.setVisibleOrGone(this.recyclerView, listAlertsVisible);
            BindingAdapterKt.setVisibleOrGone(this.emptyListAlert.getRoot(), emptyListAlertVisible);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.pbAwaitAlerts.setLoading(emptyListVisible);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            BindingAdapterKt.setLocalizedText(this.titleText, titleText, null);
            BindingAdapterKt.setLocalizedText(this.subtitleText, totalText, null);
        }
        // Included layouts run their pending bindings after this binding's own views are updated.
        executeBindingsOn(menuItemTask);
        executeBindingsOn(emptyListAlert);
        executeBindingsOn(pbAwaitAlerts);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
