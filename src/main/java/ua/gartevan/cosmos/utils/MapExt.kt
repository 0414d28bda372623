package ua.gartevan.cosmos.utils

// Builds a map from the given pairs, skipping null ones
fun pairsToMap(vararg pairs: Pair<*, *>?) = mapOf(*pairs.filterNotNull().toTypedArray())
