/*
 * Context shortcuts for resources: one returns a string by id, the other a color through
 * ContextCompat.getColor; the JvmName-renamed plain forms forward to them.
 */
package com.lorvirio.clock.alarmclock.extensions

import android.content.Context

import androidx.core.content.ContextCompat

fun Context.getStringRes(id: Int): String {
    return this.resources.getString(id)
}

fun Context.getColorCompat(id:Int): Int{
    return ContextCompat.getColor(this,id)
}

// Static forms used by callers
@JvmName("getStringResOf") fun getStringRes(context: Context, id: Int): String = context.getStringRes(id)
@JvmName("getColorCompatOf") fun getColorCompat(context: Context, id: Int): Int = context.getColorCompat(id)
