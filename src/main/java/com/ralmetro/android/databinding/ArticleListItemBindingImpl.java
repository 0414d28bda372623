/*
 * Fills an article list row from four strings. The title, subtitle and caption go into their text
 * views, and the image URL is loaded into the icon with a placeholder drawable. Each setter sets
 * its own bit in mDirtyFlags under the object's lock and requests a rebind. executeBindings then
 * takes and clears the bits and updates only the views whose value changed. invalidateAll sets bit
 * 4, which every mask includes, so all views are refreshed.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class ArticleListItemBindingImpl extends ArticleListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // bit 0: image url, bit 1: subtitle, bit 2: caption, bit 3: title, bit 4: full rebind
    private long mDirtyFlags = -1L;

    public ArticleListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ArticleListItemBindingImpl(final DataBindingComponent bindingComponent, final View root, Object[] bindings) {
        // There are five tagged slots and no id table. Slot 0 is the container (the root), 1 the
        // icon, 2 the title, 3 the caption and 4 the subtitle.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[0]
            );
        this.caption.setTag(null);
        this.icon.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes each known variable id to its setter, casting the value to String. An unknown id
        // returns false and changes nothing.
        if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (BR.caption == variableId) {
            setCaption((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    public void setCaption(@Nullable String Caption) {
        this.mCaption = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.caption);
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
        String imageUrl = this.mImageUrl;
        String subtitle = this.mSubtitle;
        String caption = this.mCaption;
        String title = this.mTitle;
        // The placeholder id is set only under the same mask that loads the image, so this zero
        // default never reaches loadImage.
        int iconPlaceholderDrawable = 0;

        if ((dirtyFlags & 0x11L) != 0) {
                iconPlaceholderDrawable = R.drawable.image_placeholder;
        }
        // Each view's mask is its own bit plus 0x10. For example, setCaption alone leaves 0x4.
        // Since 0x4 & 0x14 is non-zero, the caption is set. Since 0x4 & 0x11, 0x4 & 0x12 and 0x4 &
        // 0x18 are all zero, the image is not reloaded and the other texts are left untouched.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.caption, caption);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Runs only for a new image URL or a full rebind, so changing text alone never starts
            // another image load.
            BindingAdapterKt.loadImage(this.icon, imageUrl, iconPlaceholderDrawable, 0);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, subtitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.title, title);
        }
    }

}
