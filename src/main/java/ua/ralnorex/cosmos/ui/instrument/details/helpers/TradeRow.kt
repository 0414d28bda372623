/*
 * Shows a vertical row with a title and a subtitle. The subtitle's text and colour, and the alert
 * icon, come from layout attributes read once in init. setValue and setTitle replace the texts
 * later.
 */
package ua.ralnorex.cosmos.ui.instrument.details.helpers

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R
import com.ralmetro.android.databinding.LayoutTradeRowBinding

@StabilityInferred(parameters = 0)
class TradeRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val binding = LayoutTradeRowBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        val attributesArray = context.obtainStyledAttributes(attrs, R.styleable.J0)
        attributesArray.apply {
            try {
                val action = getString(R.styleable.L0)
                // The alert icon is shown unless the layout sets this attribute to false.
                val isAlert = getBoolean(R.styleable.K0, true)
                val typedValue = TypedValue()
                // Resolves the theme attribute with references followed; the result is the
                // fallback colour used when the layout sets none.
                context.theme.resolveAttribute(R.attr.u0, typedValue, true)
                @ColorInt val colorAccent = typedValue.data
                val alertColor = getColor(R.styleable.M0, colorAccent)
                binding.subtitleText.text = action
                binding.subtitleText.setTextColor(alertColor)
                binding.icon.visibility = if (isAlert) VISIBLE else GONE
            } finally {
                // Returns the TypedArray even if resolving or reading an attribute throws.
                recycle()
            }
        }
    }

    fun setValue(value: String) {
        binding.subtitleText.text = value
    }

    fun setTitle(title: String) {
        binding.titleText.text = title
    }

}
