/*
 * Holds a single required url string for a file.
 */
package dev.sollenix.ungh.types

data class SimpleFileMeta(
    val url: String,
)
