/*
 * False only for a FragmentActivity that is finishing or destroyed; every other Context counts as
 * valid.
 */
package com.brilano.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity

inline val Context.isValid: Boolean
    get() = if (this is FragmentActivity && (isFinishing || isDestroyed)) {
        false
    } else true
