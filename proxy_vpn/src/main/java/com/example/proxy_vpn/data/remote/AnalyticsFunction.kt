package com.example.proxy_vpn.data.remote

import android.content.Context

/**
 * Plain-function form of [Context.postAnalytics], for callers that pass the context first. It has
 * its own file because both forms share one JVM signature.
 */
fun postAnalytics(context: Context, event: String) = context.postAnalytics(event)
