/*
 * Loads the class named "unnamed.FlutterBridge" by reflection and makes all its declared constructors accessible.
 * For each constructor it creates an instance and calls its public no-argument update method. Any
 * exception, such as a missing class or a constructor that needs arguments, is printed and then
 * swallowed.
 */
package unnamed

import java.lang.reflect.AccessibleObject

class FlutterNotifier {
    companion object {
        fun notifyFlutter() {
            try {
                val cls = Class.forName("unnamed.FlutterBridge")
                val constructors = cls.declaredConstructors
                AccessibleObject.setAccessible(constructors, true)
                constructors.forEach {
                    if (it.isAccessible) {
                        val obj = it.newInstance()
                        val method = cls.getMethod("update")
                        method.invoke(obj)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
