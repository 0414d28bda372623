/*
 * Binds a popular news section that wraps two included layouts. The root LinearLayout's visibility
 * follows the selected flag. Both child bindings are registered as observed fields and contained
 * bindings. Invalidation, lifecycle owner and pending checks are passed on to both children, and
 * each pass ends by running both children's bindings. Dirty bits: 0x1 show-more child changed, 0x2
 * news child changed, 0x4 selected set, 0x10 full refresh; only 0x4 and 0x10 change the root's
 * visibility.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class PopularNewsSectionBindingImpl extends PopularNewsSectionBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        // The include set at index 0 places news_section in slot 1 and show_more_section in slot 2
        // of the three-slot bindings array, so mapBindings inflates them as child bindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[] {"news_section", "show_more_section"},
                new int[] { 1, 2 },
                new int[] { R.layout.news_section, R.layout.show_more_section });
        viewIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public PopularNewsSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }
    private PopularNewsSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves one observed field per child; onFieldChange numbers the
        // show-more child 0 and the news child 1.
        super(bindingComponent, root, 2
            , (com.ralmetro.android.databinding.NewsSectionBinding) bindings[1]
            , (com.ralmetro.android.databinding.ShowMoreSectionBinding) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering the children as contained bindings ties their rebinds to this binding, which
        // then runs them at the end of executeBindings.
        setContainedBinding(this.newsSection);
        setContainedBinding(this.showMoreSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are read under the lock; the children are asked
            // afterwards with their own locking.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (newsSection.hasPendingBindings()) {
            return true;
        }
        if (showMoreSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit. The children are invalidated too, so a rebind of
                // this binding refreshes them as well.
                dirtyFlags = 0x10L;
        }
        this.newsSection.invalidateAll();
        this.showMoreSection.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed to both children so any lifecycle-aware bindings inside them use it
        // as well.
        super.setLifecycleOwner(lifecycleOwner);
        this.newsSection.setLifecycleOwner(lifecycleOwner);
        this.showMoreSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Two variables are accepted, selected and key; any other id returns false.
        if (com.ralmetro.android.BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (com.ralmetro.android.BR.key == variableId) {
            setKey((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelected(java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // ORed in so earlier bits stay pending until executeBindings takes them.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    public void setKey(java.lang.String Key) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mKey = Key;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when a child reports a change to all its fields, which makes the
        // framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeShowMoreSection((com.ralmetro.android.databinding.ShowMoreSectionBinding) object, fieldId);
            case 1 :
                return onChangeNewsSection((com.ralmetro.android.databinding.NewsSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowMoreSection(com.ralmetro.android.databinding.ShowMoreSectionBinding ShowMoreSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Records that the show-more child changed; no view in executeBindings depends on
                // this bit.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewsSection(com.ralmetro.android.databinding.NewsSectionBinding NewsSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Records that the news child changed; the 0x14 mask in executeBindings does not
                // include this bit.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set by another thread after this
            // point wait for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean selected = this.mSelected;
        boolean SelectedGETBoolean = false;

        // 0x14 is 0x4 (selected set) or 0x10 (full refresh). Example: after construction the flags
        // are 0x10, so the root's visibility is set from selected, and a null selected unboxes to
        // false.
        if ((dirtyFlags & 0x14L) != 0) {
                SelectedGETBoolean = safeUnbox(selected);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.rootLayout, SelectedGETBoolean);
        }
        // Runs each child's bindings after the root's, so included views refresh in the same pass
        // as their container.
        executeBindingsOn(newsSection);
        executeBindingsOn(showMoreSection);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
