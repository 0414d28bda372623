/*
 * Empty base type that the banner title argument classes extend.
 */
package ua.ralnorex.cosmos.ui.banner.info.title

abstract class BaseTitleArgument
