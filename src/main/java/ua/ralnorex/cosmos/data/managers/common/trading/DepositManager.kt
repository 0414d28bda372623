/*
 * Declares an empty manager that adds nothing to BaseSingleDataManager.
 */
package ua.ralnorex.cosmos.data.managers.common.trading

import ua.ralnorex.cosmos.core.data_manager.BaseSingleDataManager

class DepositManager : BaseSingleDataManager()
