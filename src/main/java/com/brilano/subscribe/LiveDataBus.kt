/*
 * Keeps one process-wide map from string keys to shared SafeLiveData channels, reached through the
 * singleton instance and created on first request. The first call for a key fixes its kind, and
 * later calls reuse that channel whatever sticky flag they pass.
 */
package com.brilano.subscribe

/**
 *   desc   : 简单的订阅发布封装
 */

class LiveDataBus private constructor() {

    companion object {
        val instance = LiveDataBus()
    }

    //存储所有订阅ponel的集合
    private val liveData: MutableMap<String, SafeLiveData<Any>> = HashMap()

    //注册订阅,如果有sticky这个Flag则说明这个liveData支持粘性,即:订阅之前发布的消息也能收到
    @Synchronized
    fun <T> with(key: String, sticky: Boolean = true): SafeLiveData<T>? {//因为不会逆变所以这里调用处的类型与传参类型一致,但get的时候需要强转类型
        if (!liveData.containsKey(key)) {
            if (sticky) {
                liveData[key] = SafeLiveData()
            } else {
                liveData[key] = NonStickyMutableLiveData<Any>()//这里类型是SafeLiveData<Any>所以no problem~
            }
        }
        // The cast is unchecked, so every caller sharing a key must agree on T; a mismatch shows
        // up only when a value is read.
        return liveData[key] as SafeLiveData<T>?
    }
}
