/*
 * Success callback with three typed parameters, taken by the three-source zip.
 */
package unnamed

interface Zip3Callback<T1, T2, T3> {
    fun onZipSuccess(t1: T1, t2: T2, t3: T3)
}
