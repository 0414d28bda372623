/*
 * Binds a NavigationItem to a row with an icon, a badge, a title, a description and an action
 * button. setDataFromObject first handles the icon and the title's start margin. It then runs the
 * style hook, title, description, badge and button updates in that order, and subclasses override
 * the protected steps. The updates set their views in both branches, because recycled rows would
 * otherwise keep the previous item's state. Resource ids count as present only when positive.
 */
package com.fenvetro.dxmarket.client.ui.generic.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.navigation.visitor.NavigationItemVisitor;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fullstory.FS;
import com.ralmetro.android.R;

public class SimpleNavigationItemViewHolder extends GenericViewHolder<NavigationItem<? super NavigationItemVisitor>> {

    private final ImageView navigationIcon;
    private final ImageView navigationBadge;
    private final TextView navigationTitleView;
    private final TextView navigationDescriptionView;
    /**
     * Saved before any binding, so a description without its own colour gets the layout's original
     * colours back after the row showed a custom one.
     */
    private final ColorStateList defaultDescriptionColors;
    private final View navigationAction;

    public SimpleNavigationItemViewHolder(Context context, View view, UIEventListener uiEventListener) {
        super(context, view, uiEventListener);
        navigationIcon = (ImageView) view.findViewById(R.id.Zl);
        navigationBadge = (ImageView) view.findViewById(R.id.Xl);
        navigationTitleView = (TextView) view.findViewById(R.id.am);
        navigationDescriptionView = (TextView) view.findViewById(R.id.Yl);
        defaultDescriptionColors = navigationDescriptionView.getTextColors();
        navigationAction = view.findViewById(R.id.Wl);
    }

    @Override
    public void setDataFromObject(NavigationItem<? super NavigationItemVisitor> item) {
        // Both leftMargin and setMarginStart are written, so the offset applies in left-to-right
        // and right-to-left layouts.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) navigationTitleView.getLayoutParams();
        if (item.getIconId() > 0) {
            FS.Resources_setImageResource(navigationIcon, item.getIconId());
            navigationIcon.setVisibility(View.VISIBLE);
            params.leftMargin = 0;
            params.setMarginStart(0);
        } else {
            // With no icon, the title is indented by dimension e0; with an icon, the margin is 0.
            params.leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.e0);
            params.setMarginStart(getContext().getResources().getDimensionPixelSize(R.dimen.e0));
            navigationIcon.setVisibility(View.GONE);
        }
        updateItemStyle(item);
        updateTitle(item);
        updateDescription(item);
        updateBadge(item, navigationBadge);
        updateButton(item, navigationAction);
    }

    protected void updateItemStyle(NavigationItem<? super NavigationItemVisitor> item) {
    }

    private void updateDescription(NavigationItem<? super NavigationItemVisitor> item) {
        // An empty or null description clears the text but leaves the text colour as it was.
        if (TextUtils.isEmpty(item.getDescription())) {
            navigationDescriptionView.setText("");
        } else {
            navigationDescriptionView.setText(item.getDescription());
            // Example: a colour of 0, the field default, restores the saved default colours.
            if (item.getDescriptionColor() > 0) {
                navigationDescriptionView.setTextColor(ContextCompat.getColor(getContext(), item.getDescriptionColor()));
            } else {
                navigationDescriptionView.setTextColor(defaultDescriptionColors);
            }
        }
    }

    private void updateTitle(NavigationItem<? super NavigationItemVisitor> item) {
        // A positive textId is looked up through the app's localization manager. -1, or 0 after
        // updateNavigationItemText, uses textStr.
        if (item.getTextId() > 0) {
            navigationTitleView.setText(getApp().getLocalizationManager().getText(item.getTextId()));
        } else {
            navigationTitleView.setText(item.getTextStr());
        }
        if (item.getTitleColor() > 0) {
            navigationTitleView.setTextColor(ContextCompat.getColor(getContext(), item.getTitleColor()));
        } else {
            TypedValue typedValue = new TypedValue();
            // Without a title colour, theme attribute n0 is resolved with references followed.
            // Colour n1 is the fallback when the theme lacks the attribute.
            if (getContext().getTheme().resolveAttribute(R.attr.n0, typedValue, true)) {
                navigationTitleView.setTextColor(typedValue.data);
            } else {
                navigationTitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.n1));
            }
        }
    }

    protected void updateBadge(NavigationItem<? super NavigationItemVisitor> item, ImageView badgeImage) {
        // The image is set only when the badge is visible; a hidden badge keeps its old drawable.
        boolean badgeVisible = item.isShowBadge();

        UIUtils.setVisible(badgeImage, badgeVisible);
        if (badgeVisible) {
            FS.Resources_setImageResource(badgeImage, item.getBadgeIconId());
        }
    }

    protected void updateButton(final NavigationItem<? super NavigationItemVisitor> item, View button) {
        // The action view must be a Button here. ExtendedNavigationItemViewHolder overrides this
        // method for an ImageButton.
        Button actionButton = (Button) button;
        if (item.getButtonResourceId() > 0) {
            // setText(int) uses the button resource id as a string resource. The lambda reads the
            // callback at click time, so a later setClickAction takes effect.
            actionButton.setText(item.getButtonResourceId());
            actionButton.setOnClickListener(view -> item.getButtonCallback().run());
            actionButton.setVisibility(View.VISIBLE);
        } else {
            actionButton.setVisibility(View.GONE);
        }
    }
}
