/*
 * Immutable record of one server choice, shown by name in the dropdown adapter.
 */
package com.fenvetro.dxmobile.cosmos.ui.auth.standalone

data class ServerMenuItem(
        val icon: String,
        val name: String,
        val host: String,
        val platform: String,
        val logo: String,
        val palette: String
) {
}
