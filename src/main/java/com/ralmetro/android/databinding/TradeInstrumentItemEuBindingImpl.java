/*
 * Binds the Eu instrument row: an InstrumentInfoItem's name and diff text plus three nullable
 * Boolean flags (expanded, muted, highlighted) are written into fifteen mapped views. Setters
 * record bits 0x1, 0x2, 0x4 and 0x8 in mDirtyFlags and request a rebind, and invalidateAll records
 * 0x10. executeBindings swaps the bits out under the lock and updates only the views whose masks
 * intersect them. textView and textView2 carry the same text, and the two flags select which one
 * gets true from bindShowIf.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem;
import ua.gartevan.cosmos.utils.ui.OpacityLevel;

public class TradeInstrumentItemEuBindingImpl extends TradeInstrumentItemEuBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7–14 are filled by the R.id values listed below; slots 0–6 are the tagged views that
     * the constructor untags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Ol, 7);
        sViewsWithIds.put(R.id.kd, 8);
        sViewsWithIds.put(R.id.au, 9);
        sViewsWithIds.put(R.id.Zt, 10);
        sViewsWithIds.put(R.id.Iz, 11);
        sViewsWithIds.put(R.id.U3, 12);
        sViewsWithIds.put(R.id.T3, 13);
        sViewsWithIds.put(R.id.d8, 14);
    }

    public TradeInstrumentItemEuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // An array of 15 entries covers slots 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TradeInstrumentItemEuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the parent's parameter order rather than the field names: slot 3
        // becomes buttonText and slot 6 becomes ScrollView, so both lists must be changed
        // together.
        super(bindingComponent, root, 0
            , (ua.ralnorex.cosmos.ui.instrument.details.helpers.AnimatedButton) bindings[13]
            , (android.view.View) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (ua.ralnorex.cosmos.ui.instrument.details.helpers.AnimatedButton) bindings[10]
            , (android.view.View) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            );
        this.ScrollView.setTag(null);
        this.buttonText.setTag(null);
        this.imageView2clear.setTag(null);
        this.titleText.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        this.view.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone suffices because every mask in executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.instrumentItem == variableId) {
            setInstrumentItem((ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem) variable);
        }
        else if (BR.expanded == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (BR.muted == variableId) {
            setMuted((java.lang.Boolean) variable);
        }
        else if (BR.highlighted == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * BR.muted, bit 0x4: only the bindOpacity call on imageView2clear depends on it.
     */
    @Override
    public void setMuted(java.lang.Boolean Muted) {
        this.mMuted = Muted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.muted);
        super.requestRebind();
    }
    /**
     * BR.expanded, bit 0x2: drives the buttonText flag and, together with highlighted, the choice
     * between textView and textView2.
     */
    @Override
    public void setExpanded(java.lang.Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }
    /**
     * BR.highlighted, bit 0x8: only the show flags of textView and textView2 depend on it.
     */
    @Override
    public void setHighlighted(java.lang.Boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.highlighted);
        super.requestRebind();
    }
    /**
     * BR.instrumentItem, bit 0x1: titleText, textView and textView2 are rewritten.
     */
    @Override
    public void setInstrumentItem(ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem InstrumentItem) {
        this.mInstrumentItem = InstrumentItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.instrumentItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means a setter that runs during this
        // pass keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InstrumentInfoItem instrumentItem = mInstrumentItem;
        Boolean expanded = mExpanded;
        Boolean muted = mMuted;
        Boolean highlighted = mHighlighted;
        String formattedValue;
        String displayName;
        // A dirty but null item yields a null name and text, clearing all three text views.
        if ((dirtyFlags & 0x11L) != 0 && instrumentItem != null) {
            formattedValue = instrumentItem.getDiffText();
            displayName = instrumentItem.getName();
        } else {
            formattedValue = null;
            displayName = null;
        }
        boolean valueTextVisible = false;
        boolean expandedValue;
        boolean expandedNot;
        boolean iconVisible;
        // buttonText gets true from bindShowIf while expanded is false or null.
        if ((dirtyFlags & 0x12L) != 0) {
            expandedValue = ViewDataBinding.safeUnbox(expanded);
            expandedNot = !expandedValue;
            iconVisible = ViewDataBinding.safeUnbox(expandedNot);
        } else {
            iconVisible = false;
            expandedValue = false;
            expandedNot = false;
        }
        int dividerBackground;
        // The drawable reaches ScrollView and view only after invalidateAll; no setter bit
        // triggers it.
        if ((dirtyFlags & 0x10L) != 0) {
            dividerBackground = R.drawable.Ue;
        } else {
            dividerBackground = 0;
        }
        // imageView2clear is passed true unless muted is true; null counts as false.
        boolean fullyOpaque = (dirtyFlags & 0x14L) != 0 ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(muted))) : false;
        // Mask 0x1a combines highlighted, expanded and invalidation, because text visibility
        // depends on both flags.
        long highlightedDirty = dirtyFlags & 0x1aL;
        boolean highlightedValue;
        boolean highlightedNot;
        if (highlightedDirty != 0) {
            highlightedValue = ViewDataBinding.safeUnbox(highlighted);
            // the bits above 0x10 record which branch of the highlighted flag was taken
            if (highlightedDirty != 0) {
                dirtyFlags |= highlightedValue ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (highlightedValue) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            highlightedNot = !highlightedValue;
            if ((dirtyFlags & 0x1aL) != 0) {
                if (!highlightedValue) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            highlightedValue = false;
            highlightedNot = false;
        }
        // Bit 0x100 or 0x400 means highlighted is true. Expanded is re-read because, when only 0x8
        // was dirty, the earlier expanded block did not run.
        if ((dirtyFlags & 0x500L) != 0) {
            expandedValue = ViewDataBinding.safeUnbox(expanded);
            if ((dirtyFlags & 0x400L) != 0) {
                expandedNot = !expandedValue;
            }
        }
        long visibilityDirty = dirtyFlags & 0x1aL;
        // From here on, expandedValue is the textView2 flag: true only when highlighted and
        // expanded are both true.
        if (visibilityDirty == 0 || !highlightedValue) {
            expandedValue = false;
        }
        if ((dirtyFlags & 0x20L) == 0 || !highlightedValue) {
            expandedNot = false;
        }
        if (visibilityDirty != 0) {
            // Example: highlighted=true with expanded=false sets 0x20 and keeps expandedNot true,
            // so textView gets true and textView2 false; highlighted=false gives true through
            // highlightedNot. The two views never both get true.
            valueTextVisible = highlightedNot ? true : expandedNot;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapterKt.bindBackgroundResource(this.ScrollView, dividerBackground);
            BindingAdapterKt.bindBackgroundResource(this.view, dividerBackground);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ua.gartevan.cosmos.utils.BindingAdapterKt.bindShowIf(this.buttonText, iconVisible);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ua.gartevan.cosmos.utils.BindingAdapterKt.bindOpacity(this.imageView2clear, fullyOpaque, OpacityLevel.HIGH);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, displayName);
            // textView and textView2 carry the same diff text; the flags below choose which one
            // gets true.
            TextViewBindingAdapter.setText(this.textView, formattedValue);
            TextViewBindingAdapter.setText(this.textView2, formattedValue);
        }
        if (visibilityDirty != 0) {
            ua.gartevan.cosmos.utils.BindingAdapterKt.bindShowIf(this.textView, valueTextVisible);
            ua.gartevan.cosmos.utils.BindingAdapterKt.bindShowIf(this.textView2, expandedValue);
        }
    }
    /**
     * All ones until the constructor's invalidateAll narrows the value to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
