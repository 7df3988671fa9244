// Stand-in for the HEIF decoder plugin for Fresco (com.bytedance.fresco.heif): recognises HEIF/HEIC headers and decodes them with the platform's BitmapFactory.
package com.bytedance.fresco.heif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.decoder.DecodeException;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.QualityInfo;

import java.nio.charset.StandardCharsets;

public class HeifDecoder {
    public static final ImageFormat HEIF_FORMAT = new ImageFormat("HEIF_FORMAT", "heic");
    private static final String[] BRANDS = {"heic", "heix", "hevc", "hevx", "mif1", "msf1"};

    /** An ISO-BMFF "ftyp" box at offset 4 with a HEIF brand. */
    public static class HeifFormatChecker implements ImageFormat.FormatChecker {
        @Override
        public int getHeaderSize() {
            return 12;
        }

        @Override
        public ImageFormat determineFormat(byte[] headerBytes, int headerSize) {
            if (headerSize < 12 || !"ftyp".equals(new String(headerBytes, 4, 4, StandardCharsets.US_ASCII))) {
                return null;
            }
            String brand = new String(headerBytes, 8, 4, StandardCharsets.US_ASCII);
            for (String b : BRANDS) {
                if (b.equals(brand)) {
                    return HEIF_FORMAT;
                }
            }
            return null;
        }
    }

    public static class HeifFormatDecoder implements ImageDecoder {
        private final PooledByteBufferFactory bufferFactory;

        public HeifFormatDecoder(PooledByteBufferFactory bufferFactory) {
            this.bufferFactory = bufferFactory;
        }

        @Override
        public CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo,
                ImageDecodeOptions options) {
            Bitmap bitmap = BitmapFactory.decodeStream(encodedImage.getInputStream());
            if (bitmap == null) {
                throw new DecodeException("HEIF image could not be decoded", encodedImage);
            }
            return new CloseableStaticBitmap(bitmap, SimpleBitmapReleaser.getInstance(), qualityInfo,
                    encodedImage.getRotationAngle());
        }
    }
}
