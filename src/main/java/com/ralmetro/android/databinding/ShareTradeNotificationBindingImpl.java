/*
 * Binds the notification layout to fixed string resources and sets a tag on its close button, with
 * no variables or observed fields. The constructor collects the views into a 13-slot array, passes
 * them to the parent constructor, clears their tags and calls invalidateAll. invalidateAll sets
 * the single dirty bit and schedules a rebind. executeBindings then reads and clears that bit
 * under the object lock and writes every text in one pass.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class ShareTradeNotificationBindingImpl extends ShareTradeNotificationBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Gives slots 7 to 12 to views found by id. Slots 0 to 6 hold the views whose tags the
   * constructor clears, with the root in slot 0.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.wd, 7);
    viewIdMap.put(R.id.xd, 8);
    viewIdMap.put(R.id.c6, 9);
    viewIdMap.put(R.id.qm, 10);
    viewIdMap.put(R.id.a6, 11);
    viewIdMap.put(R.id.d8, 12);
  }

  private final FrameLayout rootLayout;

  /**
   * Starts at -1, with every bit set, so a rebind is pending even before invalidateAll runs. Bit
   * 0x1 is the only bit ever read.
   */
  private long dirtyFlags = -1;

  public ShareTradeNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
  }

  private ShareTradeNotificationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[12]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (com.aries.ui.view.radius.RadiusTextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags of the views in slots 0 to 6 after mapping, so no old tag is left on the
    // close button before executeBindings sets its string tag.
    this.closeButton.setTag(null);
    this.actionText.setTag(null);
    this.bodyText.setTag(null);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.statusText.setTag(null);
    this.badgeText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and zeroes the flags inside the lock, so an invalidateAll that arrives during binding
    // sets a fresh bit and is handled by the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int bodyTextRes = 0;
    int badgeTextRes = 0;
    int actionTextRes = 0;
    int titleTextRes = 0;
    int statusTextRes = 0;

    // Bit 0x1 is the only bit in use, so both blocks run or skip together. When the flags are 0x1
    // after invalidateAll, the resource ids are chosen and each of the five text views gets its
    // string. When the flags are 0, nothing changes.
    if ((dirtyFlags & 0x1L) != 0) {
      titleTextRes = R.string.h40;
      bodyTextRes = R.string.f40;
      actionTextRes = R.string.e40;
      statusTextRes = R.string.g40;
      badgeTextRes = R.string.c40;
    }

    if ((dirtyFlags & 0x1L) != 0) {
      this.closeButton.setTag("CloseInternalNotificationTag");
      BindingAdapterKt.setTextRes(this.actionText, actionTextRes, null, null, null, null);
      BindingAdapterKt.setTextRes(this.bodyText, bodyTextRes, null, null, null, null);
      BindingAdapterKt.setTextRes(this.statusText, statusTextRes, null, null, null, null);
      BindingAdapterKt.setTextRes(this.badgeText, badgeTextRes, null, null, null, null);
      BindingAdapterKt.setTextRes(this.titleText, titleTextRes, null, null, null, null);
    }
  }
}
