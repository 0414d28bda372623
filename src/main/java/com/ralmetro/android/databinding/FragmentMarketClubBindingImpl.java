/*
 * Binds the market club screen's views once and switches them between a loading state and a
 * content state. The constructor maps the inflated layout into a 68-slot array, hands most views
 * to the superclass and keeps 15 in private fields, then requests a full rebind. executeBindings
 * runs after setLoading or invalidateAll have set bits in mDirtyFlags. A full rebind writes the
 * fixed tags, color filters and localized texts. Any pass with a dirty bit shows either the
 * progress layout or the scroll view, decided by the loading flag.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

/**
 * Only one variable, loading, drives this binding, and no observable fields are registered.
 */
public class FragmentMarketClubBindingImpl extends FragmentMarketClubBinding  {

    /**
     * Null because this layout has no include tags for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseViewIds = new SparseIntArray();
    /**
     * Bit 0x1 means loading changed and bit 0x2 means full rebind. The starting value of -1 is
     * overwritten to 0x2 by the invalidateAll call at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * These views are held privately because executeBindings writes to them but the superclass
     * exposes no field for them.
     */
    @NonNull
    private final android.widget.ImageView dividerTop;
    @NonNull
    private final android.widget.ImageView dividerBottom;
    @NonNull
    private final android.widget.RelativeLayout progressLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView subtitleView;
    @NonNull
    private final android.widget.ImageView dividerMiddle;
    @NonNull
    private final android.widget.ImageView dividerLower;
    @NonNull
    private final android.widget.TextView valueView;
    @NonNull
    private final android.widget.TextView captionView;
    @NonNull
    private final android.widget.ImageView iconFirst;
    @NonNull
    private final android.widget.ImageView iconSecond;
    @NonNull
    private final android.widget.ImageView iconThird;
    @NonNull
    private final android.widget.ImageView iconFourth;
    @NonNull
    private final android.widget.ImageView iconFifth;
    @NonNull
    private final android.widget.ImageView iconSixth;

    static {
        // Each slot number here must match the index cast in the constructor, for example R.id.Sd
        // fills slot 43, which becomes the first ImageView passed to super.
        sparseViewIds.put(R.id.Sd, 43);
        sparseViewIds.put(R.id.Uh, 44);
        sparseViewIds.put(R.id.HH, 45);
        sparseViewIds.put(R.id.Xd, 46);
        sparseViewIds.put(R.id.ve, 47);
        sparseViewIds.put(R.id.se, 48);
        sparseViewIds.put(R.id.zh, 49);
        sparseViewIds.put(R.id.wr, 50);
        sparseViewIds.put(R.id.Di, 51);
        sparseViewIds.put(R.id.Ne, 52);
        sparseViewIds.put(R.id.Ei, 53);
        sparseViewIds.put(R.id.Oe, 54);
        sparseViewIds.put(R.id.IM, 55);
        sparseViewIds.put(R.id.Fi, 56);
        sparseViewIds.put(R.id.Qe, 57);
        sparseViewIds.put(R.id.Gi, 58);
        sparseViewIds.put(R.id.Re, 59);
        sparseViewIds.put(R.id.qh, 60);
        sparseViewIds.put(R.id.Ud, 61);
        sparseViewIds.put(R.id.ei, 62);
        sparseViewIds.put(R.id.we, 63);
        sparseViewIds.put(R.id.zi, 64);
        sparseViewIds.put(R.id.Le, 65);
        sparseViewIds.put(R.id.MM, 66);
        sparseViewIds.put(R.id.di, 67);
    }

    public FragmentMarketClubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 68 slots: indices 0 to 42 come from the layout's binding tags and indices 43
        // to 67 come from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, includedLayouts, sparseViewIds));
    }
    private FragmentMarketClubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observable fields, which is why onFieldChange
        // never has anything to handle. The argument order must match the superclass constructor
        // parameter for parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[52]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[54]
            , (android.widget.ImageView) bindings[57]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[59]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[58]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[66]
            );
        // Clearing the tag removes the marker mapBindings used to find the view, leaving the tag
        // free for the string tags set in executeBindings.
        this.imageView6.setTag(null);
        this.imageView2.setTag(null);
        // The casts must agree with the view types in the layout, or construction fails with a
        // ClassCastException.
        this.dividerTop = (android.widget.ImageView) bindings[17];
        this.dividerTop.setTag(null);
        this.dividerBottom = (android.widget.ImageView) bindings[19];
        this.dividerBottom.setTag(null);
        this.progressLayout = (android.widget.RelativeLayout) bindings[2];
        this.progressLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[22];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[25];
        this.subtitleView.setTag(null);
        this.dividerMiddle = (android.widget.ImageView) bindings[26];
        this.dividerMiddle.setTag(null);
        this.dividerLower = (android.widget.ImageView) bindings[28];
        this.dividerLower.setTag(null);
        this.valueView = (android.widget.TextView) bindings[30];
        this.valueView.setTag(null);
        this.captionView = (android.widget.TextView) bindings[31];
        this.captionView.setTag(null);
        this.iconFirst = (android.widget.ImageView) bindings[32];
        this.iconFirst.setTag(null);
        this.iconSecond = (android.widget.ImageView) bindings[34];
        this.iconSecond.setTag(null);
        this.iconThird = (android.widget.ImageView) bindings[5];
        this.iconThird.setTag(null);
        this.iconFourth = (android.widget.ImageView) bindings[6];
        this.iconFourth.setTag(null);
        this.iconFifth = (android.widget.ImageView) bindings[7];
        this.iconFifth.setTag(null);
        this.iconSixth = (android.widget.ImageView) bindings[9];
        this.iconSixth.setTag(null);
        // These fields were assigned by the superclass constructor, so only their tags are cleared
        // here.
        this.scrollView.setTag(null);
        this.textView21.setTag(null);
        this.textView13.setTag(null);
        this.imageView3.setTag(null);
        this.textView9.setTag(null);
        this.textView8.setTag(null);
        this.textView7.setTag(null);
        this.textView10.setTag(null);
        this.textView2.setTag(null);
        this.textView.setTag(null);
        this.textView12.setTag(null);
        this.textView11.setTag(null);
        this.imageView.setTag(null);
        this.textView6.setTag(null);
        this.textView5.setTag(null);
        this.textView16.setTag(null);
        this.textView20.setTag(null);
        this.textView19.setTag(null);
        this.imageView4.setTag(null);
        this.textView14.setTag(null);
        this.textView17.setTag(null);
        this.imageView5.setTag(null);
        this.textView15.setTag(null);
        this.textView18.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        // Links the root view to this binding object so the library can find the binding from the
        // view later.
        super.setRootTag(root);
        // Sets the full-rebind bit and schedules the first executeBindings, so the static texts
        // and the initial visibility are applied even if setLoading is never called.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int variableId) {
        // With no observable fields registered, no field change can dirty this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only BR.loading is accepted. A value that is not a Boolean throws a ClassCastException
        // at the cast.
        if (BR.loading == variableId) {
            setLoading((Boolean) value);
        }
        else {
            // Returning false tells the caller the id does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        // Stores the value before setting the dirty bit, so the next executeBindings reads the new
        // value. The bit is ORed so that a pending full rebind (0x2) is kept.
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        // requestRebind schedules executeBindings instead of running it now, so several setLoading
        // calls in a row lead to one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock means a change made during
            // this pass sets a new bit and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Boolean loading = mLoading;
        boolean loadingViewVisibility = false;
        boolean clubViewVisibility = false;

        // bit 0x1: loading changed, bit 0x2: full rebind
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null loading into false. For example, null gives
            // loadingViewVisibility false and clubViewVisibility true, so the content is shown.
            loadingViewVisibility = ViewDataBinding.safeUnbox(loading);
            // The two visibilities are always opposite, so exactly one of the progress layout and
            // the scroll view is visible.
            clubViewVisibility = ViewDataBinding.safeUnbox(!loadingViewVisibility);
        }

        // The fixed tags, color filters and texts do not depend on loading, so they are written
        // only on a full rebind, not when only 0x1 is set.
        if ((dirtyFlags & 0x2L) != 0) {

            // imageView6 gets true for the color filter flag, while every other view filtered
            // below gets false.
            ua.ralnorex.cosmos.base.BindingAdapterKt.setImageColorFilter(this.imageView6, true);

            // Each view gets its tag before its color filter or text is applied, and the tag
            // overwrites the null set in the constructor.
            this.dividerTop.setTag("MARKET_CLUB_DIVIDER");
            ua.ralnorex.cosmos.base.BindingAdapterKt.setImageColorFilter(this.dividerTop, false);

            this.dividerBottom.setTag("MARKET_CLUB_DIVIDER");
            ua.ralnorex.cosmos.base.BindingAdapterKt.setImageColorFilter(this.dividerBottom, false);

            this.titleView.setTag("MARKET_CLUB_TEXT_3");
            // Every text call passes a string resource id and four null arguments, so no format
            // values come from this binding.
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.titleView, R.string.SJ, null, null, null, null);

            this.subtitleView.setTag("MARKET_CLUB_TEXT_3");
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.subtitleView, R.string.kK, null, null, null, null);

            this.dividerMiddle.setTag("MARKET_CLUB_DIVIDER");
            ua.ralnorex.cosmos.base.BindingAdapterKt.setImageColorFilter(this.dividerMiddle, false);

            this.dividerLower.setTag("MARKET_CLUB_DIVIDER");
            ua.ralnorex.cosmos.base.BindingAdapterKt.setImageColorFilter(this.dividerLower, false);

            this.valueView.setTag("MARKET_CLUB_TEXT_2");
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.valueView, R.string.qK, null, null, null, null);

            this.captionView.setTag("MARKET_CLUB_TEXT_3");
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.captionView, R.string.rK, null, null, null, null);

            this.iconFirst.setTag("MARKET_CLUB_DIVIDER");
            ua.ralnorex.cosmos.base.BindingAdapterKt.setImageColorFilter(this.iconFirst, false);

            this.iconSecond.setTag("MARKET_CLUB_DIVIDER");
            ua.ralnorex.cosmos.base.BindingAdapterKt.setImageColorFilter(this.iconSecond, false);

            // iconThird and iconFourth get a color filter but no string tag, while iconFifth and
            // iconSixth get a tag but no filter.
            ua.ralnorex.cosmos.base.BindingAdapterKt.setImageColorFilter(this.iconThird, false);

            ua.ralnorex.cosmos.base.BindingAdapterKt.setImageColorFilter(this.iconFourth, false);

            this.iconFifth.setTag("MARKET_CLUB_DIVIDER");

            this.iconSixth.setTag("MARKET_CLUB_DIVIDER");

            this.textView21.setTag("MARKET_CLUB_TEXT_2");
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.textView21, R.string.mK, null, null, null, null);

            // R.string.hK is also used for textView7, textView2 and textView18, so those four
            // views show the same resource.
            this.textView13.setTag("MARKET_CLUB_TEXT_2");
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.textView13, R.string.hK, null, null, null, null);

            this.imageView3.setTag("MARKET_CLUB_TEXT_2");

            this.textView9.setTag("MARKET_CLUB_TEXT_CLAIM");
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.textView9, R.string.TJ, null, null, null, null);

            this.textView8.setTag("MARKET_CLUB_TEXT_2");
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.textView8, R.string.YJ, null, null, null, null);

            this.textView7.setTag("MARKET_CLUB_TEXT_2");
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.textView7, R.string.hK, null, null, null, null);

            this.textView10.setTag("MARKET_CLUB_TEXT_2");
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.textView10, R.string.ZJ, null, null, null, null);

            this.textView2.setTag("MARKET_CLUB_TEXT_2");
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.textView2, R.string.hK, null, null, null, null);

            // textView, textView12, textView11 and textView16 get text but keep the null tag from
            // the constructor.
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.textView, R.string.bK, null, null, null, null);

            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.textView12, R.string.xz, null, null, null, null);

            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.textView11, R.string.jF, null, null, null, null);

            this.imageView.setTag("MARKET_CLUB_TEXT_2");

            this.textView6.setTag("MARKET_CLUB_TEXT_2");
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.textView6, R.string.lK, null, null, null, null);

            this.textView5.setTag("MARKET_CLUB_TEXT_2");
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.textView5, R.string.oK, null, null, null, null);

            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.textView16, R.string.sK, null, null, null, null);

            this.textView20.setTag("MARKET_CLUB_TEXT_3");
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.textView20, R.string.pK, null, null, null, null);

            this.textView19.setTag("MARKET_CLUB_TEXT_2");
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.textView19, R.string.eI, null, null, null, null);

            this.imageView4.setTag("MARKET_CLUB_TEXT_2");

            this.textView14.setTag("MARKET_CLUB_TEXT_3");
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.textView14, R.string.jK, null, null, null, null);

            this.textView17.setTag("MARKET_CLUB_TEXT_2");
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.textView17, R.string.vK, null, null, null, null);

            this.imageView5.setTag("MARKET_CLUB_TEXT_2");

            this.textView15.setTag("MARKET_CLUB_TEXT_2");
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.textView15, R.string.yK, null, null, null, null);

            this.textView18.setTag("MARKET_CLUB_TEXT_2");
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.textView18, R.string.hK, null, null, null, null);

            this.textView3.setTag("MARKET_CLUB_TEXT_2");
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.textView3, R.string.CK, null, null, null, null);

            this.textView4.setTag("MARKET_CLUB_TEXT_2");
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.textView4, R.string.DK, null, null, null, null);

        }
        // The same 0x3 mask as above means a full rebind also reapplies visibility. Since
        // invalidateAll replaces the flags with 0x2, a pending 0x1 it drops is still covered here.
        if ((dirtyFlags & 0x3L) != 0) {
            // The visibility is applied after the static content, so both views are fully set up
            // before one of them is shown.
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.progressLayout, loadingViewVisibility);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.scrollView, clubViewVisibility);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a pass is still owed. After executeBindings clears the
            // flags, this returns false until the next change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value is assigned, not ORed, because 0x2 together with the 0x3 checks already
            // covers everything 0x1 would trigger.
            mDirtyFlags = 0x2L;
        }
        // Schedules the pass, in which the cleared flags are read and the rebind bit takes effect.
        super.requestRebind();
    }
}
