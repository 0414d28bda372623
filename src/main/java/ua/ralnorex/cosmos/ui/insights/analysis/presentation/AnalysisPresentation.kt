package ua.ralnorex.cosmos.ui.insights.analysis.presentation

import com.bumptech.glide.Glide
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ImageLoadingContainerBinding
import java.text.SimpleDateFormat
import java.util.Locale
import ua.ralnorex.cosmos.common.format.DateFormatPattern
import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisModel
import ua.ralnorex.cosmos.ui.insights.analysis.domain.Direction
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.list.AnalysisItemTitle
import ua.gartevan.cosmos.utils.applyAppTimeZone

/**
 * The title text with the arrow and colour of the analysis direction; a neutral analysis shows
 * neither.
 */
fun createItemTitle(model: AnalysisModel): AnalysisItemTitle =
    when (model.direction) {
        Direction.UP -> AnalysisItemTitle(R.drawable.ic_arrow_buy, R.color.trade_buy, model.title)
        Direction.DOWN -> AnalysisItemTitle(R.drawable.ic_arrow_sell, R.color.trade_sell, model.title)
        Direction.NEUTRAL -> AnalysisItemTitle(0, 0, model.title)
    }

/**
 * The analysis date in the app's time zone, in the same pattern as the news articles.
 */
fun formatDate(model: AnalysisModel, app: CosmosApplication): String =
    SimpleDateFormat(DateFormatPattern.yyyy_MMM_dd_HH_mm.pattern, Locale.ENGLISH)
        .applyAppTimeZone(app)
        .format(model.date)

/**
 * Loads the url into the container's image; the progress bar is not shown.
 */
fun ImageLoadingContainerBinding.loadImage(url: String) {
    progressBar.visibility = android.view.View.GONE
    Glide.with(imageView.context).load(url).into(imageView)
}
