package com.sysato.taurus_base.base

/**
 * 描述：初始化接口
 */
interface ViewInitializer {
    /**
     * 初始化数据
     */
    fun initData()

    /**
     * 初始化界面观察者的监听
     */
    fun initViewObservable()
}
