/*
 * Calls becomeMember and startCourse on classes looked up by name at runtime, so this code has no
 * compile-time dependency on those classes. Each method makes the class's declared constructors
 * accessible, builds an instance with no arguments and invokes the named public method on it.
 */
package unnamed

import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor

class ReflectionBridge {

    companion object {
        fun becomeMember() {
            var constructors: Array<Constructor<*>>
            try {
                val clazz = Class.forName("com.sysato.taurus.data.MembershipHelper")
                if (clazz != null) {
                    constructors = clazz.declaredConstructors
                    // After this call every declared constructor reports accessible, so the loop
                    // runs once per constructor and each pass creates a fresh instance and invokes
                    // the method.
                    AccessibleObject.setAccessible(constructors, true)
                    for (constructor in constructors) {
                        if (constructor.isAccessible) {
                            // newInstance passes no arguments, so a constructor that takes
                            // parameters throws and the catch ends the rest of the loop.
                            val instance = constructor.newInstance()
                            // 按方法名查找方法
                            val becomeMemberMethod = clazz.getMethod("becomeMember")
                            becomeMemberMethod.invoke(instance)
                        }
                    }
                }
            } catch (t: Exception) {
                t.printStackTrace()
            }
        }

        fun startCourse(courseId: Long) {
            var constructors: Array<Constructor<*>>
            try {
                // 按类名加载类
                val clazz = Class.forName("com.sysato.taurus.data.CoursePlayLauncher")
                if (clazz != null) {
                    constructors = clazz.declaredConstructors
                    AccessibleObject.setAccessible(constructors, true)
                    for (constructor in constructors) {
                        if (constructor.isAccessible) {
                            val instance = constructor.newInstance()
                            // 按方法名查找方法
                            val startCourseMethod =
                                clazz.getMethod("startCourse", Long::class.javaPrimitiveType)

                            // 调用找到的方法
                            startCourseMethod.invoke(instance, courseId)
                        }
                    }
                }
            } catch (t: Exception) {
                // Failures are only printed, and the caller gets no signal.
                t.printStackTrace()
            }
        }
    }
}
