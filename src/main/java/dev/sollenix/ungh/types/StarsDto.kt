/*
 * Response body pairing a total star count with a map of per-key star counts.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StarsDto(
    val totalStars: Int,
    val stars: Map<String, Int>,
)
