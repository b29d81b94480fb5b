/*
 * Visibility helpers that are safe to call on a null View: the setters then do nothing, and
 * isVisibility returns false.
 */
package com.brilano.common.extension

import android.view.View

fun View?.hasGone() {
    this?.let { this.visibility = View.GONE }
}

fun View?.hasInVisibility() {
    this?.let { this.visibility = View.INVISIBLE }
}

fun View?.hasVisibility() {
    this?.let { this.visibility = View.VISIBLE }
}

fun View?.isVisibility(): Boolean {
    return this?.let { this.visibility == View.VISIBLE } ?: false
}
