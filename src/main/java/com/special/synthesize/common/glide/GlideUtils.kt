/*
 * Loads an image URL into an ImageView with Glide, tied to the given context, caching both
 * original and transformed data on disk and keeping GIFs from animating.
 */
package com.special.synthesize.common.glide

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifOptions

/**
 * Glide 使用类
 */
class GlideUtils {

    companion object {

        fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url)
                .set(GifOptions.DISABLE_ANIMATION, true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
        }
    }
}
