package dev.sollenix.ungh.example

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File

/** Reads a JSON file into a type of dev.sollenix.ungh.types, prints it, then the JSON written back. */
fun main(args: Array<String>) {
    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    // args[0] is a simple class name in the types package; an unknown name throws
    // ClassNotFoundException.
    val adapter = moshi.adapter<Any>(Class.forName("dev.sollenix.ungh.types.${args[0]}"))
    val value = adapter.fromJson(File(args[1]).readText())
    println(value)
    println(adapter.toJson(value))
}
