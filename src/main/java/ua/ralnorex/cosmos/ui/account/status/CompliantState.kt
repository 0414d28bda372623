/*
 * Compliance stages keyed by numeric id, matched against complianceStage from user info.
 */
package ua.ralnorex.cosmos.ui.account.status

enum class CompliantState(val id: Int) {
  NON_COMPLIANT(0),
  COMPLIANT(1),
  PENDING_COMPLIANCE(2),
  LIMITED_COMPLIED(3),
  COMPLIANCE_REVOKED(4),
  COMPLIANCE_SUSPENDED(5)
}
