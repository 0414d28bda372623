/*
 * Extends the base account row for share-dealing Cosmos accounts. It looks up optional icons and
 * text views in the row. Five icons get tap handlers that show localized hints, and two extra
 * titles are set. The row then shows a positions value, derived from equity and balance, and the
 * raw balance. Each override calls the base method first and then touches only the views looked up
 * here.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.AccountDataViewHolder
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R

class ShareDealingCosmosAccountDataViewHolder(itemView: View) : AccountDataViewHolder(itemView) {
    /**
     * findViewById returns null when the row layout lacks the id. Every use below goes through ?.,
     * so a missing view is silently skipped instead of crashing.
     */
    private val plIcon: ImageView? = itemView.findViewById(R.id.pk)
    private val valueOfPosIcon: ImageView? = itemView.findViewById(R.id.rk)
    private val balanceIcon: ImageView? = itemView.findViewById(R.id.lk)
    private val equityIcon: ImageView? = itemView.findViewById(R.id.mk)
    private val availableForWithdrawalIcon: ImageView? = itemView.findViewById(R.id.kk)
    private val valueOfPosTitle: TextView? = itemView.findViewById(R.id.ZJ)
    private val balanceTitle: TextView? = itemView.findViewById(R.id.HJ)
    private val valueOfPosValue: TextView? = itemView.findViewById(R.id.aK)
    private val balanceValue: TextView? = itemView.findViewById(R.id.IJ)

    override fun initClickListeners(app: CosmosApplication) {
        super.initClickListeners(app)

        // Each handler creates a new message displayer from the tapped view's context on every tap
        // and shows one localized string. Nothing is cached between taps.
        plIcon?.setOnClickListener {
            val text = app.localizationManager.getText(R.string.pG)
            app.vendorFactory.newDefaultMessageDisplayer(it.context).showMessage(text)
        }
        valueOfPosIcon?.setOnClickListener {
            val text = app.localizationManager.getText(R.string.AG)
            app.vendorFactory.newDefaultMessageDisplayer(it.context).showMessage(text)
        }
        balanceIcon?.setOnClickListener {
            val text = app.localizationManager.getText(R.string.bG)
            app.vendorFactory.newDefaultMessageDisplayer(it.context).showMessage(text)
        }
        equityIcon?.setOnClickListener {
            val text = app.localizationManager.getText(R.string.hG)
            app.vendorFactory.newDefaultMessageDisplayer(it.context).showMessage(text)
        }
        availableForWithdrawalIcon?.setOnClickListener {
            val text = app.localizationManager.getText(R.string.aG)
            app.vendorFactory.newDefaultMessageDisplayer(it.context).showMessage(text)
        }
    }

    override fun setTitles(app: CosmosApplication) {
        super.setTitles(app)
        // These titles use the same string ids as the Saxo holder, so both row types label these
        // two fields alike.
        valueOfPosTitle?.setText(app.localizationManager.getText(R.string.zG))
        balanceTitle?.setText(app.localizationManager.getText(R.string.l))
    }

    /**
     * Both text views are rewritten on every call, so a rebound row never keeps values from a
     * previous account.
     */
    override fun updateValues(app: CosmosApplication, manageAccountsTO: ManageAccountsTO) {
        super.updateValues(app, manageAccountsTO)
        // The value of positions is not read from the transfer object. It is equity minus balance,
        // worked out in double arithmetic and composed back into a LongDecimal. For example,
        // equity 1,250.40 and balance 1,000.00 show 250.40, and a balance above equity shows a
        // negative amount.
        valueOfPosValue?.setText(
            ValueFormatUtils.formatCurrency(
                LongDecimal.compose(LongDecimal.toDouble(manageAccountsTO.equity) - LongDecimal.toDouble(manageAccountsTO.balance)),
                manageAccountsTO.currencyFormatPattern,
                ValueFormatUtils.separator(app)
            )
        )
        // The balance is formatted unchanged, with the same currency pattern and app separator as
        // the derived value above.
        balanceValue?.setText(
            ValueFormatUtils.formatCurrency(
                manageAccountsTO.balance,
                manageAccountsTO.currencyFormatPattern,
                ValueFormatUtils.separator(app)
            )
        )
    }
}
