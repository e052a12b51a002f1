package app.image

import android.widget.ImageView

/**
 * Loads an image from its URL into a view. The callers name it under several packages (images,
 * image, imageloader, imageloading, app.images); this is the one interface.
 */
interface ImageLoader {
    fun load(imageView: ImageView?, url: String?)

    fun loadImage(imageView: ImageView?, url: String?)

    fun loadThumbnail(imageView: ImageView?, url: String?)
}
