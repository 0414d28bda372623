/*
 * Header row holder for an account group. It shows the group's title and exposes the add-funds and
 * switch-account icons, which the adapter shows, hides and wires. When the library calls expand or
 * collapse, it rotates the arrow icon to match.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmetro.android.R;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public class AccountTypeViewHolder extends GroupViewHolder {

    private final TextView accountTypeTitle;
    private final ImageView ic_arrow_down;
    private final ImageView ic_ma_add_funds;
    private final ImageView ic_ma_switch_account;


    public AccountTypeViewHolder(View itemView) {
        super(itemView);
        accountTypeTitle = itemView.findViewById(R.id.DJ);
        ic_arrow_down = itemView.findViewById(R.id.nc);
        ic_ma_add_funds = itemView.findViewById(R.id.mc);
        ic_ma_switch_account = itemView.findViewById(R.id.oc);
    }

    /**
     * Rotates the arrow from 180 to 360 degrees about its own centre over 300 ms. setFillAfter
     * keeps the end angle once the animation finishes.
     */
    private void animateCollapse() {
        RotateAnimation rotate =
            new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        ic_arrow_down.setAnimation(rotate);
    }

    /**
     * Mirror of animateCollapse, turning from 360 back to 180, so expand and collapse leave the
     * arrow pointing opposite ways.
     */
    private void animateExpand() {
        RotateAnimation rotate =
            new RotateAnimation(360, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        ic_arrow_down.setAnimation(rotate);
    }

    @Override
    public void collapse() {
        animateCollapse();
    }

    @Override
    public void expand() {
        animateExpand();
    }

    public void setAccountTypeTitle(ExpandableGroup group) {
        accountTypeTitle.setText(group.getTitle());
    }

    public void setOnDepositListener(View.OnClickListener v){
        ic_ma_add_funds.setOnClickListener(v);
    }

    public void setOnSwitchAccountListener(View.OnClickListener v){
        ic_ma_switch_account.setOnClickListener(v);
    }

    public void setVisibleAddFundsBtn(boolean visible){
        // A hidden add-funds icon is GONE and frees its space. The switch icon below uses
        // INVISIBLE, which keeps its space in the row.
        ic_ma_add_funds.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    public void setVisibleSwitchAccountButton(boolean visible){
        ic_ma_switch_account.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
    }
}
