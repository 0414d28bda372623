/*
 * Base action holding an action type and a string value, with a readable toString.
 */
package com.moengage.cards.core.model.action

import com.moengage.cards.core.model.enums.ActionType

open class Action(
    open val actionType: ActionType,
    open val value: String
) {
    override fun toString(): String {
        return "Action(actionType=$actionType, value='$value')"
    }
}
