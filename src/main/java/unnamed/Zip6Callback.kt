/*
 * Success callback with six typed parameters, taken by the six-source zip.
 */
package unnamed

interface Zip6Callback<T1, T2, T3, T4, T5, T6> {
    fun onZipSuccess(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5, t6: T6)
}
