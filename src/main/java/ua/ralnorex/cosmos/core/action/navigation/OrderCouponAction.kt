/*
 * Navigation action with no fields, built as a fresh instance wherever used.
 */
package ua.ralnorex.cosmos.core.action.navigation

class OrderCouponAction : NavAction()
