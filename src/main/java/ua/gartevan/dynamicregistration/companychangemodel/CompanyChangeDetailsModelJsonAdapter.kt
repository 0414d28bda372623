/*
 * Reads and writes CompanyChangeDetailsModel as a JSON object with eight fixed keys, using Moshi.
 * fromJson walks the object and matches each name to an index through options. It hands each value
 * to one of two shared adapters and clears one bit of mask for every key it sees. When all eight
 * keys were present it calls the data class constructor directly. Otherwise it calls Kotlin's
 * default-arguments constructor through reflection, cached in cachedConstructor, so that absent
 * keys take the model's own defaults. toJson always writes all eight keys in one fixed order.
 */
package ua.gartevan.dynamicregistration.companychangemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CompanyChangeDetailsModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanyChangeDetailsModel>() {

    /**
     * The order of these names fixes the index selectName returns, from 0 for companyMismatch to 7
     * for isRestricted. The when branches and the mask bits in fromJson depend on that order, so
     * reordering here means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "companyMismatch", "currentRegulationType",
        "currentPartnerCompanyName", "currentPartnerCompanyNameKey", "newRegulationType",
        "newPartnerCompanyName", "newPartnerCompanyNameKey", "isRestricted"
    )

    /**
     * One Boolean adapter serves both companyMismatch and isRestricted, and the string adapter
     * below serves all six String fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "companyMismatch")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currentRegulationType")

    /**
     * Volatile makes a constructor found on one thread visible to others. If two threads race,
     * both look up the same constructor and one result simply overwrites the other.
     */
    @Volatile
    private var cachedConstructor: Constructor<CompanyChangeDetailsModel>? = null

    override fun fromJson(reader: JsonReader): CompanyChangeDetailsModel {

        reader.beginObject()
        // The starting values of absent keys are still passed to the reflective constructor, but
        // they are ignored there because their mask bit stays set.
        var companyMismatch: Boolean? = false

        var currentRegulationType: String? = null
        var currentPartnerCompanyName: String? = null
        var currentPartnerCompanyNameKey: String? = null
        var newRegulationType: String? = null
        var newPartnerCompanyName: String? = null
        var newPartnerCompanyNameKey: String? = null
        var isRestricted: Boolean? = false
        // mask starts with every bit set (-1), and each key read clears its own bit: 0x1 for
        // companyMismatch up to 0x80 for isRestricted. For example, if only companyMismatch and
        // isRestricted arrive, mask becomes -1 & ~0x1 & ~0x80 = 0xFFFFFF7E, and the defaults path
        // is taken.
        var mask = -1
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, and clearing an
            // already-cleared bit changes nothing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, both name and value, so extra fields in the
                    // payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    companyMismatch = booleanAdapter.fromJson(reader)
                    // An explicit JSON null raises an exception instead of falling back to the
                    // default. Only a key that is missing entirely gets the model's default.
                    if (companyMismatch == null) throw Util.unexpectedNull(
                        "companyMismatch",
                        "companyMismatch",
                        reader
                    )
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    currentRegulationType = stringAdapter.fromJson(reader)
                    if (currentRegulationType == null) throw Util.unexpectedNull(
                        "currentRegulationType",
                        "currentRegulationType",
                        reader
                    )
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    currentPartnerCompanyName = stringAdapter.fromJson(reader)
                    if (currentPartnerCompanyName == null) throw Util.unexpectedNull(
                        "currentPartnerCompanyName",
                        "currentPartnerCompanyName",
                        reader
                    )
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    currentPartnerCompanyNameKey = stringAdapter.fromJson(reader)
                    if (currentPartnerCompanyNameKey == null) throw Util.unexpectedNull(
                        "currentPartnerCompanyNameKey",
                        "currentPartnerCompanyNameKey",
                        reader
                    )
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    newRegulationType = stringAdapter.fromJson(reader)
                    if (newRegulationType == null) throw Util.unexpectedNull(
                        "newRegulationType",
                        "newRegulationType",
                        reader
                    )
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    newPartnerCompanyName = stringAdapter.fromJson(reader)
                    if (newPartnerCompanyName == null) throw Util.unexpectedNull(
                        "newPartnerCompanyName",
                        "newPartnerCompanyName",
                        reader
                    )
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    newPartnerCompanyNameKey = stringAdapter.fromJson(reader)
                    if (newPartnerCompanyNameKey == null) throw Util.unexpectedNull(
                        "newPartnerCompanyNameKey",
                        "newPartnerCompanyNameKey",
                        reader
                    )
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    isRestricted = booleanAdapter.fromJson(reader)
                    if (isRestricted == null) throw Util.unexpectedNull(
                        "isRestricted",
                        "isRestricted",
                        reader
                    )
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means all eight low bits are cleared, so every key was read. Each !! then
        // holds a non-null value, because every branch rejects null.
        return if (mask == 0xffffff00.toInt()) {
            CompanyChangeDetailsModel(
                companyMismatch = companyMismatch!!,
                currentRegulationType = currentRegulationType!!,
                currentPartnerCompanyName = currentPartnerCompanyName!!,
                currentPartnerCompanyNameKey = currentPartnerCompanyNameKey!!,
                newRegulationType = newRegulationType!!,
                newPartnerCompanyName = newPartnerCompanyName!!,
                newPartnerCompanyNameKey = newPartnerCompanyNameKey!!,
                isRestricted = isRestricted!!
            )
        } else {
            // This looks up the constructor that takes the eight fields, then an Int bitmask, then
            // a marker parameter. It is looked up once and reused on later calls.
            val localConstructor: Constructor<CompanyChangeDetailsModel> =
                cachedConstructor ?: CompanyChangeDetailsModel::class.java.getDeclaredConstructor(
                    java.lang.Boolean.TYPE, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    java.lang.Boolean.TYPE, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            // The constructor uses the model's default for each parameter whose bit in mask is
            // still set. For example, a missing newRegulationType leaves 0x10 set, so that field
            // becomes its default instead of the null held here. The final null fills the marker
            // slot.
            localConstructor.newInstance(
                companyMismatch, currentRegulationType, currentPartnerCompanyName,
                currentPartnerCompanyNameKey, newRegulationType, newPartnerCompanyName,
                newPartnerCompanyNameKey, isRestricted, mask,
                null
            )
        }

    }

    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("CompanyChangeDetailsModel")
            append(')')
        }
    }

  /**
   * A null model throws, so nullable values have to go through nullSafe(). Every field is written
   * even when it equals its default, so output always has all eight keys in the same order as
   * options.
   */
  override fun toJson(writer: JsonWriter, value_: CompanyChangeDetailsModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("companyMismatch")
    booleanAdapter.toJson(writer, value_.companyMismatch)
    writer.name("currentRegulationType")
    stringAdapter.toJson(writer, value_.currentRegulationType)
    writer.name("currentPartnerCompanyName")
    stringAdapter.toJson(writer, value_.currentPartnerCompanyName)
    writer.name("currentPartnerCompanyNameKey")
    stringAdapter.toJson(writer, value_.currentPartnerCompanyNameKey)
    writer.name("newRegulationType")
    stringAdapter.toJson(writer, value_.newRegulationType)
    writer.name("newPartnerCompanyName")
    stringAdapter.toJson(writer, value_.newPartnerCompanyName)
    writer.name("newPartnerCompanyNameKey")
    stringAdapter.toJson(writer, value_.newPartnerCompanyNameKey)
    writer.name("isRestricted")
    booleanAdapter.toJson(writer, value_.isRestricted)
    writer.endObject()
  }
}
