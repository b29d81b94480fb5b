package com.brilano.subscribe

import androidx.lifecycle.MutableLiveData

/**
 * LiveDataBus 中使用的可订阅数据，粘性与否由子类决定
 */
open class SafeLiveData<T> : MutableLiveData<T>()
