/*
 * Interface that extends View.OnClickListener and declares no members of its own.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login

import android.view.View

interface CosmosOnClickListener : View.OnClickListener
