/*
 * Requires implementers to expose a mutable StatusType status, expanded or contracted.
 */
package ua.ralnorex.cosmos.ui.payment.view

interface ExpandableStatusFix {
    var status:StatusType
}
