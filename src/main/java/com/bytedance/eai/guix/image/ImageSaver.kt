/*
 * Writes bitmaps into the device's shared pictures collection and fetches bitmaps over HTTP.
 * saveToGallery picks its path by API level. Below Android Q, it inserts through
 * MediaStore.Images.Media.insertImage, looks up the resulting file path and asks the media scanner
 * to index it. From Q on, it inserts a row with name, JPEG type and the Pictures relative path,
 * then streams compressed bytes into that row. Both paths report through the given SaveCallback.
 * downloadBitmap blocks and returns null on failure, so callers run it off the main thread.
 */
package com.bytedance.eai.guix.image

import android.content.Context
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.bytedance.eai.arch.log.Logger2
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

/**
 * ImageSaver
 * 图片保存
 *
 *
 */
object ImageSaver {
    fun saveToGallery(context: Context, bitmap: Bitmap, callback: SaveCallback?) {
        val fileName = "Picture_" + System.currentTimeMillis() + ".jpg"
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            var path = ""
            try {
                val url = MediaStore.Images.Media.insertImage(
                    context.contentResolver, bitmap, fileName, null
                )
                if (url != null) {
                    val uri = Uri.parse(url)
                    path = getPathFromUri(uri, context)
                }
                // An empty path, from a null insert result or a null cursor, is treated as a
                // failed save.
                if (path == "") {
                    callback?.onFailure()
                } else {
                    val file = File(path)
                    // Asks the media scanner to index the saved file so gallery apps list it.
                    context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
                    callback?.onSuccess()
                }
            } catch (e: FileNotFoundException) {
                // Only FileNotFoundException is caught on this path; other exceptions from the
                // insert or the query reach the caller.
                Logger2.debug("ImageSaveToGallery", "android Q 保存失败")
                callback?.onFailure()
                e.printStackTrace()
            } finally {
                Logger2.debug("ImageSaveToGallery", "android Q以下 保存完毕")
            }
        } else {
            val contentValues = ContentValues()
            contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName) //文件名
            contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg") //文件格式
            contentValues.put(MediaStore.Images.ImageColumns.TITLE, "Image.jpg") //标题，文件名
            contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            val external: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val insertUri = context.contentResolver.insert(external, contentValues)
            try {
                // A null insertUri or output stream throws here, and the catch below reports it as
                // onFailure.
                val outputStream = context.contentResolver.openOutputStream(insertUri!!)
                // Quality 100 is the highest JPEG setting; the bitmap is encoded straight into the
                // new row's stream.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream!!.close()
                context.contentResolver.update(insertUri, contentValues, null, null)
                callback?.onSuccess()
            } catch (e: Exception) {
                Logger2.debug("ImageSaveToGallery", "android Q 保存失败")
                callback?.onFailure()
                e.printStackTrace()
            } finally {
                Logger2.debug("ImageSaveToGallery", "android Q 保存完毕")
            }
        }
    }

    private fun getPathFromUri(uri: Uri, context: Context): String {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context.contentResolver.query(uri, projection, null, null, null)
        var path = ""
        if (cursor != null) {
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            // Only the first row is read, since the query targets the single image URI just
            // inserted.
            cursor.moveToFirst()
            path = cursor.getString(columnIndex)
            cursor.close()
        }
        return path
    }

    fun downloadBitmap(url: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val u = URL(url)
            val conn = u.openConnection() as HttpURLConnection
            try {
                conn.setDoInput(true)
                conn.connect()
                val inputStream = conn.inputStream
                // use closes the stream even if decoding throws; decodeStream returns null for
                // data that is not an image.
                bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                // Releases the connection after both success and failure.
                conn.disconnect()
            }
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }
}
