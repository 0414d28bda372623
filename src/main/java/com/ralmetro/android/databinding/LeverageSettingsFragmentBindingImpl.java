/*
 * Binds the leverage settings screen to a LeverageSettingsUiModel and drives two included
 * dropdown_layout bindings, one for accounts and one for leverage values. setUiModel sets bit 1;
 * invalidateAll sets bit 2 and passes the invalidation on to both dropdowns. executeBindings
 * applies the model to the dropdowns, the description and the save button, then runs the
 * dropdowns' own pending bindings. The pending check, invalidation and lifecycle owner are all
 * forwarded to the two included bindings, so the three act as one tree. A click on the save button
 * goes to the model's onSaveClick callback.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.presentation.LeverageSettingsUiModel;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.ralnorex.cosmos.ui.listselection.DropdownModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class LeverageSettingsFragmentBindingImpl extends LeverageSettingsFragmentBinding implements OnClickListener.Listener {

    /**
     * Thirteen binding slots. The include table tells mapBindings to bind the two dropdown_layout
     * includes inside view 1 into slots 4 and 5.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray idIndexMap;
    private final ScrollView scrollRoot;
    private final LinearLayout rootLayout;
    private final DropdownLayoutBinding accountDropdown;
    private final DropdownLayoutBinding leverageDropdown;
    private final TextView descriptionText;
    private final View.OnClickListener saveClickListener;
    private long dirtyFlags;

    static {
        String[] strArr = new String[2];
        strArr[0] = "dropdown_layout";
        strArr[1] = "dropdown_layout";
        int[] iArr = new int[2];
        iArr[0] = 4;
        iArr[1] = 5;
        int[] iArr2 = new int[2];
        iArr2[0] = R.layout.dropdown_layout;
        iArr2[1] = R.layout.dropdown_layout;
        includes.setIncludes(1, strArr, iArr, iArr2);
        SparseIntArray sparseIntArray = new SparseIntArray();
        idIndexMap = sparseIntArray;
        // Slots 6 to 12 hold views found by id that carry no expressions; the constructor hands
        // them to the superclass fields.
        sparseIntArray.put(R.id.leverage_container, 6);
        idIndexMap.put(R.id.leverage_title, 7);
        idIndexMap.put(R.id.leverage_footer_divider, 8);
        idIndexMap.put(R.id.leverage_tooltip_layout, 9);
        idIndexMap.put(R.id.leverage_summary_text, 10);
        idIndexMap.put(R.id.leverage_info_icon, 11);
        idIndexMap.put(R.id.leverage_progress, 12);
    }

    public LeverageSettingsFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, idIndexMap));
    }

    private LeverageSettingsFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[7], (ProgressBar) bindings[12], (LinearLayout) bindings[6], (Button) bindings[3], (View) bindings[8], (ImageView) bindings[11], (LinearLayout) bindings[9], (TextView) bindings[10]);
        this.dirtyFlags = -1;
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.accountDropdown = (DropdownLayoutBinding) bindings[4];
        // Each include is registered as a contained binding, so its rebind requests are handled
        // through this binding.
        setContainedBinding(this.accountDropdown);
        this.leverageDropdown = (DropdownLayoutBinding) bindings[5];
        setContainedBinding(this.leverageDropdown);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        this.saveClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding or either dropdown still has changes that have
            // not been applied.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.accountDropdown.hasPendingBindings()) {
            return true;
        } else if (!this.leverageDropdown.hasPendingBindings()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-invalidate bit; both mask 3 in executeBindings and the
            // click-listener check include it.
            this.dirtyFlags = 2;
        }
        this.accountDropdown.invalidateAll();
        this.leverageDropdown.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields (count 0), so there is nothing to handle.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included layouts observe with the same owner as this
        // binding.
        this.accountDropdown.setLifecycleOwner(lifecycleOwner);
        this.leverageDropdown.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.uiModel != variableId) {
            return false;
        }
        setUiModel((LeverageSettingsUiModel) value);
        return true;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because the save listener is the only one this binding creates.
        // A null model or a null onSaveClick makes the click do nothing, and the returned Unit is
        // discarded.
        LeverageSettingsUiModel uiModel1 = this.uiModel;
        if (uiModel1 != null) {
            Function0<Unit> onSaveClick = uiModel1.getOnSaveClick();
            if (onSaveClick != null) {
                Unit unit = (Unit) onSaveClick.invoke();
            }
        }
    }

    @Override
    public void setUiModel(LeverageSettingsUiModel uiModel) {
        this.uiModel = uiModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.uiModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String description = null;
        DropdownModel leverages;
        DropdownModel account = null;
        boolean infoEnabled;
        boolean descriptionVisible = false;
        LeverageSettingsUiModel uiModel1 = this.uiModel;
        // Mask 3 means the model changed (1) or a full invalidation (2); when neither bit is set,
        // no model-driven view is touched.
        long dirtyFlags4 = dirtyFlags2 & 3;
        if (dirtyFlags4 != 0) {
            // With a null model, both dropdowns get null models, the description stays null and
            // hidden, and the save button is disabled.
            if (uiModel1 != null) {
                leverages = uiModel1.getLeverages();
                account = uiModel1.getAccounts();
                description = uiModel1.getDescription();
                infoEnabled = uiModel1.getButtonEnabled();
            } else {
                infoEnabled = false;
                leverages = null;
                account = null;
            }
            // The description view is shown only when the model supplies non-null text.
            if (description != null) {
                descriptionVisible = true;
            }
        } else {
            infoEnabled = false;
            leverages = null;
            description = null;
        }
        if (dirtyFlags4 != 0) {
            this.accountDropdown.setModel(account);
            this.leverageDropdown.setModel(leverages);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            BindingAdapterKt.setVisible(this.descriptionText, descriptionVisible);
            this.saveButton.setEnabled(infoEnabled);
        }
        if ((dirtyFlags2 & 2) != 0) {
            // The listener object never changes, so it is attached only on a full invalidation.
            this.saveButton.setOnClickListener(this.saveClickListener);
        }
        // These run after setModel above, so each dropdown renders its new model in the same pass.
        executeBindingsOn(this.accountDropdown);
        executeBindingsOn(this.leverageDropdown);
    }
}
