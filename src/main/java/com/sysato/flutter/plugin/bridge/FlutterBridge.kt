/*
 * Routes a request from Flutter to an annotated native method found through the shared
 * BridgeApiRegistry and reports the outcome to a BridgeCallback as a BridgeResponse.
 * invokeNativeApi looks up the method and puts the Context first when the method asks for it. It
 * then hands off to one of two invokers: one appends a callback adapter so the native method
 * answers later, the other answers with the method's return value. Both run the call through
 * dispatch and turn any thrown error into code 2.
 */
package com.sysato.flutter.plugin.bridge

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import unnamed.MethodInvoker

/**
 * 请求事件转发
 */
class FlutterBridge {

    companion object{
        /**
         * Held in the companion, so every FlutterBridge shares one registry, and modules added
         * through one bridge are found by all.
         */
        private val registry: BridgeApiRegistry = BridgeApiRegistry.globalInstance
    }

    /**
     * Flutter 回调方法执行器
     */
    private val callbackInvoker = CallbackBridgeInvoker(this)

    /**
     * Flutter 直接回执方法执行器
     */
    private val directInvoker = DirectBridgeInvoker(this)

    /**
     * 异步执行器
     */
    var bridgeExecutor: Executor? = null

    fun addBridgeModule(bridgeImpl: Any?) {
        registry.addBridgeModule(bridgeImpl!!)
    }

    fun invokeNativeApi(context: Context?, request: BridgeRequest, callback: BridgeCallback) {
        val invoker = findNativeApi(request.module, request.method)
        if (invoker != null) {
            // Example: data ["a", 5] becomes [context, deserializeParam("a", types[1]),
            // deserializeParam(5, types[2])]. types is indexed by the widened position because
            // parameter 0 is the Context. With null data, only the context is passed.
            val args = if(invoker.isFirstContext()){
                val originArgs = request.data
                val newSize = if(originArgs == null) 1 else originArgs.size + 1
                val newArgs = arrayOfNulls<Any?>(newSize)
                for (index in 0 until newSize){
                    if(index == 0){
                        newArgs[index] = context
                    }else if(originArgs != null){
                        val origin = originArgs[index - 1]
                        newArgs[index] = invoker.deserializeParam(origin, invoker.types[index])
                    }
                }
                newArgs
            }else{
                request.data
            }
            if(invoker.isLastCallBack()){
                callbackInvoker.invoke(request, invoker, args, callback)
            }else{
                directInvoker.invoke(request, invoker, args, callback)
            }
        } else {
            // Code 1 means no module/method pair matched; empty module or method names also end
            // here.
            callback.onResponse(
                request,
                BridgeResponse.error(
                    1, request.module + '.'+ request.method +" 不支持的请求"))
        }
    }

    /**
     * 查询本地方法
     */
    private fun findNativeApi(module: String?, method: String?): MethodInvoker?{
        // The non-null assertions make a request with a null module or method throw
        // NullPointerException instead of producing an error response.
        return registry.findBridgeMethod(module!!, method!!) ?:
               BridgeApiRegistry.globalInstance.findBridgeMethod(module, method)
    }

    private abstract class BridgeInvoker(private val bridge: FlutterBridge) {
        private var handler = Handler(Looper.getMainLooper())
        abstract fun invoke(request: BridgeRequest, invoker: MethodInvoker, args: Array<Any?>?, callback: BridgeCallback)

        protected fun isMainThread(): Boolean{
            return Looper.myLooper() == Looper.getMainLooper()
        }

        protected fun dispatch(invoker: MethodInvoker, invokeRunnable: Runnable){
            // On the main thread the runnable runs inline, so the response may arrive before
            // invokeNativeApi returns; otherwise it is queued on the main looper.
            if(invoker.needMainThread){
                if(isMainThread()){
                    invokeRunnable.run()
                }else{
                    handler.post(invokeRunnable)
                }
            }else{
                val executor = bridge.bridgeExecutor
                executor?.execute(invokeRunnable) ?: invokeRunnable.run()
            }
        }

        protected fun success(data: Any?): BridgeResponse {
            return BridgeResponse.success(data)
        }
        
        protected fun error(request: BridgeRequest?, invoker: MethodInvoker?): BridgeResponse {
            return BridgeResponse.error(
                2,
                "${request?.module} ${request?.method}方法调用异常")

        }
    }

    private class CallbackBridgeInvoker(bridge: FlutterBridge): BridgeInvoker(bridge) {
        override fun invoke(request: BridgeRequest, invoker: MethodInvoker, args: Array<Any?>?, callback: BridgeCallback) {
            // Example: two args become a three-slot array with the ResponseAdapter at index 2, so
            // the native method must take the callback as its last parameter.
            val length = if(args == null) 0 else args.size
            val realArgs = arrayOfNulls<Any?>(length + 1)
            if(args != null && length > 0){
                System.arraycopy(args, 0, realArgs, 0 , length)
            }
            realArgs[length] = ResponseAdapter(callback, request)
            dispatch(invoker){
                // Normal results come through the adapter, so the method decides when to answer;
                // only a thrown error is reported here, as code 2.
                try {
                    invoker.method.invoke(invoker.receiver, *realArgs)
                } catch (t: Throwable) {
                    t.printStackTrace()
                    callback.onResponse(request, error(request, invoker))
                }
            }

        }

        private class ResponseAdapter(private val callback: BridgeCallback, private val request: BridgeRequest) : ResponseCallback<Any?> {
            override fun onResponse(data: Any?) {
                callback.onResponse(request, BridgeResponse.success(data))
            }
            override fun onError(code: Int, message: String?) {
                // A null message becomes "module.method error", and the error code is passed
                // through unchanged.
                callback.onResponse(request, BridgeResponse.error(code, message ?: request.module + '.' + request.method +" error"))
            }
        }
    }

    private class DirectBridgeInvoker(bridge: FlutterBridge): BridgeInvoker(bridge) {

        override fun invoke(request: BridgeRequest, invoker: MethodInvoker, args: Array<Any?>?, callback: BridgeCallback) {
            dispatch(invoker){
                try {
                    // Void.TYPE is the primitive void class, so a method declared void answers
                    // success(null) after it returns.
                    val isVoid = invoker.method.genericReturnType == Void.TYPE
                    if(isVoid){
                        if(args.isNullOrEmpty()){
                            invoker.method.invoke(invoker.receiver)
                        }else{
                            invoker.method.invoke(invoker.receiver, *args)
                        }
                        callback.onResponse(request, success(null))
                    }else{
                        val data: Any? = if (args.isNullOrEmpty()) {
                            invoker.method.invoke(invoker.receiver)
                        } else {
                            invoker.method.invoke(invoker.receiver, *args)
                        }
                        callback.onResponse(request, success(data))
                    }
                }catch (t: Throwable){
                    t.printStackTrace()
                    callback.onResponse(request, error(request, invoker))
                }
            }

        }


    }

}
