/*
 * Describes one photo or document upload slot as UploadPhotoViewHolder binds it: string, drawable
 * and attribute resources for title, icon and tint, a navigation action, a required document type,
 * and mutable upload results. The holder reads uri, isError and isPdf to choose between the file,
 * error and empty displays, and reads documentType to decide whether removal is offered. The class
 * also implements Serializable.
 */
package ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem

import android.net.Uri

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.ralmetro.android.R

import java.io.Serializable

import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.core.background.Square

class UploadPhotoItem(
    id: Int,
    @StringRes var itemTitle: Int,
    @DrawableRes val icon: Int,
    @AttrRes val iconTint: Int = R.attr.a,
    val navAction: NavAction?,
    var uploadType: String?,
    val documentType: DocumentTypeEnum,
    var uri: Uri? = null,
    var size: Long? = null,
    var isError: Boolean? = false,
    var fileName: String? = null,
    var isPdf: Boolean? = false,
    @StringRes var errorText: Int? = R.string.Ag0,
    background: BackgroundRes = Square(R.attr.r),
) : CosmosInfoItem(id, background), Serializable {

    /**
     * Compares the exact class, base fields, title, icon, tint, action, uri, uploadType, size,
     * errorText and documentType. isError, fileName and isPdf do not affect equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        if (!super.equals(other)) return false

        other as UploadPhotoItem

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
     * Hashes exactly the fields equals compares; each nullable one adds 0 when null, and
     * documentType, being non-null, is hashed directly.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + itemTitle.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + iconTint.hashCode()
        result = 31 * result + (navAction?.hashCode() ?: 0)
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + (uploadType?.hashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (errorText?.hashCode() ?: 0)
        result = 31 * result + (documentType.hashCode())
        return result
    }
}
