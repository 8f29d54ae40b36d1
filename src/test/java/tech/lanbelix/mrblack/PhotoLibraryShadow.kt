package tech.lanbelix.mrblack

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's photo library (robolectric.properties): MediaStore reads the picked picture itself, as a device does,
 * where Robolectric's own MediaStore hands back a blank 100x100 bitmap whatever was picked.
 */
@Implements(MediaStore.Images.Media::class)
class PhotoLibraryShadow {
    companion object {
        @JvmStatic
        @Implementation
        fun getBitmap(resolver: ContentResolver, url: Uri): Bitmap? = resolver.openInputStream(url)?.use { BitmapFactory.decodeStream(it) }
    }
}
