/*
 * A singleton click event with no fields. It names its own targets through analyticsList:
 * FullStory, Firebase, Kibana and AppsFlyer.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.analytics.AnalyticTypes
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object AccountTabMyAccountsClickEvent : DataEvent(
    FullStoryActions.ACCOUNT_TAB_MY_ACCOUNTS_CLICKED.actionName,
    analyticsList = listOf(
        AnalyticTypes.FullStory,
        AnalyticTypes.Firebase,
        AnalyticTypes.Kibana,
        AnalyticTypes.AppsFlyer,
    )
)
