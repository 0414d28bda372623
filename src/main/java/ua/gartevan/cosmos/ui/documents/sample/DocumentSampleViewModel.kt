/*
 * Supplies the document sample screen's data for one documentTag and reports taps on sample
 * images. The init block picks the description and icons from the tag. onImageClick posts a
 * one-shot event that the fragment observes to start its zoom.
 */
package ua.gartevan.cosmos.ui.documents.sample

import android.graphics.drawable.Drawable
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.Utils
import com.ralmetro.android.R
import ua.gartevan.cosmos.core.livedata.Event

class DocumentSampleViewModel(
    localizationManager: LocalizationManager,
    documentTag: String
) : ViewModel() {

    /**
     * Written by the fragment's animation listeners; it starts false.
     */
    val zoomActive = ObservableBoolean(false)

    private val _imageClickEvent = MutableLiveData<Event<Pair<View, Drawable?>>>()
    val imageClickEvent: LiveData<Event<Pair<View, Drawable?>>>
        get() = _imageClickEvent

    val isIdDocument: Boolean
    val descriptionText: Spanned
    val primaryIconRes: Int?
    val secondaryIconRes: Int?

    init {
        // Only two tags are accepted; any other value throws during construction, so no view model
        // is created. The residence tag has no icons, so both icon fields are null.
        when (documentTag) {
            "upload_id_document" -> {
                descriptionText = Utils.fromHtml(localizationManager.getText(R.string.document_sample_id_description))

                isIdDocument = true
                primaryIconRes = R.drawable.document_sample_id_primary
                secondaryIconRes = R.drawable.document_sample_id_secondary
            }
            "upload_residence_document" -> {
                descriptionText = Utils.fromHtml(localizationManager.getText(R.string.document_sample_residence_description))

                isIdDocument = false
                primaryIconRes = null
                secondaryIconRes = null
            }
            else -> {
                throw IllegalArgumentException("Document tag is not defined!!!")
            }
        }
    }

    /**
     * Views that are not an ImageView are ignored; the event carries the view and its current
     * drawable, which may be null.
     */
    fun onImageClick(view: View) {
        if (view is ImageView) {
            _imageClickEvent.value = Event(Pair(view, view.drawable))
        }
    }
}
