/*
 * Converts RegistrationResponseModel to and from JSON with Moshi. fromJson matches each key
 * against options and decodes the values through the boolean and string delegate adapters. A bit
 * mask records which of the seven properties were seen, and that mask picks either the plain
 * constructor or the Kotlin defaults constructor, which fills the unseen properties with their
 * declared defaults. toJson writes all seven keys in a fixed order.
 */
package ua.gartevan.dynamicregistration.jsonmodels

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegistrationResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationResponseModel>() {

  /**
   * The index order here is what the when branches in fromJson rely on: selectName returns 0 for
   * countryChanged through 6 for countryCode, so adding or reordering a name means moving its
   * branch and its mask bit as well.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("countryChanged",
      "partnerCompanyChanged", "regulationType", "scoreLevel", "partnerCompanyName",
      "partnerCompanyNameKey", "countryCode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "countryChanged")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "regulationType")

  /**
   * Looked up on the first read that lacks a key and reused afterwards; two threads that both find
   * it empty each do the lookup and store an equivalent constructor.
   */
  @Volatile
  private var constructorCache: Constructor<RegistrationResponseModel>? = null

  override fun fromJson(reader: JsonReader): RegistrationResponseModel {
    var countryChanged: Boolean? = false
    // Bit i stands for property i in options order and stays 1 until that key is read; starting at
    // -1 sets all 32 bits, and only the low seven are ever cleared.
    var mask0 = -1
    var partnerCompanyChanged: Boolean? = false
    var regulationType: String? = null
    var scoreLevel: String? = null
    var partnerCompanyName: String? = null
    var partnerCompanyNameKey: String? = null
    var countryCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
            // A key that is present with a JSON null is rejected, whereas an absent key keeps the
            // class default.
            countryChanged = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryChanged",
                "countryChanged", reader)
            // Clearing bit 0 marks countryChanged as supplied; each later branch clears its own
            // bit, 1 through 6.
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            partnerCompanyChanged = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "partnerCompanyChanged", "partnerCompanyChanged", reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            regulationType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regulationType",
                "regulationType", reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            scoreLevel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scoreLevel", "scoreLevel",
                reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            partnerCompanyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "partnerCompanyName", "partnerCompanyName", reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            partnerCompanyNameKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "partnerCompanyNameKey", "partnerCompanyNameKey", reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
            countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
                "countryCode", reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is -1 with the low seven bits cleared, so this holds only when every key
    // appeared. Example: a body with only countryCode leaves mask0 at 0xffffffbf and falls to the
    // else branch.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RegistrationResponseModel(countryChanged!!, partnerCompanyChanged!!, regulationType!!,
          scoreLevel!!, partnerCompanyName!!, partnerCompanyNameKey!!, countryCode!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorCache ?:
          RegistrationResponseModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // The defaults constructor takes the mask after the seven values, plus a trailing marker
      // passed as null; each set bit makes it ignore the passed value, such as a null string, and
      // use the declared default.
      return localConstructor.newInstance(countryChanged, partnerCompanyChanged, regulationType,
          scoreLevel, partnerCompanyName, partnerCompanyNameKey, countryCode, mask0,
          null)
    }
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(RegistrationResponseModel)"
  }

  /**
   * Writes every property, defaults included, so a model read from a partial body is written back
   * with all seven keys.
   */
  override fun toJson(writer: JsonWriter, value_: RegistrationResponseModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countryChanged")
    booleanAdapter.toJson(writer, value_.countryChanged)
    writer.name("partnerCompanyChanged")
    booleanAdapter.toJson(writer, value_.partnerCompanyChanged)
    writer.name("regulationType")
    stringAdapter.toJson(writer, value_.regulationType)
    writer.name("scoreLevel")
    stringAdapter.toJson(writer, value_.scoreLevel)
    writer.name("partnerCompanyName")
    stringAdapter.toJson(writer, value_.partnerCompanyName)
    writer.name("partnerCompanyNameKey")
    stringAdapter.toJson(writer, value_.partnerCompanyNameKey)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.endObject()
  }
}
