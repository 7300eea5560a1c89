/*
 * Holds one release's fields. The Json annotation maps the JSON key "prerelease" onto the property
 * preRelease.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.Json

public data class Release(
    val id: Int,
    val tag: String,
    val author: String,
    val name: String,
    val draft: Boolean,
    @Json(name = "prerelease")
    val preRelease: Boolean,
    val createdAt: String,
    val publishedAt: String,
    val markdown: String,
    val html: String,
)
