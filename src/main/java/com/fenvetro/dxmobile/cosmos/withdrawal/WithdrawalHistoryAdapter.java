/*
 * Feeds a RecyclerView with withdrawal history rows, and shows one placeholder row when the list
 * is empty. getItemCount and getItemViewType together choose between the placeholder and a normal
 * row. onCreateViewHolder inflates the layout and sets the fixed localized labels, and
 * onBindViewHolder fills a normal row from the item at its position. The list passed in is kept
 * and changed in place by add and remove, which pick notifications that match the placeholder
 * logic. For in-progress withdrawals the row shows a cancel action; it opens a confirmation
 * dialog, and on confirm a CancelWithdrawalRequestEvent goes to the given listener.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalHistoryItemTO;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalStatus;
import com.fenvetro.dxmarket.client.localization.LocalizationManager;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.DialogBuilder;
import com.fenvetro.dxmarket.client.util.TextViewUtil;
import com.fenvetro.dxmarket.client.util.ValueFormatUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.CancelWithdrawalRequestEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalUtils;
import com.ralmetro.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WithdrawalHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder inflates the placeholder
     * layout only for EMPTY_VIEW and the row layout for anything else.
     */
    private static final int NORMAL_VIEW = 0;
    private static final int EMPTY_VIEW = 1;

    /**
     * Stored as given, so add and remove change the caller's list; bindNormalView reads it by
     * adapter position.
     */
    private final List<WithdrawalHistoryItemTO> values;
    /**
     * Receives the CancelWithdrawalRequestEvent fired when the user confirms a cancellation in the
     * dialog.
     */
    @NonNull private final UIEventListener uiEventListener;
    /**
     * Used to inflate layouts, format strings and reach the CosmosApplication for its
     * LocalizationManager; its application context must be a CosmosApplication or the casts below
     * throw ClassCastException.
     */
    private final Context context;

    public WithdrawalHistoryAdapter(
            @NonNull final List<WithdrawalHistoryItemTO> values,
            @NonNull final UIEventListener uiEventListener,
            final Context context) {
        this.values = values;
        this.uiEventListener = uiEventListener;
        this.context = context;
    }

    /**
     * Position must lie between 0 and the current size, as List.add requires; adapter position
     * equals list index because the placeholder row exists only while the list is empty.
     */
    public void add(final int position, final WithdrawalHistoryItemTO item) {
        values.add(position, item);
        // The first item takes the placeholder's row, so the row count stays 1.
        if (values.size() == 1) notifyItemChanged(0); else notifyItemInserted(position);
    }

    /**
     * Position must be a valid index of the current list or List.remove throws; as in add, list
     * index and adapter position coincide.
     */
    public void remove(final int position) {
        values.remove(position);
        // The placeholder takes the last item's row, so the row count stays 1.
        if (values.isEmpty()) notifyItemChanged(0); else notifyItemRemoved(position);
    }

    @Override
    @SuppressLint("InflateParams")
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Titles and placeholder text are set here, once per holder, because they do not depend on
        // the item; per-item values are set later in bindNormalView.
        final LocalizationManager localizationManager = ((CosmosApplication) context.getApplicationContext()).getLocalizationManager();
        if (viewType == EMPTY_VIEW) {
            @SuppressLint("InflateParams") final View view =
                    layoutInflater.inflate(R.layout.Fj, parent, false);
            final EmptyViewHolder emptyViewHolder = new EmptyViewHolder(view);
            emptyViewHolder.getTextView().setText(localizationManager.getText(R.string.Gm0));
            return emptyViewHolder;
        } else {
            @SuppressLint("InflateParams") final View view =
                    layoutInflater.inflate(R.layout.Oj, parent, false);
            final NormalViewHolder normalViewHolder = new NormalViewHolder(view);
            normalViewHolder.getAccountTitleView().setText(localizationManager.getText(R.string.Zk0));
            normalViewHolder.getTvCommissionAmount().setText(localizationManager.getText(R.string.dm0));
            normalViewHolder.getAmountTitleView().setText(localizationManager.getText(R.string.ll0));
            normalViewHolder.getDateTitleView().setText(localizationManager.getText(R.string.Nl0));
            normalViewHolder.getMethodTitleView().setText(localizationManager.getText(R.string.Wm0));
            return normalViewHolder;
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // True only while the list is empty: getItemCount then reports 1 row, and position 0
        // equals size 0. With 3 items positions run from 0 to 2 and never reach 3, so every row is
        // NORMAL_VIEW.
        if (position == values.size()) {
            return EMPTY_VIEW;
        } else {
            return NORMAL_VIEW;
        }
    }

    /**
     * Nothing to bind, since the placeholder text is set once in onCreateViewHolder and does not
     * vary by position.
     */
    private void bindEmptyView(final EmptyViewHolder viewHolder, final int position) {

    }

    @SuppressLint("SetTextI18n")
    private void bindNormalView(final NormalViewHolder viewHolder, final int position) {
        // Normal rows exist only for positions 0 to size-1, so this index is always valid here.
        final WithdrawalHistoryItemTO historyItem = values.get(position);
        viewHolder.getDateView().setText(formatDate(historyItem.getCreationDate()));
        viewHolder.getTvCommissionAmountVal().setText(formatFee(context, historyItem));
        viewHolder.getAmountView().setText(formatAmount(context, historyItem));
        viewHolder.getMethodView().setText(historyItem.getMethodDisplayName());

        // The account line fills a format resource with three arguments: platform type, account id
        // and requested currency.
        viewHolder.getAccountView().setText(viewHolder.getAccountView().getContext().getString(
                R.string.Em0,
                historyItem.getAccount().getPlatformType(),
                historyItem.getAccount().getAccountId(),
                historyItem.getRequestedCurrency()
        ));

        // WithdrawalUtils maps the status to a string resource id, which the LocalizationManager
        // then turns into text.
        viewHolder.getStatusView().setText(
                ((CosmosApplication) context.getApplicationContext()).getLocalizationManager()
                .getText(WithdrawalUtils.resolveStatusText(historyItem.getStatus()))
        );

        viewHolder.getStatusImageView().setImageResource(resolveStatusImage(historyItem.getStatus()));

        // Only in-progress withdrawals get a cancel action; every other status sets the action to
        // GONE, which also hides it on a recycled holder that last showed an in-progress item.
        if (WithdrawalStatus.IN_PROGRESS.equals(historyItem.getStatus())) {
            viewHolder.getActionView().setVisibility(View.VISIBLE);
            final String cancelRequest =
                    ((CosmosApplication) context.getApplicationContext()).getLocalizationManager().
                            getText(R.string.vl0);
            viewHolder.getActionView().setText(cancelRequest);
            // A click opens a confirmation dialog for this item's id rather than cancelling at
            // once.
            TextViewUtil.initClickableText(viewHolder.getActionView(), cancelRequest,
                    view -> displayAcceptCancelWithdrawalDialog(historyItem.getItemId()));
        } else {
            viewHolder.getActionView().setVisibility(View.GONE);
        }
    }

    /**
     * Builds and shows the confirmation dialog; no handler is set for the negative button here, so
     * only a confirm reaches uiEventListener.
     */
    private void displayAcceptCancelWithdrawalDialog(@NonNull final String id) {
        final LocalizationManager localizationManager = ((CosmosApplication) context.getApplicationContext())
                .getLocalizationManager();
        new DialogBuilder(context)
                .setTitle(localizationManager.getText(R.string.Al0))
                .setMessage(localizationManager.getText(R.string.Yk0))
                .setPositiveButtonMessage(localizationManager.getText(R.string.Ko0))
                .setPositiveButtonClickHandler(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Here this is the anonymous click listener, which becomes the event's
                        // source; id is the item id captured when the row was bound.
                        uiEventListener.onEvent(new CancelWithdrawalRequestEvent(this, id));
                    }
                })
                .setNegativeButtonMessage(localizationManager.getText(R.string.YL))
                .build().show();
    }

    /**
     * Amount and fee share the same format resource, filled with the value from
     * ValueFormatUtils.formatLongAsDouble and the requested currency.
     */
    private String formatAmount(
            final Context context,
            final WithdrawalHistoryItemTO item
    ) {
        return context.getString(
                R.string.Fm0,
                ValueFormatUtils.formatLongAsDouble(item.getAmount()),
                item.getRequestedCurrency());
    }

    private String formatDate(
            final long creationDate
    ) {
        // Formats the creation time, taken as epoch milliseconds by Date, as day/month/year in the
        // device's default time zone.
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date(creationDate));
    }

    /**
     * Same as formatAmount but with the commission amount, so fee and amount always show the same
     * currency.
     */
    private String formatFee(
            final Context context,
            final WithdrawalHistoryItemTO item
    ) {
        return context.getString(
                R.string.Fm0, ValueFormatUtils.formatLongAsDouble(item.getCommissionAmount()),
                item.getRequestedCurrency());
    }

    /**
     * Status must be non-null since equals is called on it. IN_PROGRESS and PROCESSED share one
     * image, CANCELLED and CANCELLING share another, and any status not listed gets 0.
     */
    private int resolveStatusImage(@NonNull final WithdrawalStatus status) {
        if(status.equals(WithdrawalStatus.COMPLETED)) {
            return R.drawable.dg;
        } else if(status.equals(WithdrawalStatus.IN_PROGRESS)) {
            return R.drawable.eg;
        }  else if(status.equals(WithdrawalStatus.PROCESSED)) {
            return R.drawable.eg;
        } else if(status.equals(WithdrawalStatus.CANCELLED)) {
            return R.drawable.cg;
        } else if(status.equals(WithdrawalStatus.CANCELLING)) {
            return R.drawable.cg;
        } else if (status.equals(WithdrawalStatus.REJECTED)) {
            return R.drawable.fg;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // Reports one row for an empty list so the placeholder has a position; otherwise one row
        // per item.
        return values.isEmpty() ? 1 : values.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Dispatches on the holder's class, which follows from the view type chosen in
        // getItemViewType.
        if (viewHolder instanceof EmptyViewHolder) {
            bindEmptyView((EmptyViewHolder) viewHolder, position);
        } else if (viewHolder instanceof NormalViewHolder) {
            bindNormalView((NormalViewHolder) viewHolder, position);
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        public EmptyViewHolder(@NonNull final View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.o9);
        }

        protected TextView getTextView() {
            return textView;
        }
    }

    /**
     * Looks up every row view once, at creation, so binding only sets text, images and visibility.
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder {
        private final TextView dateView;
        private final TextView amountView;
        private final TextView methodView;
        private final TextView accountView;
        private final TextView dateTitleView;
        private final TextView amountTitleView;
        private final TextView methodTitleView;
        private final TextView accountTitleView;
        private final TextView tvCommissionAmount;
        private final TextView tvCommissionAmountVal;
        private final TextView actionView;
        private final TextView statusView;
        private final ImageView statusImageView;

        public NormalViewHolder(@NonNull final View itemView) {
            super(itemView);
            this.dateView = itemView.findViewById(R.id.ps);
            this.amountView = itemView.findViewById(R.id.os);
            this.methodView = itemView.findViewById(R.id.qs);
            this.accountView = itemView.findViewById(R.id.ms);
            this.dateTitleView = itemView.findViewById(R.id.RO);
            this.amountTitleView = itemView.findViewById(R.id.QO);
            this.methodTitleView = itemView.findViewById(R.id.SO);
            this.accountTitleView = itemView.findViewById(R.id.PO);
            this.tvCommissionAmount = itemView.findViewById(R.id.HF);
            this.tvCommissionAmountVal = itemView.findViewById(R.id.IF);
            this.actionView = itemView.findViewById(R.id.ns);
            this.statusView = itemView.findViewById(R.id.ss);
            this.statusImageView = itemView.findViewById(R.id.rs);
        }

        protected TextView getAccountTitleView() {
            return accountTitleView;
        }

        protected TextView getAccountView() {
            return accountView;
        }

        protected TextView getTvCommissionAmount() {
            return tvCommissionAmount;
        }

        protected TextView getTvCommissionAmountVal() {
            return tvCommissionAmountVal;
        }

        protected TextView getActionView() {
            return actionView;
        }

        protected TextView getAmountTitleView() {
            return amountTitleView;
        }

        protected TextView getAmountView() {
            return amountView;
        }

        protected TextView getDateTitleView() {
            return dateTitleView;
        }

        protected TextView getDateView() {
            return dateView;
        }

        protected TextView getMethodTitleView() {
            return methodTitleView;
        }

        protected TextView getMethodView() {
            return methodView;
        }

        protected TextView getStatusView() {
            return statusView;
        }

        protected ImageView getStatusImageView() {
            return statusImageView;
        }
    }
}
