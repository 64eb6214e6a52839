/*
 * Gson factory that gives response fields safe defaults: a JSON null for a String field is read as
 * "", and an empty string for a number field (int, long, float, double, boxed or not) is read as
 * 0. Everything else is left to Gson's own adapters.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class DefaultTypeAdapterFactory : TypeAdapterFactory {
    private val numberTypes = setOf<Class<*>?>(
        Int::class.javaPrimitiveType, Int::class.javaObjectType,
        Long::class.javaPrimitiveType, Long::class.javaObjectType,
        Float::class.javaPrimitiveType, Float::class.javaObjectType,
        Double::class.javaPrimitiveType, Double::class.javaObjectType
    )

    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val delegate = gson.getDelegateAdapter(this, type)
        return when (type.rawType) {
            String::class.java -> object : TypeAdapter<String>() {
                override fun write(out: JsonWriter, value: String?) {
                    (delegate as TypeAdapter<String>).write(out, value)
                }

                override fun read(reader: JsonReader): String {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull()
                        return ""
                    }
                    return (delegate as TypeAdapter<String>).read(reader) ?: ""
                }
            } as TypeAdapter<T>
            in numberTypes -> object : TypeAdapter<T>() {
                override fun write(out: JsonWriter, value: T?) = delegate.write(out, value)

                override fun read(reader: JsonReader): T? {
                    if (reader.peek() == JsonToken.STRING) {
                        val text = reader.nextString()
                        return delegate.fromJsonTree(JsonPrimitive(if (text.isBlank()) "0" else text))
                    }
                    return delegate.read(reader)
                }
            }
            else -> null
        }
    }
}
