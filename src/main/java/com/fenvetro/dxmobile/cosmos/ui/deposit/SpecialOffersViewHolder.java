/*
 * Shows the first-deposit bonus offers held in a BonusMapTO and turns a tap on an offer into a
 * DepositUrlRequestEvent. The constructor reads the bonus map from the UserInfoLO singleton, and
 * setDataFromObject replaces it. Both then run initViews on the same root view. initViews wires
 * one shared click listener, fills the terms text and shows only the offer blocks whose type is in
 * the bonus list. A tap logs an analytics event and then calls goToDepositPage, which takes one of
 * three paths by type: a plain request, a confirmation dialog, or a request carrying the matching
 * offer's minimum amount.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositUrlRequestEvent;
import com.fenvetro.dxmobile.markets.api.sm.BonusMapTO;
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositBonusTO;
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositTypeEnum;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.ralmetro.android.R;

import java.util.List;

import ua.ralnorex.cosmos.analytics.utils.OldKibanaEventUtilKt;

/**
 * The bonusMap field is the state shared by the binding path and the click path, so
 * goToDepositPage searches whichever map was stored last.
 */
public class SpecialOffersViewHolder extends GenericViewHolder<BonusMapTO> {

    /**
     * Read by initViews to choose which blocks to show, and by goToDepositPage to find the tapped
     * offer's minimum amount.
     */
    private BonusMapTO bonusMap;
    private static final String ACCEPT_BONUS_URL = "&customField4=33";
    /**
     * Root view kept from the constructor so that setDataFromObject can rebuild the same views;
     * the amount labels are also looked up under it.
     */
    private final View returnView;

    /**
     * The cast assumes the holder runs inside a CosmosApplication; any other application class
     * throws ClassCastException here.
     */
    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    public void setDataFromObject(final BonusMapTO entry) {
        // The entry is stored first because initViews reads the bonusMap field rather than a
        // parameter; swapping these two lines would render the previous map.
        bonusMap = entry;
        initViews(returnView);
    }

    /**
     * The holder is populated as soon as it is built, without waiting for setDataFromObject, using
     * the bonus map already held in the user info.
     */
    public SpecialOffersViewHolder(Context context, View view, UIEventListener uiEventListener) {
        super(context, view, uiEventListener);
        returnView = view;
        // Runs after super, so getApp and its registry are available here.
        bonusMap = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo().getBonusMap();
        initViews(view);
    }

    /**
     * Chooses the deposit request from the offer type; only the bonus-list path reads bonusMap.
     */
    private void goToDepositPage(final FirstDepositTypeEnum firstDepositType) {
        // NO_BONUS sends a request with neither an open amount nor a bonus approval set on it.
        if (firstDepositType.equals(FirstDepositTypeEnum.NO_BONUS)) {
            onEvent(new DepositUrlRequestEvent(this));
        } else if (firstDepositType.equals(FirstDepositTypeEnum.UNDEFINED)) {
            // UNDEFINED asks for confirmation first. The one listener supplied here sends the
            // approved request, and the other listener slots are null.
            getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(
                    null,
                    getApp()
                            .getLocalizationManager()
                            .getFormattedTextForKey(
                                    R.string.pt,
                                    new String[]{"", "", "", ""}),
                    getApp()
                            .getLocalizationManager()
                            .getText(R.string.HN),
                    getApp()
                            .getLocalizationManager()
                            .getText(R.string.Lc),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Runs later, on the dialog click, after goToDepositPage has already
                            // returned.
                            onEvent(
                                    new DepositUrlRequestEvent(this)
                                            .setBonusApproval(true)
                            );
                        }
                    },
                    null,
                    null,
                    true
            );
        } else {
            // For any other type, the first bonus entry of that type supplies the open amount. For
            // example, a MOST_POPULAR tap sends that entry's getMinimumAmount, converted by
            // LongDecimal.toString, with approval set. If no entry has the type, the loop ends and
            // no event is sent.
            for (FirstDepositBonusTO firstDepositBonusTO : BonusUtils.getFirstDepositBonusList(bonusMap)) {
                if (firstDepositBonusTO.getFirstDepositType().equals(firstDepositType)) {
                    onEvent(
                            new DepositUrlRequestEvent(SpecialOffersViewHolder.this)
                                    .setOpenAmount(
                                            LongDecimal.toString(
                                                    firstDepositBonusTO.getMinimumAmount()
                                            )
                                    )
                                    .setBonusApproval(true)
                    );
                    // Stopping at the first match means duplicate entries of one type produce a
                    // single event.
                    break;
                }
            }
        }
    }

    /**
     * Safe to call repeatedly: setOnClickListener replaces the previous listener, and OR-ing the
     * underline flag leaves it set. This method hides every offer block first and then shows only
     * those whose type is in the bonus list.
     */
    private void initViews(View view) {
        // One listener serves all five buttons and dispatches by view id. Each branch logs an
        // event under the same JN and R6 keys with its own third key, then calls goToDepositPage,
        // so tracking happens before any dialog or request.
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int id = v.getId();
                if (id == R.id.yl) {
                    getApp()
                            .getVendorFactory()
                            .getBaseAnalyticsManager()
                            .trackEvent(
                                    OldKibanaEventUtilKt.createCategoryEvent(
                                            R.string.JN,
                                            R.string.R6,
                                            R.string.U1,
                                            null
                                    )
                            );
                    goToDepositPage(FirstDepositTypeEnum.MOST_POPULAR);
                } else if (id == R.id.P2) {
                    getApp()
                            .getVendorFactory()
                            .getBaseAnalyticsManager()
                            .trackEvent(
                                    OldKibanaEventUtilKt.createCategoryEvent(
                                            R.string.JN,
                                            R.string.R6,
                                            R.string.V1,
                                            null
                                    )
                            );
                    goToDepositPage(FirstDepositTypeEnum.BIGGEST_VALUE);
                } else if (id == R.id.B2) {
                    getApp()
                            .getVendorFactory()
                            .getBaseAnalyticsManager()
                            .trackEvent(
                                    OldKibanaEventUtilKt.createCategoryEvent(
                                            R.string.JN,
                                            R.string.R6,
                                            R.string.W1,
                                            null
                                    )
                            );
                    goToDepositPage(FirstDepositTypeEnum.NORMAL);
                } else if (id == R.id.aA) {
                    getApp()
                            .getVendorFactory()
                            .getBaseAnalyticsManager()
                            .trackEvent(
                                    OldKibanaEventUtilKt.createCategoryEvent(
                                            R.string.JN,
                                            R.string.R6,
                                            R.string.d2,
                                            null
                                    )
                            );
                    // This id leads to the confirmation dialog path rather than to a direct
                    // request.
                    goToDepositPage(FirstDepositTypeEnum.UNDEFINED);
                } else if (id == R.id.bA) {
                    getApp()
                            .getVendorFactory()
                            .getBaseAnalyticsManager()
                            .trackEvent(
                                    OldKibanaEventUtilKt.createCategoryEvent(
                                            R.string.JN,
                                            R.string.R6,
                                            R.string.e2,
                                            null
                                    )
                            );
                    goToDepositPage(FirstDepositTypeEnum.NO_BONUS);
                }
            }
        };

        // These views are used without null checks, so a layout missing any of the ids throws
        // NullPointerException at the listener calls below.
        final TextView infoText = (TextView) view.findViewById(R.id.cA);
        final TextView undefinedButton = (TextView) view.findViewById(R.id.aA);
        final TextView noBonusButton = (TextView) view.findViewById(R.id.bA);
        final View mostPopularView = view.findViewById(R.id.yl);
        final View biggestValueView = view.findViewById(R.id.P2);
        final View normalView = view.findViewById(R.id.B2);

        mostPopularView.setOnClickListener(clickListener);
        biggestValueView.setOnClickListener(clickListener);
        normalView.setOnClickListener(clickListener);
        undefinedButton.setOnClickListener(clickListener);
        // The underline flag is OR-ed into the existing paint flags, so the other text flags are
        // kept.
        undefinedButton.setPaintFlags(undefinedButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        noBonusButton.setOnClickListener(clickListener);
        noBonusButton.setPaintFlags(noBonusButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // A press on ACTION_DOWN is only logged, so each touch gesture is tracked once rather than
        // once per move or up event.
        infoText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                getApp()
                        .getVendorFactory()
                        .getBaseAnalyticsManager()
                        .trackEvent(
                                OldKibanaEventUtilKt.createCategoryEvent(
                                        R.string.JN,
                                        R.string.R6,
                                        R.string.w2,
                                        null
                                )
                        );
            }
            // Returning false leaves the touch unconsumed, so LinkMovementMethod still receives it
            // and the links in the terms text stay tappable.
            return false;
        });

        // The terms text is HTML from the localization manager. Without the movement method set
        // next, its links would render but would not respond to taps.
        infoText.setText(Utils.fromHtml(getApp().getLocalizationManager().getSpecialOffersTc()));
        infoText.setMovementMethod(LinkMovementMethod.getInstance());

        final List<FirstDepositBonusTO> firstDepositBonusList =
                BonusUtils.getFirstDepositBonusList(bonusMap);

        // Used only to format amounts inside the loop. A null account fails on the first matching
        // offer, while an empty bonus list never touches it.
        AccountTO account = getApp().getAccount();

        // Only the three offer blocks are reset; the undefined and no-bonus buttons stay visible
        // whatever the list contains.
        mostPopularView.setVisibility(View.GONE);
        biggestValueView.setVisibility(View.GONE);
        normalView.setVisibility(View.GONE);

        // Each visible block gets two labels: the minimum amount placed into the R.string.zk0
        // text, and the bonus amount, both formatted by the account. Entries of other types are
        // skipped. A second entry of a type already shown overwrites that block's labels, so two
        // NORMAL entries leave the second entry's amounts on screen.
        for (FirstDepositBonusTO firstDepositBonusTO : firstDepositBonusList) {
            if (firstDepositBonusTO.getFirstDepositType().equals(FirstDepositTypeEnum.MOST_POPULAR)) {
                // The list holding a MOST_POPULAR entry is the only thing that makes this block
                // visible again after the reset above.
                mostPopularView.setVisibility(View.VISIBLE);
                ((TextView) returnView.findViewById(R.id.wl)).setText(
                        getApp()
                                .getLocalizationManager()
                                .getText(
                                        R.string.zk0,
                                        account.formatCurrency(firstDepositBonusTO.getMinimumAmount())
                                )
                );
                ((TextView) returnView.findViewById(R.id.zl)).setText(
                        account.formatCurrency(firstDepositBonusTO.getAmount())
                );
            } else if (firstDepositBonusTO.getFirstDepositType().equals(FirstDepositTypeEnum.BIGGEST_VALUE)) {
                biggestValueView.setVisibility(View.VISIBLE);
                ((TextView) returnView.findViewById(R.id.O2)).setText(
                        getApp()
                                .getLocalizationManager()
                                .getText(
                                        R.string.zk0,
                                        account.formatCurrency(firstDepositBonusTO.getMinimumAmount())
                                )
                );
                ((TextView) returnView.findViewById(R.id.Q2)).setText(
                        account.formatCurrency(firstDepositBonusTO.getAmount())
                );
            } else if (firstDepositBonusTO.getFirstDepositType().equals(FirstDepositTypeEnum.NORMAL)) {
                normalView.setVisibility(View.VISIBLE);
                ((TextView) returnView.findViewById(R.id.A2)).setText(
                        getApp()
                                .getLocalizationManager()
                                .getText(
                                        R.string.zk0,
                                        account.formatCurrency(firstDepositBonusTO.getMinimumAmount())
                                )
                );
                ((TextView) returnView.findViewById(R.id.C2)).setText(
                        account.formatCurrency(firstDepositBonusTO.getAmount())
                );
            }
        }
    }

}
