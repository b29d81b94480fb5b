/*
 * Lazily creates one AppProvider that reads and writes the user's search record under the
 * "user_search_record" preference key. The getter is synchronized, so concurrent first calls still
 * build only one instance. The property has no backing field, so every read and write goes through
 * BasePreference with the application instance as context.
 */
package com.brilano.common.provider

import com.brilano.base.BaseApplication
import com.brilano.utils.BasePreference

class AppProvider {
    companion object {
        private var userPreference: AppProvider? = null
        val instance: AppProvider?
            @Synchronized get() {
                if (null == userPreference) {
                    userPreference = AppProvider()
                }
                return userPreference
            }
    }


    var userSearchRecord: String?
        get() {
            return BasePreference.getInstance()
                    .getString(BaseApplication.instance, "user_search_record", "")
        }
        set(searchRecord) {
            BasePreference.getInstance()
                    .putString(BaseApplication.instance, "user_search_record", searchRecord)
        }
}
