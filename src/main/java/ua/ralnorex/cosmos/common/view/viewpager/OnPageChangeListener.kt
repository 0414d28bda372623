/*
 * Generic interface with no members, implemented by AutoPageChangeHandler.
 */
package ua.ralnorex.cosmos.common.view.viewpager

interface OnPageChangeListener<ITEM>
