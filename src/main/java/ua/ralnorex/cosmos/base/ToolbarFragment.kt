/*
 * Base fragment that builds a ToolbarManager from the subclass's components once the binding
 * exists, routes toolbar actions back into the fragment, and tears the manager down with the view.
 * The manager lives from onBindingCreated to onDestroyView, and root tab fragments report
 * themselves to MainActivity on every start.
 */
package ua.ralnorex.cosmos.base

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.core.fragment.NavigationFragment
import ua.ralnorex.cosmos.core.navigation.RootTabFragment
import ua.ralnorex.cosmos.ui.toolbar.LogoutAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarActionHandler
import ua.ralnorex.cosmos.ui.toolbar.ToolbarContext
import ua.ralnorex.cosmos.ui.toolbar.ToolbarManager
import ua.ralnorex.cosmos.ui.toolbar.ToolbarNavAction
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.gartevan.cosmos.utils.applyWindowInsetsPadding
import ua.gartevan.cosmos.utils.shouldShowBackButton

/**
 * Base class for Fragments.
 *
 * Provides a toolbar built from the [ToolbarComponent]s supplied by the subclass.
 */
abstract class ToolbarFragment<B : ViewDataBinding> : NavigationFragment<B>(), ToolbarContext {

    protected var toolbarManager: ToolbarManager? = null
        private set

    private val toolbarActionHandler = object : ToolbarActionHandler {
        override fun handle(action: ToolbarAction) {
            handleToolbarAction(action)
        }
    }

    abstract fun getToolbarComponents(): Array<ToolbarComponent>
    /**
     * Navigation actions go to the fragment's own handle. Logout throws ClassCastException unless
     * the host is MainActivity. Other actions are ignored unless a subclass overrides this.
     */
    protected open fun handleToolbarAction(action: ToolbarAction) {
        when(action) {
            is ToolbarNavAction -> handle(action.navAction)
            is LogoutAction -> (activity as MainActivity).logout()
            else -> Unit
        }
    }

    /**
     * When toolbarBinding is null no manager is built, so toolbarManager stays null and callers
     * must check it.
     */
    private fun setupToolbar() {
        toolbarBinding?.let {
            toolbarManager = ToolbarManager(
                context = this,
                components = *getToolbarComponents()
            )
        }
    }

    override val actionHandler: ToolbarActionHandler
        get() = toolbarActionHandler

    @CallSuper
    override fun onBindingCreated(binding: B, savedInstanceState: Bundle?) {
        setupToolbar()
    }

    /**
     * Controllers are destroyed after the base teardown and the reference is cleared, so a
     * recreated view builds a fresh manager.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        toolbarManager?.destroyControllers()
        toolbarManager = null
    }

    /**
     * Runs on every start and passes the concrete subclass's simple name.
     */
    override fun onStart() {
        super.onStart()

        if (this is RootTabFragment)
            (activity as? MainActivity)?.openTabPage(this::class.java.simpleName)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEdge(view)
    }

    /**
     * The navigation bar edge gets padding only when shouldShowBackButton() returns true.
     * Subclasses may override this to change the inset handling.
     */
    open fun setupEdge(view: View) {
        view.applyWindowInsetsPadding(navigationBarEdge = shouldShowBackButton())
    }
}
