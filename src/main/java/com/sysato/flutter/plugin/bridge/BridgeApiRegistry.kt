/*
 * Keeps the registered bridge module objects and resolves a module/method name pair to a
 * MethodInvoker by reading their annotations. Each hit is cached under "module.method". One lazily
 * created globalInstance is shared, and the constructor is private.
 */
package com.sysato.flutter.plugin.bridge

import android.text.TextUtils
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.MethodInvoker

class BridgeApiRegistry private constructor() {

    /**
     * 注解
     */
    private val bridgeModules = CopyOnWriteArrayList<Any>()

    /**
     * 方法缓存，存放了Module和Method有指向关系
     */
    private val methodCache = HashMap<String, MethodInvoker>(32)

    /**
     * Duplicates are detected by equals, so registering the same object twice keeps one entry.
     */
    fun addBridgeModule(bridgeImpl: Any) {
        if (!bridgeModules.contains(bridgeImpl)) {
            bridgeModules.add(bridgeImpl)
        }
    }

    /**
     * 添加原生注解
     */
    fun addBridgeModules(bridgeImpls: List<Any>) {
        // If even one item is missing, the whole list is appended, including items already
        // present.
        if (!bridgeModules.containsAll(bridgeImpls)) {
            bridgeModules.addAll(bridgeImpls)
        }
    }

    /**
     * 查找原生方法
     */
    fun findBridgeMethod(module: String, method: String): MethodInvoker? {
        // Example: module "user" and method "login" give the key "user.login"; an empty name gives
        // no key and no match. Only hits are cached, so an unknown pair rescans every module on
        // each call.
        val key = getMethodKey(module, method) ?: return null
        val cacheInvoker = methodCache[key]
        if (cacheInvoker != null) return cacheInvoker

        for (bridgeModule in bridgeModules) {
            val bridgeIfAnnotation = bridgeModule.javaClass.getAnnotation(
                BridgeModule::class.java
            )
            if (bridgeIfAnnotation != null && TextUtils.equals(bridgeIfAnnotation.value, module)) {
                // declaredMethods lists only methods declared on the module's own class, and
                // methods without BridgeMethod are skipped.
                for (method1 in bridgeModule.javaClass.declaredMethods) {
                    val bridgeMethodAnnotation = method1.getAnnotation(
                        BridgeMethod::class.java
                    ) ?: continue
                    if (TextUtils.equals(bridgeMethodAnnotation.value, method)) {
                        val invoker = MethodInvoker(
                            bridgeModule, method1,
                            bridgeMethodAnnotation.mainThread
                        )
                        methodCache[key] = invoker
                        return invoker
                    } else {
                        // An annotated method also matches by its Java name when its annotation
                        // value differs.
                        if (TextUtils.equals(method1.name, method)) {
                            val invoker = MethodInvoker(
                                bridgeModule,
                                method1,
                                bridgeMethodAnnotation.mainThread
                            )
                            methodCache[key] = invoker
                            return invoker
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * 组装Module和Method组合key
     */
    private fun getMethodKey(module: String?, method: String?): String? {
        return if (TextUtils.isEmpty(module) || TextUtils.isEmpty(method)) {
            null
        } else module + '.' + method
    }

    companion object {
        @JvmStatic
        val globalInstance: BridgeApiRegistry by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BridgeApiRegistry()
        }
    }
}
