package ua.ralnorex.cosmos.manager

/**[DataManager] is the base class for data managers*/
open class DataManager()
