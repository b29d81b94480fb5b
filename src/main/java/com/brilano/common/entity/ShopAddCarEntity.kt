package com.brilano.common.entity

/**
 * 加入购物车结果
 */
class ShopAddCarEntity
