/*
 * Bundles every text the referral screen shows into one immutable value, with English defaults so
 * a parameterless instance renders without localization. Several fields share the same default as
 * another field: title and myReferralTitle, titleList and referralsList, noHistoryFound and
 * noRecords, selectDates and selectTimeRange, and apply and confirm. Changing the default of one
 * leaves its twin untouched.
 */
package ua.ralnorex.cosmos.ui.referral.myreferral

/**
 * Many defaults are empty strings, so any text left unset shows blank. The time range list
 * defaults to a single option labelled "Last 3 months". Because this is a data class, copy can
 * replace any field while keeping the rest.
 */
data class MyReferralStrings(
    val title: String = "My Referral",
    val titleList: List<String> = listOf("Rewards history", "Referral history"),
    val timePeriod: String = "Time Period",
    val timeRangeOptions: List<TimeRangeOption> = listOf(
        TimeRangeOption("Last 3 months", 0, 0, 1)
    ),
    val earned: String = "You’ve earned",
    val selectDates: String = "Select dates",
    val apply: String = "Apply",
    val cancel: String = "Cancel",
    val totalReferees: String = "Total Referees",
    val qualifiedReferees: String = "Qualified Referees",
    val invitee: String = "Invitee",
    val status: String = "Status",
    val qualified: String = "Qualified",
    val registered: String = "Registered",
    val deposited: String = "Deposited",
    val verified: String = "Verified",
    val traded: String = "Traded",
    val bonus: String = "Bonus",
    val cash: String = "Cash",
    val noHistoryFound: String = "No history found",
    val qualifiedRefereesClick: String = "Click here to view the full rules. >",
    val gotIt: String = "Got it",
    // Texts the screen resolves from localization (MyReferralScreen); the defaults are only used by
    // previews and by the parameterless instance.
    val myReferralTitle: String = "My Referral",
    val referralsList: List<String> = listOf("Rewards history", "Referral history"),
    val earnedRewards: String = "",
    val youHaveNotEarnedAnyReward: String = "",
    val viewAll: String = "View all",
    val withdraw: String = "Withdraw",
    val noRewardHistory: String = "",
    val seeYouAround: String = "",
    val completed: String = "Completed",
    val inProgress: String = "In progress",
    val notQualified: String = "Not qualified",
    val registeredOn: String = "",
    val completedOn: String = "",
    val waitingForMargin: String = "",
    val dateFormatMonth: String = "",
    val seeQualifiedReferees: String = "",
    val rewardsHaveNotYetBeenAwarded: String = "",
    val thisIsHowRewardsBreak: String = "",
    val rewardHistory: String = "Rewards history",
    val allRewardTimes: String = "",
    val noRecords: String = "No history found",
    val selectTimeRange: String = "Select dates",
    val confirm: String = "Apply",
)
