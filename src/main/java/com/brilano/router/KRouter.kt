/*
 * Wraps ARouter in a single object so that callers navigate by a path string and pass a plain map
 * of parameters. The init overload that takes the Application must run before the other methods,
 * because they all go through ARouter.getInstance(). push and pushForResult first turn an
 * http-style path into a route path plus a query map. They then copy each map entry into the
 * route's extras by its runtime type and navigate. getFragment does the same but returns the built
 * target. The login-aware push overload sends logged-out users to the union login route instead.
 */
package com.brilano.router

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.brilano.provider.UserProvider
import java.io.Serializable

object KRouter {

    /**
     * executeAllPending runs these in insertion order and then empties the list.
     */
    private val pendingActions = ArrayList<Runnable>()
    // 最近一次跳转的页面路径
    var mCurrentPagePath: String? = null

    /**
     * 初始化
     *
     * @param app application
     */
    fun init(app: Application, isDebug: Boolean = false) {
        // The debug switches are applied before ARouter.init, so they are already on while ARouter
        // initializes.
        if (isDebug) {
            ARouter.openDebug() // 开启调试模式
            ARouter.openLog() // 打印ARouter log
        }
        ARouter.init(app)
    }

    /**
     * 使用路由表中配置的PATH进行初始化操作
     */
    fun init(vararg paths: String?) {
        // Each path is built and navigated in order, with no extras and no context, and the
        // navigation results are discarded.
        paths.forEach { path ->
            ARouter.getInstance().build(path).navigation()
        }
    }

    //辅助注入
    fun inject(context: Context) {
        ARouter.getInstance().inject(context)
    }

    fun onDestroy() {
        ARouter.getInstance().destroy()
    }

    /**
     * 路由跳转
     *
     * @param path   跳转地址
     * @param params 路由携带的参数信息
     */
    fun push(path: String?, params: Map<String, Any?> = emptyMap()) {
        // A null or empty path returns here without changing mCurrentPagePath.
        if (com.brilano.utils.StringUtils.isEmpty(path)) {
            return
        }
        // An http-style path is split into its route path and its query map, and the method
        // recurses with those; the caller's params are not merged in.
        if (com.brilano.utils.AppUtils.isFromHttpPath(path)) {
            push(com.brilano.utils.AppUtils.getUrlPath(path), com.brilano.utils.AppUtils.getUrlParameterMap(path))
            return
        }
        runCatching {
            mCurrentPagePath = path
            ARouter.getInstance().build(path).apply {
                for ((key, value) in params) {
                    // Branch order matters. String and the boxed numbers are Serializable, so they
                    // must be tested before the Serializable branch. Bundle is Parcelable, so it
                    // must come before the Parcelable branch. A value that matches no branch,
                    // including null, is skipped.
                    when(value){
                        is String->{
                            withString(key,value)
                        }
                        is List<*>->{
                            // The list is copied into a new ArrayList because withStringArrayList
                            // takes an ArrayList; element types are not checked here.
                            withStringArrayList(key,ArrayList(value as List<String?>))
                        }
                        is Int->{
                            withInt(key,value)
                        }
                        is Long->{
                            withLong(key,value)
                        }
                        is Double->{
                            withDouble(key,value)
                        }
                        is Float->{
                            withFloat(key,value)
                        }
                        is Short->{
                            withShort(key,value)
                        }
                        is Boolean->{
                            withBoolean(key,value)
                        }
                        is Serializable->{
                            withSerializable(key,value)
                        }
                        is Bundle->{
                            withBundle(key,value)
                        }
                        is Parcelable->{
                            withParcelable(key,value)
                        }
                    }
                }
            }.navigation()

        }.onFailure {
            // Any exception thrown while building or navigating is swallowed, and the caller gets
            // no signal.
            return
        }
    }

    fun push(path: String?, requireLogin: Boolean, params: Map<String, Any?> = emptyMap()) {
        // Only an explicit false blocks navigation; if UserProvider.instance is null, the check is
        // skipped and the push goes ahead.
        if (requireLogin && UserProvider.instance?.isLogin == false) {
            //未登录
            pushUnionLogin() //跳登录
            return
        }
        //已登录
        push(path, params)
    }

    /**
     * 跳联合登录页
     */
    fun pushUnionLogin() {
        // Stored user data is cleared before the login route is pushed.
        UserProvider.instance?.clearUserDate()
        push("/module_login/union_login_activity")
    }

    /**
     * @param context          发起跳转的页面
     * @param path             跳转地址
     * @param requestCode      请求码
     * @param params           路由携带的参数信息
     */
    fun pushForResult(context: Activity, path: String?, requestCode: Int, params: Map<String, Any?> = emptyMap()) {
        // Works like push, but navigates with the activity and request code, so the result is
        // delivered back to that activity.
        if (com.brilano.utils.StringUtils.isEmpty(path)) {
            return
        }
        if (com.brilano.utils.AppUtils.isFromHttpPath(path)) {
            // The context and request code are carried into the recursive call together with the
            // parsed path and query map.
            pushForResult(context, com.brilano.utils.AppUtils.getUrlPath(path), requestCode, com.brilano.utils.AppUtils.getUrlParameterMap(path))
            return
        }
        runCatching {
            mCurrentPagePath = path
            ARouter.getInstance().build(path).apply {
                for ((key, value) in params) {
                    when(value){
                        is String->{
                            withString(key,value)
                        }
                        is List<*>->{
                            withStringArrayList(key,ArrayList(value as List<String?>))
                        }
                        is Int->{
                            withInt(key,value)
                        }
                        is Long->{
                            withLong(key,value)
                        }
                        is Double->{
                            withDouble(key,value)
                        }
                        is Float->{
                            withFloat(key,value)
                        }
                        is Short->{
                            withShort(key,value)
                        }
                        is Boolean->{
                            withBoolean(key,value)
                        }
                        is Serializable->{
                            withSerializable(key,value)
                        }
                        is Bundle->{
                            withBundle(key,value)
                        }
                        is Parcelable->{
                            withParcelable(key,value)
                        }
                    }
                }
            }.navigation(context, requestCode)
        }.onFailure {
            return
        }

    }

    fun getFragment(path: String, params: Map<String, Any?> = emptyMap()): Fragment? {
        // Uses the same extras mapping as push. A null navigation result or a non-Fragment target
        // makes the cast throw, and getOrNull turns that into null.
        return runCatching {
            ARouter.getInstance().build(path).apply {
                for ((key, value) in params) {
                    when(value){
                        is String->{
                            withString(key,value)
                        }
                        is List<*>->{
                            withStringArrayList(key,ArrayList(value as List<String?>))
                        }
                        is Int->{
                            withInt(key,value)
                        }
                        is Long->{
                            withLong(key,value)
                        }
                        is Double->{
                            withDouble(key,value)
                        }
                        is Float->{
                            withFloat(key,value)
                        }
                        is Short->{
                            withShort(key,value)
                        }
                        is Boolean->{
                            withBoolean(key,value)
                        }
                        is Serializable->{
                            withSerializable(key,value)
                        }
                        is Bundle->{
                            withBundle(key,value)
                        }
                        is Parcelable->{
                            withParcelable(key,value)
                        }
                    }
                }
            }.navigation() as Fragment
        }.getOrNull()
    }
    fun executeAllPending() {
        for (runnable in pendingActions) {
            runnable.run()
        }
        // The clear happens only after every runnable has finished; if one throws, the loop stops
        // and all entries stay in the list.
        pendingActions.clear()
    }
    fun go(code: Int) {}

    /**
     * Cuts the string at the first "?", so "/a/b?x=1" gives "/a/b"; a string without "?" is
     * returned unchanged.
     */
    private fun getRouterByUri(uri: String): String { // 结尾不带参数
        var mUri = uri
        if (mUri.contains("?")) {
            mUri = mUri.substring(0, mUri.indexOf("?"))
        }
        return mUri
    }


}
