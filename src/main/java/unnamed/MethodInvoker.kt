/*
 * Wraps one reflected method together with the object it is called on, along with a flag asking
 * for main-thread execution. Its checks report whether the method's first parameter is a Context
 * and its last a ResponseCallback, and deserializeParam converts one incoming value to a
 * parameter's type.
 */
package unnamed

import android.content.Context
import com.sysato.flutter.plugin.bridge.ResponseCallback
import java.lang.reflect.Method
import java.lang.reflect.Type

class MethodInvoker(val receiver: Any, val method: Method, val needMainThread: Boolean) {

    val types: Array<Class<*>> = method.parameterTypes


    init {
        // Lets the method be invoked even when it is not public.
        method.isAccessible = true
    }

    fun isFirstContext(): Boolean {
        // A method with no parameters has no first parameter, so it gives false.
        val first = method.parameterTypes.firstOrNull() ?: return false
        return isContext(first)
    }

    fun isLastCallBack(): Boolean {
        val last = method.parameterTypes.lastOrNull() ?: return false
        return isCallBack(last)
    }


    /**
     * Matches both the primitive and boxed form of each type, so int and Integer both reach asInt.
     * Parameterized types and any other class get data unchanged, as does null.
     */
    fun deserializeParam(data: Any?, paramType: Type): Any? {
        if (data == null) return null
        if (paramType is Class<*>) {
            if (paramType == Int::class.java || paramType == Int::class.javaObjectType) return data.asInt()
            if (paramType == Short::class.java || paramType == Short::class.javaObjectType) return data.asShort()
            if (paramType == Long::class.java || paramType == Long::class.javaObjectType) return data.asLong()
            if (paramType == Byte::class.java || paramType == Byte::class.javaObjectType) return data.asByte()
            if (paramType == Boolean::class.java || paramType == Boolean::class.javaObjectType) return data.asBoolean()
            if (paramType == Float::class.java || paramType == Float::class.javaObjectType) return data.asFloat()
            if (paramType == Double::class.java || paramType == Double::class.javaObjectType) return data.asDouble()
            if (paramType == Char::class.java || paramType == Char::class.javaObjectType) return data.asChar()
            if (paramType == String::class.java) return data.asString()
        }
        return data
    }
}

/**
 * Subtypes count too, so an Activity parameter is treated as a Context.
 */
private fun isContext(type: Type): Boolean = type is Class<*> && Context::class.java.isAssignableFrom(type)
private fun isCallBack(type: Type): Boolean = type is Class<*> && ResponseCallback::class.java.isAssignableFrom(type)
