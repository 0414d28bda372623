/*
 * Shows each DepositBonusModel as one row. onCreateViewHolder inflates an
 * ItemTieredRewardsBinding, and onBindViewHolder builds a bonus string and a deposit string from
 * the item and passes each to a localized template from LocalizationManager, then sets a fixed
 * icon. Both managers are resolved through Koin.
 */
package ua.ralnorex.cosmos.ui.task.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ItemTieredRewardsBinding
import org.koin.java.KoinJavaComponent
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.task.model.DepositBonusModel

class TieredRewardsAdapter(data: List<DepositBonusModel>) :
    BaseQuickAdapter<DepositBonusModel, DataBindingHolder<ItemTieredRewardsBinding>>(data) {

    /**
     * The `by` delegate looks up the manager on its first use in onBindViewHolder, not when the
     * adapter is built.
     */
    private val localizationManager: LocalizationManager by KoinJavaComponent.inject(LocalizationManager::class.java)

    private val uiConfigManager: Lazy<UIConfigManager> = KoinJavaComponent.inject(UIConfigManager::class.java)

    /**
     * 转化数据
     *
     * @param holder  DataBindingHolder<ItemTieredRewardsBinding>
     * @param position Int
     * @param item DepositBonusModel
     */
    override fun onBindViewHolder(holder: DataBindingHolder<ItemTieredRewardsBinding>, position: Int, item: DepositBonusModel?) {
        // The amount and currency are joined by a space, for example bonusAmount 50 and currency
        // USD give "50 USD".
        val bonusValue = "${item?.bonusAmount} ${item?.currency}"
        holder.binding.rewardTitle.text = localizationManager.getText(R.string.sL, bonusValue)
        // The sign is prefixed with no space, for example "$" and 100 give "$100".
        val depositValue = "${item?.currencySign}${item?.depositAmount}"
        holder.binding.rewardDescription.text = localizationManager.getText(R.string.rL, depositValue)
        // Every row gets the same drawable, whatever the item holds.
        holder.binding.rewardIcon.setImageResource(R.drawable.nc)
    }

    /**
     * 创建ViewHolder
     *
     * @param context Context
     * @param parent ViewGroup
     * @param viewType Int
     * @return DataBindingHolder<ItemTieredRewardsBinding>
     */
    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): DataBindingHolder<ItemTieredRewardsBinding> {
        // attachToParent is false because RecyclerView attaches the row view itself.
        return DataBindingHolder(ItemTieredRewardsBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
