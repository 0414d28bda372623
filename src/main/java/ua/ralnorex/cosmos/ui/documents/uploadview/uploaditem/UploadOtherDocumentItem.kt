/*
 * A list item that adds only a private title to CosmosInfoItem; it is compared by exact class,
 * base fields and title.
 */
package ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem

import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem

class UploadOtherDocumentItem protected constructor() : CosmosInfoItem(0, null) {

    private var title: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        if (!super.equals(other)) return false

        other as UploadOtherDocumentItem

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Kotlin's nullable hashCode extension returns 0 for a null title, so no explicit null
        // check is needed.
        result = 31 * result + title.hashCode()
        return result
    }


}
