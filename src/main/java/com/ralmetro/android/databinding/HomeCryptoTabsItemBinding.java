/*
 * Holds the three views of a tab section, a TabLayout, a title text view and a ViewPager2, in
 * public final fields set once by the constructor. The static inflate methods build it from
 * R.layout.v8. inflate takes the default binding component and forwards to inflateWithComponent,
 * which lets ViewDataBinding inflate the layout and casts the result to this type.
 */
package com.ralmetro.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class HomeCryptoTabsItemBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tabTitle;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    /**
     * _localFieldCount tells the base class how many observable fields a subclass may register;
     * the caller must already have found and cast the three views.
     */
    protected HomeCryptoTabsItemBinding(@Nullable Object _bindingComponent,
                                        @NonNull
                                        android.view.View _root, int _localFieldCount, @NonNull
                                        com.google.android.material.tabs.TabLayout tabLayout,
                                        @NonNull
                                        androidx.appcompat.widget.AppCompatTextView tabTitle,
                                        @NonNull
                                        androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.tabTitle = tabTitle;
        this.viewPager = viewPager;
    }

    @NonNull
    public static HomeCryptoTabsItemBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                    @Nullable
                                                    android.view.ViewGroup root,
                                                    boolean attachToRoot) {
        // Uses whatever default component was installed through DataBindingUtil.
        return HomeCryptoTabsItemBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeCryptoTabsItemBinding inflateWithComponent(@NonNull
                                                                 android.view.LayoutInflater inflater,
                                                                 @Nullable
                                                                 android.view.ViewGroup root,
                                                                 boolean attachToRoot,
                                                                 @Nullable
                                                                 Object component) {
        // The cast holds only if the binding created for R.layout.v8 is of this type; with
        // attachToRoot true the new view is added to root, otherwise root only supplies layout
        // parameters.
        return (HomeCryptoTabsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.v8, root, attachToRoot, component);
    }
}
