/*
 * Holds the string keys passed to LiveDataBus.with; each value equals its constant's name, so two
 * keys clash only if their names do.
 */
package com.brilano.utils

/**
 * 建议将所有的LiveDateBus事件和标记都放到这里进行管理
 */
object LiveDateConst {

    const val VIDEO_PLAY_CHILD_TV_ID_REFRESH = "VIDEO_PLAY_CHILD_TV_ID_REFRESH"
    const val VIDEO_PLAY_CHILD_UNLOCK_REFRESH = "VIDEO_PLAY_CHILD_UNLOCK_REFRESH"
    const val VIDEO_PLAY_ALL_REFRESH = "VIDEO_PLAY_ALL_REFRESH"
    const val VIDEO_PLAY_CHILD_COLLECT_REFRESH = "VIDEO_PLAY_CHILD_COLLECT_REFRESH"

    const val GOOGLE_PAY_RECALL_SERVICE = "GOOGLE_PAY_RECALL_SERVICE"
}
