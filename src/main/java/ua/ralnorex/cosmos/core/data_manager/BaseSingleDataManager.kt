package ua.ralnorex.cosmos.core.data_manager

/**
 * Base of the data managers that keep one source of data (one queue, one account state).
 */
abstract class BaseSingleDataManager
