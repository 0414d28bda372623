/*
 * Builds the concrete binding for the layout. The static tables tell mapBindings which of 23 slots
 * hold included layouts and which hold views found by id, and the constructor casts those slots
 * into the parent's fields and registers eleven included bindings as watched fields. A change
 * notification from a child sets one dirty bit, and invalidateAll sets 0x800. executeBindings then
 * reads and clears the bits under the object lock, applies the fixed text, tint, icon and colour
 * values only when 0x800 was set, and finally runs each child's bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all forward to the same eleven children.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class FragmentUploadAddressBindingImpl extends FragmentUploadAddressBinding {

    /**
     * For each parent slot, lists the included layouts under it and the slot each include's
     * binding takes; the size 23 matches the count given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The root (slot 0) includes the toolbar at slot 10, and slot 1 includes the button
        // component at 20. Slot 5 holds seven list items at slots 11 to 17, and slot 7 holds two
        // list items at 18 and 19. Slots 10 to 20 therefore hold bindings, not views, which is why
        // the constructor casts them to binding types.
        sIncludes.setIncludes(
            0, new String[] {"toolbar_section"}, new int[] {10}, new int[] {R.layout.toolbar_section}); sIncludes.setIncludes(1, new String[]{"button_component"}, new int[]{20}, new int[]{R.layout.button_component}); sIncludes.setIncludes(5, new String[]{"list_item_layout", "list_item_layout", "list_item_layout", "list_item_layout", "list_item_layout", "list_item_layout", "list_item_layout"}, new int[]{11, 12, 13, 14, 15, 16, 17}, new int[]{R.layout.list_item_layout, R.layout.list_item_layout, R.layout.list_item_layout, R.layout.list_item_layout, R.layout.list_item_layout, R.layout.list_item_layout, R.layout.list_item_layout}); sIncludes.setIncludes(7, new String[]{"list_item_layout", "list_item_layout"}, new int[]{18, 19}, new int[]{R.layout.list_item_layout, R.layout.list_item_layout});
        // Views located by id are placed at slots 21 and 22. The constructor takes 21 as topLayout
        // and 22 as guideline and does not clear their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.upload_address_content, 21);
        sViewsWithIds.put(R.id.upload_address_guideline, 22);
    }
    // Bits 0x1-0x400 track the included bindings, 0x800 the static resources
    private long dirtyFlags = -1L;
    /**
     * These views have no public field. They are kept here so their tags can be cleared, and
     * mboundView4 also receives the header text in executeBindings.
     */
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final android.widget.TextView mboundView4;
    public FragmentUploadAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns an array of 23 entries, indexed as in the
        // two static tables above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentUploadAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of watched local fields, one per included binding, numbered 0 to 10
        // in onFieldChange. The argument order gives itemEight slot 11, itemOne 12, itemFour 13,
        // itemThree 14, itemFive 15, itemSeven 16, itemNine 17, itemSix 18 and itemTwo 19. So
        // itemSix and itemTwo sit under bottomLayout (slot 7), and the other seven sit under
        // middleLayout (slot 5).
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (com.ralmetro.android.databinding.ToolbarSectionBinding) bindings[10]
            , (com.ralmetro.android.databinding.ListItemLayoutBinding) bindings[12]
            , (com.ralmetro.android.databinding.ListItemLayoutBinding) bindings[19]
            , (com.ralmetro.android.databinding.ListItemLayoutBinding) bindings[14]
            , (com.ralmetro.android.databinding.ListItemLayoutBinding) bindings[13]
            , (com.ralmetro.android.databinding.ListItemLayoutBinding) bindings[15]
            , (com.ralmetro.android.databinding.ListItemLayoutBinding) bindings[18]
            , (com.ralmetro.android.databinding.ListItemLayoutBinding) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.ralmetro.android.databinding.ListItemLayoutBinding) bindings[11]
            , (com.ralmetro.android.databinding.ListItemLayoutBinding) bindings[17]
            , (com.ralmetro.android.databinding.ButtonComponentBinding) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[9]
            );
        // mapBindings finds views through their tags; once the references are held, the tags are
        // set to null.
        this.middleLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Each included binding is linked to this one as its container, in the same run as the
        // plain views' tag clearing.
        setContainedBinding(this.toolbarSection);
        setContainedBinding(this.itemOne);
        setContainedBinding(this.itemTwo);
        setContainedBinding(this.itemThree);
        setContainedBinding(this.itemFour);
        setContainedBinding(this.itemFive);
        setContainedBinding(this.itemSix);
        setContainedBinding(this.itemSeven);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        setContainedBinding(this.itemEight);
        setContainedBinding(this.itemNine);
        setContainedBinding(this.buttonComponent);
        this.subtitleText.setTag(null);
        this.submitButton.setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
        setRootTag(root);
        // The field starts at -1; this call replaces that with 0x800, so the first executeBindings
        // pushes every fixed value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending child bits are dropped. That is
                // fine because each child is invalidated itself on the following lines.
                this.dirtyFlags = 0x800L;
        }
        this.toolbarSection.invalidateAll();
        this.itemEight.invalidateAll();
        this.itemOne.invalidateAll();
        this.itemFour.invalidateAll();
        this.itemThree.invalidateAll();
        this.itemFive.invalidateAll();
        this.itemSeven.invalidateAll();
        this.itemNine.invalidateAll();
        this.itemSix.invalidateAll();
        this.itemTwo.invalidateAll();
        this.buttonComponent.invalidateAll();
        // Schedules a binding pass instead of running executeBindings immediately.
        requestRebind();
    }

    /**
     * Checks this object's own bits under the lock first, then asks the children in turn and stops
     * at the first that reports work. It returns false only when the flags are zero and all eleven
     * children report nothing pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarSection.hasPendingBindings()) {
            return true;
        }
        if (itemEight.hasPendingBindings()) {
            return true;
        }
        if (itemOne.hasPendingBindings()) {
            return true;
        }
        if (itemFour.hasPendingBindings()) {
            return true;
        }
        if (itemThree.hasPendingBindings()) {
            return true;
        }
        if (itemFive.hasPendingBindings()) {
            return true;
        }
        if (itemSeven.hasPendingBindings()) {
            return true;
        }
        if (itemNine.hasPendingBindings()) {
            return true;
        }
        if (itemSix.hasPendingBindings()) {
            return true;
        }
        if (itemTwo.hasPendingBindings()) {
            return true;
        }
        if (buttonComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * After the base call, passes the same owner to all eleven included bindings so they observe
     * against one lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSection.setLifecycleOwner(lifecycleOwner);
        itemEight.setLifecycleOwner(lifecycleOwner);
        itemOne.setLifecycleOwner(lifecycleOwner);
        itemFour.setLifecycleOwner(lifecycleOwner);
        itemThree.setLifecycleOwner(lifecycleOwner);
        itemFive.setLifecycleOwner(lifecycleOwner);
        itemSeven.setLifecycleOwner(lifecycleOwner);
        itemNine.setLifecycleOwner(lifecycleOwner);
        itemSix.setLifecycleOwner(lifecycleOwner);
        itemTwo.setLifecycleOwner(lifecycleOwner);
        buttonComponent.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change to the handler for the child watched at localFieldId. Each handler sets bit
     * 1 << localFieldId: id 5 (toolbarSection) gives 1 << 5 = 0x20, and id 10 (itemSeven) gives
     * 0x400. Any id outside 0 to 10 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object _internalCallbackOtherObj, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemFourChanged((com.ralmetro.android.databinding.ListItemLayoutBinding) _internalCallbackOtherObj, fieldId);
            case 1 :
                return onButtonComponentChanged((com.ralmetro.android.databinding.ButtonComponentBinding) _internalCallbackOtherObj, fieldId);
            case 2 :
                return onItemTwoChanged((com.ralmetro.android.databinding.ListItemLayoutBinding) _internalCallbackOtherObj, fieldId);
            case 3 :
                return onItemOneChanged((com.ralmetro.android.databinding.ListItemLayoutBinding) _internalCallbackOtherObj, fieldId);
            case 4 :
                return onItemThreeChanged((com.ralmetro.android.databinding.ListItemLayoutBinding) _internalCallbackOtherObj, fieldId);
            case 5 :
                return onToolbarSectionChanged((com.ralmetro.android.databinding.ToolbarSectionBinding) _internalCallbackOtherObj, fieldId);
            case 6 :
                return onItemSixChanged((com.ralmetro.android.databinding.ListItemLayoutBinding) _internalCallbackOtherObj, fieldId);
            case 7 :
                return onItemFiveChanged((com.ralmetro.android.databinding.ListItemLayoutBinding) _internalCallbackOtherObj, fieldId);
            case 8 :
                return onItemEightChanged((com.ralmetro.android.databinding.ListItemLayoutBinding) _internalCallbackOtherObj, fieldId);
            case 9 :
                return onItemNineChanged((com.ralmetro.android.databinding.ListItemLayoutBinding) _internalCallbackOtherObj, fieldId);
            case 10 :
                return onItemSevenChanged((com.ralmetro.android.databinding.ListItemLayoutBinding) _internalCallbackOtherObj, fieldId);
        }
        return false;
    }
    /**
     * Like every handler below, this counts only a notification whose fieldId equals BR._all. Any
     * other fieldId returns false and leaves the flags alone. Returning true tells the base class
     * the change matters, so it can schedule a rebind.
     */
    private boolean onToolbarSectionChanged(ToolbarSectionBinding ToolbarSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemEightChanged(ListItemLayoutBinding ListItemLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemOneChanged(ListItemLayoutBinding ListItemLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemFourChanged(ListItemLayoutBinding ListItemLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemThreeChanged(ListItemLayoutBinding ListItemLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemFiveChanged(ListItemLayoutBinding ListItemLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemSevenChanged(ListItemLayoutBinding ListItemLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemNineChanged(ListItemLayoutBinding ListItemLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemSixChanged(ListItemLayoutBinding ListItemLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemTwoChanged(ListItemLayoutBinding ListItemLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onButtonComponentChanged(ButtonComponentBinding ButtonComponent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Runs one binding pass from a snapshot of the dirty bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the same lock the handlers use means a bit set during
        // this pass survives into the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x800 changes this layout's views. The child bits are cleared with the rest,
        // and those children are brought up to date by the executeBindingsOn calls at the end.
        long staticDirty = dirtyFlags & 0x800L;
        int itemFiveTitle;
        int itemThreeTitle;
        int itemTwoTitle;
        int imageTintColor;
        int itemOneTitle;
        int itemFourTitle;
        int labelTextRes;
        int itemSevenTitle;
        int submitTextRes;
        int itemSixTitle;
        int valueTextRes;
        int buttonText;
        int headerTextRes;
        int buttonColorAttr;
        int subtitleTextRes;
        int itemEightTitle;
        int buttonIcon;
        int itemNineTitle;
        // After invalidateAll the flags are 0x800, so staticDirty is 0x800 and every value is
        // loaded. After only a toolbar change the flags are 0x20, so staticDirty is 0 and both
        // guarded blocks are skipped.
        if (staticDirty != 0L) {
            itemFiveTitle = R.string.upload_address_item_five;
            itemThreeTitle = R.string.upload_address_item_three;
            labelTextRes = R.string.upload_address_label;
            itemSevenTitle = R.string.upload_address_item_seven;
            itemTwoTitle = R.string.upload_address_item_two;
            submitTextRes = R.string.upload_submit;
            imageTintColor = R.color.upload_address_image_tint;
            itemOneTitle = R.string.upload_address_item_one;
            buttonText = R.string.upload_address_button;
            valueTextRes = R.string.upload_address_value;
            itemFourTitle = R.string.upload_address_item_four;
            itemSixTitle = R.string.upload_address_item_six;
            itemNineTitle = R.string.upload_address_item_nine;
            headerTextRes = R.string.upload_address_header;
            buttonColorAttr = R.attr.uploadAddressButtonColor;
            subtitleTextRes = R.string.upload_address_subtitle;
            itemEightTitle = R.string.upload_address_item_eight;
            buttonIcon = R.drawable.upload_address_button_icon;
        } else {
            itemFiveTitle = 0;
            itemThreeTitle = 0;
            itemSevenTitle = 0;
            labelTextRes = 0;
            itemTwoTitle = 0;
            itemSixTitle = 0;
            imageTintColor = 0;
            itemOneTitle = 0;
            submitTextRes = 0;
            buttonText = 0;
            itemFourTitle = 0;
            valueTextRes = 0;
            itemNineTitle = 0;
            headerTextRes = 0;
            buttonColorAttr = 0;
            itemEightTitle = 0;
            subtitleTextRes = 0;
            buttonIcon = 0;
        }
        if (staticDirty != 0L) {
            // The tint goes to imageView, and each text call passes four trailing nulls to
            // BindingAdapterKt.setTextRes.
            BindingAdapterKt.setTintColor(this.imageView, imageTintColor);
            BindingAdapterKt.setTextRes(this.mboundView4, headerTextRes, null, null, null, null);
            // The child values are set before the executeBindingsOn calls below, so the children
            // see them when they run in this same pass.
            this.itemOne.setItemValue(itemOneTitle);
            this.itemTwo.setItemValue(itemTwoTitle);
            this.itemThree.setItemValue(itemThreeTitle);
            this.itemFour.setItemValue(itemFourTitle);
            this.itemFive.setItemValue(itemFiveTitle);
            this.itemSix.setItemValue(itemSixTitle);
            this.itemSeven.setItemValue(itemSevenTitle);
            BindingAdapterKt.setTextRes(this.labelText, labelTextRes, null, null, null, null);
            BindingAdapterKt.setTextRes(this.valueText, valueTextRes, null, null, null, null);
            this.itemEight.setItemValue(itemEightTitle);
            this.itemNine.setItemValue(itemNineTitle);
            // buttonComponent takes three values: an icon drawable, a colour attribute and a text.
            this.buttonComponent.setIconRes(buttonIcon);
            this.buttonComponent.setColorAttr(buttonColorAttr);
            this.buttonComponent.setTextRes(buttonText);
            BindingAdapterKt.setTextRes(this.subtitleText, subtitleTextRes, null, null, null, null);
            BindingAdapterKt.setTextRes(this.submitButton, submitTextRes, null, null, null, null);
        }
        // Runs on every pass, even when staticDirty is 0, so any child that flagged a change has
        // its bindings executed here.
        ViewDataBinding.executeBindingsOn(this.toolbarSection);
        ViewDataBinding.executeBindingsOn(this.itemEight);
        ViewDataBinding.executeBindingsOn(this.itemOne);
        ViewDataBinding.executeBindingsOn(this.itemFour);
        ViewDataBinding.executeBindingsOn(this.itemThree);
        ViewDataBinding.executeBindingsOn(this.itemFive);
        ViewDataBinding.executeBindingsOn(this.itemSeven);
        ViewDataBinding.executeBindingsOn(this.itemNine);
        ViewDataBinding.executeBindingsOn(this.itemSix);
        ViewDataBinding.executeBindingsOn(this.itemTwo);
        ViewDataBinding.executeBindingsOn(this.buttonComponent);
    }
}
