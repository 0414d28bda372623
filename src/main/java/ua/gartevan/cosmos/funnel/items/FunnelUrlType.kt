/*
 * Pairs each funnel URL kind with a fixed path string in value. UNKNOWN has no path and is the
 * model's default type.
 */
package ua.gartevan.cosmos.funnel.items

enum class FunnelUrlType(val value: String) {
    UNKNOWN(""),
    REGISTRATION("/dxmobile/remoteRegistrationUrlCall"),
    DEPOSIT("/dxmobile/remoteDepositUrlCall"),
    ECONOMIC_PROFILE("/dxmobile/remoteEconomicProfileCall"),
    COOLDOWN("/dxmobile/remoteCooldownUrlCall"),
    VULNERABILITY("/dxmobile/remoteVulnerabilityUrlCall"),
    VERIFICATION_CENTER("/dxmobile/remoteVerificationCenterUrlCall")
}
