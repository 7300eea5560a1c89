/*
 * Wraps a mutable contributors list, which ContributorDtoJsonAdapter converts to and from JSON.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ContributorDto(
  public val contributors: MutableList<Contributor>
)
