/*
 * Converts Values to and from a flat JSON object of thirteen string keys, using one String adapter
 * from the given Moshi for every value. fromJson reads keys in any order and clears one mask bit
 * per key seen. At the end it calls the full constructor when all thirteen arrived, or otherwise
 * the Kotlin defaults constructor, found by reflection and cached, so missing keys become empty
 * strings. toJson writes all thirteen keys in declaration order. A JSON null for a known key fails
 * the read instead of taking a default.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValuesJsonAdapter(moshi: Moshi) : JsonAdapter<Values>() {
    /**
     * Each name's position here is the index selectName returns and the when branch that handles
     * it, and mask bit n belongs to index n, so reordering this list means changing both the
     * branches and the masks.
     */
    private val options: Options = Options.of("address_1", "citizenship", "city",
            "country", "csb_experience", "date_of_birth", "first_name", "have_tin", 
            "last_name", "primary_tin", "secondary_tin", "us_resident", "zip_code")

    /**
     * Shared by all thirteen properties; the label "address1" only names the property in Moshi's
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "address1")

    @Volatile
    private var constructor: Constructor<Values>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Values)"
    }

    /**
     * Consumes exactly one JSON object; a property still null at the end only reaches the
     * reflective path, where its set mask bit makes the constructor ignore it.
     */
    override fun fromJson(reader: JsonReader): Values {
        reader.beginObject()
        // Starts with every bit set; a bit still set tells the defaults constructor to substitute
        // the empty-string default for that parameter.
        var mask = -1
        var address1: String? = null
        var citizenship: String? = null
        var city: String? = null
        var country: String? = null
        var csbExperience: String? = null
        var dateOfBirth: String? = null
        var firstName: String? = null
        var haveTin: String? = null
        var lastName: String? = null
        var primaryTin: String? = null
        var secondaryTin: String? = null
        var usResident: String? = null
        var zipCode: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, otherwise that key's index.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their whole value, nested objects and arrays
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats, this later value replaces the earlier one and the bit
                    // stays cleared.
                    address1 = stringAdapter.fromJson(reader)
                    if (address1 == null) {
                        // Util.unexpectedNull builds a JsonDataException naming the Kotlin
                        // property, the JSON key and the reader path; an explicit null never
                        // becomes the default.
                        throw Util.unexpectedNull("address1", "address_1", reader)
                    }
                    // Clears bit 0; each later branch clears bit n for index n, for example index
                    // 4 uses 0xFFFFFFEF.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    citizenship = stringAdapter.fromJson(reader)
                    if (citizenship == null) {
                        throw Util.unexpectedNull("citizenship", "citizenship", reader)
                    }
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    city = stringAdapter.fromJson(reader)
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", reader)
                    }
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    country = stringAdapter.fromJson(reader)
                    if (country == null) {
                        throw Util.unexpectedNull("country", "country", reader)
                    }
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    csbExperience = stringAdapter.fromJson(reader)
                    if (csbExperience == null) {
                        throw Util.unexpectedNull("csbExperience", "csb_experience", reader)
                    }
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    dateOfBirth = stringAdapter.fromJson(reader)
                    if (dateOfBirth == null) {
                        throw Util.unexpectedNull("dateOfBirth", "date_of_birth", reader)
                    }
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "first_name", reader)
                    }
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    haveTin = stringAdapter.fromJson(reader)
                    if (haveTin == null) {
                        throw Util.unexpectedNull("haveTin", "have_tin", reader)
                    }
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw Util.unexpectedNull("lastName", "last_name", reader)
                    }
                    // Bit 8: 0xFFFFFEFF is -1 with only 0x100 cleared.
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    primaryTin = stringAdapter.fromJson(reader)
                    if (primaryTin == null) {
                        throw Util.unexpectedNull("primaryTin", "primary_tin", reader)
                    }
                    mask = mask and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    secondaryTin = stringAdapter.fromJson(reader)
                    if (secondaryTin == null) {
                        throw Util.unexpectedNull("secondaryTin", "secondary_tin", reader)
                    }
                    mask = mask and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    usResident = stringAdapter.fromJson(reader)
                    if (usResident == null) {
                        throw Util.unexpectedNull("usResident", "us_resident", reader)
                    }
                    mask = mask and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    zipCode = stringAdapter.fromJson(reader)
                    if (zipCode == null) {
                        throw Util.unexpectedNull("zipCode", "zip_code", reader)
                    }
                    // Bit 12 belongs to the last parameter; 0x1000 is the highest bit any branch
                    // clears.
                    mask = mask and 0xFFFFEFFF.toInt()
                }
            }
        }
        reader.endObject()
        // Thirteen cleared low bits leave 0xFFFFE000. With only first_name and last_name read,
        // bits 6 and 8 clear to give 0xFFFFFEBF, the test fails and the other eleven properties
        // take empty strings.
        if (mask == 0xFFFFE000.toInt()) {
            // All parameters present; we can call the constructor directly
            return Values(
                    address1!!,
                    citizenship!!,
                    city!!,
                    country!!,
                    csbExperience!!,
                    dateOfBirth!!,
                    firstName!!,
                    haveTin!!,
                    lastName!!,
                    primaryTin!!,
                    secondaryTin!!,
                    usResident!!,
                    zipCode!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var localConstructor = constructor
            // Looked up by the exact synthetic signature: thirteen Strings, the int mask and the
            // marker type Util supplies.
            if (localConstructor == null) {
                localConstructor =
                        Values::class.java.getDeclaredConstructor(String::class.java, String::class.java, 
                                String::class.java, String::class.java, String::class.java, String::class.java,
                                String::class.java, String::class.java, String::class.java, String::class.java,
                                String::class.java, String::class.java, String::class.java, 
                                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructor = localConstructor
            }
            // Missing properties are passed as null, which reflection accepts for String
            // parameters; the mask makes the constructor replace them, and the final null fills
            // the marker slot.
            return localConstructor.newInstance(
                    address1, 
                    citizenship, 
                    city, 
                    country, 
                    csbExperience, 
                    dateOfBirth, 
                    firstName, 
                    haveTin, 
                    lastName,
                    primaryTin, 
                    secondaryTin, 
                    usResident, 
                    zipCode, 
                    mask,
                    null
            )
        }
    }

  override fun toJson(writer: JsonWriter, value_: Values?) {
    // Null input throws because this adapter writes only objects; wrapping it with nullSafe()
    // writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, empty strings included, so reading this output back takes the direct
    // constructor path.
    writer.beginObject()
    writer.name("address_1")
    stringAdapter.toJson(writer, value_.address1)
    writer.name("citizenship")
    stringAdapter.toJson(writer, value_.citizenship)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("csb_experience")
    stringAdapter.toJson(writer, value_.csbExperience)
    writer.name("date_of_birth")
    stringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("have_tin")
    stringAdapter.toJson(writer, value_.haveTin)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("primary_tin")
    stringAdapter.toJson(writer, value_.primaryTin)
    writer.name("secondary_tin")
    stringAdapter.toJson(writer, value_.secondaryTin)
    writer.name("us_resident")
    stringAdapter.toJson(writer, value_.usResident)
    writer.name("zip_code")
    stringAdapter.toJson(writer, value_.zipCode)
    writer.endObject()
  }
}
