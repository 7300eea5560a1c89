package dev.sollenix.ungh.types

import com.squareup.moshi.JsonClass

/**
 * Wrapper for a JSON object holding a list of releases.
 */
@JsonClass(generateAdapter = true)
public data class ReleasesDto(val releases: List<Release>)
