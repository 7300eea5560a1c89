/*
 * Converts between BranchFileDto and a JSON object holding "meta" and "file" values. Each key goes
 * to its own adapter from the shared Moshi instance, and unknown keys are skipped. Both values
 * must be present and non-null before the DTO is built. toJson writes them back in meta-then-file
 * order.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BranchFileDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BranchFileDto>() {
  /**
   * Index order matters: "meta" maps to 0 and "file" to 1 in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("meta", "file")

  private val simpleFileMetaAdapter: JsonAdapter<SimpleFileMeta> =
      moshi.adapter(SimpleFileMeta::class.java, emptySet(), "meta")

  private val simpleFileAdapter: JsonAdapter<SimpleFile> = moshi.adapter(SimpleFile::class.java,
      emptySet(), "file")

  /**
   * Capacity 35 matches the length of "GeneratedJsonAdapter(BranchFileDto)".
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BranchFileDto").append(')')
    }

  public override fun fromJson(reader: JsonReader): BranchFileDto {
    // Both stay null until seen, so keys may arrive in any order; a duplicate key keeps its last
    // value.
    var meta: SimpleFileMeta? = null
    var file: SimpleFile? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A "meta": null value throws here at once rather than at the missing-property check.
        0 -> meta = simpleFileMetaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta",
            "meta", reader)
        1 -> file = simpleFileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("file_", "file",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Meta is checked first, so {} reports meta as missing; {"meta":{...}} alone throws
    // missingProperty for file.
    return BranchFileDto(
        meta = meta ?: throw Util.missingProperty("meta", "meta", reader),
        file = file ?: throw Util.missingProperty("file_", "file", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BranchFileDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("meta")
    simpleFileMetaAdapter.toJson(writer, value_.meta)
    writer.name("file")
    simpleFileAdapter.toJson(writer, value_.file)
    writer.endObject()
  }
}
