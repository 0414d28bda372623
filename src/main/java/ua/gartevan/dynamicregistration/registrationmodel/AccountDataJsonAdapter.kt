/*
 * Converts AccountData to and from a JSON object whose only handled key is values, a
 * string-to-string map decoded by Moshi's map adapter. Other keys are skipped on read, and values
 * is required.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AccountDataJsonAdapter(moshi: Moshi) : JsonAdapter<AccountData>() {

  private val options: JsonReader.Options = JsonReader.Options.of("values")

  private val mapAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java),
      emptySet(), "values")

  override fun fromJson(reader: JsonReader): AccountData {
    var values: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for values throws here; an absent values key is caught after the loop
        // by missingProperty.
        0 -> values = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values", "values", reader)
      }
    }
    reader.endObject()
    return AccountData(
        values = values ?: throw Util.missingProperty("values", "values", reader)
    )
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(AccountData)"
  }

  override fun toJson(writer: JsonWriter, value_: AccountData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("values")
    // Delegates encoding of the map's entries to mapAdapter, nested inside a one-key object.
    mapAdapter.toJson(writer, value_.values)
    writer.endObject()
  }
}
