/*
 * Identifies a commit by its SHA together with a URL string.
 */
package dev.sollenix.ungh.types

data class BranchCommit(val sha: String, val url: String)
