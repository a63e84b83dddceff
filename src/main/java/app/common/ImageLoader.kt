/*
 * Wraps Glide so that each call loads an image into an ImageView with a fallback drawable shown
 * while loading and on error, and with full disk caching. The calls differ only in the source
 * type, the fallback drawable and how the image is scaled to the view. Glide.with(view) ties each
 * request to the lifecycle of the screen holding the view, and into(view) replaces any request
 * already running for that view.
 */
package app.common

import android.widget.ImageView
import com.evsavex.gpt.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class ImageLoader {
    /**
     * - 默认 DiskCacheStrategy.ALL
     */
    companion object {

        fun loadImage(view: ImageView, path: String) {
            // Here the crop is part of the shared options, whereas the other loaders call
            // centerCrop on the request builder; the scaled result is the same.
            val requestOptions: RequestOptions = RequestOptions().centerCrop()
                    .placeholder(R.drawable.img_default)
                    .error(R.drawable.img_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

            Glide.with(view)
                .load(path)
                .apply(requestOptions)
                .into(view)
        }

        /**
         * Same result as loadImage for a URL string: the image is cropped to fill the view, with
         * the generic default drawable as fallback.
         */
        fun loadUrl(view: ImageView, url: String) {
            val requestOptions: RequestOptions = RequestOptions()
                    .placeholder(R.drawable.img_default)
                    .error(R.drawable.img_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

            Glide.with(view)
                .load(url)
                .centerCrop()
                .apply(requestOptions)
                .into(view)
        }

        /**
         * Takes a drawable resource id rather than a path; centerInside scales the image down to
         * fit whole inside the view without cropping, and never scales it up.
         */
        fun loadResource(view: ImageView, url: Int) {
            val requestOptions: RequestOptions = RequestOptions()
                    .placeholder(R.drawable.img_default)
                    .error(R.drawable.img_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

            Glide.with(view)
                .load(url)
                .centerInside()
                .apply(requestOptions)
                .into(view)
        }

        /**
         * Falls back to the default user avatar, so a missing or failing avatar URL still shows a
         * face placeholder.
         */
        fun loadAvatar(view: ImageView, url: String) {
            val requestOptions: RequestOptions = RequestOptions()
                    .placeholder(R.mipmap.ic_user_avatar_default)
                    .error(R.mipmap.ic_user_avatar_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

            Glide.with(view)
                .load(url)
                .centerCrop()
                .apply(requestOptions)
                .into(view)
        }

        /**
         * Uses the cover fallback drawable and crops the image to fill the view.
         */
        fun loadCover(view: ImageView, url: String) {
            val requestOptions: RequestOptions = RequestOptions()
                    .placeholder(R.drawable.img_default_cover)
                    .error(R.drawable.img_default_cover)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

            Glide.with(view)
                .load(url)
                .centerCrop()
                .apply(requestOptions)
                .into(view)
        }
    }
}
