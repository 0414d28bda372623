/*
 * Binds a home-screen favourites card: a list and an empty-state panel whose visibility follows
 * the item's showEmptyState LiveData, a fixed title, and an included header binding that receives
 * the item's header. Setting the item, a LiveData change or a change reported by the header
 * binding each set a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose bits are set. A tap on the
 * empty-state layout goes through handleClick to the item's add-favourites callback.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.ralnorex.cosmos.ui.home.items.FavouritesHomeItem;
import ua.ralnorex.cosmos.ui.home.items.HomeItemHeader;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class HomeFavoritesItemBindingImpl extends HomeFavoritesItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven view slots: the header layout is included into the root at slot 0 and lands in
        // slot 5, while the placeholder and the image are found by id at slots 4 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0,
            new String[] {"home_header_item"},
            new int[] {5},
            new int[] {R.layout.home_header_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.favourites_placeholder, 4);
        sViewsWithIds.put(R.id.favourites_image, 6);
    }
    // views
    private final LinearLayout container;
    // listeners
    private final View.OnClickListener clickListener;
    // Dirty flag
    private long mDirtyFlags = -1L;

    public HomeFavoritesItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeFavoritesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 tracks the contained header binding and slot 1 the
        // showEmptyState LiveData, matching the cases in onFieldChange. The placeholder is bound
        // only if that view exists in the inflated layout, otherwise null is passed.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[3]
            , (HomeHeaderItemBinding) bindings[5]
            , (ImageView) bindings[6]
            , (bindings[4] != null) ? ListPlaceholderBinding.bind((View) bindings[4]) : null
            );
        this.recyclerView.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setContainedBinding(this.headerBinding);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        clickListener = new OnClickListener(this, 1);
        // Replaces the initial -1 dirty value with just the full-rebind bit 0x8, which every mask
        // in executeBindings includes, so the first pass sets visibility, title, click listener
        // and header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit layout: 0x1 header binding changed, 0x2 showEmptyState changed, 0x4 item replaced,
        // 0x8 full rebind; the child is invalidated too so its own views are rebound in the same
        // pass.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (BR.item == variableId) {
                setFavourite((FavouritesHomeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFavourite(FavouritesHomeItem Favourite) {
        this.item = Favourite;
        synchronized(this) {
            // ORed in so bits already pending are kept; 0x4 makes executeBindings re-read
            // showEmptyState, re-register its observer and push a new header.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((HomeHeaderItemBinding) object, fieldId);
            case 1 :
                return onChangeFavouriteItemsData((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(HomeHeaderItemBinding HeaderBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavouriteItemsData(LiveData FavouriteItemsData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A LiveData value change arrives as BR._all and sets 0x2, which lies inside
                    // the 0xe mask but not 0xc, so visibility is recomputed while the header is
                    // not pushed again.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        FavouritesHomeItem Favourite = item;
        if (Favourite != null) {
            Function0 onClick = Favourite.getOnAddFavoritesClick();
            if (onClick != null) {
                Unit unit = (Unit) onClick.invoke();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so bits set while views are being
            // updated stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FavouritesHomeItem Favourite = item;
        long itemDirtyFlags = 0xeL & dirtyFlags;
        HomeItemHeader header = null;
        int noTitle = 0;
        boolean isEmpty;
        boolean isNotEmpty;
        if (itemDirtyFlags != 0L) {
            LiveData isEmptyData;
            if (Favourite != null) {
                isEmptyData = Favourite.getShowEmptyState();
            } else {
                isEmptyData = null;
            }
            updateLiveDataRegistration(1, isEmptyData);
            // safeUnbox turns a null LiveData or a null value into false; for example, a LiveData
            // with no value yet gives isEmpty false and isNotEmpty true, so the list shows and the
            // empty panel hides.
            isEmpty = ViewDataBinding.safeUnbox(isEmptyData != null ? (Boolean) isEmptyData.getValue() : null);
            isNotEmpty = ViewDataBinding.safeUnbox(!isEmpty);
            // The header is re-read only on an item change or full rebind; a LiveData-only pass
            // (0x2) leaves header null here but also skips setHeader below.
            if ((dirtyFlags & 0xcL) != 0L && Favourite != null) {
                header = Favourite.getHeader();
            }
        } else {
            isEmpty = false;
            isNotEmpty = false;
        }
        // 0x8 is only set by invalidateAll()
        long fullRebindFlag = 8L & dirtyFlags;
        int titleRes = fullRebindFlag != 0L ? R.string.favourites_title : noTitle;
        if (itemDirtyFlags != 0L) {
            // the list and the empty state are shown alternately
            BindingAdapterKt.setVisible(this.recyclerView, isNotEmpty);
            BindingAdapterKt.setVisible(this.rootLayout, isEmpty);
        }
        if (fullRebindFlag != 0L) {
            this.rootLayout.setOnClickListener(clickListener);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setTextResource(this.titleView, titleRes, null, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.headerBinding.setHeader(header);
        }
        // Runs the child's pending bindings on every pass, whichever local bits were dirty.
        executeBindingsOn(headerBinding);
    }
}
