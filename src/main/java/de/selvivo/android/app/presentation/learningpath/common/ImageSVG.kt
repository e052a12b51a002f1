package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest

/**
 * Loads the image at [data] (a category's icon URL) through the app's coil image loader and shows
 * it once loaded; nothing is drawn while it loads or when it cannot be decoded.
 */
@Composable
fun ImageSVG(modifier: Modifier = Modifier, data: String) {
    val context = LocalContext.current
    val painter = remember(data) { mutableStateOf<Painter?>(null) }
    LaunchedEffect(data) {
        val result = context.imageLoader.execute(ImageRequest.Builder(context).data(data).build())
        painter.value = result.drawable?.let { BitmapPainter(it.toBitmap().asImageBitmap()) }
    }
    painter.value?.let { Image(painter = it, contentDescription = null, modifier = modifier) }
}
