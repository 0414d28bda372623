/*
 * Converts Countries to and from JSON with Moshi. Because no property has a default, fromJson
 * needs no bit mask or reflective constructor. It collects the three values, skips unknown keys,
 * and calls the constructor directly, throwing if any value is missing or null.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountriesJsonAdapter(moshi: Moshi) : JsonAdapter<Countries>() {

  /**
   * selectName returns 0, 1 or 2 in this order, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "phoneCode", "allowed")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "allowed")

  override fun fromJson(reader: JsonReader): Countries {
    var code: String? = null
    var phoneCode: String? = null
    var allowed: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> phoneCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneCode", "phoneCode",
            reader)
        2 -> allowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowed", "allowed", reader)
      }
    }
    reader.endObject()
    // The missing checks run in argument order, so when several keys are absent the error names
    // code first, then phoneCode.
    return Countries(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        phoneCode = phoneCode ?: throw Util.missingProperty("phoneCode", "phoneCode", reader),
        allowed = allowed ?: throw Util.missingProperty("allowed", "allowed", reader)
    )
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(Countries)"
  }

  /**
   * Writes the three keys in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value_: Countries?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("phoneCode")
    stringAdapter.toJson(writer, value_.phoneCode)
    writer.name("allowed")
    booleanAdapter.toJson(writer, value_.allowed)
    writer.endObject()
  }
}
