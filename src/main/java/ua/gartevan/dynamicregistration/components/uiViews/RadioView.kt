/*
 * Declares a view class with no members, constructor or layout.
 */
package ua.gartevan.dynamicregistration.components.uiViews

class RadioView
