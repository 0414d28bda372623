/*
 * Binds one navigation drawer row and keeps its expand arrow in step with two shared data holders.
 * setDataFromObject dispatches through a visitor to set the arrow's visibility, the start padding
 * and the background for the item's type, then marks the current screen. Changes in either holder
 * arrive at onEvent, which rotates the arrow from 0 to 90 degrees, or back, over the adapter's
 * animation duration. The arrow's tag is non-null while that animation runs, so a rebind during it
 * leaves the rotation alone.
 */
package com.fenvetro.dxmobile.cosmos.ui.generic.navigation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.generic.navigation.FragmentedNavigationItem;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;
import com.fenvetro.dxmarket.client.ui.generic.navigation.SimpleNavigationItemViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.navigation.visitor.NavigationItemVisitor;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.visitor.DefaultCosmosNavVisitor;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fullstory.FS;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class CosmosNavigationItemViewHolder extends SimpleNavigationItemViewHolder {

    private final View layout;
    private final View expandIcon;

    /**
     * The last bound item; onEvent dispatches on it, so it must be bound before any holder change
     * arrives.
     */
    private NavigationItem<? super NavigationItemVisitor> item;
    /**
     * Start padding in pixels for sub-category rows, read once from a dimension resource.
     */
    private final int subItemPadding;

    public CosmosNavigationItemViewHolder(Context context, View view, UIEventListener navItemViewListener) {
        super(context, view, navItemViewListener);

        layout = view;
        expandIcon = view.findViewById(R.id.X9);

        subItemPadding = context.getResources().getDimensionPixelSize(R.dimen.d);

        DataHolderHelper.Companion helper = DataHolderHelper.Companion;
        // Registers this holder as a listener on both the categories state holder and the
        // expanded-items holder, whose changes onEvent turns into arrow animations.
        helper.getOrCreateCategoriesNavigationStateDataHolder(getApp()).addListener(this);
        helper.getOrCreateNavigationItemsDataHolder(getApp()).addListener(this);
    }

    /**
     * A non-null item plays 0 to 90 degrees (expand); null reverses the same animator, turning the
     * arrow from 90 back to 0.
     */
    private void animateExpandIcon(final NavigationItem item) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(expandIcon, "rotation", 0, 90)
                .setDuration(CosmosNavigationAdapter.EXPAND_ANIMATION_DURATION);
        if (item != null) {
            animator.start();
        } else {
            animator.reverse();
        }
        // The tag marks an animation in progress until end or cancel clears it; updateExpandIcon
        // checks it so a rebind does not snap the arrow mid-turn.
        expandIcon.setTag(true);
        animator.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        expandIcon.setTag(null);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        expandIcon.setTag(null);
                    }
                });
    }

    /**
     * Shows the arrow and, unless an animation holds the tag, sets its rotation straight from the
     * stored expand state by item id: 90 if expanded, else 0.
     */
    private void updateExpandIcon(NavigationItem item) {
        expandIcon.setVisibility(View.VISIBLE);
        if (expandIcon.getTag() == null) {
            boolean expand = DataHolderHelper.Companion
                    .getOrCreateNavigationItemsDataHolder(getApp())
                    .isExpandItem(item.getId());
            expandIcon.setRotation(expand ? 90 : 0);
        }
    }

    /**
     * Sub-category rows get subItemPadding at the content's start and one themed background; other
     * rows get zero padding and another.
     */
    private void updateExpandItemUI(final NavigationItem item) {
        layout.findViewById(R.id.n1)
                .setPaddingRelative(item.isSubCategory() ? subItemPadding : 0, 0, 0, 0);
        layout.setBackgroundResource(item.isSubCategory() ?
                CosmosUtils.resolveDrawableIdFromAttr(getContext(), R.attr.l0) :
                CosmosUtils.resolveDrawableIdFromAttr(getContext(), R.attr.k0));
    }

    @Override
    public void setDataFromObject(NavigationItem<? super NavigationItemVisitor> item) {
        super.setDataFromObject(item);
        this.item = item;

        // A holder can be rebound to a different item, so each branch sets visibility, padding and
        // background explicitly instead of relying on the previous item's state.
        item.visitBy(new DefaultCosmosNavVisitor() {
                         @Override
                         public void visit(CategoryNavigationItem item) {
                             expandIcon.setVisibility(View.INVISIBLE);
                             updateExpandItemUI(item);
                         }

                         @Override
                         public void visit(CategoryExpandableNavigationItem item) {
                             // Expandable types show the arrow and always use the top-level
                             // layout, whatever isSubCategory returns.
                             updateExpandIcon(item);
                             resetLayout();
                         }

                         @Override
                         public void visit(FragmentedNavigationItem item) {
                             expandIcon.setVisibility(View.INVISIBLE);
                             updateExpandItemUI(item);
                         }

                         @Override
                         public void visit(ExpandableNavigationItem item) {
                             updateExpandIcon(item);
                             resetLayout();
                         }

                         protected void resetLayout() {
                             layout.findViewById(R.id.n1).setPaddingRelative(0, 0, 0, 0);
                             layout.setBackgroundResource(CosmosUtils.resolveDrawableIdFromAttr(getContext(), R.attr.k0));
                         }

                         @Override
                         public void visitDefault(NavigationItem item) {
                             expandIcon.setVisibility(View.INVISIBLE);
                             resetLayout();
                             updateExpandItemUI(item);
                         }
                     }
        );

        // Check if the item is a current screen
        // if that is true - draw selected color
        if (item.isSelected()) {
            // Runs after the visitor, so the selection background overrides any type-specific one.
            layout.setBackgroundResource(CosmosUtils.resolveIntResourceFromAttr(getContext(), R.attr.m0));
        }
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // A change in either data holder re-checks only this row's arrow; the event is consumed by
        // returning true, and other events go to the base.
        if (event instanceof DataHolderChangedEvent) {
            item.visitBy(new DefaultCosmosNavVisitor() {
                @Override
                public void visit(CategoryExpandableNavigationItem item) {
                    NavigationItem categoriesExpandItem = DataHolderHelper.Companion
                            .getOrCreateCategoriesNavigationStateDataHolder(getApp())
                            .getCategoriesExpandItem();
                    // Only the row holding the current categories-expand item animates while its icon
                    // is still at 0, or, once it is cleared, a row whose icon is still rotated; the
                    // check compares references, not ids.
                    if (categoriesExpandItem == null ? expandIcon.getRotation() == 0
                            : item != categoriesExpandItem || expandIcon.getRotation() != 0) {
                        return;
                    }
                    // Passes the current categories-expand item, so a non-null value expands the
                    // arrow and a cleared one collapses it.
                    animateExpandIcon(categoriesExpandItem);
                }

                @Override
                public void visit(ExpandableNavigationItem item) {
                    // Only items currently marked expanded whose icon is still at 0 animate, and
                    // always from 0 to 90 degrees.
                    if (!DataHolderHelper.Companion.getOrCreateNavigationItemsDataHolder(getApp()).isExpandItem(item.getId())
                            || expandIcon.getRotation() != 0) {
                        return;
                    }
                    animateExpandIcon(item);
                }
            });
            return true;
        } else {
            return super.onEvent(event);
        }
    }

    @Override
    protected void updateButton(final NavigationItem item, View buttonView) {
        ImageButton imageButton = (ImageButton) buttonView;
        // A positive resource id shows the button; otherwise it is hidden with GONE so a rebound
        // row drops the previous item's button.
        if (item.getButtonResourceId() > 0) {
            buttonView.setVisibility(View.VISIBLE);
            FS.Resources_setImageResource(imageButton, item.getButtonResourceId());
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is fetched at click time, so it reflects the item's current
                    // callback rather than the one it had at bind.
                    Runnable runnable = item.getButtonCallback();
                    runnable.run();
                }
            });
        } else {
            buttonView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void updateItemStyle(NavigationItem<? super NavigationItemVisitor> item) {
        // Rows whose layout lacks this container keep their style untouched.
        View container = layout.findViewById(R.id.n1);
        if (container != null) {
            // A positive value is treated as a colour resource id and resolved against the theme;
            // otherwise the container is made transparent so no earlier colour remains.
            if (item.getBackgroundColor() > 0) {
                container.setBackgroundColor(ContextCompat.getColor(getContext(), item.getBackgroundColor()));
            } else {
                container.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            }
        }
    }
}
