/*
 * Declares the single-method callback that receives a zipped result array.
 */
package unnamed

interface FitFunction<T> {
    /**
     * 统一返回结果的调
     *
     * @param objects
     */
    fun success(objects: T)
}
