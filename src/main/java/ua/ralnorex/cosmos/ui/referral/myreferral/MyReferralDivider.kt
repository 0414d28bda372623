/*
 * Draws a full-width 1dp divider line using the divider color.
 */
package ua.ralnorex.cosmos.ui.referral.myreferral

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.ralmetro.android.R

@Composable
fun renderDivider() {
    // Padding is applied before height and background, so the colored area is exactly 1dp tall.
    // The 6dp space below it is left unpainted, giving a total height of 7dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 6.dp)
            .height(1.dp)
            .background(colorResource(id = R.color.divider)),
    )
}
