/*
 * Static helpers for the withdrawal screens. They decide from a withdrawal-info response's trading
 * accounts whether withdrawal is offered, and they map method and status enums to string resource
 * ids. They also cut amounts to cents, check an amount against a method's maximum, and set up a
 * note view with a clickable terms link. The two availability checks are built from haveFunds and
 * havePendingDeposit, which walk the account list and stop at the first match. No state is kept
 * between calls.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.viewholders;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoResponse;
import com.fenvetro.dxmarket.api.withdrawal.TradingAccountTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodTO;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalStatus;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.TextViewUtil;
import com.fenvetro.dxmobile.cosmos.events.OpenUrlEvent;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.ralmetro.android.R;

public class WithdrawalUtils {
    /**
     * True when funds, composed into a LongDecimal, is at most the method's maximum withdrawal
     * amount. For example, 150 against a maximum of 150 gives true and 150.01 gives false.
     */
    public static boolean isEnoughFundsForWithdraw(WithdrawalMethodTO method, double funds) {
        return LongDecimal.compare(LongDecimal.compose(funds), method.getMaxWithdrawalAmount()) <= 0;
    }

    /**
     * Cuts to two decimals toward zero rather than rounding, e.g. 12.349 gives 12.34 and -1.239
     * gives -1.23. The amount is first rounded to millionths, so one a double holds just under its
     * two decimals (268.4 × 100 is 26839.999…) keeps its last cent. Past Long.MAX_VALUE / 1e6 the
     * rounding saturates.
     */
    public static double getRoundedDownValue(double amount) {
        // Integer division by 10000 drops four of the six kept decimals, e.g. 12.349 becomes
        // 12349000, then 1234, and the double division by 100 yields 12.34.
        return ((double) (Math.round(amount * 1e6) / 10000)) / 100;
    }

    /**
     * Each listed method type maps to one string resource id. A null or unlisted type fails every
     * equals check and gets 0, which Android never assigns to a resource, so callers must check
     * for it before showing text.
     */
    public static int resolveTypeText(WithdrawalMethodEnum type) {
        if (WithdrawalMethodEnum.MONEY_BOOKERS.equals(type)) {
            return R.string.jn0;
        } else if (WithdrawalMethodEnum.WIRE_TRANSFER.equals(type)) {
            return R.string.nn0;
        } else if (WithdrawalMethodEnum.NETELLER.equals(type)) {
            return R.string.en0;
        } else if (WithdrawalMethodEnum.PAY_PAL.equals(type)) {
            return R.string.gn0;
        } else if (WithdrawalMethodEnum.MPESA.equals(type)) {
            return R.string.dn0;
        } else if (WithdrawalMethodEnum.CRYPTO.equals(type)) {
            return R.string.Ym0;
        } else if (WithdrawalMethodEnum.HELP_2_PAY.equals(type)) {
            return R.string.cn0;
        } else if (WithdrawalMethodEnum.WOWS_PAY.equals(type)) {
            return R.string.on0;
        } else if (WithdrawalMethodEnum.EEZIE_PAY.equals(type)) {
            return R.string.Zm0;
        } else if (WithdrawalMethodEnum.ZOTA_PAY.equals(type)) {
            return R.string.pn0;
        } else if (WithdrawalMethodEnum.ASTRO_PAY.equals(type)) {
            return R.string.Sm0;
        } else if (WithdrawalMethodEnum.HAPPY_PAY.equals(type)) {
            return R.string.bn0;
        } else if (WithdrawalMethodEnum.BITOLO.equals(type)) {
            return R.string.Tm0;
        } else if (WithdrawalMethodEnum.PAYMENT_ASIA.equals(type)) {
            return R.string.hn0;
        } else if (WithdrawalMethodEnum.OTHER.equals(type)) {
            return R.string.fn0;
        }

        return 0;
    }

    /**
     * Same scheme for withdrawal statuses, with 0 for null or any status not listed.
     */
    public static int resolveStatusText(WithdrawalStatus status) {
        if (WithdrawalStatus.IN_PROGRESS.equals(status)) {
            return R.string.po0;
        } else if (WithdrawalStatus.CANCELLED.equals(status)) {
            return R.string.mo0;
        } else if (WithdrawalStatus.COMPLETED.equals(status)) {
            return R.string.oo0;
        } else if (WithdrawalStatus.CANCELLING.equals(status)) {
            return R.string.no0;
        } else if (WithdrawalStatus.REJECTED.equals(status)) {
            return R.string.ro0;
        } else if (WithdrawalStatus.PROCESSED.equals(status)) {
            return R.string.qo0;
        } else if (WithdrawalStatus.UNDEFINED.equals(status)) {
            return R.string.lo0;
        }

        return 0;
    }

    /**
     * Since && binds tighter than ||, a pending deposit on any account is enough on its own, while
     * funds count only for a compliant user. An empty account list gives false.
     */
    public static boolean isWithdrawalAvailable(GetWithdrawalInfoResponse response) {
        ListTO accounts = response.getTradingAccounts();

        return havePendingDeposit(accounts) ||
                response.isUserCompliant() && haveFunds(accounts);
    }

    /**
     * This is not the negation of isWithdrawalAvailable. With no funds and a pending deposit both
     * return true, and with neither both return false.
     */
    public static boolean isWithdrawalUnavailable(GetWithdrawalInfoResponse response) {
        ListTO accounts = response.getTradingAccounts();
        boolean haveFunds = haveFunds(accounts);
        boolean havePendingDeposit = havePendingDeposit(accounts);

        return !response.isUserCompliant() && haveFunds || !haveFunds && havePendingDeposit;
    }

    /**
     * True at the first account whose amount converts to a double above zero, and false for an
     * empty list. Unlike the pending-deposit and bonus checks, a null entry is not skipped.
     */
    public static boolean haveFunds(ListTO accounts) {
        for (TradingAccountTO account : (Iterable<TradingAccountTO>) accounts) {
            if (LongDecimal.toDouble(account.getAmount()) > 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean havePendingDeposit(ListTO accounts) {
        for (TradingAccountTO account : (Iterable<TradingAccountTO>) accounts) {
            if (havePendingDeposit(account)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null account counts as having no pending deposit.
     */
    public static boolean havePendingDeposit(TradingAccountTO account) {
        return account != null && LongDecimal.toDouble(account.getPendingDepositAmount()) > 0;
    }

    /**
     * Stops at the first account with a cash bonus above zero; an empty list or only null entries
     * give false.
     */
    public static boolean haveActiveCashBonus(ListTO accounts) {
        for (TradingAccountTO account : (Iterable<TradingAccountTO>) accounts) {
            if (haveActiveCashBonus(account)) {
                return true;
            }
        }
        return false;
    }

    public static boolean haveActiveCashBonus(TradingAccountTO account) {
        return account != null && LongDecimal.toDouble(account.getActiveCashBonusAmount()) > 0;
    }

    /**
     * Returns early when the layout has no Q1 view. Otherwise the localized link text is placed
     * into the formatted note, rendered as compact HTML and handed to TextViewUtil to make that
     * span clickable. LinkMovementMethod lets the view receive the taps.
     */
    public static void initNoteView(View v, final UIEventListener listener, final DXMarketApplication app) {
        TextView noteView = (TextView) v.findViewById(R.id.Q1);
        if (noteView == null) {
            return;
        }

        String linkText = app.getLocalizationManager().getText(R.string.Pm0);
        final String noteText = app.getLocalizationManager().getFormattedTextForKey(R.string.z5, linkText);
        noteView.setText(Html.fromHtml(noteText, Html.FROM_HTML_MODE_COMPACT));
        noteView.setMovementMethod(LinkMovementMethod.getInstance());
        TextViewUtil.initClickableText(noteView, linkText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here this is the anonymous click listener, used as the event source. The terms
                // link is read at click time, not at setup.
                listener.onEvent(new OpenUrlEvent(this, app.getLocalizationManager().getLinkTermsAndConditions()));
            }
        });
    }
}
