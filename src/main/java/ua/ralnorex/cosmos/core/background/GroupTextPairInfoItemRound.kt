package ua.ralnorex.cosmos.core.background

/**
 * Background for component GroupTextPairInfoItem
 */
