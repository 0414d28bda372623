/*
 * Binds a withdrawal request row to its item model and forwards clicks on the row's button to the
 * model's cancel callback. setItem or setVariable stores the item, sets dirty bit 0x1 and requests
 * a rebind. executeBindings then copies the text, status drawable and button visibility from the
 * item. Bit 0x2, set by invalidateAll at construction, also attaches the click listener, which
 * routes clicks to handleClick.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class WithdrawalRequestItemBindingImpl extends WithdrawalRequestItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the fee and amount views are located by id (slots 6 and 7); slots 0 to 5 come from
        // the layout's binding tags.
        sViewsWithIds.put(R.id.withdrawal_request_fee, 6);
        sViewsWithIds.put(R.id.withdrawal_request_amount, 7);
    }
    // views
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public WithdrawalRequestItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WithdrawalRequestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.dateView.setTag(null);
        this.methodView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.referenceView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // mCallback1 is created just before this call, so it already exists when the pass
        // requested here attaches it; the id 1 it carries is what handleClick receives.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set, so the row reports pending bindings until the
            // first executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind and bit 0x1 marks an item change. Assigning 0x2 is
                // enough to refresh everything, because the item bindings test the mask 0x3, which
                // includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.item is accepted; any other variable id leaves the binding untouched and
            // returns false.
            if (BR.item == variableId) {
                setItem((ua.ralnorex.cosmos.ui.pagedlist.items.WithdrawalRequestItemModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ua.ralnorex.cosmos.ui.pagedlist.items.WithdrawalRequestItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks only the item bindings dirty; a pass with just this bit updates the views but
            // does not reattach the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ua.ralnorex.cosmos.ui.pagedlist.items.WithdrawalRequestItemModel item = mItem;
        java.lang.String title = null;
        boolean itemIsCancelVisible = false;
        java.lang.String itemMethod = null;
        int itemStatusDrawable = 0;
        java.lang.String itemStatus = null;
        java.lang.String itemDate = null;

        // The mask 0x3 runs these bindings on an item change or a full rebind. For example,
        // construction leaves 0x2 and setItem then makes it 0x3, so the first pass sets every text
        // and, below, also the click listener.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every value keeps its default: null texts, drawable 0 and false
                // for the button's visibility.
                if (item != null) {
                    // read item.title
                    title = item.getTitle();
                    // read item.isCancelVisible()
                    itemIsCancelVisible = item.isCancelVisible();
                    // read item.method
                    itemMethod = item.getAccount();
                    // read item.statusDrawable
                    itemStatusDrawable = item.getStatusDrawable();
                    // read item.status
                    itemStatus = item.getStatus();
                    // read item.date
                    itemDate = item.getAmount();
                }

                TextViewBindingAdapter.setText(this.dateView, itemDate);
                TextViewBindingAdapter.setText(this.methodView, itemMethod);
                BindingAdapterKt.setVisibleOrGone(this.mboundView5, itemIsCancelVisible);
                TextViewBindingAdapter.setText(this.referenceView, title);
                ua.ralnorex.cosmos.base.BindingAdapterKt.setStartDrawable(this.statusView, itemStatusDrawable);
                TextViewBindingAdapter.setText(this.statusView, itemStatus);
        }
        // The listener is attached only on a full rebind, since it reads mItem at click time
        // rather than depending on the bound item.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView5.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int inAdapterId, android.view.View view) {
        // item
        ua.ralnorex.cosmos.ui.pagedlist.items.WithdrawalRequestItemModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.onCancelRequest
        kotlin.jvm.functions.Function0 itemOnCancelRequest = null;
        // item.onCancelRequest != null
        boolean itemOnCancelRequestJavaLangObjectNull = false;

        // The item is read at click time, not bind time, so the current model's onCancelRequest
        // runs; nothing happens when the item or its callback is null.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            itemOnCancelRequest = item.getOnCancelRequest();

            itemOnCancelRequestJavaLangObjectNull = (itemOnCancelRequest) != (null);
            if (itemOnCancelRequestJavaLangObjectNull) {


                itemOnCancelRequest.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
