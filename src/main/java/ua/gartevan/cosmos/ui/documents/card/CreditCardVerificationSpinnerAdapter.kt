/*
 * Turns a list of credit cards into spinner rows that show a formatted card number and a brand
 * icon. getView draws the collapsed spinner with an extra end drawable and a fixed text colour,
 * while getDropDownView draws list rows with only the number and icon. Both reuse the recycled
 * view when one is given, or else inflate the same layout, and each call finds the child views
 * through a new holder.
 */
package ua.gartevan.cosmos.ui.documents.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTO
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTypeEnum
import com.ralmetro.android.R

@StabilityInferred(parameters = 1)
class CreditCardVerificationSpinnerAdapter(context: Context) : ArrayAdapter<CreditCardTO>(context, R.layout.E1) {

  /**
   * Read once at construction, and each card number is put into it with String.format.
   */
  private val formatString = context.getString(R.string.vg0)

  fun replaceItems(items: List<CreditCardTO>) {
    clear()
    addAll(items)
  }

  inner class CreditCardViewHolder(view: View) {

    val numberView: TextView = view.findViewById(R.id.S6)
    val iconView: ImageView = view.findViewById(R.id.R6)
  }

  override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

    val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.E1, parent, false)
    // If the item is null, the view is returned without being filled in.
    getItem(position)?.also { item ->

      with(CreditCardViewHolder(view)) {
        numberView.text = String.format(formatString, item.number)
        iconView.setImageDrawable(
          getCardIcon(item.type)
        )
      }
    }

    return view
  }

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

    val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.E1, parent, false)
    getItem(position)?.also { item ->

      with(CreditCardViewHolder(view)) {
        numberView.text = String.format(formatString, item.number)
        // Puts a drawable at the end of the number text, and only in the collapsed view.
        numberView.setCompoundDrawablesWithIntrinsicBounds(
          null, null, ContextCompat.getDrawable(context, R.drawable.S9), null
        )
        numberView.setTextColor(
          ContextCompat.getColor(context, R.color.u0)
        )
        iconView.setImageDrawable(
          getCardIcon(item.type)
        )
      }
    }

    return view
  }

  /**
   * Picks a brand icon for the card type, and null or any type not listed here gets the fallback
   * drawable.
   */
  private fun getCardIcon(type: CreditCardTypeEnum?) =
    when (type) {
      CreditCardTypeEnum.AMERICAN_EXPRESS -> ContextCompat.getDrawable(context, R.drawable.Z1)
      CreditCardTypeEnum.MASTERCARD -> ContextCompat.getDrawable(context, R.drawable.c2)
      CreditCardTypeEnum.VISA -> ContextCompat.getDrawable(context, R.drawable.d2)
      CreditCardTypeEnum.DINERS -> ContextCompat.getDrawable(context, R.drawable.b2)

      else -> ContextCompat.getDrawable(context, R.drawable.a2)
    }
}
