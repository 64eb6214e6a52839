/*
 * Success callback with nine typed parameters, taken by the nine-source zip, the largest count
 * ResponseZipper offers, one generic type per source.
 */
package unnamed

interface Zip9Callback<T1, T2, T3, T4, T5, T6, T7, T8, T9> {
    /**
     * 统一返回结果的回调方法
     *
     * @param t1
     * @param t2
     * @param t3
     * @param t4
     * @param t5
     * @param t6
     * @param t7
     * @param t8
     * @param t9
     */
    fun onZipSuccess(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5, t6: T6,
                     t7: T7, t8: T8, t9: T9)
}
