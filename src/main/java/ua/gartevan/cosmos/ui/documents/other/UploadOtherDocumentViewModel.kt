/*
 * Runs a screen where the user fills a list of slots, each pairing one document type with one
 * file, and then uploads the slots one after another. The list is a Header followed by Content
 * slots. Each change edits that one mutable list, re-posts it through itemsLiveData and recomputes
 * validity. A picked file reaches the slot whose type equals documentType. resumeUpload starts at
 * the first slot, and the base class's upload callbacks move actionId forward slot by slot; after
 * the last slot they emit success and reset the list to its starting shape.
 */
package ua.gartevan.cosmos.ui.documents.other

import android.net.Uri
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.ralmetro.android.R
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.OldProofOtherUploadEvent
import ua.ralnorex.cosmos.analytics.utils.createCategoryEvent
import ua.ralnorex.cosmos.analytics.utils.createCategoryEventWithoutFields
import ua.ralnorex.cosmos.data.managers.common.document.DocumentsDataManager
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.ui.documents.BaseVerificationCenterViewModel
import ua.gartevan.cosmos.ui.documents.MappedDocumentTypes

class UploadOtherDocumentViewModel(
    private val cosmosApplication: CosmosApplication,
    documentsDataManager: DocumentsDataManager,
    private val analyticsManager: BaseAnalyticsManager
) : BaseVerificationCenterViewModel(cosmosApplication, documentsDataManager, analyticsManager) {

    override val uploadType: String = "upload_other_document"

    private val mappedDocumentTypes = MappedDocumentTypes()

    /**
     * Index 0 holds the Header, so actionId, which indexes this list, is 1 or more for any Content
     * slot.
     */
    private val items = mutableListOf<OtherDocumentItem>(OtherDocumentItem.Header, createEmptyContent())

    /**
     * The LiveData holds the same list instance that is mutated, so each update assigns that
     * reference again to notify observers.
     */
    private val itemsLiveData = MutableLiveData<MutableList<OtherDocumentItem>>(items)

    /**
     * True only when every Content slot has a known type and a selected file, as areAllItemsValid
     * checks.
     */
    private val validity = ObservableField(false)

    /**
     * Records the screen view once each time the ViewModel is created.
     */
    init {
        analyticsManager.trackEvent(
            createCategoryEventWithoutFields(
                R.string.verification,
                R.string.other_tab,
                R.string.screen_view
            )
        )
    }

    fun getItems(): LiveData<MutableList<OtherDocumentItem>> = itemsLiveData

    /**
     * Gives labels for types no slot has claimed yet, in the map's iteration order.
     * assignDocumentType filters the same way, so a picker position from this array selects the
     * matching entry, provided the items do not change in between.
     */
    fun getMissingTypeNames(): Array<String> {
        return mappedDocumentTypes
            .documentTypeLabels
            .filterNot { (type, _) -> items.filterIsInstance<OtherDocumentItem.Content>().any { it.type.first == type } }
            .map { cosmosApplication.localizationManager.getText(it.value) }
            .toTypedArray()
    }

    fun getValidity() = validity

    fun addContent() {
        // The new slot has type UNKNOWN, so validity becomes false until it is filled.
        items.add(createEmptyContent())
        itemsLiveData.value = items
        validity.set(areAllItemsValid())
    }

    fun removeContent(item: OtherDocumentItem.Content) {
        // This is the number of Content slots left after removal. With one slot it is 0, so that
        // slot is blanked in place rather than removed, which keeps at least one slot on screen.
        val count = items.count { it is OtherDocumentItem.Content } - 1
        if (count > 0) items.remove(item) else items[items.indexOf(item)] = createEmptyContent()
        itemsLiveData.value = items
        validity.set(areAllItemsValid())
    }

    /**
     * Uploads start at the first Content slot, and onUploadFinished then chains through the later
     * ones. Validity is cleared so the upload cannot be triggered again while it runs.
     */
    fun resumeUpload() {
        items.first { it is OtherDocumentItem.Content }
            .let { it as OtherDocumentItem.Content }
            .also { actionId = items.indexOf(it) }
            .run {
                uri?.let {
                    uploadDocument(it, size, note.get())
                    validity.set(false)
                }
            }
        analyticsManager.trackEvent(
            createCategoryEvent(
                R.string.verification,
                R.string.other_tab,
                R.string.upload_pending,
                listOf(cosmosApplication.getString(R.string.description_note, false))
            )
        )
    }

    /**
     * Example: with labels A, B and C, where A is already taken, position 1 resolves to C.
     */
    fun assignDocumentType(position: Int, item: OtherDocumentItem.Content) {
        val (documentType, labelResId) = mappedDocumentTypes
            .documentTypeLabels
            .filterNot { (type, _) -> items.filterIsInstance<OtherDocumentItem.Content>().any { it.type.first == type } }
            .toList()[position]
        val documentTypeExists = items.filterIsInstance<OtherDocumentItem.Content>().any { it.type.first == documentType }
        if (!documentTypeExists) {
            replaceItem(items.indexOf(item), item.copy(type = documentType to labelResId))
            validity.set(areAllItemsValid())
        }

        analyticsManager.trackEvent(
            createCategoryEvent(
                R.string.verification,
                R.string.other_tab,
                R.string.upload_type,
                listOf(cosmosApplication.getString(R.string.description_type, documentType.name))
            )
        )
    }

    /**
     * Files from the picker and from the camera both go through handleSelectedFile.
     */
    override fun uploadFromUri(uri: Uri) = handleSelectedFile(uri)

    override fun onCameraResult(isSuccess: Boolean) {
        // peekContent reads the photo URI without consuming the event.
        if (isSuccess) photoUriEvent.value?.peekContent()?.let { uri -> handleSelectedFile(uri) }
    }

    /**
     * Marks the slot at actionId as uploading and sets its progress to 0.
     */
    override fun onUploadStarted() {
        items[actionId]
            .let { it as OtherDocumentItem.Content }
            .copy(state = DocumentState.UPLOADING)
            .let { replaceItem(actionId, it.copy(progress = 0)) }
    }

    override fun onChunkSendFailed() {
        // Any failure discards every slot and its selected file, not only the slot that failed.
        resetItems()
        super.onChunkSendFailed()
    }

    override fun onUploadError(error: ErrorTO) {
        resetItems()
        super.onUploadError(error)
    }

    override fun updateProgress(progress: Int) {
        items[actionId]
            .let { it as OtherDocumentItem.Content }
            .let { replaceItem(actionId, it.copy(progress = progress)) }
    }

    override fun onUploadFinished() {
        val currentItem = items[actionId] as OtherDocumentItem.Content
        // The analytics event carries the type's enum name in lowercase.
        analyticsManager.trackEvent(OldProofOtherUploadEvent(currentItem.type.first.name.lowercase()))
        replaceItem(actionId, currentItem.copy(progress = 100, status = buildPendingStatus(), state = DocumentState.COMPLETED))
        // Documents are uploaded one after another; continue with the next one if there is any
        if (items.size > actionId + 1 && items[actionId + 1] is OtherDocumentItem.Content) {
            actionId += 1
            val nextItem = (items[actionId] as OtherDocumentItem.Content).copy(progress = 0, state = DocumentState.UPLOADING)
            replaceItem(actionId, nextItem)
            nextItem.uri?.let { uploadDocument(it, nextItem.size, nextItem.note.get()) }
        } else {
            // Reached only when the slot after actionId is missing or is not Content, that is,
            // after the last slot.
            uploadSuccessData.value = Event(Unit)
            trackOtherUpload(true)
            resetItems()
        }
    }

    /**
     * Returns to the starting shape: the Header plus one empty slot, with no active slot and no
     * current type.
     */
    private fun resetItems() {
        actionId = -1
        documentType = null
        items.clear()
        items.addAll(listOf(OtherDocumentItem.Header, createEmptyContent()))
        itemsLiveData.value = items
    }

    /**
     * Finds the slot claimed by the type currently chosen for a file. It returns null when
     * documentType is null or no slot has that type.
     */
    private fun findCurrentContent(): OtherDocumentItem.Content? {
        return items.filterIsInstance<OtherDocumentItem.Content>().firstOrNull { it.type.first == documentType }
    }

    private fun createEmptyContent(): OtherDocumentItem.Content {
        return OtherDocumentItem.Content(
            type = DocumentTypeEnum.UNKNOWN to R.string.nothing_selected,
            status = buildDefaultStatus()
        )
    }

    private fun areAllItemsValid(): Boolean {
        return items.filterIsInstance<OtherDocumentItem.Content>().all {
            (it.type.first != DocumentTypeEnum.UNKNOWN && it.state == DocumentState.SELECTED)
        }
    }

    private fun replaceItem(position: Int, item: OtherDocumentItem.Content) {
        items[position] = item
        itemsLiveData.value = items
    }

    private fun handleSelectedFile(uri: Uri) {
        checkFileSizeAndRun(uri) { size, fileIsValid ->
            if (fileIsValid) {
                // If no slot matches documentType, the chain stops at null and neither the items
                // nor validity change.
                findCurrentContent()
                    ?.copy(fileName = getFileName(uri), state = DocumentState.SELECTED, uri = uri, size = size)
                    ?.let { items.indexOfFirst { it is OtherDocumentItem.Content && it.type.first == documentType } to it }
                    ?.run { replaceItem(first, second) }
                    ?.also { validity.set(areAllItemsValid()) }
            } else {
                // A rejected file drops its slot unless it is the last one
                if (items.count { it is OtherDocumentItem.Content } > 1) {
                    findCurrentContent()?.let { items.remove(it) }
                    itemsLiveData.value = items
                    validity.set(areAllItemsValid())
                }
            }
        }
    }
}
