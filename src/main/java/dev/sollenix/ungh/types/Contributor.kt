/*
 * Holds one contributor's numeric id, username and contribution count.
 */
package dev.sollenix.ungh.types

public data class Contributor(
  public val id: Int,
  public val username: String,
  public val contributions: Int
)
