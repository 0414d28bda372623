/*
 * Renders an InstrumentInfoItem and two flags into the recommendation row. Each setter records a
 * change bit in dirtyFlags and requests a rebind. executeBindings later snapshots and clears the
 * bits, derives text and visibility from the three variables, and writes only the views whose
 * inputs changed. The flags combine so that iconView shows unless favorite is true, and priceText
 * shows only when both highlighted and favorite are true.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class ItemRecommandFavoriteBindingImpl extends ItemRecommandFavoriteBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only views found by id are listed here; slots 0 to 4 are filled by mapBindings from binding
   * tags, which the constructor then clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.kd, 5);
    sViewsWithIds.put(R.id.iq, 6);
    sViewsWithIds.put(R.id.eg, 7);
  }
  // views
  private final ConstraintLayout rootLayout;
  private long dirtyFlags = -1;
  public ItemRecommandFavoriteBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root, four tagged views and the three id-only views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemRecommandFavoriteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (AppCompatImageView) bindings[5]
        , (ImageView) bindings[7]
        , (MaterialTextView) bindings[1]
        , (MaterialTextView) bindings[4]
        , (MaterialTextView) bindings[3]
        , (MaterialTextView) bindings[6]
        );
    // Removes the binding tags that mapBindings used to find the tagged views, here and for the
    // root and the three text views below.
    this.iconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.priceText.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 0x8, so the first executeBindings takes every branch and writes every
    // bound view even if no variable has been set.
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
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Routes a BR variable id to its typed setter. An unknown id returns false so the caller knows
    // nothing was stored. A value of the wrong type throws ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.instrument == variableId) {
      setInstrument((InstrumentInfoItem) variable);
    }
    else if (BR.favorite == variableId) {
      setFavorite((Boolean) variable);
    }
    else if (BR.highlighted == variableId) {
      setHighlighted((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setInstrument(InstrumentInfoItem Instrument) {
    // The field is written before the bit is set, so a pass that sees bit 0x1 reads the new
    // instrument; requestRebind then schedules that pass.
    this.instrument = Instrument;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.instrument);
    super.requestRebind();
  }
  @Override
  public void setFavorite(Boolean Favorite) {
    this.favorite = Favorite;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.favorite);
    super.requestRebind();
  }
  @Override
  public void setHighlighted(Boolean Highlighted) {
    this.highlighted = Highlighted;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.highlighted);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Takes and clears the bits together under the lock, so a setter that runs during this pass
      // sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Dirty bits: 0x1 instrument, 0x2 favorite, 0x4 highlighted, 0x8 invalidate all;
    // the higher bits select the branches taken for the visibility values.
    InstrumentInfoItem instrument = this.instrument;
    Boolean favorite = this.favorite;
    Boolean highlighted = this.highlighted;
    String instrumentShortSymbol;
    String instrumentSymbol;
    // Mask 0x9 means instrument or invalidate-all changed; a null instrument yields null for both
    // strings, which empties the three text views below.
    if ((dirtyFlags & 0x9L) != 0 && instrument != null) {
      instrumentShortSymbol = instrument.getName();
      instrumentSymbol = instrument.getSymbol();
    } else {
      instrumentShortSymbol = null;
      instrumentSymbol = null;
    }
    boolean subtitleVisible = false;
    boolean favoriteValue;
    boolean notFavorite;
    boolean iconVisible;
    // Mask 0xa means favorite or invalidate-all changed. safeUnbox turns a null favorite into
    // false, so iconView is visible unless favorite is exactly true. For example, favorite null
    // gives notFavorite true and iconVisible true.
    if ((dirtyFlags & 0xaL) != 0) {
      favoriteValue = ViewDataBinding.safeUnbox(favorite);
      notFavorite = !favoriteValue;
      iconVisible = ViewDataBinding.safeUnbox(notFavorite);
    } else {
      iconVisible = false;
      favoriteValue = false;
      notFavorite = false;
    }
    long highlightedDirty = dirtyFlags & 0xeL;
    boolean highlightedValue;
    boolean notHighlighted;
    // A change to favorite, highlighted or invalidate-all affects both visibilities below. This
    // branch records the highlighted outcome as extra bits: true sets 0x80, 0x200 and 0x10, and
    // false sets 0x40, 0x100 and 0x20.
    if (highlightedDirty != 0) {
      highlightedValue = ViewDataBinding.safeUnbox(highlighted);
      if (highlightedDirty != 0) {
        dirtyFlags |= highlightedValue ? 0x80L : 0x40L;
      }
      if (highlightedDirty != 0) {
        if (highlightedValue) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
      notHighlighted = !highlightedValue;
      if ((dirtyFlags & 0xeL) != 0) {
        if (!highlightedValue) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
    } else {
      notHighlighted = false;
      highlightedValue = false;
    }
    // Bits 0x80 and 0x200 are set only when highlighted is true, so favorite is re-read just then;
    // this also covers a highlighted-only change where the favorite branch above was skipped.
    if ((dirtyFlags & 0x280L) != 0) {
      favoriteValue = ViewDataBinding.safeUnbox(favorite);
      if ((dirtyFlags & 0x200L) != 0) {
        notFavorite = !favoriteValue;
      }
    }
    long visibilityDirty = dirtyFlags & 0xeL;
    // After this, favoriteValue holds highlighted AND favorite and decides priceText's visibility.
    // For example, highlighted true with favorite true gives true, while highlighted false gives
    // false whatever favorite is.
    if (visibilityDirty == 0 || !highlightedValue) {
      favoriteValue = false;
    }
    // Keeps notFavorite only in the highlighted case, which the subtitle rule below depends on.
    if ((dirtyFlags & 0x10L) == 0 || !highlightedValue) {
      notFavorite = false;
    }
    if (visibilityDirty != 0) {
      // Visible when not highlighted. When highlighted, it follows notFavorite, which is true only
      // if favorite is false. Example: after
      // invalidateAll with highlighted true and favorite false, the subtitle shows and priceText
      // is gone.
      subtitleVisible = notHighlighted ? true : notFavorite;
    }
    // iconView is written only when favorite or invalidate-all changed, so a highlighted-only
    // change leaves it as it was.
    if ((dirtyFlags & 0xaL) != 0) {
      BindingAdapterKt.setVisibleOrGone(this.iconView, iconVisible);
    }
    // titleText shows the symbol, while subtitleText and priceText both show the name.
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, instrumentSymbol);
      TextViewBindingAdapter.setText(this.subtitleText, instrumentShortSymbol);
      TextViewBindingAdapter.setText(this.priceText, instrumentShortSymbol);
    }
    if (visibilityDirty != 0) {
      BindingAdapterKt.setVisibleOrGone(this.subtitleText, subtitleVisible);
      BindingAdapterKt.setVisibleOrGone(this.priceText, favoriteValue);
    }
  }
}
