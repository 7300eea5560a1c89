/*
 * Holds one repository record; its JSON keys match these property names, and only description may
 * be null.
 */
package dev.sollenix.ungh.types

data class Repository(
    val id: Int,
    val name: String,
    val repo: String,
    val description: String?,
    val createdAt: String,
    val updatedAt: String,
    val pushedAt: String,
    val stars: Int,
    val watchers: Int,
    val forks: Int,
    val defaultBranch: String,
)
