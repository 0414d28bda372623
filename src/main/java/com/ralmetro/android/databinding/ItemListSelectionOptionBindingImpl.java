package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.listselection.SelectableListItem;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

/**
 * Binds one SelectableListItem.Option to a row. No view ids are registered, so every view is
 * located by its layout tag.
 */
public class ItemListSelectionOptionBindingImpl extends ItemListSelectionOptionBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.LinearLayout contentLayout;
    private final android.widget.TextView titleText;
    private final android.widget.TextView valueText;
    /**
     * Bit 0x1 marks a new option and bit 0x2 a full invalidation. The initial -1 keeps the binding
     * pending until the constructor sets 0x2.
     */
    private long dirtyFlags = -1;
    /**
     * Constructs the binding objects, gets the list of bindings, initializes the views and invalidates itself.
     *
     * @param root View of the layout, which contains this binding.
     */
    public ItemListSelectionOptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at index 0 plus seven tagged child views. The indices must match
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    private ItemListSelectionOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            );
        // Each tag is cleared once its view is found; from then on the binding holds direct
        // references.
        this.selectionIndicator.setTag(null);
        this.divider.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[5];
        this.valueText.setTag(null);
        this.rowBackground.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the row shows the null-option state even before setOption is
        // called.
        invalidateAll();
    }
    /**
     * Checks whether this binding has pending bindings.
     *
     * @return Is there any binding pending.
     */
    @Override
    public boolean hasPendingBindings() {
            synchronized (this) {
                return dirtyFlags != 0;
            }
    }
    /**
     * Invalidates and resets all binding stuff.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * Processes and checks pending bindings.
     * @param localFieldId bind variable ID.
     * @param object variable new value, which generated event.
     * @param fieldId Bind variable system number.
     * @return Whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Callback method for variables, which are set from code.
     * @param variableId The ID of the variable.
     * @param variableValue The value of the variable.
     * @return Has binding any variable with specified id.
     */
    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        // Only BR.option is accepted. Any other id returns false, so the caller knows this layout
        // lacks it.
        if (BR.option == variableId) {
            setOption((SelectableListItem.Option) variableValue);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setOption(SelectableListItem.Option Option) {
        // The field is stored before the dirty bit is set, so a pass started by that bit always
        // sees the new value.
        this.option = Option;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }
    /**
     * Executes bindings and update UI.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock. A setOption during the pass sets 0x1 again
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String optionTitle = null;
        boolean optionShowCheckbox = false;
        boolean optionSelected = false;
        java.lang.String optionValue = null;
        boolean optionValueNotNull = false;
        boolean optionSelectedOptionSelectableListItemNotSelected = false;
        SelectableListItem.Option option = this.option;
        int backgroundRes = 0;

        // With a null option every read keeps its default: no texts, checkbox icon hidden, divider
        // flag false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (option != null) {
                    // read option.title
                    optionTitle = option.getTitle();
                    // read option.isSelected
                    optionShowCheckbox = option.isSelected();
                    // read option.description
                    optionValue = option.getDescription();
                    // read option.withDivider
                    optionSelected = option.getWithDivider();
                }


                // read (option.description) != null
                optionValueNotNull = (optionValue) != (null);


                // read !option.withDivider
                optionSelectedOptionSelectableListItemNotSelected = !optionSelected;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The background follows withDivider: bg_option_stroked when true, bg_option
            // otherwise.
            if(optionSelected) {
                    backgroundRes = R.drawable.bg_option_stroked;
            }
            else {
                    backgroundRes = R.drawable.bg_option;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The selection indicator shows when the option has no divider. The divider and row
            // background show only when it has one.
            BindingAdapterKt.setVisibleOrGone(this.selectionIndicator, optionSelectedOptionSelectableListItemNotSelected);
            BindingAdapterKt.setVisibleOrGone(this.divider, optionSelected);
            BindingAdapterKt.setVisibleOrGone(this.iconView, optionShowCheckbox);
            BindingAdapterKt.setBackgroundResource(this.contentLayout, backgroundRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, optionTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, optionValue);
            // The value text is hidden only when the description is null. An empty string keeps it
            // visible.
            BindingAdapterKt.setVisibleOrGone(this.valueText, optionValueNotNull);
            BindingAdapterKt.setVisibleOrGone(this.rowBackground, optionSelected);
        }
    }

}
