package ua.ralnorex.cosmos.core.data_manager

/**
 * Base of the data managers that combine several sources (several queues or providers).
 */
abstract class BaseMultiDataManager
