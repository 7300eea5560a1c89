/*
 * Converts between BranchDto and a JSON object with a single "branches" array. fromJson scans the
 * object's keys once and passes the array to a Branch list adapter taken from the shared Moshi
 * instance. It skips all other keys and builds the result only after the object closes. toJson
 * writes the same one-key shape back.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BranchDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BranchDto>() {
  /**
   * selectName returns 0 for "branches" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("branches")

  /**
   * Resolved once per adapter instance; the "branches" name is passed to Moshi for its error
   * messages.
   */
  private val mutableListOfBranchAdapter: JsonAdapter<MutableList<Branch>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Branch::class.java), emptySet(),
      "branches")

  /**
   * Capacity 31 is the exact length of "GeneratedJsonAdapter(BranchDto)".
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("BranchDto").append(')')
    }

  public override fun fromJson(reader: JsonReader): BranchDto {
    // Stays null until the key is seen; a repeated "branches" key overwrites the earlier list.
    var branches: MutableList<Branch>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while an absent key fails only after the loop.
        0 -> branches = mutableListOfBranchAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "branches", "branches", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"other":1} skips "other", then throws missingProperty for branches.
    return BranchDto(
        branches = branches ?: throw Util.missingProperty("branches", "branches", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BranchDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("branches")
    mutableListOfBranchAdapter.toJson(writer, value_.branches)
    writer.endObject()
  }
}
