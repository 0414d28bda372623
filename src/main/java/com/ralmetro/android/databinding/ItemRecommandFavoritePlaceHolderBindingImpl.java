/*
 * Binds the placeholder row's views and accepts the same three variables as the full favorite row.
 * The setters only store the value: they set no dirty bit and request no rebind. executeBindings
 * only clears dirtyFlags, so the views keep what the layout gives them.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem;

public class ItemRecommandFavoritePlaceHolderBindingImpl extends ItemRecommandFavoritePlaceHolderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Every view here is found by id, with slot 0 for the root; for example R.id.Pl maps to slot 2,
   * which becomes titleText.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.kd, 1);
    sViewsWithIds.put(R.id.Pl, 2);
    sViewsWithIds.put(R.id.iq, 3);
    sViewsWithIds.put(R.id.Jo, 4);
    sViewsWithIds.put(R.id.eg, 5);
  }
  // views
  private final ConstraintLayout rootLayout;
  /**
   * Every bit is set until the constructor's invalidateAll replaces them with 0x8.
   */
  private long dirtyFlags = -1;
  public ItemRecommandFavoritePlaceHolderBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Six slots: the root plus the five ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemRecommandFavoritePlaceHolderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (ImageView) bindings[5]
        , (MaterialTextView) bindings[2]
        , (MaterialTextView) bindings[4]
        , (MaterialTextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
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

  /**
   * Assignment only, so after the first pass has run, hasPendingBindings stays false even after a
   * set.
   */
  public void setInstrument(InstrumentInfoItem Instrument) {
    this.instrument = Instrument;
  }
  public void setFavorite(Boolean Favorite) {
    this.favorite = Favorite;
  }
  public void setHighlighted(Boolean Highlighted) {
    this.highlighted = Highlighted;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
