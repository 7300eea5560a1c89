/*
 * Describes one file entry in a branch listing: path, mode, SHA and size.
 */
package dev.sollenix.ungh.types

data class BranchFile(val path: String, val mode: String, val sha: String, val size: Int)
