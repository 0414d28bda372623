package ua.ralnorex.cosmos.ui.referral.myreferral

/**
 * Every field has an English default, so an instance built with only some fields still shows text
 * for every label. By default, timeRangeOptions holds a single option.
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
)
