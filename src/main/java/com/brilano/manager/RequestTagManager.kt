/*
 * Keeps one shared map from tag strings to OkHttp calls so that requests can be cancelled by tag.
 * Callers register a call with addRequestId and later cancel by tag with cancelRequest; clear
 * empties the map without cancelling anything.
 */
package com.brilano.manager

import com.brilano.utils.StringUtils
import okhttp3.Call
import java.util.concurrent.ConcurrentHashMap

/**
 * 接口请求TAG
 */
object RequestTagManager {
    private val actLiveMap = ConcurrentHashMap<String?, Call?>()

    const val SEARCH_SORT = "1007" // 推荐-搜索分类
    const val VARIETY_SORT = "1008" // 直播-栏目分类
    const val HOME_DYNAMIC_TOP = "1006"
    const val HOME_STATIC_TOP = "1010"

    // 我的
    const val USER_INFO_ID = "100001" // 用户信息

    // 搜索
    const val SEARCH_SONG_LIST = "100002" // 单曲
    const val SEARCH_SINGER_LIST = "100003" // 歌手
    const val SEARCH_HOT_SONG_LIST = "100004" // 热歌
    const val SEARCH_HOT_SINGER_LIST = "100005" // 热歌手

    fun addRequestId(call: Call?, tag: String?) {
        // A second call under the same tag replaces the first, which can then no longer be
        // cancelled through this map.
        actLiveMap[tag] = call
    }

    fun cancelRequest(tag: String?) {
        for ((key, value) in actLiveMap) {
            // Matching is by substring, so tag "1000" matches the keys "100001" through "100005";
            // ConcurrentHashMap allows removal while iterating.
            if (tag != null && !StringUtils.isEmpty(key) && key?.contains(tag) == true) {
                actLiveMap.remove(key)
                value?.cancel()
            }
        }
    }

    fun clear() {
        actLiveMap.clear()
    }
}
