/*
 * Reads and writes ContributorDto as a JSON object whose one key, "contributors", holds an array.
 * Element conversion goes to a list adapter fetched from Moshi at construction. fromJson ignores
 * other keys in any order and builds the DTO only once the object is closed. toJson writes the
 * single key and throws on a null DTO.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ContributorDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContributorDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contributors")

  private val mutableListOfContributorAdapter: JsonAdapter<MutableList<Contributor>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Contributor::class.java),
      emptySet(), "contributors")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ContributorDto").append(')') }

  public override fun fromJson(reader: JsonReader): ContributorDto {
    var contributors: MutableList<Contributor>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null array throws here at once, while a missing key is caught after
        // endObject by missingProperty. If the key repeats, the later array replaces the earlier
        // one.
        0 -> contributors = mutableListOfContributorAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("contributors", "contributors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContributorDto(
        contributors = contributors ?: throw Util.missingProperty("contributors", "contributors",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ContributorDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contributors")
    mutableListOfContributorAdapter.toJson(writer, value_.contributors)
    writer.endObject()
  }
}
