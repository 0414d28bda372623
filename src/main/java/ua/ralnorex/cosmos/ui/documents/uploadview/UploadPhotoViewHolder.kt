/*
 * Displays one upload slot (an UploadPhotoItem) in an UploadContainerBinding and turns clicks on
 * its views into navigation actions for the optional actionHandler. bindItem chooses one of three
 * display states: a loaded file (a PDF icon with its file name, or the image loaded and
 * center-cropped by Glide), a failed upload, or an empty slot showing the item's icon. In every
 * state it stores the item's navAction. onClick either replays that stored action or builds
 * UploadTakePhoto or RemovePhoto from view tags, so bindItem must run before a click can reuse an
 * action.
 */
package ua.ralnorex.cosmos.ui.documents.uploadview

import android.view.View

import com.bumptech.glide.Glide
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.fullstory.FS
import com.ralmetro.android.R
import com.ralmetro.android.databinding.UploadContainerBinding

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.RemovePhoto
import ua.ralnorex.cosmos.core.action.navigation.UploadTakePhoto
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadPhotoItem
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsBaseViewHolder

class UploadPhotoViewHolder(binding: UploadContainerBinding, private val actionHandler: NavActionHandler?) :
    DetailsBaseViewHolder<UploadPhotoItem, UploadContainerBinding>(binding), View.OnClickListener {

    /**
     * Action of the most recently bound item. It stays null until bindItem runs, so clicks on the
     * replaying views do nothing before then.
     */
    private var navAction: NavAction? = null

    override fun bindItem(item: UploadPhotoItem, changePayload: ChangePayload) {
        binding.photoItem = item
        // Only the front and back proof-of-ID types set removable to true; every other document
        // type gives false.
        binding.removable = item.documentType == DocumentTypeEnum.PROOF_OF_ID_FRONT || item.documentType == DocumentTypeEnum.PROOF_OF_ID_BACK
        binding.position = item.errorText
        binding.uploading = item.isError
        binding.photoViewHolder = this
        // A file is shown only when uri is set and isError is not true, so a null isError counts
        // as no error here.
        if (item.uri != null && item.isError != true) {
            if (item.isPdf == true){
                // Clearing drops any image left in photoView by an earlier item bound to this
                // recycled holder, since a PDF loads nothing into it.
                Glide.with(binding.root.context).clear(binding.photoView)
                binding.statusIcon.setImageDrawable(FS.Resources_getDrawable(binding.root.resources, R.drawable.Ka))
                binding.titleView.setText(item.fileName)
            } else {
                Glide.with(binding.root.context).load(item.uri).centerCrop().into(binding.photoView)
            }
            navAction = item.navAction
        } else {
            // Without a file to show, the clear again drops an image a recycled holder may still
            // carry from a previous item.
            Glide.with(binding.root.context).clear(binding.photoView)
            if (item.isError == true ){
                if (item.isPdf == true){
                    binding.statusIcon.setImageDrawable(FS.Resources_getDrawable(binding.root.resources, R.drawable.La))
                    binding.titleView.setText(item.fileName)
                } else {
                    binding.photoView.setImageDrawable(FS.Resources_getDrawable(binding.root.resources, R.drawable.p8))
                    binding.titleView.setText(item.fileName)
                }

            } else {
                // With no file and no error, the slot shows the item's own icon.
                binding.statusIcon.setImageDrawable(FS.Resources_getDrawable(binding.root.resources, item.icon))
            }
            navAction = item.navAction
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Both ids replay the stored navAction. If there is no action or no handler, the click
            // is ignored.
            R.id.SL,
            R.id.pM,
            -> navAction?.let { actionHandler?.handle(it) }
            // The document type comes from the clicked view's tag; a tag of any other type becomes
            // null instead of failing the cast.
            R.id.EB -> actionHandler?.handle(UploadTakePhoto(view.tag as? DocumentTypeEnum))
            // The removal target is read from actionButton's tag, not from the clicked view's tag.
            R.id.zg -> actionHandler?.handle(RemovePhoto(binding.actionButton.tag as? DocumentTypeEnum))
        }
    }
}
