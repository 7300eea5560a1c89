/*
 * Reads and writes OrganizationDto as a JSON object with one key, "org", whose nested object goes
 * through an Organization adapter fetched from Moshi at construction. Unknown keys are skipped by
 * both name and value, and the DTO is built only after the closing brace. toJson throws on a null
 * DTO rather than writing null.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrganizationDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrganizationDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("org")

  private val organizationAdapter: JsonAdapter<Organization> = moshi.adapter(Organization::class.java,
      emptySet(), "org")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OrganizationDto").append(')') }

  public override fun fromJson(reader: JsonReader): OrganizationDto {
    var org: Organization? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null org fails here, while an absent org fails after endObject through
        // missingProperty.
        0 -> org = organizationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("org", "org",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrganizationDto(
        org = org ?: throw Util.missingProperty("org", "org", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrganizationDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("org")
    organizationAdapter.toJson(writer, value_.org)
    writer.endObject()
  }
}
