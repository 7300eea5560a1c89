/*
 * Reads and writes RepositoryReadMe as a JSON object with the two string fields "html" and
 * "markdown", using one String adapter from the supplied Moshi for both. fromJson collects each
 * field into a nullable local while scanning names in any order, so the last value seen for a
 * repeated key wins. It builds the object only after endObject, so both keys must be present and
 * non-null.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RepositoryReadMeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RepositoryReadMe>() {
    /**
     * Order matters here: selectName yields 0 for "html" and 1 for "markdown", which matches the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("html", "markdown")

    /**
     * One String adapter serves both fields, since neither carries qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "html",
        )

    override fun fromJson(reader: JsonReader): RepositoryReadMe {
        var html: String? = null
        var markdown: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    html =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "html",
                                "html",
                                reader,
                            )
                }

                1 -> {
                    markdown =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "markdown",
                                "markdown",
                                reader,
                            )
                }

                -1 -> {
                    reader.skipName()
                    // Any key other than the two known ones is skipped, along with its value of
                    // any shape.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"html":"<p>x</p>"} passes the loop but throws missingProperty for markdown
        // here.
        return RepositoryReadMe(
            html =
                html ?: throw Util.missingProperty(
                    "html",
                    "html",
                    reader,
                ),
            markdown =
                markdown ?: throw Util.missingProperty(
                    "markdown",
                    "markdown",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RepositoryReadMe?,
    ) {
        // A null readme is refused, so callers that need nulls must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("html")
        stringAdapter.toJson(writer, value.html)
        writer.name("markdown")
        stringAdapter.toJson(writer, value.markdown)
        writer.endObject()
    }

    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter(").append("RepositoryReadMe").append(')')
        }
}
