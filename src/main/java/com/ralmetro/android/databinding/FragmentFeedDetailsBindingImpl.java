/*
 * Binds a feed item to the detail screen's text views. Each setter stores its input, sets its own
 * bit in mDirtyFlags (feed item 0x1, localization manager 0x2, application 0x4) and requests a
 * rebind; invalidateAll uses 0x8. executeBindings then recomputes only the texts whose inputs
 * changed. Title, content and source label need the feed item, the source URL also needs the
 * localization manager, and the date also needs the application.
 */
package com.ralmetro.android.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvetro.dxmarket.client.localization.LocalizationManager;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.ui.feeds.FeedItemModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentFeedDetailsBindingImpl extends FragmentFeedDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar, slot 6, is looked up by id; mapBindings fills seven slots in all.
        sViewsWithIds.put(R.id.jE, 6);
    }
    private final CoordinatorLayout rootLayout;

    public FragmentFeedDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFeedDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots: the inputs are plain objects, so changes inside them show only
        // after a setter or invalidateAll.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (Toolbar) bindings[6]
            );
        this.content.setTag(null);
        this.date.setTag(null);
        this.sourceLabel.setTag(null);
        this.sourceUrl.setTag(null);
        this.title.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask used in executeBindings (0x9, 0xb, 0xd), so it refreshes
                // all the texts.
                mDirtyFlags = 0x8L;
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
        if (BR.feedItem == variableId) {
            setFeedItem((FeedItemModel) variable);
        }
        else if (BR.localizationManager == variableId) {
            setLocalizationManager((LocalizationManager) variable);
        }
        else if (BR.application == variableId) {
            setApplication((CosmosApplication) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedItem(FeedItemModel FeedItem) {
        this.mFeedItem = FeedItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.feedItem);
        super.requestRebind();
    }
    @Override
    public void setLocalizationManager(LocalizationManager LocalizationManager) {
        this.mLocalizationManager = LocalizationManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.localizationManager);
        super.requestRebind();
    }
    @Override
    public void setApplication(CosmosApplication Application) {
        this.mApplication = Application;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.application);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedItemModel feedItem = mFeedItem;
        LocalizationManager localizationManager = mLocalizationManager;
        CosmosApplication application = mApplication;
        String feedItemGetFormattedDate = null;
        String feedItemGetFormattedContent;
        String feedItemGetFormattedTitle;

        // Content and title depend only on the feed item, since 0x9 is the feed item bit plus the
        // full-rebind bit.
        if ((dirtyFlags & 0xfL) != 0 && (dirtyFlags & 0x9L) != 0 && feedItem != null) {
            feedItemGetFormattedContent = feedItem.getFormattedContent();
            feedItemGetFormattedTitle = feedItem.getFormattedTitle();
        } else {
            feedItemGetFormattedContent = null;
            feedItemGetFormattedTitle = null;
        }
        long dirtySourceUrl = dirtyFlags & 0xbL;
        // 0xb adds the localization manager bit 0x2. Example: after only setLocalizationManager
        // the flags are 0x2, so 0x2 & 0xb is 2 while 0x2 & 0x9 and 0x2 & 0xd are 0, and only this
        // text is refreshed.
        Spanned feedItemGetSourceUrlLocalizationManager = dirtySourceUrl != 0 && feedItem != null ? feedItem.getSourceUrl(localizationManager) : null;
        long dirtyDate = dirtyFlags & 0xdL;
        // 0xd adds the application bit 0x4; a null feed item leaves the date null, and that null
        // is then written.
        if (dirtyDate != 0 && feedItem != null) {
            feedItemGetFormattedDate = feedItem.getFormattedDate(application);
        }
        // With a null feed item these write null texts and pass null to the source label adapter.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.content, feedItemGetFormattedContent);
            BindingAdapterKt.setFeedItemText(this.sourceLabel, feedItem);
            TextViewBindingAdapter.setText(this.title, feedItemGetFormattedTitle);
        }
        if (dirtyDate != 0) {
            TextViewBindingAdapter.setText(this.date, feedItemGetFormattedDate);
        }
        if (dirtySourceUrl != 0) {
            TextViewBindingAdapter.setText(this.sourceUrl, feedItemGetSourceUrlLocalizationManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
