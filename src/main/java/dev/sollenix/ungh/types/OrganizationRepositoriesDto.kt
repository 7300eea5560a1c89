/*
 * Wraps a mutable list of Repository values in the repos property.
 */
package dev.sollenix.ungh.types

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OrganizationRepositoriesDto(
  public val repos: MutableList<Repository>
)
