/*
 * Offers no navigation actions from this screen and cannot be instantiated.
 */
package ua.ralnorex.cosmos.ui.referral.myreferral

public class MyReferralFragmentDirections private constructor() {
  public companion object
}
