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
            if (paramType.isAssignableFrom(Int::class.java)) return data.asInt()
            if (paramType.isAssignableFrom(Short::class.java)) return data.asShort()
            if (paramType.isAssignableFrom(Long::class.java)) return data.asLong()
            if (paramType.isAssignableFrom(Byte::class.java)) return data.asByte()
            if (paramType.isAssignableFrom(Boolean::class.java)) return data.asBoolean()
            if (paramType.isAssignableFrom(Float::class.java)) return data.asFloat()
            if (paramType.isAssignableFrom(Double::class.java)) return data.asDouble()
            if (paramType.isAssignableFrom(Char::class.java)) return data.asChar()
            if (paramType.isAssignableFrom(String::class.java)) return data.asString()
        }
        return data
    }
}

private fun isContext(type: Type): Boolean = type is Class<*> && Context::class.java.isAssignableFrom(type)
private fun isCallBack(type: Type): Boolean = type is Class<*> && ResponseCallback::class.java.isAssignableFrom(type)
