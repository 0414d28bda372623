/*
 * Describes a view background as a drawable id, a tint attribute, an optional color and a vertical
 * padding dimension, with one subclass per preset shape that fixes or defaults those constructor
 * arguments. Equality and hashing use only these four values plus the runtime class, so two
 * separately created Transparent instances are equal and can stand in for each other as map keys
 * or when diffing.
 */
package ua.ralnorex.cosmos.core.background

import com.ralmetro.android.R

sealed class BackgroundRes(
    val bgRes: Int,
    val bgTint: Int = R.attr.backgroundTintDefault,
    val bgColor: Int = 0,
    val paddingVertical: Int = R.dimen.background_padding_vertical
) {
    /**
     * Equal only when both have the same runtime class and all four ids match, so a RoundTop and a
     * RoundBottom built with the same tint never match, because their drawables differ and the
     * class check comes first anyway.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BackgroundRes

        if (bgRes != other.bgRes) return false
        if (bgTint != other.bgTint) return false
        if (bgColor != other.bgColor) return false
        if (paddingVertical != other.paddingVertical) return false

        return true
    }

    /**
     * Folds the four ints with the usual 31 multiplier, in step with equals; the class is not
     * mixed in, so different subclasses holding equal values share a hash.
     */
    override fun hashCode(): Int {
        var result = bgRes

        result = 31 * result + bgTint
        result = 31 * result + bgColor
        result = 31 * result + paddingVertical

        return result
    }
}

class Transparent : BackgroundRes(R.drawable.bg_transparent, R.attr.backgroundTintNeutral)

class StartEndStrokes : BackgroundRes(R.drawable.bg_start_end_strokes, R.attr.backgroundTintNeutral)

class Round(
    bgTint: Int = 0,
    bgRes: Int = R.drawable.bg_round,
    bgColor: Int = 0
) : BackgroundRes(
    bgRes = bgRes,
    bgTint = bgTint,
    bgColor = bgColor
)

class GroupTextPairInfoItemRound(
    bgTint: Int = R.attr.groupTextPairInfoItemTint,
    bgRes: Int = R.drawable.bg_group_text_pair_info_item_round,
    bgColor: Int = 0
) : BackgroundRes(
    bgRes = bgRes,
    bgTint = bgTint,
    bgColor = bgColor
)

class RoundTop(bgTint: Int) : BackgroundRes(
    bgRes = R.drawable.bg_round_top,
    bgTint = bgTint
)

class RoundBottom(bgTint: Int) : BackgroundRes(
    bgRes = R.drawable.bg_round_bottom,
    bgTint = bgTint
)

/**
 * Uses the same drawable as Square but swaps the default vertical padding for the square padding
 * dimension.
 */
class SquarePaddingVertical(bgTint: Int) : BackgroundRes(
    bgRes = R.drawable.bg_square,
    bgTint = bgTint,
    paddingVertical = R.dimen.square_padding_vertical
)

class Square(bgTint: Int) : BackgroundRes(
    bgRes = R.drawable.bg_square,
    bgTint = bgTint
)
