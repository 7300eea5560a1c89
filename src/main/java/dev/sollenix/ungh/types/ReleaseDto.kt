package dev.sollenix.ungh.types

import com.squareup.moshi.JsonClass

/**
 * Wrapper for a JSON object holding a single [dev.sollenix.ungh.types.Release].
 */
@JsonClass(generateAdapter = true)
public data class ReleaseDto(
    val release: Release,
)
