/*
 * Success callback with two typed parameters, taken by the two-source zip.
 */
package unnamed

interface Zip2Callback<T1, T2> {
    fun onZipSuccess(t1: T1, t2: T2)
}
