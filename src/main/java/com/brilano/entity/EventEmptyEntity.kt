package com.brilano.entity

/**
 * 默认空事件
 */
class EventEmptyEntity
