/*
 * Fills one child row of the expandable accounts list with six figures of an account: profit/loss,
 * equity, free margin, used margin, margin level and the amount available for withdrawal. Each
 * figure has an icon, a label and a value view. onBind runs three steps in order: setTitles writes
 * localized labels, updateValues formats the ManageAccountsTO into the value views, and
 * initClickListeners makes each icon show a localized explanation in a message displayer.
 * Subclasses can override any of the three steps to change one part of the row.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.ralmetro.android.R
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder
import ua.ralnorex.cosmos.ui.utils.formatMarginLevel

open class AccountDataViewHolder(itemView: View) : ChildViewHolder(itemView) {

    /**
     * All views are looked up once and are nullable. findViewById returns null when the inflated
     * layout lacks an id, and every later use goes through ?. so a missing figure is just skipped.
     */
    private val plIcon: ImageView? = itemView.findViewById(R.id.pk)
    private val equityIcon: ImageView? = itemView.findViewById(R.id.mk)
    private val freeMarginIcon: ImageView? = itemView.findViewById(R.id.nk)
    private val usedMarginIcon: ImageView? = itemView.findViewById(R.id.qk)
    private val marginLevelIcon: ImageView? = itemView.findViewById(R.id.ok)
    private val availableForWithdrawalIcon: ImageView? = itemView.findViewById(R.id.kk)

    private val plLabel: TextView? = itemView.findViewById(R.id.UJ)
    private val equityLabel: TextView? = itemView.findViewById(R.id.MJ)
    private val freeMarginLabel: TextView? = itemView.findViewById(R.id.OJ)
    private val usedMarginLabel: TextView? = itemView.findViewById(R.id.XJ)
    private val marginLevelLabel: TextView? = itemView.findViewById(R.id.RJ)
    private val availableForWithdrawalLabel: TextView? = itemView.findViewById(R.id.EJ)

    private val plValue: TextView? = itemView.findViewById(R.id.VJ)
    private val equityValue: TextView? = itemView.findViewById(R.id.NJ)
    private val freeMarginValue: TextView? = itemView.findViewById(R.id.PJ)
    private val usedMarginValue: TextView? = itemView.findViewById(R.id.YJ)
    private val marginLevelValue: TextView? = itemView.findViewById(R.id.SJ)
    private val availableForWithdrawalValue: TextView? = itemView.findViewById(R.id.FJ)

    /**
     * Runs on every bind. setOnClickListener replaces the previous listener, so rebinding a
     * recycled row does not stack handlers. The texts are read when the icon is clicked, not when
     * it is bound.
     */
    protected open fun initClickListeners(application: CosmosApplication) {
        plIcon?.setOnClickListener {
            // The same gross/net PnL setting picks the label in setTitles, so the message matches
            // the label as long as the setting has not changed between bind and click.
            val messageText = if (application.properties.isGrossNetPnLEnabled(application)) {
                application.localizationManager.getText(R.string.YK)
            } else {
                application.localizationManager.getText(R.string.sG)
            }
            application.vendorFactory.newDefaultMessageDisplayer(it.context)
                .showMessage(messageText)
        }
        equityIcon?.setOnClickListener {
            application.vendorFactory.newDefaultMessageDisplayer(it.context).showMessage(
                application.localizationManager.getText(R.string.gG)
            )
        }
        freeMarginIcon?.setOnClickListener {
            val messageText = application.localizationManager.getText(R.string.jG)
            application.vendorFactory.newDefaultMessageDisplayer(it.context)
                .showMessage(messageText)
        }
        usedMarginIcon?.setOnClickListener {
            val messageText = application.localizationManager.getText(R.string.yG)
            application.vendorFactory.newDefaultMessageDisplayer(it.context)
                .showMessage(messageText)
        }

        // The two percentages come from application.account at click time, not from the bound
        // item. They are passed in this order, alert level 2 first and liquidation level second,
        // to fill the formatted text.
        marginLevelIcon?.setOnClickListener {
            val messageText = application.localizationManager.getFormattedTextForKey(
                R.string.oG,
                arrayOf(
                    CosmosUtils.getRoundedPercentValue(
                        application.account.marginAlertLevel2Value
                    ),
                    CosmosUtils.getRoundedPercentValue(
                        application.account.liquidationLevelValue
                    )
                )
            )
            application.vendorFactory.newDefaultMessageDisplayer(it.context)
                .showMessage(messageText)
        }
        availableForWithdrawalIcon?.setOnClickListener {
            val messageText = application.localizationManager.getText(R.string.ZF)
            application.vendorFactory.newDefaultMessageDisplayer(it.context)
                .showMessage(messageText)
        }
    }

    /**
     * Labels, values and listeners are all set again on each bind because the view holder is
     * reused for other rows.
     */
    fun onBind(application: CosmosApplication, item: ManageAccountsTO) {
        setTitles(application)
        updateValues(application, item)
        initClickListeners(application)
    }

    protected open fun setTitles(application: CosmosApplication) {
        plLabel?.text = if (application.properties.isGrossNetPnLEnabled(application)) {
            application.localizationManager.getText(R.string.ZK)
        } else {
            application.localizationManager.getText(R.string.rG)
        }
        equityLabel?.text = application.localizationManager.getText(R.string.fG)
        freeMarginLabel?.text = application.localizationManager.getText(R.string.iG)
        usedMarginLabel?.text = application.localizationManager.getText(R.string.xG)
        marginLevelLabel?.text = application.localizationManager.getText(R.string.nG)
        availableForWithdrawalLabel?.text =
            application.localizationManager.getText(R.string.YF)
    }

    /**
     * Every currency figure uses the item's own format pattern with the app-wide separator, so
     * rows in different currencies each format on their own terms.
     */
    protected open fun updateValues(
        application: CosmosApplication,
        item: ManageAccountsTO
    ) {
        plValue?.text = ValueFormatUtils.formatCurrency(
            item.profitLoss,
            item.currencyFormatPattern, ValueFormatUtils.separator(application)
        )
        equityValue?.text = ValueFormatUtils.formatCurrency(
            item.equity, item.currencyFormatPattern,
            ValueFormatUtils.separator(application)
        )
        freeMarginValue?.text = ValueFormatUtils.formatCurrency(
            item.freeMargin,
            item.currencyFormatPattern, ValueFormatUtils.separator(application)
        )
        usedMarginValue?.text = ValueFormatUtils.formatCurrency(
            item.usedMargin,
            item.currencyFormatPattern, ValueFormatUtils.separator(application)
        )
        // Margin level goes through formatMarginLevel and ignores the currency pattern.
        marginLevelValue?.text = formatMarginLevel(item.marginLevel)
        // Only REAL accounts show a withdrawable amount; any other account type gets the fixed,
        // unlocalized text N/A.
        availableForWithdrawalValue?.text =
            if (item.tradingAccountType == TradingAccountTypeEnum.REAL) {
                ValueFormatUtils.formatCurrency(
                    item.availableForWithdrawal,
                    item.currencyFormatPattern,
                    ValueFormatUtils.separator(application)
                )
            } else {
                "N/A"
            }
    }
}
