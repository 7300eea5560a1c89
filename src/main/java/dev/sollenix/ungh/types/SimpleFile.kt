/*
 * Pairs file contents with optional HTML, which is null when omitted.
 */
package dev.sollenix.ungh.types

data class SimpleFile(
    val contents: String,
    val html: String? = null,
)
