/*
 * Holds the bonus banner's display values as ready-made strings and an integer percentage.
 * Equality and hashing compare all four fields by value.
 */
package ua.ralnorex.cosmos.ui.banner.bonus

class BonusBannerDto(
    val value: String,
    val currentPoints: String,
    val targetPoints: String,
    val progress: Int
) {
    companion object {
        /**
         * Placeholder with empty strings and zero progress. The state controller publishes it when
         * no bonus is in progress.
         */
        fun empty() = BonusBannerDto("", "", "", 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BonusBannerDto

        if (value != other.value) return false
        if (currentPoints != other.currentPoints) return false
        if (targetPoints != other.targetPoints) return false
        if (progress != other.progress) return false

        return true
    }

    /**
     * Combines the fields in the same order that equals compares them, so equal instances hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + currentPoints.hashCode()
        result = 31 * result + targetPoints.hashCode()
        result = 31 * result + progress
        return result
    }

    override fun toString(): String {
        return "BonusBannerDto(value='$value', currentPoints='$currentPoints', targetPoints='$targetPoints', progress=$progress)"
    }
}
