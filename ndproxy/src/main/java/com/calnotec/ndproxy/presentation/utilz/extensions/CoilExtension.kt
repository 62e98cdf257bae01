/*
 * Loads a country flag PNG into an ImageView through Coil's shared loader, building the image
 * address from the given code and showing a globe icon while loading or on failure.
 */
package com.calnotec.ndproxy.presentation.utilz.extensions

import android.widget.ImageView
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.calnotec.ndproxy.R

fun ImageView.loadFlags(code: String?) {
    // A null code is inserted as the text "null", so that request fails and the globe error icon
    // is shown.
    val link =
        "https://cdn.jsdelivr.net/gh/hjnilsson/country-flags@master/png250px/${code}.png"
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(link)
        .target(this)
        .crossfade(true)
        .placeholder(R.drawable.ic_globe_alt)
        .error(R.drawable.ic_globe_alt)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)
        .build()

    // Asynchronous: the view is updated later, and results are cached in memory and on disk.
    imageLoader.enqueue(request)
}
