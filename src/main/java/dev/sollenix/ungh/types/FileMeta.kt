/*
 * Holds the sha string found under the meta key of BranchFilesDto.
 */
package dev.sollenix.ungh.types

public data class FileMeta(
  public val sha: String
)
