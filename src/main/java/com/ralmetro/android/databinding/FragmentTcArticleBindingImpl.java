/*
 * Builds the article screen binding from nine slots, four filled by included layouts and four by
 * views mapped by id, and keeps the four included bindings in step with this one. Each include is
 * made a child binding, and onFieldChange maps local field ids 0 to 3 to them. A whole-object
 * change of a child sets one dirty bit, 0x1 to 0x8, while 0x10 marks a full refresh.
 * invalidateAll, setLifecycleOwner and executeBindings reach all four children, and
 * hasPendingBindings reports true if this binding or any child has work.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class FragmentTcArticleBindingImpl extends FragmentTcArticleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 (the root) includes four layouts. Names, slot numbers and layout ids are parallel
    // arrays, so toolbar_section goes to slot 1, the trade panel to 2, the header to 7 and paging
    // to 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0,
        new String[] {"toolbar_section", "tc_article_trade_panel", "tc_article_header_section", "tc_article_paging_section"},
        new int[] {1, 2, 7, 8},
        new int[] {R.layout.Wh, R.layout.Bh, R.layout.wh, R.layout.tc_article_paging_section});
    sViewsWithIds = new SparseIntArray();
    // Plain views fill slots 3 to 6, between the includes.
    sViewsWithIds.put(R.id.close_image, 3);
    sViewsWithIds.put(R.id.progress_bar, 4);
    sViewsWithIds.put(R.id.title_text, 5);
    sViewsWithIds.put(R.id.empty_text, 6);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * All bits are set, so the binding counts as pending before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentTcArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 9 slots are the root, the 4 includes and the 4 views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentTcArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are 4 local fields, one for each include, matching cases 0 to 3 in onFieldChange.
    super(bindingComponent, root, 4
        , (ToolbarSectionBinding) bindings[1]
        , (TcArticleTradePanelBinding) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.ProgressBar) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (TcArticleHeaderSectionBinding) bindings[7]
        , (TcArticlePagingSectionBinding) bindings[8]);
    // The children are registered before invalidateAll, so the rebind requests their own
    // invalidateAll calls raise are routed to this binding.
    setContainedBinding(this.toolbarSection);
    setContainedBinding(this.tradePanel);
    setContainedBinding(this.headerSection);
    setContainedBinding(this.pagingSection);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the full-refresh bit, just above the four per-include bits 0x1 to 0x8.
      mDirtyFlags = 0x10L;
    }
    toolbarSection.invalidateAll();
    tradePanel.invalidateAll();
    headerSection.invalidateAll();
    pagingSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Children are checked one at a time; the first one with pending work ends the check.
    if (toolbarSection.hasPendingBindings()) {
      return true;
    }
    if (tradePanel.hasPendingBindings()) {
      return true;
    }
    if (pagingSection.hasPendingBindings()) {
      return true;
    }
    if (headerSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarded so that LiveData in each included layout is observed with the same owner.
    super.setLifecycleOwner(lifecycleOwner);
    toolbarSection.setLifecycleOwner(lifecycleOwner);
    tradePanel.setLifecycleOwner(lifecycleOwner);
    headerSection.setLifecycleOwner(lifecycleOwner);
    pagingSection.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field id to include: 0 is the toolbar, 1 the trade panel, 2 paging and 3 the header; paging
    // and header are in the opposite order from their slots 8 and 7.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarSection((ToolbarSectionBinding) object, fieldId);
      case 1 :
        return onChangeTradePanel((TcArticleTradePanelBinding) object, fieldId);
      case 2 :
        return onChangePagingSection((TcArticlePagingSectionBinding) object, fieldId);
      case 3 :
        return onChangeHeaderSection((TcArticleHeaderSectionBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeToolbarSection(ToolbarSectionBinding toolbarSection, int fieldId) {
    // Only BR._all counts. For example, with flags at 0, a toolbar change makes them 0x1, and a
    // later header change makes them 0x9.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeTradePanel(TcArticleTradePanelBinding tradePanel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x2 belongs to the trade panel; other field ids return false.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangePagingSection(TcArticlePagingSectionBinding pagingSection, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x4 belongs to the paging section, local field id 2.
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHeaderSection(TcArticleHeaderSectionBinding headerSection, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x8 belongs to the header section, local field id 3.
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Zeroed before the children run, so a child change raised during this pass sets a fresh bit
      // for the next rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs each child's pending bindings in turn: toolbar, trade panel, header, then paging.
    executeBindingsOn(toolbarSection);
    executeBindingsOn(tradePanel);
    executeBindingsOn(headerSection);
    executeBindingsOn(pagingSection);
  }
}
