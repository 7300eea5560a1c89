package dev.sollenix.ungh.types

import com.squareup.moshi.JsonClass

/**
 * Carries two required strings, html and markdown, read from JSON by Moshi.
 */
@JsonClass(generateAdapter = true)
data class RepositoryReadMe(val html: String, val markdown: String)
