/*
 * Converts between JSON objects and QuestionTypes, whose 36 properties are all strings under
 * snake_case names. Reading walks the object once, matches each name against the options table,
 * stores the string and clears that property's bit in one of two Int masks. When every bit is
 * cleared the primary constructor is called; otherwise the Kotlin default-argument constructor is
 * found by reflection, cached, and passed the masks so that absent properties take their defaults.
 * Writing emits all 36 names in the same order as the table, and one shared String adapter handles
 * every value in both directions.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Built once per Moshi instance; the options table and the String adapter are fixed at
 * construction, while constructorRef is filled lazily the first time a JSON object lacks some
 * property.
 */
class QuestionTypesJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionTypes>() {
  /**
   * Cache for the reflective default-argument constructor; volatile so a value stored by one
   * thread is seen by others, and two threads racing on an empty cache only repeat the same lookup
   * and store.
   */
  @Volatile
  private var constructorRef: Constructor<QuestionTypes>? = null

  /**
   * Position in this list is the index selectName returns, which picks both the when branch and
   * the mask bit; e.g. "quiz_1" is index 21, so it clears bit 21 of mask0. Inserting a name shifts
   * every later index, branch and bit together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address_1", "annual_income",
      "citizenship", "city", "country", "csb_experience", "csb_volume_experience", "date_of_birth",
      "education_level", "employment_status", "first_name", "funds_source", "fx_experience",
      "fx_volume_experience", "have_tin", "intend_invest", "last_name", "orin_of_funds", "phone",
      "primary_tin", "profession", "quiz_1", "quiz_2", "quiz_3", "quiz_4", "quiz_5",
      "savings_investments", "secondary_tin", "secondary_tin_tax_jurisdiction", "study_field",
      "terms_and_conditions", "tin_absence_reason", "trade_kind", "trading_purpose", "us_resident",
      "zip_code")

  /**
   * One adapter serves all 36 properties; the empty set means no qualifier annotations are
   * applied.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address1")

  /**
   * Needs the reader positioned at a JSON object; a name given twice keeps the later value, since
   * its bit is already clear and clearing it again changes nothing.
   */
  override fun fromJson(reader: JsonReader): QuestionTypes {
    reader.beginObject()

    // Every local starts null, so a property absent from the JSON stays null and is passed as null
    // to the default-argument constructor.
    var address1: String? = null
    var annualIncome: String? = null
    var citizenship: String? = null
    var city: String? = null
    var country: String? = null
    var csbExperience: String? = null
    var csbVolumeExperience: String? = null
    var dateOfBirth: String? = null
    var educationLevel: String? = null
    var employmentStatus: String? = null
    var firstName: String? = null
    var fundsSource: String? = null
    var fxExperience: String? = null
    var fxVolumeExperience: String? = null
    var haveTin: String? = null
    var intendInvest: String? = null
    var lastName: String? = null
    var orinOfFunds: String? = null
    var phone: String? = null
    var primaryTin: String? = null
    var profession: String? = null
    var quiz1: String? = null
    var quiz2: String? = null
    var quiz3: String? = null
    var quiz4: String? = null
    var quiz5: String? = null
    var savingsInvestments: String? = null
    var secondaryTin: String? = null
    var secondaryTinTaxJurisdiction: String? = null
    var studyField: String? = null
    var termsAndConditions: String? = null
    var tinAbsenceReason: String? = null
    var tradeKind: String? = null
    var tradingPurpose: String? = null
    var usResident: String? = null
    var zipCode: String? = null
    // Both masks start with all bits set (-1); bit i of mask0 stands for option index i (0 to 31)
    // and bit i-32 of mask1 for indices 32 to 35, so a bit still set at the end means that
    // property never appeared.
    var mask0 = -1
    var mask1 = -1

    while (reader.hasNext()) {
      // selectName returns the matching index from options, or -1 for any other name.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names are consumed along with their whole value, nested or not, so extra keys
          // are ignored rather than failing the read.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws instead of leaving the bit set, so null cannot be used to
          // ask for a default; only leaving the key out does that.
          address1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address1", "address_1", reader)
          // 0xfffffffe is a Long literal in Kotlin, hence toInt(); and-ing with it clears only bit
          // 0.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          annualIncome = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("annualIncome", "annual_income", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          citizenship = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("citizenship", "citizenship", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          csbExperience = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("csbExperience", "csb_experience", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          csbVolumeExperience = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("csbVolumeExperience", "csb_volume_experience", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          dateOfBirth = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("dateOfBirth", "date_of_birth", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          educationLevel = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("educationLevel", "education_level", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          employmentStatus = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("employmentStatus", "employment_status", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          firstName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("firstName", "first_name", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          fundsSource = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("fundsSource", "funds_source", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          fxExperience = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("fxExperience", "fx_experience", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          fxVolumeExperience = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("fxVolumeExperience", "fx_volume_experience", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          haveTin = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("haveTin", "have_tin", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          intendInvest = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("intendInvest", "intend_invest", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          lastName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("lastName", "last_name", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          orinOfFunds = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("orinOfFunds", "orin_of_funds", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          primaryTin = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("primaryTin", "primary_tin", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          profession = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("profession", "profession", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          quiz1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quiz1", "quiz_1", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          quiz2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quiz2", "quiz_2", reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          quiz3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quiz3", "quiz_3", reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          quiz4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quiz4", "quiz_4", reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          quiz5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quiz5", "quiz_5", reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          savingsInvestments = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("savingsInvestments", "savings_investments", reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          secondaryTin = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("secondaryTin", "secondary_tin", reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          secondaryTinTaxJurisdiction = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("secondaryTinTaxJurisdiction", "secondary_tin_tax_jurisdiction", reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          studyField = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("studyField", "study_field", reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          termsAndConditions = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("termsAndConditions", "terms_and_conditions", reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          tinAbsenceReason = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("tinAbsenceReason", "tin_absence_reason", reader)
          // 0x7fffffff already fits in Int, so no conversion is needed; this clears bit 31, the
          // last bit of mask0.
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          tradeKind = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("tradeKind", "trade_kind", reader)
          // Index 32 is past the 32 bits of mask0, so counting restarts at bit 0 of mask1.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          tradingPurpose = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("tradingPurpose", "trading_purpose", reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          usResident = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("usResident", "us_resident", reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        35 -> {
          zipCode = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("zipCode", "zip_code", reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
      }
    }
    // Consumes the closing brace, and fails if the object is not finished, before any constructor
    // runs.
    reader.endObject()
    // mask1 only uses its low four bits, so all-present means those four are cleared: 0xffffffff
    // with bits 0 to 3 cleared is 0xfffffff0. If only zip_code is missing, mask1 stays 0xfffffff8
    // and the reflective path is taken.
    if (mask0 == 0 && mask1 == 0xfffffff0.toInt()) {
      // Every bit cleared means every local was assigned a non-null string, so none of these
      // non-null assertions can fail.
      return QuestionTypes(
          address1 = address1!!,
          annualIncome = annualIncome!!,
          citizenship = citizenship!!,
          city = city!!,
          country = country!!,
          csbExperience = csbExperience!!,
          csbVolumeExperience = csbVolumeExperience!!,
          dateOfBirth = dateOfBirth!!,
          educationLevel = educationLevel!!,
          employmentStatus = employmentStatus!!,
          firstName = firstName!!,
          fundsSource = fundsSource!!,
          fxExperience = fxExperience!!,
          fxVolumeExperience = fxVolumeExperience!!,
          haveTin = haveTin!!,
          intendInvest = intendInvest!!,
          lastName = lastName!!,
          orinOfFunds = orinOfFunds!!,
          phone = phone!!,
          primaryTin = primaryTin!!,
          profession = profession!!,
          quiz1 = quiz1!!,
          quiz2 = quiz2!!,
          quiz3 = quiz3!!,
          quiz4 = quiz4!!,
          quiz5 = quiz5!!,
          savingsInvestments = savingsInvestments!!,
          secondaryTin = secondaryTin!!,
          secondaryTinTaxJurisdiction = secondaryTinTaxJurisdiction!!,
          studyField = studyField!!,
          termsAndConditions = termsAndConditions!!,
          tinAbsenceReason = tinAbsenceReason!!,
          tradeKind = tradeKind!!,
          tradingPurpose = tradingPurpose!!,
          usResident = usResident!!,
          zipCode = zipCode!!
      )
    } else {
      // Some properties were absent: the synthetic constructor fills in their defaults from the masks.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<QuestionTypes> = this.constructorRef ?:
          QuestionTypes::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The parameter list must match the default-argument constructor exactly: 36 Strings, then
        // one Int mask per 32 properties, then the marker type; adding a property means adding a
        // String here and, beyond 64 properties, another mask.
        this.constructorRef = it
      }
      // Arguments follow the constructor's order; absent properties are passed as null and their
      // set mask bits tell the constructor to use the default instead, with null as the trailing
      // marker. Exceptions thrown inside the constructor arrive wrapped by reflection in
      // InvocationTargetException.
      return localConstructor.newInstance(
          address1,
          annualIncome,
          citizenship,
          city,
          country,
          csbExperience,
          csbVolumeExperience,
          dateOfBirth,
          educationLevel,
          employmentStatus,
          firstName,
          fundsSource,
          fxExperience,
          fxVolumeExperience,
          haveTin,
          intendInvest,
          lastName,
          orinOfFunds,
          phone,
          primaryTin,
          profession,
          quiz1,
          quiz2,
          quiz3,
          quiz4,
          quiz5,
          savingsInvestments,
          secondaryTin,
          secondaryTinTaxJurisdiction,
          studyField,
          termsAndConditions,
          tinAbsenceReason,
          tradeKind,
          tradingPurpose,
          usResident,
          zipCode,
          mask0,
          mask1,
          null
      )
    }
  }

  /**
   * Capacity 35 is the exact length of "GeneratedJsonAdapter(QuestionTypes)": 21 + 13 + 1
   * characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("QuestionTypes").append(')')
  }

  /**
   * Writes every property unconditionally in options order, so its output read back by fromJson
   * clears every bit and takes the direct constructor path.
   */
  override fun toJson(writer: JsonWriter, value_: QuestionTypes?) {
    // A null value is rejected here; writing a nullable QuestionTypes needs the nullSafe() wrapper
    // named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address_1")
    stringAdapter.toJson(writer, value_.address1)
    writer.name("annual_income")
    stringAdapter.toJson(writer, value_.annualIncome)
    writer.name("citizenship")
    stringAdapter.toJson(writer, value_.citizenship)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("csb_experience")
    stringAdapter.toJson(writer, value_.csbExperience)
    writer.name("csb_volume_experience")
    stringAdapter.toJson(writer, value_.csbVolumeExperience)
    writer.name("date_of_birth")
    stringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("education_level")
    stringAdapter.toJson(writer, value_.educationLevel)
    writer.name("employment_status")
    stringAdapter.toJson(writer, value_.employmentStatus)
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("funds_source")
    stringAdapter.toJson(writer, value_.fundsSource)
    writer.name("fx_experience")
    stringAdapter.toJson(writer, value_.fxExperience)
    writer.name("fx_volume_experience")
    stringAdapter.toJson(writer, value_.fxVolumeExperience)
    writer.name("have_tin")
    stringAdapter.toJson(writer, value_.haveTin)
    writer.name("intend_invest")
    stringAdapter.toJson(writer, value_.intendInvest)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("orin_of_funds")
    stringAdapter.toJson(writer, value_.orinOfFunds)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("primary_tin")
    stringAdapter.toJson(writer, value_.primaryTin)
    writer.name("profession")
    stringAdapter.toJson(writer, value_.profession)
    writer.name("quiz_1")
    stringAdapter.toJson(writer, value_.quiz1)
    writer.name("quiz_2")
    stringAdapter.toJson(writer, value_.quiz2)
    writer.name("quiz_3")
    stringAdapter.toJson(writer, value_.quiz3)
    writer.name("quiz_4")
    stringAdapter.toJson(writer, value_.quiz4)
    writer.name("quiz_5")
    stringAdapter.toJson(writer, value_.quiz5)
    writer.name("savings_investments")
    stringAdapter.toJson(writer, value_.savingsInvestments)
    writer.name("secondary_tin")
    stringAdapter.toJson(writer, value_.secondaryTin)
    writer.name("secondary_tin_tax_jurisdiction")
    stringAdapter.toJson(writer, value_.secondaryTinTaxJurisdiction)
    writer.name("study_field")
    stringAdapter.toJson(writer, value_.studyField)
    writer.name("terms_and_conditions")
    stringAdapter.toJson(writer, value_.termsAndConditions)
    writer.name("tin_absence_reason")
    stringAdapter.toJson(writer, value_.tinAbsenceReason)
    writer.name("trade_kind")
    stringAdapter.toJson(writer, value_.tradeKind)
    writer.name("trading_purpose")
    stringAdapter.toJson(writer, value_.tradingPurpose)
    writer.name("us_resident")
    stringAdapter.toJson(writer, value_.usResident)
    writer.name("zip_code")
    stringAdapter.toJson(writer, value_.zipCode)
    writer.endObject()
  }
}
