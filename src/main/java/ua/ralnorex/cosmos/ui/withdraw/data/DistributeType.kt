package ua.ralnorex.cosmos.ui.withdraw.data

/**
 * How the withdrawal amount may be spread over a group of methods: Accumulative lets several
 * methods share it, SingleChoice gives it all to one, None leaves the split fixed.
 */
enum class DistributeType {
    Accumulative,
    SingleChoice,
    None
}
