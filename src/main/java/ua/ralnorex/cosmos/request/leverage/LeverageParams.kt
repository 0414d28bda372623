package ua.ralnorex.cosmos.request.leverage

import ua.gartevan.cosmos.request.RequestParams

/**
 * Параметры для запроса кредитного плеча.
 */
class LeverageParams protected constructor() : RequestParams(null, false)
{
    /**
     * Параметр для запроса кредитного плеча.
     */
    var leverage: Long = 0
        /**
         * Can only be set inside this class and starts at 0.
         */
        private set
}
