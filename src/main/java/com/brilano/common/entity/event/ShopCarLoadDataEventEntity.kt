/*
 * Carries one fixed flag, read only through isNeedReloadLoad.
 */
package com.brilano.common.entity.event

/**
 * 购物车需要重新加载事件
 */
class ShopCarLoadDataEventEntity(private val needReloadLoad: Boolean) {
    fun isNeedReloadLoad(): Boolean = needReloadLoad
}
