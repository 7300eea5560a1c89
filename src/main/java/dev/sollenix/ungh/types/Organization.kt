/*
 * Holds an organization's numeric id, name and description, none of them nullable.
 */
package dev.sollenix.ungh.types

public data class Organization(
  public val id: Int,
  public val name: String,
  public val description: String
)
