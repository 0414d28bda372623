/*
 * Exposes the context, localization manager, child fragment manager and lifecycle owner that a
 * controller may need, each of which may be null.
 */
package ua.ralnorex.cosmos.core.controller

import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.fenvetro.dxmarket.client.localization.LocalizationManager

interface ControllerContext {
    fun getContext(): Context?
    val localizations: LocalizationManager?
    fun getChildFragmentManager(): FragmentManager?
    val lifecycleOwner: LifecycleOwner?
}
