/*
 * Gives the logo loader state editor a manager-level type and adds no members.
 */
package ua.ralnorex.cosmos.manager.ui

import ua.ralnorex.cosmos.ui.loader.LogoLoaderStateEditor

interface LogoLoaderManager : LogoLoaderStateEditor
