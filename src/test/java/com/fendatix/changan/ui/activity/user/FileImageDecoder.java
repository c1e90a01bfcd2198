/*
 * Replaces ImageDecoder's creation from a file descriptor so that the descriptor is read as a
 * stream. ImageView.setImageURI takes that path when it opens a file Uri for the photos these
 * tests write.
 */
package com.fendatix.changan.ui.activity.user;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;

/**
 * Robolectric's image decoder made to read a photo by file descriptor (as ImageView.setImageURI
 * opens a file Uri), which its legacy graphics leave undecoded.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false)
public class FileImageDecoder extends ShadowImageDecoder {
    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
        // The descriptor is wrapped in a FileInputStream and passed to the shadow's stream decoder
        // with an 8192-byte read buffer.
        return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[8192], src);
    }
}
