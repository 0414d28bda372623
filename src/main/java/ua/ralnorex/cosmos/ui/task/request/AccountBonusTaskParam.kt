/*
 * Holds the two flags that AccountBonusTaskAction sends; sourceObject is passed on to
 * RequestParams.
 */
package ua.ralnorex.cosmos.ui.task.request

import ua.gartevan.cosmos.request.RequestParams

class AccountBonusTaskParam(val showOtherTask: Boolean, val showActivity: Boolean, sourceObject: Any?) : RequestParams(sourceObject)
