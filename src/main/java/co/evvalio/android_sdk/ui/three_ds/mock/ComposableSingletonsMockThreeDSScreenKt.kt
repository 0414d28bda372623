/*
 * Holds two fixed button-label contents for the mock 3DS screen, each a Text in ButtonTextStyle:
 * one shows the confirm string resource, the other the cancel string.
 */
package co.evvalio.android_sdk.ui.three_ds.mock

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import co.evvalio.android_sdk.R
import co.evvalio.android_sdk.ui.theme.ButtonTextStyle

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsMockThreeDSScreenKt {
    /**
     * As an object field this lambda is created once and the same instance is shared by every
     * caller.
     */
    val lambda1: @Composable RowScope.() -> Unit =
        @Composable {
                Text(
                    text = stringResource(R.string.action_confirm),
                    style = ButtonTextStyle,
                )
            }

    /**
     * The RowScope receiver means this can only be invoked inside a Row-scoped content slot.
     */
    val lambda2: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(R.string.action_cancel),
                style = ButtonTextStyle,
            )
        }
}
