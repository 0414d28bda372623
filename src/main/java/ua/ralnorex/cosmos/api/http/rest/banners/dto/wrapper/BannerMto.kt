/*
 * Holds one banner as read-only fields and gives it value semantics by hand. Both equals and
 * hashCode walk all thirteen properties in the same order, so two instances with equal fields
 * match as set members and map keys. toString prints every field.
 */
package ua.ralnorex.cosmos.api.http.rest.banners.dto.wrapper

class BannerMto(
    val id: String,
    val title: String,
    val publishDate: Long,
    val expireDate: Long,
    val description: String,
    val language: String,
    val imageUrl: String,
    val imageDarkUrl: String,
    val imageV2Url: String,
    val imageV2DarkUrl: String,
    val display: Boolean,
    val actionMap: Map<*, *>,
    val type: Int
) {

    override fun equals(other: Any?): Boolean {
        // Identity short-circuit skips the field-by-field walk when both references are the same
        // object.
        if (this === other) return true
        // Rejects null and every other type, so equals(null) returns false.
        if (other !is BannerMto) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (publishDate != other.publishDate) return false
        if (expireDate != other.expireDate) return false
        if (description != other.description) return false
        if (language != other.language) return false
        if (imageUrl != other.imageUrl) return false
        if (imageDarkUrl != other.imageDarkUrl) return false
        if (imageV2Url != other.imageV2Url) return false
        if (imageV2DarkUrl != other.imageV2DarkUrl) return false
        if (display != other.display) return false
        if (actionMap != other.actionMap) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses a 31-multiplier fold: each field is mixed in as result = 31 * result + hash, so
        // field order changes the value. If id hashed to 1 and title to 2, the result after two
        // steps is 33. Int overflow wraps silently. This must cover the same fields as equals so
        // equal objects hash alike.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        // Long.hashCode folds the high and low 32 bits together.
        result = 31 * result + publishDate.hashCode()
        result = 31 * result + expireDate.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + imageDarkUrl.hashCode()
        result = 31 * result + imageV2Url.hashCode()
        result = 31 * result + imageV2DarkUrl.hashCode()
        result = 31 * result + display.hashCode()
        result = 31 * result + actionMap.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        // Fields appear in declaration order, and actionMap renders through the map's own
        // toString.
        return "BannerMto(id=$id, title=$title, publishDate=$publishDate, expireDate=$expireDate, description=$description, language=$language, imageUrl=$imageUrl, imageDarkUrl=$imageDarkUrl, imageV2Url=$imageV2Url, imageV2DarkUrl=$imageV2DarkUrl, display=$display, actionMap=$actionMap, type=$type)"
    }


}
