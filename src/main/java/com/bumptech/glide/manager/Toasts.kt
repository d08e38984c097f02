package com.bumptech.glide.manager

import android.content.Context

/** The app's toast helper [g_2.o] as the Kotlin callers write it: `context.o(resId)`. */
fun Context.o(resId: Int) = g_2.o(this, resId)
