/*
 * Builds the list adapter for learning-center article rows and formats their publish times. A
 * single view-binding delegate inflates one HomeTcArticleListItemBinding per row. On each bind it
 * fills the title, the formatted time and the cover image, hides contentLayout, and sends taps to
 * the handle callback as OpenArticleDetail.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.HomeTcArticleListItemBinding
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import ua.ralnorex.cosmos.core.action.navigation.OpenArticleDetail
import ua.ralnorex.cosmos.ui.common.image.ImageLoadController
import ua.ralnorex.cosmos.ui.home.items.CryptoLearningCenterItem
import ua.gartevan.cosmos.utils.resolveCurrentTimeZone

fun cryptoLearningCenterAdapter(
    app: CosmosApplication,
    lifecycleOwner: LifecycleOwner,
    handle: (OpenArticleDetail) -> Unit,
): AsyncListDifferDelegationAdapter<CryptoLearningCenterItem> {
    return AsyncListDifferDelegationAdapter(
        CryptoLearningCenterItem.Differ,
        adapterDelegateViewBinding<CryptoLearningCenterItem, CryptoLearningCenterItem, HomeTcArticleListItemBinding>(
            { layoutInflater, root -> inflateBinding(layoutInflater, root) },
            { item, _, _ -> item is CryptoLearningCenterItem },
            {
                LayoutInflater.from(it.context)
            },
            { bindAdapterHolder(lifecycleOwner, app, handle, this) }
        )
    )
}

private fun bindAdapterHolder(
    owner: LifecycleOwner,
    application: CosmosApplication,
    handle: (OpenArticleDetail) -> Unit,
    holder: AdapterDelegateViewBindingViewHolder<CryptoLearningCenterItem, HomeTcArticleListItemBinding>,
) {
    holder.bind {
        // Lets the layout's binding expressions observe LiveData under this owner's lifecycle.
        holder.binding.setLifecycleOwner(owner)
        holder.binding.root.setOnClickListener {
            // holder.item is read when the tap happens, so the event carries whichever item the
            // row shows at that moment.
            handle.invoke(OpenArticleDetail(false, holder.item))
        }

        // Set title
        holder.binding.subtitleView.text = holder.item.title
        // The date goes into titleView and the article title into subtitleView. When formatting
        // returns null, titleView is cleared.
        holder.binding.titleView.text = formatPublishTime(holder.item.publishTime, application)

        // Load image
        ImageLoadController(
            holder.binding.iconView,
            holder.binding.progressBar
        ).loadImage(holder.item.cover)

        // This is hidden on every bind, so a recycled row never keeps contentLayout visible.
        holder.binding.contentLayout.visibility = View.GONE
    }
}

private fun inflateBinding(inflater: LayoutInflater, group: ViewGroup): HomeTcArticleListItemBinding {
    return HomeTcArticleListItemBinding.inflate(inflater, group, false)
}

/**
 * Formats an ISO date string as weekday, month, day, year and 24-hour time in the app's current time zone.
 * Returns null when the date is missing or can't be parsed.
 */
fun formatPublishTime(isoDate: String?, app: CosmosApplication): String? {
    // Null and empty input return null before any formatter is built.
    if (isoDate.isNullOrEmpty()) return null

    // Parse ISO date string given in UTC
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    // The 'Z' in the pattern matches only the literal letter, so no zone is read from the text.
    // Setting UTC here makes the parsed time count as UTC.
    inputFormat.timeZone = TimeZone.getTimeZone("UTC")
    // Text that doesn't fit the pattern, such as one without the .SSS milliseconds, throws here
    // and becomes null.
    val date = try {
        inputFormat.parse(isoDate)
    } catch (e: Exception) {
        null
    } ?: return null

    // Format in current time zone
    val outputFormat = SimpleDateFormat("EEEE MMM dd yyyy HH:mm", Locale.getDefault())
    // For example, input ending in T14:30:00.000Z, shown in a zone two hours ahead of UTC, prints
    // 16:30 as its HH:mm part. Weekday and month names follow the default locale.
    outputFormat.timeZone = resolveCurrentTimeZone(app)
    return outputFormat.format(date)
}
