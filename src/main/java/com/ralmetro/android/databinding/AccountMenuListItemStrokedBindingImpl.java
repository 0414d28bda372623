/*
 * Applies an AccountMenuItem to the stroked menu row: left icon and tint, title and its
 * appearance, badge, checkbox visibility and checked state, right icon and an included button. The
 * dirty bits work as in the plain row: 0x1 is a change in the included binding, 0x2 comes from
 * setItem and 0x4 from invalidateAll. executeBindings re-reads the item only under mask 0x6,
 * mirrors the arrow only under 0x4, and always flushes the included binding at the end. Unlike the
 * plain row, this layout binds no subtitle, divider or arrow visibility, and it does set the
 * checkbox's checked state.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuExtraItem;
import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuItem;

public class AccountMenuListItemStrokedBindingImpl extends AccountMenuListItemStrokedBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The button layout is included directly in the root view (slot 0) and its binding occupies
    // slot 7. contentLayout is mapped by id into slot 8 because it has no expressions of its own.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[] {"button_fixed_component"}, new int[] {7}, new int[] {R.layout.button_fixed_component});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentLayout, 8);
  }

  /**
   * The initial value of -1 is replaced by 0x4 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public AccountMenuListItemStrokedBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private AccountMenuListItemStrokedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (ImageView) bindings[1], (ImageView) bindings[4], (MaterialTextView) bindings[3], (CheckBox) bindings[6], (ImageView) bindings[5], (ButtonFixedComponentBinding) bindings[7], (LinearLayout) bindings[8], (MaterialTextView) bindings[2]);
    this.arrowIcon.setTag(null);
    this.iconLeft.setTag(null);
    this.iconRight.setTag(null);
    this.badgeText.setTag(null);
    this.titleText.setTag(null);
    this.selectCheckBox.setTag(null);
    // Registers the included binding as child field 0, so its whole-object changes reach
    // onFieldChange.
    setContainedBinding(buttonFixed);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending pass in the included binding keeps this binding pending, because this binding's
    // executeBindings flushes it.
    if (buttonFixed.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4L;
    }
    // Invalidates the child too, so a full refresh re-applies the button's state.
    buttonFixed.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeButtonFixed((ButtonFixedComponentBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeButtonFixed(ButtonFixedComponentBinding ButtonFixed, int fieldId) {
    // Only a whole-object change marks this binding dirty. Changes to single properties of the
    // child are not handled here.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the included binding the same lifecycle owner as this row.
    buttonFixed.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Any variable id other than BR.item returns false to signal that it was not consumed.
      if (BR.item == variableId) {
        setItem((AccountMenuItem) variable);
      }
        else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(AccountMenuItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    // Observers are notified now, but the views update only on the rebind requested next.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock lets a concurrent setItem schedule a fresh
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AccountMenuItem item = mItem;
    Integer extraIcon = null;
    String itemTitle = null;
    int extraButtonTitle = 0;
    int itemIconTint = 0;
    Integer extraButtonTitleColor = null;
    int itemTitleAppearance = 0;
    int itemIcon = 0;
    boolean checkBoxVisible = false;
    boolean checkBoxChecked = false;
    Integer extraButtonIcon = null;
    int badgeTextRes = 0;
    int extraIconRes = 0;
    boolean hasExtra = false;

    // Runs for a new item (0x2) or a full invalidation (0x4), not for a change in the included
    // binding alone (0x1).
    if ((dirtyFlags & 0x6L) != 0) {
      Integer itemBadgeText = null;
      AccountMenuExtraItem itemExtra = null;
      Boolean itemChecked = null;
      // A null item leaves every value at its default. For example, the icon id is 0, the checkbox
      // is hidden and unchecked, and the extra views are hidden.
      if (item != null) {
        itemIconTint = item.getIconTint();
        itemBadgeText = item.getItemTitle();
        itemTitle = item.getDescription();
        itemExtra = item.getItemAccountMenuExtra();
        itemTitleAppearance = item.getDescTextStyle();
        itemIcon = item.getIcon();
        itemChecked = item.getChecked();
      }
      badgeTextRes = ViewDataBinding.safeUnbox(itemBadgeText);
      hasExtra = itemExtra != null;
      // The checkbox is visible for any non-null checked value. safeUnbox maps null to false, so a
      // missing value also clears the check mark.
      checkBoxVisible = itemChecked != null;
      checkBoxChecked = ViewDataBinding.safeUnbox(itemChecked);
      // The extra-action values are read only when an extra object exists; otherwise they remain
      // null or 0 and hasExtra is false.
      if (itemExtra != null) {
        extraButtonTitle = itemExtra.getButtonTitle();
        extraIcon = itemExtra.getBadgeIcon();
        extraButtonIcon = itemExtra.getButtonTextColor();
        extraButtonTitleColor = itemExtra.getButtonTextColor();
      }
      extraIconRes = ViewDataBinding.safeUnbox(extraIcon);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      BindingAdapterKt.setImageRes(this.iconLeft, itemIcon);
      BindingAdapterKt.setImageTint(this.iconLeft, itemIconTint);
      BindingAdapterKt.setImageRes(this.iconRight, extraIconRes);
      ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.iconRight, hasExtra);
      TextViewBindingAdapter.setText(this.titleText, itemTitle);
      ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.selectCheckBox, checkBoxVisible);
      this.selectCheckBox.setChecked(checkBoxChecked);
      buttonFixed.setTextColorValue(extraButtonIcon);
      ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(buttonFixed.getRoot(), hasExtra);
      buttonFixed.setTextSizeValue(extraButtonTitle);
      buttonFixed.setTitleColor(extraButtonTitleColor);
      BindingAdapterKt.setTextRes(this.badgeText, badgeTextRes, null, null, null, null);
      // setTextAppearance(int) needs API 23, so below that the layout's own text appearance stays
      // in place.
      if (getBuildSdkInt() >= 23) {
        this.titleText.setTextAppearance(itemTitleAppearance);
      }
    }
    // Arrow mirroring does not depend on the item, so it is applied only on a full invalidation.
    if ((dirtyFlags & 0x4L) != 0) {
      BindingAdapterKt.setAutoMirrored(this.arrowIcon, true);
    }
    // The included binding is flushed after its values and visibility were set above.
    ViewDataBinding.executeBindingsOn(buttonFixed);
  }
}
