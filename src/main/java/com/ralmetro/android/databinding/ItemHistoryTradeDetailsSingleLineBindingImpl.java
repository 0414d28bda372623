/*
 * Binds a single-line trade-details row. setLine, which setVariable also reaches through BR.model,
 * stores the line, sets dirty bit 0x1 and schedules a rebind. executeBindings shows the line's
 * title, colored value, optional icon and divider. Bit 0x2, set by invalidateAll, attaches the
 * icon click listener once. Tapping the icon calls the line's onIconClick function, which is read
 * when the tap happens.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;
import com.ralmetro.android.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.pagedlist.items.ColoredTextModel;
import ua.ralnorex.cosmos.ui.portfolio.history.details.HistoryDetailsRowModel;

public class ItemHistoryTradeDetailsSingleLineBindingImpl extends ItemHistoryTradeDetailsSingleLineBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All 5 views carry binding expressions, so nothing is looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView4;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ItemHistoryTradeDetailsSingleLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHistoryTradeDetailsSingleLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the icon, slot 1 the title and slot 3 the value. Slot 0 is the root layout,
        // and slot 4 is a plain View whose visibility follows the divider flag.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs after mCallback1 exists, because the first 0x2 pass attaches that listener to the
        // icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 also refreshes the line-driven views, since those are tested with
                // mask 0x3.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            // An object of another type throws ClassCastException; ids other than BR.model return
            // false.
            setLine((HistoryDetailsRowModel.SingleLine) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLine(@Nullable HistoryDetailsRowModel.SingleLine Line) {
        this.mLine = Line;
        synchronized(this) {
            // Only 0x1 is set, so the icon listener attached on the 0x2 pass is left as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags inside the lock means a setLine made during the pass is kept for
            // a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryDetailsRowModel.SingleLine line = mLine;
        Integer lineIcon = null;
        String lineTitle = null;
        ColoredTextModel lineValue = null;
        boolean lineDividerVisible = false;
        int lineIconRes = 0;
        boolean lineIconNotNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null line the divider flag stays false and the icon stays null, so both
                // of those views get visibility false.
                if (line != null) {
                    lineIcon = line.getIcon();
                    lineDividerVisible = line.isDividerVisible();
                    lineTitle = line.getTitle();
                    lineValue = line.getValue();
                }

                // Example: a line whose icon is null gives resource 0 and visibility false; a
                // non-null icon is unboxed to its resource id.
                lineIconRes = safeUnbox(lineIcon);
                // the icon is only shown when the line has one
                lineIconNotNull = lineIcon != null;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener sits on the icon view only, not on the row, and is attached once per
            // invalidateAll.
            this.iconView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterKt.setImageRes(this.iconView, lineIconRes);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.iconView, lineIconNotNull);
            TextViewBindingAdapter.setText(this.titleView, lineTitle);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.mboundView4, lineDividerVisible);
            BindingAdapterKt.setColoredText(this.valueView, lineValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // A null line or a null onIconClick makes the tap do nothing. sourceId is ignored because
        // 1 is the only callback id.
        HistoryDetailsRowModel.SingleLine line = mLine;
        if (line != null) {
            Function0<Unit> lineOnIconClick = line.getOnIconClick();
            if (lineOnIconClick != null) {
                lineOnIconClick.invoke();
            }
        }
    }
    // dirty flag: 0x1 line changed, 0x2 static bindings pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
