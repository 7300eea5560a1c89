/*
 * Holds one branch: its name, head commit and a protection flag.
 */
package dev.sollenix.ungh.types

data class Branch(val name: String, val commit: BranchCommit, val protected: Boolean)
