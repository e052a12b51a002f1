package app.image

import android.widget.ImageView
import coil.load

/**
 * The app's image loader: hands the URL to Coil, which fetches, caches and sets the image. A
 * missing view is skipped.
 */
class ImageLoaderImpl : ImageLoader {
    override fun load(imageView: ImageView?, url: String?) {
        imageView?.load(url)
    }

    override fun loadImage(imageView: ImageView?, url: String?) {
        load(imageView, url)
    }

    override fun loadThumbnail(imageView: ImageView?, url: String?) {
        load(imageView, url)
    }
}
