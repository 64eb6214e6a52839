/*
 * Success callback with four typed parameters, taken by the four-source zip.
 */
package unnamed

interface Zip4Callback<T1, T2, T3, T4> {
    fun onZipSuccess(t1: T1, t2: T2, t3: T3, t4: T4)
}
