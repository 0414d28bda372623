/*
 * Converts between JSON objects and RegistrationModel, reading and writing accountData and
 * registrationForm through adapters looked up from Moshi once. Unknown keys are skipped, an
 * explicit null throws at once, and either property still missing when the object ends throws a
 * missing-property error.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistrationModelJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationModel>() {
  /**
   * Index 0 is accountData and 1 is registrationForm, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountData", "registrationForm")

  private val accountDataAdapter: JsonAdapter<AccountData> = moshi.adapter(AccountData::class.java,
      emptySet(), "accountData")

  private val registrationFormAdapter: JsonAdapter<RegistrationForm> =
      moshi.adapter(RegistrationForm::class.java, emptySet(), "registrationForm")

  /**
   * Nested values are read by the delegate adapters in whatever order the keys appear; a repeated
   * key keeps its later value.
   */
  override fun fromJson(reader: JsonReader): RegistrationModel {
    reader.beginObject()

    var accountData: AccountData? = null
    var registrationForm: RegistrationForm? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> accountData = accountDataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("accountData", "accountData", reader)
        1 -> registrationForm = registrationFormAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("registrationForm", "registrationForm", reader)
      }
    }
    reader.endObject()
    // If both are absent, the error names accountData, the first one checked.
    return RegistrationModel(
        accountData = accountData ?: throw Util.missingProperty("accountData", "accountData", reader),
        registrationForm = registrationForm ?: throw Util.missingProperty("registrationForm", "registrationForm",
            reader)
    )
  }

  /**
   * Capacity 39 = 21 + 17 + 1, the length of the produced string.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RegistrationModel").append(')')
  }

  /**
   * Null is rejected; both properties are always written, accountData first.
   */
  override fun toJson(writer: JsonWriter, value_: RegistrationModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountData")
    accountDataAdapter.toJson(writer, value_.accountData)
    writer.name("registrationForm")
    registrationFormAdapter.toJson(writer, value_.registrationForm)
    writer.endObject()
  }
}
