/*
 * Place data whose parts are null when unknown; the empty instance holds non-null empty strings,
 * so fillFields uses it to overwrite every field.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.address.model

data class PlaceModel(
  val placeId: String,
  val fullText: String? = null,
  val street: String? = null,
  val buildNo: String? = null,
  val city: String? = null,
  val zipCode: String? = null
) {

  companion object {
    val empty = PlaceModel("", "", "", "", "", "")
  }

}
