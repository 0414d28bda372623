// Stand-in for the MoEngage SDK's com.moengage.inapp.MoEInAppHelper: there are no in-app
// campaigns, so nothing is shown.
package com.moengage.inapp

import android.content.Context

class MoEInAppHelper private constructor() {

    fun showInApp(context: Context) {
    }

    companion object {
        private val instance = MoEInAppHelper()

        @JvmStatic
        fun getInstance(): MoEInAppHelper = instance
    }
}
