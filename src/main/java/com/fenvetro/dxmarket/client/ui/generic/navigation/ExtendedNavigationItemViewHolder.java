/*
 * Renders a navigation row like its parent holder, then adds a lock view and uses an image button
 * for the row's action. After the base binding runs, the item is visited. A fragment-backed item
 * always hides the lock. Any other item hides the lock only when it carries a positive button
 * resource id, and shows it otherwise. The overridden button update is called from inside the
 * parent's binding, so the image and click handler are set in the same pass.
 */
package com.fenvetro.dxmarket.client.ui.generic.navigation;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.navigation.visitor.NavigationItemVisitor;
import com.fullstory.FS;
import com.ralmetro.android.R;

public class ExtendedNavigationItemViewHolder extends SimpleNavigationItemViewHolder {
    /**
     * Found once in the constructor; its visibility is set in both visitor branches on each bind,
     * so a recycled row does not keep the previous item's lock state.
     */
    private final View lock;

    @Override
    public void setDataFromObject(NavigationItem<? super NavigationItemVisitor> item) {
        super.setDataFromObject(item);
        item.visitBy(new NavigationItemVisitor() {
            @Override
            public void visit(FragmentedNavigationItem item) {
                lock.setVisibility(View.GONE);
            }

            @Override
            public void visitDefault(NavigationItem item) {
                if (item.getButtonResourceId() > 0) {
                    lock.setVisibility(View.GONE);
                } else {
                    lock.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public ExtendedNavigationItemViewHolder(Context context, View view, UIEventListener uiEventListener) {
        super(context, view, uiEventListener);
        lock = view.findViewById(R.id.Yj);
    }

    @Override
    protected void updateButton(final NavigationItem<? super NavigationItemVisitor> item, View button) {
        ImageButton actionButton = (ImageButton) button;
        // Example: -1, which most constructors pass, hides the button. The click listener reads
        // the callback at click time, so a later setClickAction on the item takes effect without
        // rebinding.
        if (item.getButtonResourceId() > 0) {
            button.setVisibility(View.VISIBLE);
            FS.Resources_setImageResource(actionButton, item.getButtonResourceId());
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.getButtonCallback().run();
                }
            });
        } else {
            button.setVisibility(View.GONE);
        }
    }
}
