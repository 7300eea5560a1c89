/*
 * Holds a user's id and username plus an optional name, twitter and avatar.
 */
package dev.sollenix.ungh.types

data class User(
    val id: Int,
    val username: String,
    val name: String?,
    val twitter: String?,
    val avatar: String?,
)
