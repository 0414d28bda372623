/*
 * Renders one document upload slot in one of four states: error, empty, an uploaded PDF, or an
 * uploaded image shown through Glide. bindItem chooses the state from uri, isError and isPdf, and
 * stores the item's navigation action in every state. onClick then sends either that stored action
 * or a take-photo or remove-photo action. The take-photo and remove-photo actions carry the
 * document type kept in a view tag.
 */
package ua.ralnorex.cosmos.ui.documents.uploadview

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.bumptech.glide.Glide
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.ralmetro.android.R
import com.ralmetro.android.databinding.UploadPassportContainerBinding
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.RemovePhoto
import ua.ralnorex.cosmos.core.action.navigation.UploadTakePhoto
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadPassportItem
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsBaseViewHolder
import androidx.core.content.ContextCompat.getColor
import ua.gartevan.cosmos.utils.getDrawable

@StabilityInferred(parameters = 0)
class UploadPassportViewHolder(
    binding: UploadPassportContainerBinding,
    private val navActionHandler: NavActionHandler?,
) : DetailsBaseViewHolder<UploadPassportItem, UploadPassportContainerBinding>(binding), View.OnClickListener {

    private var navAction: NavAction? = null

    override fun bindItem(item: UploadPassportItem, changePayload: ChangePayload) {
        binding.item = item
        binding.pdfMode = item.isError
        binding.count = item.errorText
        binding.holder = this
        // Cancels any pending or shown Glide load first, so a recycled row does not show the
        // previous item's preview.
        Glide.with(binding.root.context).clear(binding.previewImage)
        // isError and isPdf are compared with true, so null counts as false. The error branch is
        // taken whenever isError is true, even if a uri is present.
        if (item.uri == null || item.isError == true) {
            if (item.isError == true) {
                if (item.isPdf == true) {
                    binding.pdfIcon.setImageDrawable(
                        getDrawable(context, R.drawable.La),
                    )
                } else {
                    binding.pdfIcon.setImageDrawable(
                        getDrawable(context, R.drawable.p8),
                    )
                }
                val titleText = binding.titleText
                // Localization only happens when the application context is a DXMarketApplication;
                // otherwise the title keeps whatever text it already had.
                val application = titleText.context.applicationContext as? DXMarketApplication
                if (application != null) {
                    // A null errorText sets the title to null, which clears it.
                    titleText.text = item.errorText?.let { application.localizationManager.getText(it) }
                }
                titleText.setTextColor(
                    getColor(titleText.context, R.color.i),
                )
            } else {
                // No uri and no error means an empty slot, so any icon left from an earlier
                // binding is removed.
                binding.pdfIcon.setImageDrawable(null)
            }
            navAction = item.navAction
        } else {
            if (item.isPdf == true) {
                binding.pdfIcon.setImageDrawable(
                    getDrawable(context, R.drawable.Ka),
                )
                // An uploaded PDF is shown as an icon plus its file name instead of a preview
                // image.
                binding.titleText.text = item.fileName
                navAction = item.navAction
            } else {
                // A non-PDF upload loads its uri as a centre-cropped preview into previewImage.
                Glide.with(binding.root.context)
                    .load(item.uri)
                    .centerCrop()
                    .into(binding.previewImage)
                navAction = item.navAction
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.SL -> navAction?.let { navActionHandler?.handle(it) }
            R.id.pM -> navAction?.let { navActionHandler?.handle(it) }
            // Takes the document type from the clicked view's tag; a missing tag or one of another
            // type gives null.
            R.id.EB -> navActionHandler?.handle(
                UploadTakePhoto(
                    view?.tag as? DocumentTypeEnum,
                ),
            )
            // Reads the tag from uploadButton rather than from the clicked view, so removal
            // targets the type stored on that button.
            R.id.zg -> navActionHandler?.handle(
                RemovePhoto(
                    binding.uploadButton.tag as? DocumentTypeEnum,
                ),
            )
        }
    }
}
