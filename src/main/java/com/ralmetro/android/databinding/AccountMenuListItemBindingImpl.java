/*
 * Turns an AccountMenuItem into the state of one menu row: icons, title, subtitle, badge, checkbox
 * visibility, divider, arrow and an included button. setItem stores the item, sets dirty bit 0x2
 * and requests a rebind. invalidateAll sets bit 0x4, and changes reported by the included button
 * set bit 0x1. executeBindings takes the bits under the lock, re-reads the item when bit 0x2 or
 * 0x4 is set, and pushes the values through binding adapters. It always finishes by running the
 * included binding's pending work. A null item yields zeros, nulls and hidden views.
 */
package com.ralmetro.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class AccountMenuListItemBindingImpl extends AccountMenuListItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The included button layout sits inside the view in slot 5, contentLayout, and its binding
    // occupies slot 10 of the 11-slot bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(5, new String[] {"button_fixed_component"}, new int[] {10}, new int[] {R.layout.button_fixed_component});
    sViewsWithIds = null;
  }

  /**
   * Bit meanings: 0x1 is a change in the included button binding, 0x2 is a new item, and 0x4 is a
   * full invalidation. The initial value of -1 is replaced by 0x4 when the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  /**
   * The root and the divider views are kept privately because only this class changes them, the
   * divider through the item's divider flag.
   */
  private final RelativeLayout rootLayout;

  private final View divider;

  public AccountMenuListItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private AccountMenuListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (ImageView) bindings[1], (ImageView) bindings[3], (MaterialTextView) bindings[4], (CheckBox) bindings[8], (ImageView) bindings[6], (TextView) bindings[7], (ButtonFixedComponentBinding) bindings[10], (ConstraintLayout) bindings[5], (MaterialTextView) bindings[2]);
    this.arrowIcon.setTag(null);
    this.contentLayout.setTag(null);
    this.iconLeft.setTag(null);
    this.iconRight.setTag(null);
    this.badgeText.setTag(null);
    this.titleText.setTag(null);
    this.selectCheckBox.setTag(null);
    this.subtitleText.setTag(null);
    // Registers the included binding as a child, so that its changes reach onFieldChange as local
    // field 0 and it follows this binding's lifecycle.
    setContainedBinding(buttonFixed);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.divider = (View) bindings[9];
    this.divider.setTag(null);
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
    // A pending pass in the included button also counts as pending, because executeBindings is
    // what flushes it.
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
    // The included binding is invalidated as well, so a full refresh also re-applies the button's
    // own state.
    buttonFixed.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only registered observable, the included button binding; any other id
    // is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeButtonFixed((ButtonFixedComponentBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeButtonFixed(ButtonFixedComponentBinding ButtonFixed, int fieldId) {
    // Only a whole-object change of the child marks this binding dirty. Changes to single
    // properties of the child return false.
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
    // Passes the lifecycle owner on, so the included binding observes the same owner as this row.
    buttonFixed.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Only BR.item is accepted. Any other variable id returns false so the caller can tell it
      // was not consumed.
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
    // Notifies observers of this binding before the rebind is requested. The views themselves
    // update later, on the scheduled pass.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags atomically, so an item set during the pass triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AccountMenuItem item = mItem;
    Integer extraIcon = null;
    String itemTitle = null;
    int extraButtonTitle = 0;
    boolean itemShowDivider = false;
    int itemIconTint = 0;
    Integer extraButtonTitleColor = null;
    boolean itemShowArrow = false;
    int itemTitleAppearance = 0;
    int itemIcon = 0;
    boolean subtitleVisible = false;
    boolean checkBoxVisible = false;
    CharSequence itemSubtitle = null;
    Integer extraButtonIcon = null;
    int badgeTextRes = 0;
    int extraIconRes = 0;
    boolean hasExtra = false;

    // Mask 0x6 covers a new item (0x2) and a full invalidation (0x4). For example, flags 0x2 give
    // 0x2 & 0x6 = 2, so this block runs, while 0x2 & 0x4 = 0 skips the mirroring block. Flags of
    // 0x1 alone skip both blocks and only flush the included binding.
    if ((dirtyFlags & 0x6L) != 0) {
      Integer itemBadgeText = null;
      AccountMenuExtraItem itemExtra = null;
      Boolean itemChecked = null;
      // With a null item every value keeps its default: the resource ids are 0, the flags are
      // false and the texts are null. The row then shows no icon, title or subtitle, and hides the
      // divider, arrow and checkbox.
      if (item != null) {
        itemShowDivider = item.getShowDivideLine();
        itemIconTint = item.getIconTint();
        itemBadgeText = item.getItemTitle();
        itemTitle = item.getDescription();
        itemExtra = item.getItemAccountMenuExtra();
        itemShowArrow = item.getShowRightArrow();
        itemTitleAppearance = item.getDescTextStyle();
        itemIcon = item.getIcon();
        itemSubtitle = item.getRightText();
        itemChecked = item.getChecked();
      }
      // safeUnbox turns a null Integer into 0. A missing badge value therefore becomes resource id
      // 0.
      badgeTextRes = ViewDataBinding.safeUnbox(itemBadgeText);
      hasExtra = itemExtra != null;
      boolean subtitleEmpty = TextUtils.isEmpty(itemSubtitle);
      // The checkbox is shown whenever the item's checked value is non-null, whether it is true or
      // false.
      checkBoxVisible = itemChecked != null;
      // The extra-action values are read only when an extra object exists. Otherwise they stay
      // null or 0, and the hasExtra flag hides both the right icon and the included button.
      if (itemExtra != null) {
        extraButtonTitle = itemExtra.getButtonTitle();
        extraIcon = itemExtra.getBadgeIcon();
        extraButtonIcon = itemExtra.getButtonTextColor();
        extraButtonTitleColor = itemExtra.getButtonTextColor();
      }
      // The subtitle is visible only when its text is non-empty. For example, "" and null both
      // hide it, while "3" shows it.
      subtitleVisible = !subtitleEmpty;
      extraIconRes = ViewDataBinding.safeUnbox(extraIcon);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      BindingAdapterKt.setImageRes(this.iconLeft, itemIcon);
      BindingAdapterKt.setImageTint(this.iconLeft, itemIconTint);
      BindingAdapterKt.setImageRes(this.iconRight, extraIconRes);
      ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.iconRight, hasExtra);
      TextViewBindingAdapter.setText(this.titleText, itemTitle);
      ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.selectCheckBox, checkBoxVisible);
      ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.arrowIcon, itemShowArrow);
      TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
      ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.subtitleText, subtitleVisible);
      buttonFixed.setTextColorValue(extraButtonIcon);
      ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(buttonFixed.getRoot(), hasExtra);
      buttonFixed.setTextSizeValue(extraButtonTitle);
      buttonFixed.setTitleColor(extraButtonTitleColor);
      ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.divider, itemShowDivider);
      BindingAdapterKt.setTextRes(this.badgeText, badgeTextRes, null, null, null, null);
      // TextView.setTextAppearance(int) exists only from API 23, so older devices keep the
      // appearance set in the layout.
      if (getBuildSdkInt() >= 23) {
        this.titleText.setTextAppearance(itemTitleAppearance);
      }
    }
    // Auto-mirroring of the arrow depends on no item data, so it runs only on a full invalidation.
    if ((dirtyFlags & 0x4L) != 0) {
      BindingAdapterKt.setAutoMirrored(this.arrowIcon, true);
    }
    // Runs last so that the included button binds with the values and visibility set just above.
    ViewDataBinding.executeBindingsOn(buttonFixed);
  }
}
