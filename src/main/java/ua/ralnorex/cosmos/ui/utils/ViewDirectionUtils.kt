/*
 * Two view helpers. One reports a right-to-left layout from the default locale, not from a view's
 * configuration. The other puts an icon on a TextView's left side with a bottom inset given in dp.
 */
package ua.ralnorex.cosmos.ui.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import java.util.Locale

fun isRtlLayout() =
    TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL


fun setDrawableWithInset(textview: TextView, drawableRes: Int, marginBottom: Float) {
    val icon: Drawable? = ContextCompat.getDrawable(textview.context, drawableRes)

    val inset = SizeUtils.dp2px(marginBottom)
    val insetDrawable = InsetDrawable(icon, 0, 0, 0, inset)

    textview.setCompoundDrawablesWithIntrinsicBounds(insetDrawable, null, null, null)
}
