/*
 * Gives observers a channel that skips the value already held when they subscribe. After the
 * normal observe registration, reflection finds the wrapper LiveData keeps for that observer and
 * copies the LiveData's mVersion into the wrapper's mLastVersion. LiveData then treats the current
 * value as already delivered, so only values set later reach the observer.
 */
package com.brilano.subscribe

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * 说明：
 *  LiveDataBus 因粘性事件产生的顽固的数据倒灌问题, 在此提供一种思路
 *  1、反射 hook观察者 mLastVersion变量
 *  2、首次监听时, mLastVersion 与 mVersion 是否相等
 *  3、让 mLastVersion 与 mVersion 相等
 */
class NonStickyMutableLiveData<T>: SafeLiveData<Any>() {

    private fun hookObserver(observer: Observer<*>?) {
        try {//拿到并修改mObservers指向的mLastVersion值
            val classOfLiveData: Class<*> = LiveData::class.java
            val fieldOfObservers =
                    classOfLiveData.getDeclaredField("mObservers")//mObservers:所有观察者的集合,mLastVersion:观察者最后收到的版本
            fieldOfObservers.isAccessible = true
            // Reads this instance's mObservers map, whose get method is then looked up by
            // reflection instead of casting the map to a known type.
            val fieldMapValue = fieldOfObservers[this]
            val classOfMap: Class<*> = fieldMapValue.javaClass
            val methodGetOfMap = classOfMap.getDeclaredMethod("get", Any::class.java)
            methodGetOfMap.isAccessible = true
            val objectWrapperEntry = methodGetOfMap.invoke(fieldMapValue, observer)//调用mObservers的get方法,拿到observer对应的Entry
            var objectWrapper: Any? = null
            // The map's get returns an entry rather than the wrapper, so the wrapper is taken from
            // its value; with no entry it stays null and the thrown exception ends the hook.
            if (objectWrapperEntry is Map.Entry<*, *>) {
                objectWrapper = objectWrapperEntry.value
            }
            if (objectWrapper == null) {
                throw NullPointerException("observer Wrapper is null")
            }
            // The wrapper's runtime class is a subclass, and mLastVersion is declared one level
            // up, which is why the field is looked up on the superclass.
            val classOfObserverWrapper: Class<*> = objectWrapper.javaClass.superclass!!//拿到当前类可见的mLastVersion
            val fieldWrapperLastVersion = classOfObserverWrapper.getDeclaredField("mLastVersion")
            fieldWrapperLastVersion.isAccessible = true
            //拿到liveData类可见的mVersion值,用于将mLastVersion与mVersion保持同步
            val fieldVersion = classOfLiveData.getDeclaredField("mVersion")
            fieldVersion.isAccessible = true
            val fieldLiveDataVersion = fieldVersion[this]
            fieldWrapperLastVersion[objectWrapper] = fieldLiveDataVersion //将mLastVersion与mVersion保持同步,这样内容没有发生变化,下次监听不生效,就不会出现粘性
        } catch (e: Exception) {
            // Any reflection failure is only printed, so the observer stays registered but keeps
            // the default delivery.
            e.printStackTrace()
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in Any>) {
        // Registration must come first, because the wrapper enters mObservers inside super.observe
        // and hooking earlier would find no entry.
        super.observe(owner, observer)
        // Every observer is hooked, so none receives the value set before it subscribed.
        hookObserver(observer)
    }

}
