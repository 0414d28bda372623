package ua.ralnorex.cosmos.core.controller

import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.fenvetro.dxmarket.client.localization.LocalizationManager

/**
 * Every member is nullable, so callers must handle an absent context or manager.
 */
interface ControllerContext {
    val context: Context?
    val localizations: LocalizationManager?
    val childFragmentManager: FragmentManager?
    val lifecycleOwner: LifecycleOwner?
}
