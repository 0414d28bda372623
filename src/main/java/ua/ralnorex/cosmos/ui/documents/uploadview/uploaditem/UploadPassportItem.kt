/*
 * Holds the state of one passport upload slot: title and icon resources, an icon tint, a
 * navigation action, and mutable upload results such as uri, size, file name, error flag and PDF
 * flag. By default there is no file and no error, the error text resource is set, and the
 * background is square. Unlike UploadPhotoItem, documentType is nullable and mutable, and the
 * title and icon resources are private.
 */
package ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem

import android.net.Uri

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.ralmetro.android.R

import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.core.background.Square

class UploadPassportItem(
    id: Int,
    private val itemTitle: Int,
    private val icon: Int,
    private val iconTint: Int = R.attr.a,
    val navAction: NavAction?,
    var uploadType: String?,
    var documentType: DocumentTypeEnum? = null,
    var uri: Uri? = null,
    var size: Long? = null,
    var isError: Boolean? = false,
    var fileName: String? = null,
    var isPdf: Boolean? = false,
    var errorText: Int? = R.string.Ag0,
    background: BackgroundRes = Square(R.attr.r),
) : CosmosInfoItem(id, background) {

    /**
     * Compares the exact class, base fields, title, icon, tint, action, uri, uploadType, size,
     * errorText and documentType. isError, fileName and isPdf do not affect equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        if (!super.equals(other)) return false

        other as UploadPassportItem

        if (itemTitle != other.itemTitle) return false
        if (icon != other.icon) return false
        if (iconTint != other.iconTint) return false
        if (navAction != other.navAction) return false
        if (uri != other.uri) return false
        if (uploadType != other.uploadType) return false
        if (size != other.size) return false
        if (errorText != other.errorText) return false
        if (documentType != other.documentType) return false

        return true
    }

    /**
     * Hashes only the base hash, the three resources, the action, errorText and documentType, a
     * subset of what equals compares. Equal items therefore still hash alike, while items
     * differing only in uri, uploadType or size share a hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + itemTitle.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + iconTint.hashCode()
        result = 31 * result + (navAction?.hashCode() ?: 0)
        result = 31 * result + (errorText?.hashCode() ?: 0)
        result = 31 * result + (documentType?.hashCode() ?: 0)
        return result
    }
}
