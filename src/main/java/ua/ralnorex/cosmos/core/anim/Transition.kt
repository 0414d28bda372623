/*
 * Pairs enter, exit, pop-enter and pop-exit animation resource ids for screen transitions;
 * DEEPLINK leaves enter and exit as 0 and sets only its pop animations.
 */
package ua.ralnorex.cosmos.core.anim

import androidx.annotation.AnimRes

import com.ralmetro.android.R

enum class Transition(
    @AnimRes val enterAnimRes: Int,
    @AnimRes val exitAnimRes: Int,
    val popEnterAnimRes: Int,
    val popExitAnimRes: Int
) {
    TO_LEFT(
        R.anim.transition_enter,
        R.anim.transition_exit,
        R.anim.transition_pop_enter,
        R.anim.transition_pop_exit
    ),
    DEEPLINK(
        0,
        0,
        R.anim.transition_pop_enter,
        R.anim.transition_pop_exit
    )
}
