/*
 * Argument with no data, typed for the empty title transformation.
 */
package ua.ralnorex.cosmos.ui.banner.info.title

class EmptyTitleArg : BaseTitleArgument()
