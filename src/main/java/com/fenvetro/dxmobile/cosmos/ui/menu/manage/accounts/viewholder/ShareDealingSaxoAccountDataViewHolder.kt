/*
 * Extends the base account row for share-dealing Saxo accounts. It looks up three optional icons
 * and four text views, attaches localized tap hints to the icons and sets two extra titles. It
 * then fills the positions value and the balance straight from the transfer object. Each override
 * runs the base method first, and any view missing from the layout is skipped through ?. rather
 * than failing.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.AccountDataViewHolder
import com.ralmetro.android.R

class ShareDealingSaxoAccountDataViewHolder(itemView: View) : AccountDataViewHolder(itemView) {
    private val valueOfPosIcon: ImageView? = itemView.findViewById(R.id.rk)
    private val balanceIcon: ImageView? = itemView.findViewById(R.id.lk)
    private val plIcon: ImageView? = itemView.findViewById(R.id.pk)
    private val valueOfPosTitle: TextView? = itemView.findViewById(R.id.ZJ)
    private val balanceTitle: TextView? = itemView.findViewById(R.id.HJ)
    private val valueOfPosValue: TextView? = itemView.findViewById(R.id.aK)
    private val balanceValue: TextView? = itemView.findViewById(R.id.IJ)

    override fun initClickListeners(app: CosmosApplication) {
        super.initClickListeners(app)
        valueOfPosIcon?.setOnClickListener {
            val text = app.localizationManager.getText(R.string.AG)
            app.vendorFactory.newDefaultMessageDisplayer(it.context).showMessage(text)
        }
        // The balance and P/L icons show different strings from the Cosmos holder's balance and
        // P/L hints. Equity and withdrawal icons get no handler here.
        balanceIcon?.setOnClickListener {
            val text = app.localizationManager.getText(R.string.m)
            app.vendorFactory.newDefaultMessageDisplayer(it.context).showMessage(text)
        }
        plIcon?.setOnClickListener {
            val text = app.localizationManager.getText(R.string.vz)
            app.vendorFactory.newDefaultMessageDisplayer(it.context).showMessage(text)
        }
    }

    override fun setTitles(app: CosmosApplication) {
        super.setTitles(app)
        valueOfPosTitle?.setText(app.localizationManager.getText(R.string.zG))
        balanceTitle?.setText(app.localizationManager.getText(R.string.l))
    }

    override fun updateValues(app: CosmosApplication, manageAccountsTO: ManageAccountsTO) {
        super.updateValues(app, manageAccountsTO)
        // The positions value comes straight from positionsValue, whereas the Cosmos holder
        // derives it as equity minus balance.
        valueOfPosValue?.setText(
            ValueFormatUtils.formatCurrency(
                manageAccountsTO.positionsValue,
                manageAccountsTO.currencyFormatPattern,
                ValueFormatUtils.separator(app)
            )
        )
        balanceValue?.setText(
            ValueFormatUtils.formatCurrency(
                manageAccountsTO.balance,
                manageAccountsTO.currencyFormatPattern,
                ValueFormatUtils.separator(app)
            )
        )
    }
}
