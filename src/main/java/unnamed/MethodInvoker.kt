package unnamed

import android.content.Context
import com.sysato.flutter.plugin.bridge.ResponseCallback
import java.lang.reflect.Method
import java.lang.reflect.Type

class MethodInvoker(val receiver: Any, val method: Method, val needMainThread: Boolean) {

    val types: Array<Class<*>> = method.parameterTypes


    init {
        method.isAccessible = true
    }

    fun isFirstContext(): Boolean {
        val first = method.parameterTypes.firstOrNull() ?: return false
        return isContext(first)
    }

    fun isLastCallBack(): Boolean {
        val last = method.parameterTypes.lastOrNull() ?: return false
        return isCallBack(last)
    }


    fun deserializeParam(data: Any?, paramType: Type): Any? {
        if (data == null) return null
        if (paramType is Class<*>) {
            if (paramType.isAssignableFrom(Int::class.java)) return asInt(data)
            if (paramType.isAssignableFrom(Short::class.java)) return asShort(data)
            if (paramType.isAssignableFrom(Long::class.java)) return asLong(data)
            if (paramType.isAssignableFrom(Byte::class.java)) return asByte(data)
            if (paramType.isAssignableFrom(Boolean::class.java)) return asBoolean(data)
            if (paramType.isAssignableFrom(Float::class.java)) return asFloat(data)
            if (paramType.isAssignableFrom(Double::class.java)) return asDouble(data)
            if (paramType.isAssignableFrom(Char::class.java)) return asChar(data)
            if (paramType.isAssignableFrom(String::class.java)) return asString(data)
        }
        return data
    }
}

private fun isContext(type: Type): Boolean = type is Class<*> && Context::class.java.isAssignableFrom(type)
private fun isCallBack(type: Type): Boolean = type is Class<*> && ResponseCallback::class.java.isAssignableFrom(type)
