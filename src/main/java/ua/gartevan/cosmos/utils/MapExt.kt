package ua.gartevan.cosmos.utils

// Builds a map from the given pairs, skipping null ones
fun <K, V> pairsToMap(vararg pairs: Pair<K, V>?): Map<K, V> = mapOf(*pairs.filterNotNull().toTypedArray())
