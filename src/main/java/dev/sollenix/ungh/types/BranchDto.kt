/*
 * Wraps the branch list; Moshi looks up a dedicated adapter class for it.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BranchDto(val branches: MutableList<Branch>)
