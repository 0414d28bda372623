/*
 * Fills an analysis list row from an AnalysisItem. The symbol, date and summary go into three text
 * views, and the item's title is handed to an included AnalysisTitleBinding, whose pending work
 * runs at the end of the same pass. Setters set bits in mDirtyFlags under the object's lock and
 * request a rebind; executeBindings takes and clears the bits and updates only what they cover.
 * Clicks on the root layout call the item's onClick function, which is read at click time rather
 * than at bind time.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.ralnorex.cosmos.ui.insights.analysis.presentation.list.AnalysisItemTitle;
import ua.ralnorex.cosmos.ui.pagedlist.items.AnalysisItem;

public class AnalysisItemBindingImpl extends AnalysisItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots. Slot 0 is the root, and analysis_title is included into it
        // at slot 4. With no id table, every other view is found by its layout tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0,
            new String[] {"analysis_title"},
            new int[] {4},
            new int[] {R.layout.analysis_title});
        sViewsWithIds = null;
    }
    // bit 0: item, bit 1: full rebind
    private long mDirtyFlags = -1L;
    @Nullable
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AnalysisTitleBinding titleBinding;
    private final View.OnClickListener mCallback8;

    public AnalysisItemBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AnalysisItemBindingImpl(final DataBindingComponent bindingComponent, final View root, Object[] bindings) {
        // The slot order differs from the field order: slot 2 is the primary text, slot 3 the
        // secondary text and slot 1 the tertiary text.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.primaryText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBinding = (AnalysisTitleBinding) bindings[4];
        // Registers the title binding as contained in this one. This matches the invalidateAll,
        // hasPendingBindings and setLifecycleOwner calls below, which forward to it.
        setContainedBinding(this.titleBinding);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        mCallback8 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone stands for a full rebind. The title binding is forced to rebind
                // fully along with it.
                mDirtyFlags = 0x2L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((AnalysisItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setItem(@Nullable AnalysisItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemPrimaryText = null;
        AnalysisItemTitle itemTitle = null;
        AnalysisItem item = this.mItem;
        String itemSecondaryText = null;
        String itemTertiaryText = null;

        // Either bit triggers the text and title updates. After setItem the flags are 0x1, and 0x1
        // & 0x3 is non-zero, so all four values are read again. A null item sends null to the
        // three text views and to the title binding.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.getSymbol()
                    itemPrimaryText = item.getSymbol();
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                    // read item.getDate()
                    itemSecondaryText = item.getDate();
                    // read item.getSummary()
                    itemTertiaryText = item.getSummary();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, itemPrimaryText);
            // Hands the title to the included binding. The title is applied to its views when
            // executeBindingsOn runs below.
            this.titleBinding.setTitle(itemTitle);
            TextViewBindingAdapter.setText(this.secondaryText, itemSecondaryText);
            TextViewBindingAdapter.setText(this.tertiaryText, itemTertiaryText);
        }
        // The click listener is set only on a full rebind (0x2). A plain setItem (0x1) leaves it
        // in place, since the callback reads the current item itself.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(mCallback8);
        }
        executeBindingsOn(titleBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        AnalysisItem item = this.mItem;
        boolean itemJavaLangObjectNull = false;
        Function0<Unit> itemOnClick = null;

        // mItem is read once into a local. A null item or a null onClick makes the click do
        // nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            itemOnClick = item.getOnClick();

            if (itemOnClick != null) {
                // invoke the click handler
                itemOnClick.invoke();
            }
        }
    }

}
