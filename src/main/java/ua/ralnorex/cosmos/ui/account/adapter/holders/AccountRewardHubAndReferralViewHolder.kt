/*
 * Binds a row with two cards: the lower card opens the task center and shows the maximum bonus,
 * and the upper card opens the referral screen and shows the maximum referral reward. bind works
 * out from the optional bonus task whether each amount is present. It passes each card the other's
 * presence, because a card's corner radius, badge and action view change when both cards are
 * shown. An amount is displayed only when it parses to a positive number; otherwise its text is
 * hidden and its action view shows only when the other card is present.
 */
package ua.ralnorex.cosmos.ui.account.adapter.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.util.dpToPx
import com.ralmetro.android.R
import com.ralmetro.android.databinding.AccountMenuItemReferralBinding
import java.math.BigDecimal
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.OpenNativeReferral
import ua.ralnorex.cosmos.core.action.navigation.OpenTaskCenter
import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuRewardHubAndReferraItem
import ua.ralnorex.cosmos.ui.bonuses.awarddialog.highlightBonus
import ua.ralnorex.cosmos.ui.utils.formatDecimal

class AccountRewardHubAndReferralViewHolder(
    private val binding: AccountMenuItemReferralBinding,
    private val navHandler: NavActionHandler
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AccountMenuRewardHubAndReferraItem) {
        // A null task hides both cards, since both flags are then false.
        val bonus = item.accountBonusTask
        val hasBonus = (bonus?.maxBonusAmount?.length ?: 0) > 0
        val hasReferral = (bonus?.referralMaxRewardAmount?.length ?: 0) > 0
        // "0" is passed only when the amount is missing, in which case its card is hidden anyway;
        // "$" is used when the task has no currency sign.
        val amount = bonus?.maxBonusAmount ?: "0"
        val currencySign = bonus?.currencySign ?: "$"

        bindBonus(amount, currencySign, hasBonus, hasReferral)
        bindReferral(bonus?.referralMaxRewardAmount ?: "0", currencySign, hasReferral, hasBonus)
    }

    private fun bindBonus(
        amount: String,
        currencySign: String,
        shouldShow: Boolean,
        hasReferral: Boolean
    ) {
        val context = binding.root.context

        if (shouldShow) {
            // Example: amount "25" with sign "$" becomes "$" followed by the formatDecimal text of
            // 25.0, inserted into the BL string; "0" or unparseable text hides the text instead.
            if (isPositiveAmount(amount)) {
                binding.lowerCardText.setText(
                    highlightBonus(
                        context,
                        R.string.BL,
                        "$currencySign${BigDecimal(amount).toDouble().formatDecimal()}"
                    )
                )
                binding.lowerCardText.visibility = View.VISIBLE
                binding.actionOne.visibility = View.GONE
            } else {
                binding.lowerCardText.visibility = View.GONE
                binding.actionOne.visibility = if (hasReferral) View.VISIBLE else View.GONE
            }

            binding.lowerCard.visibility = View.VISIBLE
            // The badge appears only when this card stands alone, and the radius is 6dp beside the
            // other card or 10dp alone.
            binding.badgeOne.visibility = if (!hasReferral) View.VISIBLE else View.GONE

            binding.lowerCard.delegate
                .setRadius((if (hasReferral) 6 else 10).dpToPx(context))
                .init()

        } else {
            binding.lowerCard.visibility = View.GONE
        }

        // Set even when the card is hidden; a GONE view receives no clicks.
        binding.lowerCard.setOnClickListener { navHandler.handle(OpenTaskCenter()) }
    }

    private fun bindReferral(
        amount: String,
        currencySign: String,
        shouldShow: Boolean,
        hasBonus: Boolean
    ) {
        val context = binding.root.context

        // Mirrors bindBonus for the upper card, with the referral amount and the bonus flag in
        // place of the bonus amount and referral flag.
        if (shouldShow) {
            if (isPositiveAmount(amount)) {
                binding.upperCardText.setText(
                    highlightBonus(
                        context,
                        R.string.BL,
                        "$currencySign${BigDecimal(amount).toDouble().formatDecimal()}"
                    )
                )
                binding.upperCardText.visibility = View.VISIBLE
                binding.actionTwo.visibility = View.GONE
            } else {
                binding.upperCardText.visibility = View.GONE
                binding.actionTwo.visibility = if (hasBonus) View.VISIBLE else View.GONE
            }

            binding.upperCard.visibility = View.VISIBLE
            binding.badgeTwo.visibility = if (!hasBonus) View.VISIBLE else View.GONE

            binding.upperCard.delegate
                .setRadius((if (hasBonus) 6 else 10).dpToPx(context))
                .init()

        } else {
            binding.upperCard.visibility = View.GONE
        }

        // Attached regardless of visibility, like the lower card's listener.
        binding.upperCard.setOnClickListener { navHandler.handle(OpenNativeReferral()) }
    }

    private fun isPositiveAmount(amount: String): Boolean {
        return try {
            // Strictly greater than zero: "0", "0.00" and negative values give false, as does any
            // text BigDecimal cannot parse, such as an empty or non-numeric string.
            BigDecimal(amount).compareTo(BigDecimal.ZERO) > 0
        } catch (_: Exception) {
            false
        }
    }
}
