package ua.ralnorex.cosmos.ui.toolbar.component

import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection

/**
 *  Toolbar logotype that can be found in start, center or end section
 *
 *  @param logoRes must be used to specify logo resource
 *  @param logoSection in what section should logotype be placed
 */

data class Logo(
    val logoRes: Int = R.drawable.J8,
    val logoSection: ToolbarSection = ToolbarSection.START
) : ToolbarComponent(logoSection) {

    /**
     * Built once from logoRes; declared in the body, so equals, hashCode and copy ignore it.
     * copy() still rebuilds it from the new logoRes.
     */
    val defaults = Defaults(logoRes)

    /**
     * Specifies default visibility and uses [logoRes] as default logo resource
     *
     * @param logoRes must be used to specify logo resource
     */
    class Defaults(
        val logoRes: Int = R.drawable.J8
    ) {
        // Always true; it is not a constructor parameter, so callers cannot change it.
        val visible: Boolean = true
    }
}
