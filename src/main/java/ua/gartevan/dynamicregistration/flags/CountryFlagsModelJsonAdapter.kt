/*
 * Reads and writes CountryFlagsModel as a JSON object with six string keys. fromJson matches each
 * key against a prebuilt options table, reads its value with one shared String adapter and clears
 * a bit in a mask for each key seen. If all six keys appeared, it calls the primary constructor;
 * otherwise it uses a cached synthetic constructor that applies defaults for the unseen ones.
 * toJson writes all six keys in a fixed order.
 */
package ua.gartevan.dynamicregistration.flags

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CountryFlagsModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CountryFlagsModel>() {
    /**
     * The position of each name here is the index selectName returns, which the when branches
     * below rely on, so reordering the names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "dialcode", "emoji",
            "name", "title", "unicode")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "code")

    /**
     * Looked up on the first read that lacks a key and reused afterwards; concurrent first reads
     * may each look it up, but they store the same constructor.
     */
    @Volatile
    private var constructor: Constructor<CountryFlagsModel>? = null

    override fun fromJson(reader: JsonReader): CountryFlagsModel? {
        var code: String? = null
        var dialcode: String? = null
        var emoji: String? = null
        var name: String? = null
        var title: String? = null
        var unicode: String? = null
        // Each property read clears its bit; any bit left set means that property takes its default value
        var mask0 = -1
        reader.beginObject()
        // A repeated key overwrites the earlier value, and clearing an already cleared bit changes
        // nothing.
        while (reader.hasNext()) {
            // -1 means the name is not in options, so both the name and its whole value are
            // skipped and unknown keys are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    dialcode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    emoji = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    unicode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing all six low bits of -1 leaves 0xffffffc0, meaning every key appeared. For
        // example, an object with only "code" clears bit 0 alone, giving 0xfffffffe, so the else
        // branch runs.
        if (mask0 == 0xffffffc0.toInt()) {
            return CountryFlagsModel(
                code = code,
                dialcode = dialcode,
                emoji = emoji,
                name = name,
                title = title,
                unicode = unicode
            )
        } else {
            val localConstructor = this.constructor
            // The synthetic constructor takes the six values, then the mask, then a marker; each
            // set bit in the mask makes it replace that argument with the property's null default.
            val constructor = localConstructor ?: CountryFlagsModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructor = it
            }
            return constructor.newInstance(code, dialcode, emoji, name, title, unicode, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CountryFlagsModel?) {
        // A null model is written as JSON null rather than as an object.
        if (value == null) {
            writer.nullValue()
            return
        }
        // Every key is written, even for null properties; how a null is emitted is left to the
        // String adapter and the writer.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("dialcode")
        stringAdapter.toJson(writer, value.dialcode)
        writer.name("emoji")
        stringAdapter.toJson(writer, value.emoji)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("unicode")
        stringAdapter.toJson(writer, value.unicode)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CountryFlagsModel)"
    }
}
