/*
 * Converts any value to a primitive: it is used as-is when it already has that type, and otherwise
 * it is parsed from its toString text.
 */
package unnamed

fun Any.asInt(): Int  = if (this is Int) toInt() else asString().toInt()
fun Any.asShort(): Short  = if (this is Short) toShort() else asString().toShort()
fun Any.asLong(): Long  = if (this is Long) toLong() else asString().toLong()
fun Any.asDouble(): Double  = if (this is Double) toDouble() else asString().toDouble()
fun Any.asFloat(): Float  = if (this is Float) toFloat() else asString().toFloat()
fun Any.asByte(): Byte  = if (this is Byte) toByte() else asString().toByte()
fun Any.asChar(): Char  = if (this is Char) this else asString()[0]
/**
 * Any text other than "true", ignoring case, gives false instead of throwing.
 */
fun Any.asBoolean(): Boolean  = if (this is Boolean) this else asString().toBoolean()
fun Any.asString(): String  = if (this is String) this else toString()
