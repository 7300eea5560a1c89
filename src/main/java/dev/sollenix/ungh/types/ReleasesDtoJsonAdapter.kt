/*
 * Converts ReleasesDto to and from a JSON object with one key, "releases", which holds an array of
 * Release objects. Reading and writing the array is handed to a list adapter that Moshi builds for
 * the parameterized type MutableList of Release. Unknown keys are skipped on read, and a null or
 * missing "releases" throws.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReleasesDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReleasesDto>() {
    override fun fromJson(reader: JsonReader): ReleasesDto {
        var releases: List<Release>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    releases =
                        mutableListOfReleaseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("releases", "releases", reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReleasesDto(
            releases ?: throw Util.missingProperty("releases", "releases", reader),
        )
    }

    /**
     * Only non-null values are written. Callers that need null output must wrap the adapter with
     * nullSafe, as the exception message says.
     */
    override fun toJson(writer: JsonWriter, value_: ReleasesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("releases")
        mutableListOfReleaseAdapter.toJson(writer, value_.releases)
        writer.endObject()
    }

    /**
     * The capacity of 33 is 21 characters for the prefix, 11 for ReleasesDto and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ReleasesDto").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("releases")

    private val mutableListOfReleaseAdapter: JsonAdapter<List<Release>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, Release::class.java),
            emptySet(),
            "releases",
        )
}
