/*
 * A browser screen that reuses BaseWebFragment as is and adds no members.
 */
package ua.ralnorex.cosmos.ui.web.broswer

import ua.ralnorex.cosmos.ui.web.base.BaseWebFragment

class AppBrowserCommonWebFragment : BaseWebFragment()
