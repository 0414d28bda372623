/*
 * Binds one instrument row by writing an InstrumentInfoItem's name and diff text, plus three
 * nullable Boolean flags, into the mapped views. Each setter stores its value, ORs one bit into
 * mDirtyFlags (0x1 item, 0x2 expanded, 0x4 muted, 0x8 highlighted) and requests a rebind.
 * invalidateAll sets 0x10 instead. executeBindings later takes and clears those bits under the
 * object lock and touches only the views whose inputs are dirty. Every mask it tests includes
 * 0x10, so a full invalidation refreshes all of them. setVariable routes BR ids to the same
 * setters.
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

public class TradeInstrumentItemBindingImpl extends TradeInstrumentItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the R.id values listed below to slots 7–16 of the bindings array; slots 0–6 are the
     * views carrying binding tags, which are the ones the expressions write to.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.d8, 7);
        sViewsWithIds.put(R.id.Ol, 8);
        sViewsWithIds.put(R.id.kd, 9);
        sViewsWithIds.put(R.id.ag, 10);
        sViewsWithIds.put(R.id.eL, 11);
        sViewsWithIds.put(R.id.au, 12);
        sViewsWithIds.put(R.id.Zt, 13);
        sViewsWithIds.put(R.id.Iz, 14);
        sViewsWithIds.put(R.id.U3, 15);
        sViewsWithIds.put(R.id.T3, 16);
    }

    public TradeInstrumentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 17 entries, one more than the highest slot used (16).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private TradeInstrumentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ua.ralnorex.cosmos.ui.instrument.details.helpers.AnimatedButton) bindings[16]
            , (android.view.View) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (ua.ralnorex.cosmos.ui.instrument.details.helpers.AnimatedButton) bindings[13]
            , (android.view.View) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tags left on the seven expression views (slots 0–6) before the root
        // gets its own tag.
        this.bottomDivider.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.highlightedValueText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 0x10 and schedules the first pass, which
        // therefore writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone is enough because every mask tested in executeBindings contains
                // it.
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
            setInstrumentInfo((ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem) variable);
        }
        else if (BR.expanded == variableId) {
            setSecondFlag((java.lang.Boolean) variable);
        }
        else if (BR.muted == variableId) {
            setFirstFlag((java.lang.Boolean) variable);
        }
        else if (BR.highlighted == variableId) {
            setThirdFlag((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Reached through BR.muted; bit 0x4 marks only the opacity of rootLayout as stale.
     */
    @Override
    public void setFirstFlag(java.lang.Boolean FirstFlag) {
        this.mFirstFlag = FirstFlag;
        // Only the dirty bit is guarded by the lock; if a bind pass is already running, the bit
        // waits for the next pass rather than being lost.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.muted);
        super.requestRebind();
    }
    /**
     * Reached through BR.expanded; bit 0x2 feeds the icon flag and, together with the highlighted
     * flag, which of the two value texts gets true.
     */
    @Override
    public void setSecondFlag(java.lang.Boolean SecondFlag) {
        this.mSecondFlag = SecondFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }
    /**
     * Reached through BR.highlighted; bit 0x8 affects only the show flags of valueText and
     * highlightedValueText.
     */
    @Override
    public void setThirdFlag(java.lang.Boolean ThirdFlag) {
        this.mThirdFlag = ThirdFlag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.highlighted);
        super.requestRebind();
    }
    /**
     * Bit 0x1 marks titleText and both value texts for rewriting.
     */
    @Override
    public void setInstrumentInfo(ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem InstrumentInfo) {
        this.mInstrumentInfo = InstrumentInfo;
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
        // Copying and zeroing mDirtyFlags in one locked step means a setter running concurrently
        // lands its bit in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once, so every view in this pass sees the same values.
        InstrumentInfoItem instrumentInfo = mInstrumentInfo;
        Boolean secondFlag = mSecondFlag;
        Boolean firstFlag = mFirstFlag;
        Boolean thirdFlag = mThirdFlag;
        String formattedValue;
        String displayName;
        // A dirty but null item leaves both strings null, so the three text views are cleared.
        if ((dirtyFlags & 0x11L) != 0 && instrumentInfo != null) {
            formattedValue = instrumentInfo.getDiffText();
            displayName = instrumentInfo.getName();
        } else {
            formattedValue = null;
            displayName = null;
        }
        boolean valueTextVisible = false;
        boolean secondFlagValue;
        boolean secondFlagNot;
        boolean iconVisible;
        // bindShowIf on iconImage gets the negation of expanded; a null Boolean unboxes to false,
        // so an unset flag gives true.
        if ((dirtyFlags & 0x12L) != 0) {
            secondFlagValue = ViewDataBinding.safeUnbox(secondFlag);
            secondFlagNot = !secondFlagValue;
            iconVisible = ViewDataBinding.safeUnbox(secondFlagNot);
        } else {
            iconVisible = false;
            secondFlagValue = false;
            secondFlagNot = false;
        }
        int dividerBackground;
        // No setter bit is in this mask, so the drawable is applied only after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            dividerBackground = R.drawable.Ue;
        } else {
            dividerBackground = 0;
        }
        // bindOpacity gets true unless muted is true; null muted unboxes to false and so gives
        // true.
        boolean fullyOpaque = (dirtyFlags & 0x14L) != 0 ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(firstFlag))) : false;
        // Mask 0x1a joins highlighted, expanded and invalidation, because the value-text flags
        // depend on both Boolean flags.
        long thirdFlagDirty = dirtyFlags & 0x1aL;
        boolean thirdFlagValue;
        boolean thirdFlagNot;
        if (thirdFlagDirty != 0) {
            thirdFlagValue = ViewDataBinding.safeUnbox(thirdFlag);
            // the bits above 0x10 record which branch of the third flag was taken
            if (thirdFlagDirty != 0) {
                // These extra bits exist only in the local copy and are never written back to
                // mDirtyFlags.
                dirtyFlags |= thirdFlagValue ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (thirdFlagValue) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            thirdFlagNot = !thirdFlagValue;
            if ((dirtyFlags & 0x1aL) != 0) {
                if (!thirdFlagValue) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            thirdFlagValue = false;
            thirdFlagNot = false;
        }
        // Bit 0x100 or 0x400 is set only when highlighted is true. Expanded is re-read here
        // because, when only 0x8 was dirty, the earlier expanded block was skipped.
        if ((dirtyFlags & 0x500L) != 0) {
            secondFlagValue = ViewDataBinding.safeUnbox(secondFlag);
            if ((dirtyFlags & 0x400L) != 0) {
                secondFlagNot = !secondFlagValue;
            }
        }
        long visibilityDirty = dirtyFlags & 0x1aL;
        // After this, secondFlagValue, the flag for highlightedValueText, is true only when
        // highlighted and expanded are both true.
        if (visibilityDirty == 0 || !thirdFlagValue) {
            secondFlagValue = false;
        }
        if ((dirtyFlags & 0x20L) == 0 || !thirdFlagValue) {
            secondFlagNot = false;
        }
        if (visibilityDirty != 0) {
            // Example: highlighted=false gives true through thirdFlagNot; highlighted=true with
            // expanded=false keeps secondFlagNot true. With both true, this is false and
            // highlightedValueText gets true, so exactly one of the two views receives true.
            valueTextVisible = thirdFlagNot ? true : secondFlagNot;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapterKt.bindBackgroundResource(this.bottomDivider, dividerBackground);
            BindingAdapterKt.bindBackgroundResource(this.divider, dividerBackground);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ua.gartevan.cosmos.utils.BindingAdapterKt.bindShowIf(this.iconImage, iconVisible);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ua.gartevan.cosmos.utils.BindingAdapterKt.bindOpacity(this.rootLayout, fullyOpaque, OpacityLevel.HIGH);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, displayName);
            // Both value views receive the same diff text; the show flags decide which one carries
            // it on screen.
            TextViewBindingAdapter.setText(this.valueText, formattedValue);
            TextViewBindingAdapter.setText(this.highlightedValueText, formattedValue);
        }
        if (visibilityDirty != 0) {
            ua.gartevan.cosmos.utils.BindingAdapterKt.bindShowIf(this.valueText, valueTextVisible);
            ua.gartevan.cosmos.utils.BindingAdapterKt.bindShowIf(this.highlightedValueText, secondFlagValue);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll replaces this value with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
