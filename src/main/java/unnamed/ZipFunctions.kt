/*
 * Adapts typed multi-argument zip callbacks into a single FitFunction that receives all results as
 * one Array<Any?>. Each toFunction overload picks the wrapper class whose arity matches the
 * callback. That wrapper's success unpacks the array by position and forwards the elements to
 * onZipSuccess. Whoever fills the array must put the Nth result at index N-1 with the type the
 * callback expects, since nothing here reorders or checks it. The wrappers hold no state besides
 * the callback they forward to.
 */
package unnamed

/**
 * Needed because every wrapper casts Any? elements to erased type parameters, which the compiler
 * can only treat as unchecked casts.
 */
@Suppress("UNCHECKED_CAST")
object ZipFunctions {
    @JvmStatic
    fun <T1, T2> toFunction(f: Zip2Callback<T1, T2>): FitFunction<Array<Any?>> {
        return ZipCallback2(f)
    }

    @JvmStatic
    fun <T1, T2, T3> toFunction(f: Zip3Callback<T1, T2, T3>): FitFunction<Array<Any?>> {
        return ZipCallback3(f)
    }

    @JvmStatic
    fun <T1, T2, T3, T4> toFunction(f: Zip4Callback<T1, T2, T3, T4>): FitFunction<Array<Any?>> {
        return ZipCallback4(f)
    }

    @JvmStatic
    fun <T1, T2, T3, T4, T5> toFunction(f: Zip5Callback<T1, T2, T3, T4, T5>): FitFunction<Array<Any?>> {
        return ZipCallback5(f)
    }

    @JvmStatic
    fun <T1, T2, T3, T4, T5, T6> toFunction(f: Zip6Callback<T1, T2, T3, T4, T5, T6>): FitFunction<Array<Any?>> {
        return ZipCallback6(f)
    }

    @JvmStatic
    fun <T1, T2, T3, T4, T5, T6, T7> toFunction(f: Zip7Callback<T1, T2, T3, T4, T5, T6, T7>): FitFunction<Array<Any?>> {
        return ZipCallback7(f)
    }

    @JvmStatic
    fun <T1, T2, T3, T4, T5, T6, T7, T8> toFunction(f: Zip8Callback<T1, T2, T3, T4, T5, T6, T7, T8>): FitFunction<Array<Any?>> {
        return ZipCallback8(f)
    }

    @JvmStatic
    fun <T1, T2, T3, T4, T5, T6, T7, T8, T9> toFunction(f: Zip9Callback<T1, T2, T3, T4, T5, T6, T7, T8, T9>): FitFunction<Array<Any?>> {
        return ZipCallback9(f)
    }


    /**
     * f is a var, so replacing it after wrapping redirects later success calls to the new
     * callback.
     */
    class ZipCallback2<T1, T2>(var f: Zip2Callback<T1, T2>) : FitFunction<Array<Any?>> {
        override fun success(t: Array<Any?>) {
            // Because T1 and T2 are erased, these casts do not verify types here, and a mismatched
            // element fails only where the callback uses it. An array of size 1 throws
            // ArrayIndexOutOfBoundsException, while extra elements past index 1 are ignored.
            f.onZipSuccess(
                t[0] as T1,
                t[1] as T2
            )
        }
    }

    /**
     * Same positional contract with three elements: t[0], t[1] and t[2] map to the first, second
     * and third callback arguments.
     */
    class ZipCallback3<T1, T2, T3>(var f: Zip3Callback<T1, T2, T3>) :
        FitFunction<Array<Any?>> {
        override fun success(t: Array<Any?>) {
            f.onZipSuccess(
                t[0] as T1,
                t[1] as T2,
                t[2] as T3
            )
        }
    }

    class ZipCallback4<T1, T2, T3, T4>(var f: Zip4Callback<T1, T2, T3, T4>) : FitFunction<Array<Any?>> {
        override fun success(t: Array<Any?>) {
            f.onZipSuccess(
                t[0] as T1,
                t[1] as T2,
                t[2] as T3,
                t[3] as T4
            )
        }
    }

    class ZipCallback5<T1, T2, T3, T4, T5>(var f: Zip5Callback<T1, T2, T3, T4, T5>) : FitFunction<Array<Any?>> {
        override fun success(t: Array<Any?>) {
            f.onZipSuccess(
                t[0] as T1,
                t[1] as T2,
                t[2] as T3,
                t[3] as T4,
                t[4] as T5
            )
        }
    }

    class ZipCallback6<T1, T2, T3, T4, T5, T6>(var f: Zip6Callback<T1, T2, T3, T4, T5, T6>) :
        FitFunction<Array<Any?>> {
        override fun success(t: Array<Any?>) {
            f.onZipSuccess(
                t[0] as T1,
                t[1] as T2,
                t[2] as T3,
                t[3] as T4,
                t[4] as T5,
                t[5] as T6
            )
        }
    }

    class ZipCallback7<T1, T2, T3, T4, T5, T6, T7>(var f: Zip7Callback<T1, T2, T3, T4, T5, T6, T7>) :
        FitFunction<Array<Any?>> {
        override fun success(t: Array<Any?>) {
            f.onZipSuccess(
                t[0] as T1,
                t[1] as T2,
                t[2] as T3,
                t[3] as T4,
                t[4] as T5,
                t[5] as T6,
                t[6] as T7
            )
        }
    }

    class ZipCallback8<T1, T2, T3, T4, T5, T6, T7, T8>(var f: Zip8Callback<T1, T2, T3, T4, T5, T6, T7, T8>) : FitFunction<Array<Any?>> {
        override fun success(t: Array<Any?>) {
            f.onZipSuccess(
                t[0] as T1,
                t[1] as T2,
                t[2] as T3,
                t[3] as T4,
                t[4] as T5,
                t[5] as T6,
                t[6] as T7,
                t[7] as T8
            )
        }
    }

    /**
     * This is the largest arity, so t must hold at least nine elements; for example, results at
     * indices 0 through 8 become the nine arguments in order.
     */
    class ZipCallback9<T1, T2, T3, T4, T5, T6, T7, T8, T9>(var f: Zip9Callback<T1, T2, T3, T4, T5, T6, T7, T8, T9>) : FitFunction<Array<Any?>> {
        override fun success(t: Array<Any?>) {
            f.onZipSuccess(
                t[0] as T1,
                t[1] as T2,
                t[2] as T3,
                t[3] as T4,
                t[4] as T5,
                t[5] as T6,
                t[6] as T7,
                t[7] as T8,
                t[8] as T9
            )
        }
    }
}
