/*
 * Reads and writes OrganizationRepositoriesDto as a JSON object whose single key "repos" holds an
 * array of Repository values. fromJson matches each name against the one-entry options table. It
 * hands the matching value to a list adapter obtained from Moshi, and skips every other name
 * together with its value. toJson writes that one key back through the same list adapter.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrganizationRepositoriesDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrganizationRepositoriesDto>() {
    override fun fromJson(reader: JsonReader): OrganizationRepositoriesDto {
        var repos: MutableList<Repository>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "repos" and -1 for any other name. If "repos" appears twice,
            // the later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 ->
                    repos =
                        mutableListOfRepositoryAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("repos", "repos", reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrganizationRepositoriesDto(
            repos ?: throw Util.missingProperty("repos", "repos", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrganizationRepositoriesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("repos")
        mutableListOfRepositoryAdapter.toJson(writer, value_.repos)
        writer.endObject()
    }

    /**
     * The capacity of 49 is 21 characters for the prefix, 27 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("OrganizationRepositoriesDto").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("repos")

    private val mutableListOfRepositoryAdapter: JsonAdapter<MutableList<Repository>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, Repository::class.java),
            emptySet(),
            "repos",
        )
}
