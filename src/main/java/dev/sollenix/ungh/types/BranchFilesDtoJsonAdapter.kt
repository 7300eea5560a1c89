/*
 * Converts a JSON object holding "meta" and "files" to and from BranchFilesDto, passing each value
 * to an adapter fetched once from the Moshi instance at construction. fromJson reads the object in
 * a single pass, so key order does not matter, and it builds the DTO only after the closing brace.
 * toJson writes meta and then files, and it throws on a null DTO instead of writing JSON null.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BranchFilesDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BranchFilesDto>() {
  /**
   * The position in this list is the index that selectName returns: 0 for meta, 1 for files, and
   * -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("meta", "files")

  private val fileMetaAdapter: JsonAdapter<FileMeta> = moshi.adapter(FileMeta::class.java,
      emptySet(), "meta")

  private val mutableListOfBranchFileAdapter: JsonAdapter<MutableList<BranchFile>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, BranchFile::class.java),
      emptySet(), "files")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BranchFilesDto").append(')') }

  public override fun fromJson(reader: JsonReader): BranchFilesDto {
    var meta: FileMeta? = null
    var files: MutableList<BranchFile>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> meta = fileMetaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta",
            reader)
        1 -> files = mutableListOfBranchFileAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("files", "files", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws here with the reader's path. This is separate from the
    // unexpectedNull thrown above for an explicit null. If a key repeats, its last value is kept.
    return BranchFilesDto(
        meta = meta ?: throw Util.missingProperty("meta", "meta", reader),
        files = files ?: throw Util.missingProperty("files", "files", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BranchFilesDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("meta")
    fileMetaAdapter.toJson(writer, value_.meta)
    writer.name("files")
    mutableListOfBranchFileAdapter.toJson(writer, value_.files)
    writer.endObject()
  }
}
