/*
 * Converts between JSON objects and RepositoryDto by streaming. fromJson walks the object's names
 * and hands the "repo" value to a Repository adapter taken from the supplied Moshi instance.
 * toJson writes that single field back out the same way. Both directions throw rather than produce
 * or accept a DTO without a repository.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RepositoryDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RepositoryDto>() {
    /**
     * selectName returns 0 for "repo" from this table and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("repo")

    private val repositoryAdapter: JsonAdapter<Repository> =
        moshi.adapter(
            Repository::class.java,
            emptySet(),
            "repo",
        )

    override fun fromJson(reader: JsonReader): RepositoryDto {
        var repo: Repository? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    repo =
                        repositoryAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "repo",
                                "repo",
                                reader,
                            )
                }

                -1 -> {
                    reader.skipName()
                    // Unknown fields are dropped, so extra keys in the payload don't fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A JSON null for "repo" already failed inside the loop, while an absent key fails here
        // instead.
        return RepositoryDto(
            repo =
                repo ?: throw Util.missingProperty(
                    "repo",
                    "repo",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RepositoryDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("repo")
        repositoryAdapter.toJson(writer, value.repo)
        writer.endObject()
    }

    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter(").append("RepositoryDto").append(')')
        }
}
