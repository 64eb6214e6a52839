/*
 * Success callback with five typed parameters, taken by the five-source zip.
 */
package unnamed

interface Zip5Callback<T1, T2, T3, T4, T5> {
    fun onZipSuccess(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5)
}
