/*
 * Pairs a SimpleFileMeta with a SimpleFile; Moshi looks up a dedicated adapter for it.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BranchFileDto(val meta: SimpleFileMeta, val file: SimpleFile)
