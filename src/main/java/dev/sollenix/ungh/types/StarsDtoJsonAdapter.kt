/*
 * Converts StarsDto to and from a JSON object with the keys totalStars and stars. Each value is
 * handed to an adapter that the Moshi instance supplies at construction. Reading walks the
 * object's names, keeps the last value seen for each key and skips any other name. The DTO is
 * built only after the object is closed, so a key left out is reported at that point.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StarsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StarsDto>() {
    /**
     * selectName returns 0 for totalStars, 1 for stars and -1 for any other name, which matches
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalStars", "stars")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "totalStars"
    )

    /**
     * Requests Map<String, Integer> with the boxed value type, because map values cannot be
     * primitive ints.
     */
    private val mutableMapOfStringIntAdapter: JsonAdapter<Map<String, Int>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Int::class.javaObjectType
        ),
        emptySet(),
        "stars"
    )

    /**
     * Capacity 30 is the exact length of the result: 21 characters for the prefix, 8 for StarsDto
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("StarsDto").append(')')
        }

    override fun fromJson(reader: JsonReader): StarsDto {
        var totalStars: Int? = null
        var stars: Map<String, Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a null value fails here at once, while an absent key
                // fails only after the loop.
                0 -> totalStars = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalStars",
                        "totalStars", reader)
                1 -> stars =
                        mutableMapOfStringIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stars",
                        "stars", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has already consumed the unmatched name, and skipValue drops the
                    // whole value, including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A duplicate key overwrites the earlier value, and a key never seen throws a
        // missing-property error naming that key.
        return StarsDto(
            totalStars = totalStars ?: throw Util.missingProperty("totalStars", "totalStars",
                    reader),
            stars = stars ?: throw Util.missingProperty("stars", "stars", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StarsDto?) {
        // Null input is rejected here; wrapping the adapter with nullSafe() writes a JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalStars")
        intAdapter.toJson(writer, value_.totalStars)
        writer.name("stars")
        mutableMapOfStringIntAdapter.toJson(writer, value_.stars)
        writer.endObject()
    }
}
