/*
 * Marks functions and is kept at runtime, so reflection can find them.
 */
package unnamed

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class BridgeMethod
