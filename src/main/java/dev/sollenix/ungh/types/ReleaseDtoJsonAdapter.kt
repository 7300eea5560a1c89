/*
 * Converts ReleaseDto to and from a JSON object whose one known key is "release", and passes the
 * nested object to a Release adapter obtained from Moshi. Reading skips unknown names with their
 * values and throws when "release" is null or absent. Writing refuses a null ReleaseDto.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReleaseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReleaseDto>() {
    override fun fromJson(reader: JsonReader): ReleaseDto {
        var release: Release? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    release =
                        releaseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("release", "release", reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON null for "release" has already failed above with unexpectedNull. Reaching here
        // with null therefore means the key never appeared in the object.
        return ReleaseDto(
            release ?: throw Util.missingProperty("release", "release", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReleaseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("release")
        releaseAdapter.toJson(writer, value_.release)
        writer.endObject()
    }

    /**
     * The capacity of 32 is 21 characters for the prefix, 10 for ReleaseDto and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ReleaseDto").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("release")

    private val releaseAdapter: JsonAdapter<Release> =
        moshi.adapter(Release::class.java, emptySet(), "release")
}
