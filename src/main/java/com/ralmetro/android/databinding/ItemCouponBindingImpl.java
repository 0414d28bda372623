/*
 * Concrete coupon binding. mapBindings fills 21 slots from the view tree, the private constructor
 * hands them to the base class, and a one-bit dirty flag schedules rebinds. executeBindings is the
 * only place a view changes: when the bit is set, it passes R.string.coupon_title to
 * BindingAdapterKt.setTextResource for titleText. setVariable and onFieldChange never start a
 * rebind.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class ItemCouponBindingImpl extends ItemCouponBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // dirty flag
  private  long mDirtyFlags = -1L;

  // binding indexes of the views that have ids
  static {
    // Slots 2 to 20 come from these ids. Slots 0 and 1 are not listed here, so mapBindings finds
    // those two views by their binding tags.
    sViewsWithIds.put(R.id.coupon_close_icon, 2);
    sViewsWithIds.put(R.id.coupon_badge_icon, 3);
    sViewsWithIds.put(R.id.coupon_header_layout, 4);
    sViewsWithIds.put(R.id.coupon_card_frame, 5);
    sViewsWithIds.put(R.id.coupon_price_text, 6);
    sViewsWithIds.put(R.id.coupon_code_text, 7);
    sViewsWithIds.put(R.id.coupon_expiry_text, 8);
    sViewsWithIds.put(R.id.coupon_arrow_icon, 9);
    sViewsWithIds.put(R.id.coupon_icon_image, 10);
    sViewsWithIds.put(R.id.coupon_content_layout, 11);
    sViewsWithIds.put(R.id.coupon_subtitle_text, 12);
    sViewsWithIds.put(R.id.coupon_action_text, 13);
    sViewsWithIds.put(R.id.coupon_logo_image, 14);
    sViewsWithIds.put(R.id.coupon_info_layout, 15);
    sViewsWithIds.put(R.id.coupon_discount_text, 16);
    sViewsWithIds.put(R.id.name_text, 17);
    sViewsWithIds.put(R.id.end_time_text, 18);
    sViewsWithIds.put(R.id.OF, 19);
    sViewsWithIds.put(R.id.loading_icon, 20);
  }

  public ItemCouponBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 21 is one more than the highest slot used, which is 20.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, sViewsWithIds));
  }

  private ItemCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The casts follow the base constructor's parameter order, not slot order. bindings[0], the
      // root, becomes footerLayout, and bindings[1] becomes titleText, the only view that
      // executeBindings writes.
      super(bindingComponent, root, 0
          , (ConstraintLayout) bindings[11]
          , (ConstraintLayout) bindings[4]
          , (LinearLayout) bindings[15]
          , (ImageView) bindings[10]
          , (AppCompatImageView) bindings[9]
          , (AppCompatImageView) bindings[3]
          , (AppCompatImageView) bindings[2]
          , (ImageView) bindings[14]
          , (ConstraintLayout) bindings[0]
          , (TextView) bindings[13]
          , (TextView) bindings[16]
          , (TextView) bindings[8]
          , (TextView) bindings[12]
          , (TextView) bindings[1]
          , (RadiusFrameLayout) bindings[5]
          , (TextView) bindings[7]
          , (TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[20]);
    // Only the two views located by tag rather than by id have their tags reset to null.
    this.footerLayout.setTag(null);
    this.titleText.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (this.mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only bit 0, the one executeBindings tests, and replaces the initial all-ones value.
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    switch (localFieldId) {
    default:
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any id and value but does not store it or request a rebind.
    return true;
  }

  @Override
  protected void executeBindings() {
    // dirty flag holder
    long dirtyFlags = 0L;

    // The flags are copied and cleared under the lock, so a rebind requested while the views
    // update sets a fresh bit and is not lost.
    synchronized (this) {
      // copy dirty flags from dispatch
      dirtyFlags = this.mDirtyFlags;
      // reset flags
      this.mDirtyFlags = 0L;
    }

    // dirty flag/value holders
    int booleanGoneAppCompta;

    // After invalidateAll, the flag is 1 and 1 & 1 = 1, so the title resource is applied. A later
    // pass with no new invalidation gives 0 and leaves titleText as it is.
    long dirtyFlags_0 = dirtyFlags & 1;

    if ((dirtyFlags_0) != 0) {
      booleanGoneAppCompta = R.string.coupon_title;
    } else {
      booleanGoneAppCompta = 0;
    }
    if ((dirtyFlags_0) != 0) {
      BindingAdapterKt.setTextResource(this.titleText, booleanGoneAppCompta, null, null, null, null);
    }
  }
}
