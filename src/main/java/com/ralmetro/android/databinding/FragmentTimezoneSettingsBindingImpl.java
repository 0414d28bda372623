/*
 * Binds the timezone settings screen, whose FrameLayout root (slot 0) holds a content layout (slot
 * 1). The content layout includes layout_loading_button at slot 6, and the screen also has the
 * clickable rootLayout, the title, description and action texts, and id-only views at slots 7–10.
 * setModel stores the UI model, sets bit 0x2 and schedules a rebind, while invalidateAll sets 0x4.
 * executeBindings takes and clears the flags under the lock. It applies fixed resources only on a
 * full invalidation and applies model values on either bit. Clicks on rootLayout go through
 * mCallback1 to handleClick, which reads the current model's dropdown action.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.dxmobile.cosmos.platform.timezones.presentation.TimeZoneSettingsUiModel;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.listselection.DropdownModel;

public class FragmentTimezoneSettingsBindingImpl extends FragmentTimezoneSettingsBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The eleven slots are 0–5 for views tagged for expressions, 6 for the include and 7–10
        // for the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The loading button is included under slot 1, the content layout, rather than under the
        // root.
        sIncludes.setIncludes(1, new String[]{"layout_loading_button"}, new int[]{6}, new int[]{R.layout.layout_loading_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_start, 7);
        sViewsWithIds.put(R.id.container_layout, 8);
        sViewsWithIds.put(R.id.icon_end, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
    }

    private final FrameLayout mboundView0;
    private final View.OnClickListener mCallback1;

    // 0x1: loading button changed, 0x2: model changed, 0x4: everything invalidated
    private long mDirtyFlags = -1L;

    public FragmentTimezoneSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentTimezoneSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the included loading button, seen as variableId 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[7]
                , (ImageView) bindings[9]
                , (LayoutLoadingButtonBinding) bindings[6]
                , (LinearLayout) bindings[8]
                , (ProgressBar) bindings[10]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        setContainedBinding(this.loadingButton);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.actionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Callback id 1 is the value handleClick receives. The single listener instance is reused
        // on every bind instead of being created per rebind.
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        switch (variableId) {
            case 0:
                return onChangeLoadingButton((com.ralmetro.android.databinding.LayoutLoadingButtonBinding) variable, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-binding change (BR._all) from the loading button sets 0x1 and asks for a
     * rebind; other field ids return false.
     */
    private boolean onChangeLoadingButton(com.ralmetro.android.databinding.LayoutLoadingButtonBinding sectionBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Check for pending updates within this Binding
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return (this.loadingButton.hasPendingBindings());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any earlier bits are replaced by 0x4, which alone selects both blocks in
            // executeBindings because each mask includes 4.
            this.mDirtyFlags = 0x4;
        }
        this.loadingButton.invalidateAll();

        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        // Only BR.model is accepted; any other id returns false to tell the caller this binding
        // does not hold that variable.
        if (BR.model == variableId) {
            setModel((com.fenvetro.dxmobile.cosmos.platform.timezones.presentation.TimeZoneSettingsUiModel) viewModel);
            return true;
        }
        return false;
    }

    /**
     * There is one callback, so the id and view are not used. The model is read at click time, so
     * the latest one always applies. Each step is null-checked, so a click with no model, no
     * dropdown or no onClick does nothing.
     */
    @Override
    public final void handleClick(int _internalCallbackId, View view) {
        TimeZoneSettingsUiModel model = this.model;
        if (model != null) {
            DropdownModel dropdown = model.getDropdown();
            if (dropdown != null) {
                Function0<Unit> dropdownOnClick = dropdown.getOnClick();
                if (dropdownOnClick != null) {
                    dropdownOnClick.invoke();
                }
            }
        }
    }

    @Override
    public void setModel(TimeZoneSettingsUiModel model) {
        // The model is stored before the dirty bit is set, so a rebind triggered by the bit always
        // reads the new model.
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs observers of this binding's model property. requestRebind
        // then schedules executeBindings instead of running it at once.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setModel that races with this
            // bind then sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }
        TimeZoneSettingsUiModel model = this.model;
        String selectedZoneTitle = null;
        String selectedZoneDescription = null;
        boolean buttonEnabled = false;
        boolean buttonDisabled = false;
        int textColor = 0;
        int backgroundColor = 0;
        int image = 0;
        int actionTextRes = 0;
        int buttonText = 0;
        // Mask 6 is 0x2|0x4. For example, a setModel after the first bind leaves the flags at 0x2:
        // 0x2 & 6 is 2, so this block runs, while 0x2 & 4 is 0, so the resource block is skipped.
        // With a null model the texts stay null and buttonEnabled stays false.
        if ((dirtyFlags & 6) != 0) {
            if (model != null) {
                selectedZoneTitle = model.getSelectedZoneTitle();
                buttonEnabled = model.getButtonEnabled();
                selectedZoneDescription = model.getSelectedZoneDescription();
            }
            // The negation is undone at setEnabled, so the button's enabled state equals the
            // model's buttonEnabled.
            buttonDisabled = !buttonEnabled;
        }
        // These resource ids never change, so they are resolved only when everything was
        // invalidated.
        if ((dirtyFlags & 4) != 0) {
            textColor = R.attr.loadingButtonTextColor;
            backgroundColor = R.attr.loadingButtonBackgroundColor;
            actionTextRes = R.string.timezone_settings_action;
            buttonText = R.string.timezone_settings_button;
            image = R.drawable.loading_button_icon;
        }
        if ((dirtyFlags & 4) != 0) {
            // The listener is set only on a full invalidation; handleClick reads the model itself,
            // so a model change needs no new listener.
            this.rootLayout.setOnClickListener(this.mCallback1);
            this.loadingButton.setIconRes(image);
            this.loadingButton.setTextColorAttr(textColor);
            this.loadingButton.setBackgroundRes(backgroundColor);
            this.loadingButton.setTextRes(buttonText);
            // The action text gets only a string resource; all four argument positions are passed
            // as null.
            BindingAdapterKt.setLocalizedTextWithArgs(this.actionText, actionTextRes, null, null, null, null);
        }
        // Title and description are written even when null, which clears any text left from an
        // earlier model.
        if ((dirtyFlags & 6) != 0) {
            this.loadingButton.setEnabled(!buttonDisabled);
            TextViewBindingAdapter.setText(this.descriptionText, selectedZoneDescription);
            TextViewBindingAdapter.setText(this.titleText, selectedZoneTitle);
        }
        // The included button runs after its setters above, so it applies the new icon, colors,
        // text and enabled state in this same pass.
        ViewDataBinding.executeBindingsOn(this.loadingButton);
    }
}
