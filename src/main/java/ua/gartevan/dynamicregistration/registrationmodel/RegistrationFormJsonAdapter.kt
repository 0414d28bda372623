/*
 * Converts between JSON objects and RegistrationForm by delegating each of its four properties to
 * an adapter fetched from Moshi once at construction. Reading matches names against the options
 * table, skips unknown keys and rejects an explicit null as soon as it is read; after the object
 * closes, any property still unset raises a missing-property error, since no defaults are used.
 * Writing emits all four in the same order as the table.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RegistrationFormJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationForm>() {
  /**
   * Indices 0 to 3 here select the when branches in fromJson, so the order must stay aligned with
   * them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("countries", "questionTypes",
      "steps", "tinValidationRules")

  /**
   * Built from a parameterized Map type, so JSON object keys become String map keys and each value
   * is read as Countries.
   */
  private val countriesAdapter: JsonAdapter<Map<String, Countries>> = moshi.adapter(
      Types.newParameterizedType(Map::class.java, String::class.java, Countries::class.java), emptySet(), "countries")

  private val questionTypesAdapter: JsonAdapter<QuestionTypes> = moshi.adapter(QuestionTypes::class.java,
      emptySet(), "questionTypes")

  private val stepsAdapter: JsonAdapter<List<Step>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Step::class.java), emptySet(), "steps")

  private val tinValidationRulesAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
      Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
      "tinValidationRules")

  /**
   * Unlike the QuestionTypes adapter there are no masks: presence is judged by whether each local
   * is still null after the loop.
   */
  override fun fromJson(reader: JsonReader): RegistrationForm {
    reader.beginObject()

    var countries: Map<String, Countries>? = null
    var questionTypes: QuestionTypes? = null
    var steps: List<Step>? = null
    var tinValidationRules: Map<String, String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values are consumed and ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> countries = countriesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("countries", "countries", reader)
        1 -> questionTypes = questionTypesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("questionTypes", "questionTypes", reader)
        2 -> steps = stepsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("steps", "steps", reader)
        3 -> tinValidationRules = tinValidationRulesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tinValidationRules", "tinValidationRules", reader)
      }
    }
    reader.endObject()
    // Each elvis throws missingProperty for the first absent property in parameter order; e.g. an
    // object holding only steps fails on countries.
    return RegistrationForm(
        countries = countries ?: throw Util.missingProperty("countries", "countries", reader),
        questionTypes = questionTypes ?: throw Util.missingProperty("questionTypes", "questionTypes", reader),
        steps = steps ?: throw Util.missingProperty("steps", "steps", reader),
        tinValidationRules = tinValidationRules ?: throw Util.missingProperty("tinValidationRules",
            "tinValidationRules", reader)
    )
  }

  /**
   * Capacity 38 = 21 + 16 + 1, the length of the produced string.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RegistrationForm").append(')')
  }

  /**
   * A null value throws; all four properties are always written in options order.
   */
  override fun toJson(writer: JsonWriter, value_: RegistrationForm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countries")
    countriesAdapter.toJson(writer, value_.countries)
    writer.name("questionTypes")
    questionTypesAdapter.toJson(writer, value_.questionTypes)
    writer.name("steps")
    stepsAdapter.toJson(writer, value_.steps)
    writer.name("tinValidationRules")
    tinValidationRulesAdapter.toJson(writer, value_.tinValidationRules)
    writer.endObject()
  }
}
