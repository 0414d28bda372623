/*
 * Converts Deriving to and from JSON with Moshi, reading all three properties through one nullable
 * string adapter. Every property has a default, so a bit mask records which keys appeared. The
 * mask then selects between the plain constructor and the Kotlin defaults constructor, whose
 * lookup is cached after first use.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DerivingJsonAdapter(moshi: Moshi) : JsonAdapter<Deriving>() {

  private val options: JsonReader.Options = JsonReader.Options.of("question", "answer", "strategy")

  /**
   * Typed String? so JSON nulls pass through as null instead of throwing, unlike the string
   * adapters for the other models.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "question")

  @Volatile
  private var constructorCache: Constructor<Deriving>? = null

  override fun fromJson(reader: JsonReader): Deriving {
    var question: String? = null
    var mask0 = -1
    var answer: String? = null
    var strategy: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
            // An explicit null still clears the bit, giving the same null that the default would.
            question = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            answer = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            strategy = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with bits 0 to 2 cleared, so all three keys were present; an empty object
    // leaves mask0 at -1 and takes the reflective path.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Deriving(question, answer, strategy)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorCache ?:
          Deriving::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache =
          it }
      // The defaults constructor replaces each value whose bit is still set with its null default;
      // the final null fills the marker parameter.
      return localConstructor.newInstance(question, answer, strategy, mask0, null)
    }
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(Deriving)"
  }

  override fun toJson(writer: JsonWriter, value_: Deriving?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("question")
    stringAdapter.toJson(writer, value_.question)
    writer.name("answer")
    stringAdapter.toJson(writer, value_.answer)
    writer.name("strategy")
    stringAdapter.toJson(writer, value_.strategy)
    writer.endObject()
  }
}
