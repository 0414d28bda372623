/*
 * Binds the instrument search layout, which includes three section layouts and binds no variables
 * of its own. The constructor maps nine slots, registers each included binding as a child and
 * starts a full invalidation. From then on, lifecycle changes, invalidations, pending checks and
 * binding passes are forwarded to the toolbar, categories and instruments bindings in that order.
 * Each included binding has its own observed slot and dirty bit, and 0x8 marks a full
 * invalidation.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class FragmentSearchInstrumentsBindingImpl extends FragmentSearchInstrumentsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The three includes fill slots 1 to 3 in the order given (toolbar, categories,
        // instruments), each inflated from the layout resource at the same position.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_section", "section_shortcut_categories", "section_shortcut_instruments"},
            new int[] {1, 2, 3},
            new int[] {R.layout.Wh, R.layout.Ze, R.layout.af});
        // Slots 4 to 8 hold the views found by id, and the casts below fix which view each
        // becomes; for example, slot 7 becomes the clear icon and slot 6 the search icon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.B5, 4);
        sViewsWithIds.put(R.id.P9, 5);
        sViewsWithIds.put(R.id.Hg, 6);
        sViewsWithIds.put(R.id.tf, 7);
        sViewsWithIds.put(R.id.jI, 8);
    }
    // views
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentSearchInstrumentsBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSearchInstrumentsBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Three observed slots, indexed as onFieldChange uses them: 0 for categories, 1 for
        // instruments and 2 for the toolbar. This is not the order the includes take in the
        // bindings array.
        super(bindingComponent, root, 3

                , (ConstraintLayout) bindings[4]
                , (EditText) bindings[5]
                , (ImageView) bindings[7]
                , (ImageView) bindings[6]
                , (SectionShortcutCategoriesBinding) bindings[2]
                , (SectionShortcutInstrumentsBinding) bindings[3]
                , (ToolbarSectionBinding) bindings[1]
                , (TextView) bindings[8]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.categoriesShortcut);
        setContainedBinding(this.instrumentsShortcut);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the three per-include bits 0x1, 0x2 and 0x4.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        categoriesShortcut.invalidateAll();
        instrumentsShortcut.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding makes this binding report pending too; the checks
        // stop at the first true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (categoriesShortcut.hasPendingBindings()) {
            return true;
        }
        if (instrumentsShortcut.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        categoriesShortcut.setLifecycleOwner(lifecycleOwner);
        instrumentsShortcut.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a change reported by the instruments shortcut arrives with localFieldId 1 and
        // sets bit 0x2; an id with no matching case returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCategoriesShortcut((SectionShortcutCategoriesBinding) object, fieldId);
            case 1 :
                return onChangeInstrumentsShortcut((SectionShortcutInstrumentsBinding) object, fieldId);
            case 2 :
                return onChangeToolbar((ToolbarSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategoriesShortcut(SectionShortcutCategoriesBinding CategoriesShortcut, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInstrumentsShortcut(SectionShortcutInstrumentsBinding InstrumentsShortcut, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarSectionBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read; the pass only runs each included binding's
            // pending work, in the same order as invalidateAll.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(categoriesShortcut);
        executeBindingsOn(instrumentsShortcut);
    }
}
