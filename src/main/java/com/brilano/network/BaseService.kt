package com.brilano.network

/**
 * 网络接口基类
 */
interface BaseService
