// Stand-in for the MoEngage SDK's com.moengage.inapp.model.ClickData: the action of a click on an
// in-app campaign.
package com.moengage.inapp.model

import com.moengage.inapp.model.actions.Action

class ClickData(val action: Action) {
    override fun toString(): String = "ClickData(action=$action)"
}
