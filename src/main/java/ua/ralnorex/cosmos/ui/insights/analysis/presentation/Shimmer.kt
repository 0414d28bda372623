package ua.ralnorex.cosmos.ui.insights.analysis.presentation

import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Starts the shimmer animation of a placeholder layout.
 */
fun startShimmer(shimmerLayout: ShimmerFrameLayout) {
    shimmerLayout.startShimmer()
}
