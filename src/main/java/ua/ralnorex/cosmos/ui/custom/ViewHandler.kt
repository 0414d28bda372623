/*
 * Maps several popup layout bindings onto one set of roles (container, title, description, two
 * arrows and an optional extra view) so InfoPopupManager can style and place any of them the same
 * way. Each subclass picks which of its binding's views fills each role, and the binding's root
 * becomes rootView.
 */
package ua.ralnorex.cosmos.ui.custom

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.ralmetro.android.databinding.DepositPopHelpListLayoutBinding
import com.ralmetro.android.databinding.PopupInfoBinding
import com.ralmetro.android.databinding.PopupInfoGradientBinding
import com.ralmetro.android.databinding.PopupInfoWhiteBinding

sealed class ViewHandler private constructor(
    private val binding: ViewDataBinding?
) {
    val rootView: View = binding!!.root

    abstract val container: LinearLayout
    abstract val titleView: TextView
    abstract val descriptionView: TextView
    abstract val topArrow: ImageView
    abstract val bottomArrow: ImageView
    /**
     * Only Gradient overrides this; InfoPopupManager makes a click on it dismiss the popup.
     */
    open val customView: View? = null

    /**
     * Forwards to the binding so pending variable changes are applied before InfoPopupManager
     * measures the layout.
     */
    fun executePendingBindings() {
        binding!!.executePendingBindings()
    }

    /**
     * In each of the three popup layouts, the description role is filled by the binding's
     * titleView and the title role by its subtitleView.
     */
    class Default(binding: PopupInfoBinding) : ViewHandler(binding) {
        override val container = binding.container
        override val titleView = binding.subtitleView
        override val descriptionView = binding.titleView
        override val topArrow = binding.closeIcon
        override val bottomArrow = binding.icon
    }

    class Gradient(binding: PopupInfoGradientBinding) : ViewHandler(binding) {
        override val container = binding.container
        override val titleView = binding.subtitleView
        override val descriptionView = binding.titleView
        override val topArrow = binding.closeIcon
        override val bottomArrow = binding.icon
        override val customView = binding.gradientView
    }

    class White(binding: PopupInfoWhiteBinding) : ViewHandler(binding) {
        override val container = binding.container
        override val titleView = binding.subtitleView
        override val descriptionView = binding.titleView
        override val topArrow = binding.closeIcon
        override val bottomArrow = binding.icon
    }

    /**
     * Fills the roles from a different layout, with contentLayout as the container and logoImage
     * and helpIcon as the top and bottom arrows.
     */
    class ListTheme(private val binding: DepositPopHelpListLayoutBinding) : ViewHandler(binding){
        override val container = binding.contentLayout
        override val titleView = binding.messageText
        override val descriptionView = binding.titleText
        override val topArrow = binding.logoImage
        override val bottomArrow = binding.helpIcon
    }
    /**
     * Every role is lateinit, so each must be assigned before InfoPopupManager reads it.
     */
    class VideoRecord protected constructor() : ViewHandler(null) {
        override lateinit var container: LinearLayout
        override lateinit var titleView: TextView
        override lateinit var descriptionView: TextView
        override lateinit var topArrow: ImageView
        override lateinit var bottomArrow: ImageView
    }
}
