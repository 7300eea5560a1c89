/*
 * Holds a branch's file list with its FileMeta; Moshi looks up a dedicated adapter for it.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BranchFilesDto(val meta: FileMeta, val files: MutableList<BranchFile>)
