/*
 * Gathers file helpers for an Android app behind a singleton object that extends BaseFileUtils:
 * app and external storage folders, file and tree deletion, zip detection and extraction, asset
 * and file copying, bitmap saving, and resolving a picked Uri to a readable File. Most helpers
 * report failure by logging and returning false, null, "" or an empty list rather than throwing,
 * while getZipDir and the private copyAssetsToDst declare exceptions. Deletion enters through
 * delete, which dispatches to deleteSingleFile or the recursive deleteDirectory. Asset copying
 * recurses through copyAssetsToDst. The only state held across calls is the two read-only header
 * constants.
 */
package com.bytedance.eai.arch.io

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.utils.commonutils.BaseFileUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.zip.ZipInputStream

@Suppress("StaticFieldLeak", "unused")
object FileUtils : BaseFileUtils() {

    /**
     * Returns the app-internal cache folder, the same one getCacheDirPath reports as a string.
     */
    fun getRootFile(context : Context) : File {
        return context.cacheDir
    }

    fun isExists(filePath: String): Boolean {
        return File(filePath).exists()
    }

    /**
     * Returns parent/child, creating it and any missing ancestors. It returns null when mkdirs
     * fails, which includes a plain file already at that path, since it exists but is not a
     * directory.
     */
    fun checkFolder(parent: File, child: String) : File? {
        val file = File(parent, child)
        if (file.exists() && file.isDirectory) {
            return file
        }
        return file.takeIf { it.mkdirs() }
    }

    /**
     * Builds <external root>/<package name>/<dir> with a single mkdir per level, so each level's
     * parent must already exist. It returns null when storage is not mounted, or when the package
     * folder cannot be made or is a file.
     */
    @JvmStatic
    fun getExternalStoragePath(context: Context, dir: String) : String? {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            return null
        }
        var path: String? = Environment.getExternalStorageDirectory().path +
                File.separatorChar + context.packageName
        val baseDir = File(path)
        if (!baseDir.exists()) {
            if (!baseDir.mkdir()) {
                Logger2.error("FileUtils", "fail to creat $dir dir:$path")
                return null
            }
        }
        if (!baseDir.isDirectory) {
            Logger2.error("FileUtils", "$dir dir exist,but not directory:$path")
            path = null
            return path
        }
        // The dir segment is appended only after the package folder is confirmed to be a
        // directory, e.g. "<root>/com.example.app" becomes "<root>/com.example.app/logs" for dir
        // "logs".
        path += (File.separatorChar.toString() + dir)
        val cacheDir = File(path)
        if (!cacheDir.exists() && !cacheDir.mkdir()) {
            Logger2.error("FileUtils", "fail to creat $dir dir:$path")
        } else if (!cacheDir.isDirectory) {
            Logger2.error("FileUtils", "$dir dir exist,but not directory:$path")
            path = null
        }
        return path
    }

    /**
     * Returns null when context is null, when externalCacheDir is null (storage unavailable), or
     * when resolving it throws.
     */
    @JvmStatic
    fun getExternalCacheDir(context: Context?): String? {
        try {
            if (context == null) {
                return null
            }
            val dir = context.externalCacheDir
            if (dir != null) {
                return dir.absolutePath
            }
        } catch (e: Exception) {
            // 忽略异常，返回 null
        }
        return null
    }

    fun getFilesDirPath(context: Context): String {
        return context.filesDir.absolutePath
    }

    /**
     * Unlike getFilesDirPath, this tolerates a null context and then returns an empty string
     * rather than null.
     */
    @JvmStatic
    fun getCacheDirPath(context: Context?): String {
        return if (context != null) {
            context.cacheDir.absolutePath
        } else {
            ""
        }
    }

    /**
     * 删除文件，可以是文件或文件夹
     *
     * @param delFile 要删除的文件名
     * @return 删除成功返回true，否则返回false
     */
    @JvmStatic
    fun delete(delFile: String): Boolean {
        val file = File(delFile)
        if (!file.exists()) {
            Logger2.error("FileUtils", "删除文件失败:"+ delFile +"不存在！")
            return false
        } else {
            // Anything that exists but is not a regular file goes to deleteDirectory, which itself
            // rejects non-directories.
            return if (file.isFile)
                deleteSingleFile(delFile)
            else
                deleteDirectory(delFile)
        }
    }

    /**
     * 删除单个文件
     *
     * @param fileName 要删除的文件的文件名
     * @return 单个文件删除成功返回true，否则返回false
     */
    private fun deleteSingleFile(fileName: String): Boolean {
        // This re-checks existence and type because deleteDirectory also calls it with paths taken
        // from listFiles.
        val file = File(fileName)
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        return if (file.exists() && file.isFile) {
            file.delete().also {
                if (!it) {
                    Logger2.error("FileUtils", "删除单个文件"+ fileName + "失败！")
                }
            }
        } else {
            Logger2.error("FileUtils", "删除单个文件失败："+ fileName + "不存在！")
            false
        }
    }

    /**
     * 删除目录及目录下的文件
     *
     * @param filePath 要删除的目录的文件路径
     * @return 目录删除成功返回true，否则返回false
     */
    private fun deleteDirectory(filePath: String): Boolean {
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        var filePath = filePath
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator
        }
        val dirFile = File(filePath)
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory) {
            Logger2.error("FileUtils", "删除目录失败："+filePath + "不存在！")
            return false
        }
        var flag = true
        // 删除文件夹下的所有文件(包括子目录)，无法列出子文件时直接返回
        val files = dirFile.listFiles() ?: return false
        // Deletion is depth-first and stops at the first failing child, so a failed call can leave
        // some children already removed.
        for (i in files.indices) {
            // 删除子文件
            val file = files[i]
            if (file.isFile) {
                val absolutePath = file.absolutePath
                flag = deleteSingleFile(absolutePath)
                if (!flag) break
            } else if (file.isDirectory) {
                val absolutePath = file.absolutePath
                flag = deleteDirectory(absolutePath)
                if (!flag) break
            }
        }
        // The folder itself is removed only after every child is gone, because File.delete fails
        // on a non-empty directory.
        if (!flag) {
            Logger2.error("FileUtils", "删除目录失败！")
            return false
        }
        // 删除当前目录
        return if (dirFile.delete()) {
            true
        } else {
            Logger2.error("FileUtils", "删除目录："+ filePath + "失败！")
            false
        }
    }

    /**
     * These are compared byte for byte against a file's first four bytes by isArchiveFile;
     * matching either one counts as an archive.
     */
    private val ZIP_HEADER_1 = byteArrayOf(0x50, 0x4b, 0x03, 0x04)
    private val ZIP_HEADER_2 = byteArrayOf(0x50, 0x4b, 0x05, 0x06) // empty archive.

    fun isArchiveFile(path: String?) : Boolean {
        return path != null && isArchiveFile(File(path))
    }

    fun isArchiveFile(file: File?): Boolean {
        if (file == null || !file.exists()) {
            return false
        } else if (file.isDirectory) {
            return false
        }
        var result = false
        try {
            FileInputStream(file).use { inputStream ->
                val header = ByteArray(4)
                // A file shorter than four bytes makes read return fewer than 4, so the result
                // stays false. Read errors are printed below and also leave it false.
                result = inputStream.read(header, 0, 4) == 4 && (ZIP_HEADER_1.contentEquals(header) || ZIP_HEADER_2.contentEquals(header))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 获取压缩文件中的根目录
     */
    @Throws(Exception::class)
    fun getZipDir(zipFileString: String): String {
        // The archive is opened only to read the first entry's name, and the finally closes it
        // before any path work.
        val inZip = ZipInputStream(FileInputStream(zipFileString))
        // An archive with no entries gives "", and File("") has no parent, so "" is returned.
        var zipEntryName = try { inZip.nextEntry?.name ?: "" } finally { inZip.close() }
        var file = File(zipEntryName)

        // The loop walks up until one segment is left, e.g. first entry "assets/img/a.png" gives
        // "assets/img", then "assets". A top-level first entry such as "readme.txt" is returned as
        // is.
        while (!TextUtils.isEmpty(file.parent)) {
            file = file.parentFile
        }

        return file.path
    }

    fun createNewFile(filePath: String?): Boolean {
        if (TextUtils.isEmpty(filePath)) {
            return false
        }
        val file = File(filePath)
        // An existing file counts as success without touching the disk. Otherwise missing parents
        // are made, and a failure there surfaces as an IOException from createNewFile, which
        // becomes false.
        if (BaseFileUtils.doesExisted(file)) {
            return true
        }
        val parentFile = file.parentFile
        if (!parentFile.exists()) {
            parentFile.mkdirs()
        }
        try {
            return file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * 从assets文件中读取字符串
     */
    fun getStringFromAssetsFile(fileName: String?, context: Context): String {
        // Lines are appended without their breaks, so a multi-line asset comes back joined. A read
        // error returns whatever was read so far.
        val sb = StringBuilder()

        try {
            val am = context.assets
            // fileName must be non-null: the !! throws an exception that the IOException handler
            // does not catch.
            BufferedReader(InputStreamReader(am.open(fileName!!))).use { bf ->
                var line: String? = bf.readLine()
                while (line != null) {
                    sb.append(line)
                    line = bf.readLine()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return sb.toString()
    }

    fun copyAssets(assetsFileName: String?,
                   targetPath: String?, context: Context) {
        try {
            // Copies in 1 KB chunks and overwrites targetPath. Every error is printed and
            // swallowed, so the caller gets no failure signal.
            context.assets.open(assetsFileName!!).use { inStream ->
                FileOutputStream(targetPath).use { fs ->
                    val buffer = ByteArray(1024)
                    var byteCount = inStream.read(buffer)
                    while (byteCount != -1) {
                        fs.write(buffer, 0, byteCount)
                        byteCount = inStream.read(buffer)
                    }
                    fs.flush()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * 解压 assets 中的 zip 文件到指定目录
     * 返回解压出的文件路径列表
     */
    fun unZipAssetsFile(context: Context,
                        zipFilePath: String,
                        outputDir: String): List<String> {
        if (zipFilePath.isEmpty()) {
            return emptyList()
        }
        var zipInputStream: ZipInputStream? = null
        var outStream: FileOutputStream? = null
        val listFiles = arrayListOf<String>()
        try {
            // The IOException thrown here is caught below, so an asset path containing ".." yields
            // an empty list.
            if (zipFilePath.contains("..")) {
                Logger2.error("", "insecure zip file that contains ..")
                throw IOException("insecure zip file that contains ..")
            }
            if (!File(outputDir).exists()) {
                File(outputDir).mkdirs()
            }
            zipInputStream = ZipInputStream(context.assets.open(zipFilePath))
            var entry = zipInputStream.nextEntry
            while (null != entry) {
                val entryName = entry.name
                // 跳过 __MACOSX 标志文件和目录项
                if (!entryName.contains("__MACOSX") && !entry.isDirectory) {
                    // String.replace is literal here, so only a doubled backslash pair becomes
                    // "/".
                    val localName = (outputDir + File.separator + entryName).replace("\\\\", "/")
                    // 跳过以"."开头的隐藏文件
                    val arrs = localName.split("/")
                    // Only the last segment is tested, so ".keep" is skipped, but "a/.git/x" is
                    // still extracted.
                    val itemName = arrs.last()
                    if (itemName.startsWith(".")) {
                        entry = zipInputStream.nextEntry
                        continue
                    }
                    // Example: outputDir "/data/out" and entry "img/a.png" give localName
                    // "/data/out/img/a.png" and parentPath "/data/out/img".
                    val parentPath = localName.substring(0, localName.lastIndexOf('/'))
                    val firstFolder = File(parentPath)
                    if (!firstFolder.exists()) {
                        firstFolder.mkdirs()
                    }
                    // A repeated entry name is listed once, but its file is rewritten, so the
                    // later entry's bytes win.
                    if (!listFiles.contains(localName)) {
                        listFiles.add(localName)
                    }
                    val file = File(localName)
                    outStream = FileOutputStream(file)
                    val buffer = ByteArray(1024)
                    var byteCount = zipInputStream.read(buffer)
                    while (byteCount != -1) {
                        outStream.write(buffer, 0, byteCount)
                        byteCount = zipInputStream.read(buffer)
                    }
                    outStream.close()
                    zipInputStream.closeEntry()
                }
                entry = zipInputStream.nextEntry
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Logger2.error("unzip exception", e.message)
        } finally {
            zipInputStream?.close()
            outStream?.close()
        }
        return listFiles
    }

    /**
     * Replaces destDir's contents: the folder is deleted, recreated, then filled. Closing zis also
     * closes the caller's inputStream.
     */
    fun unzip(inputStream: InputStream, destDir: String) {
        val destPath = File(destDir)
        // For a missing folder, deleteDirectory logs an error and returns false; the result is
        // ignored and extraction continues.
        deleteDirectory(destDir)
        if (!destPath.exists()) {
            destPath.mkdirs()
        }

        val byteArray = ByteArray(1024)
        val zis = ZipInputStream(inputStream)

        try {

            val destCanonicalPath = destPath.canonicalPath
            // The trailing separator stops a sibling such as "/data/out2" from passing a prefix
            // test against "/data/out".
            val destPrefix = if (destCanonicalPath.endsWith(File.separator)) {
                destCanonicalPath
            } else {
                destCanonicalPath + File.separator
            }

            var nextFile = zis.nextEntry

            while (nextFile != null) {
                val fileName = nextFile.name
                val srcFile = File(destDir + File.separator + fileName)

                if (fileName.contains("__MACOSX") || nextFile.isDirectory) {
                    nextFile = zis.nextEntry
                    continue
                }

                // canonicalPath resolves ".." and symlinks, so an entry like "../x" falls outside
                // destPrefix and is skipped unwritten.
                val canonicalPath = srcFile.canonicalPath

                // 只解压目标目录下的文件
                if (canonicalPath.startsWith(destPrefix)) {
                    File(srcFile.parent).mkdirs()

                    FileOutputStream(srcFile).use { fos ->
                        var length = zis.read(byteArray)
                        while (length > 0) {
                            fos.write(byteArray, 0, length)
                            length = zis.read(byteArray)
                        }
                    }

                    zis.closeEntry()
                }


                nextFile = zis.nextEntry
            }

            zis.closeEntry()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            zis.close()
        }
    }

    /**
     * 保存图片到指定目录下的 images 文件夹
     */
    fun saveBitmap(context: Context, packageName: String, parentFile: File, bitmap: Bitmap, insertMedia: Boolean = false): Boolean {
        // The target is parentFile/packageName/images/<current millis>.jpg, so two saves in the
        // same millisecond write the same file.
        val file = File(parentFile, packageName)
        val imageFile = File(file, "images")
        var newfile : File? = null
        val fileName = "${System.currentTimeMillis()}.jpg"
        // mkdirs returns false for an existing folder, hence the isDirectory test. If both are
        // false, newfile stays null and the result is false.
        if (imageFile.mkdirs() || imageFile.isDirectory) {
            newfile = File(imageFile, fileName)
        }
        return newfile?.let { saveBitmap(context, bitmap, it, fileName, insertMedia) } ?: false
    }

    /**
     * 保存图片，insertMedia 为 true 时同时插入相册
     */
    private fun saveBitmap(context: Context, bitmap: Bitmap, outFile: File, fileName: String, insertMedia: Boolean = false) : Boolean{
        // Any exception, including one from the gallery insert, returns false even though the JPEG
        // may already be on disk.
        return try {
            FileOutputStream(outFile).use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                it.flush()
            }

            if (insertMedia) {
                // This also registers the image in the MediaStore gallery with fileName as its
                // title; the returned URI is ignored.
                MediaStore.Images.Media.insertImage(context.contentResolver,
                    outFile.absolutePath, fileName,null)
            }


            Logger2.info("FileUtils", " saveBitmap ${fileName}, ${outFile}")
            true
        } catch (e: Exception) {
            Logger2.error("FileUtils", "FileUtils saveImage error ${fileName}, ${outFile}")
            false
        }
    }

    /**
     * Writes parentFile/pathFolder/<name>.png, replacing any earlier file of that name. It returns
     * the absolute path, or "" on failure. PNG is lossless, so compress ignores the 90 quality
     * hint.
     */
    fun saveTempBitmap(context: Context, parentFile: File, pathFolder: String, name: String, bitmap: Bitmap): String {
        val folder = checkFolder(parentFile, pathFolder)
        try {
            val out = File(folder, "$name.png")
            FileOutputStream(out).apply {
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, this)
                flush()
                close()
            }
            return out.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun renameFile(srcPath: String, dstPath: String) : Boolean {
        val srfFile = File(srcPath)
        if (!srfFile.isFile || !srfFile.exists()) {
            return false
        }

        val dstFile = File(dstPath)
        return try {
            // renameTo reports most failures, such as moving across mount points, by returning
            // false rather than throwing.
            srfFile.renameTo(dstFile)
        } catch (e: Exception) {
            Logger2.error("FileUtils", "FileUtils renameFile error $srcPath -> $dstPath")
            false
        }
    }

    /**
     * Returns false when the source is missing or not a regular file, or on any I/O error, which
     * is logged. A failure mid-copy can leave a partly written destination.
     */
    fun copyFile(srcPath: String, dstPath: String): Boolean {
        try {
            val srfFile = File(srcPath)
            if (!srfFile.exists() || !srfFile.isFile) {
                return false
            }
            val dstFile = File(dstPath)
            if (dstFile.exists()) {
                dstFile.delete()
            }
            FileOutputStream(dstFile).use { os ->
                FileInputStream(srfFile).use { istream ->
                    val buffer = ByteArray(1024)
                    var byteCount = istream.read(buffer)
                    while (byteCount != -1) {
                        os.write(buffer, 0, byteCount)
                        byteCount = istream.read(buffer)
                    }
                }
                os.flush()
            }
            return true
        } catch (e: Exception) {
            Logger2.error("FileUtils", "FileUtils copyFile error $srcPath -> $dstPath")
            return false
        }
    }

    /**
     * Turns any exception from the recursive copy into false. Files already present at the
     * destination are kept and still count as success.
     */
    fun copyAssets(context: Context, srcPath: String, dstPath: String) : Boolean {
        try {
            copyAssetsToDst(context, srcPath, dstPath)
        } catch (e: Exception) {
            Logger2.error("FileUtils", "FileUtils copyAssets error: $srcPath -> $dstPath")
            return false
        }
        return true
    }

    @Throws(IOException::class)
    private fun copyAssetsToDst(ctx: Context, srcPath: String, dstPath: String) {
        // An empty listing is treated as a single file. An empty asset folder or a missing name
        // therefore makes assets.open throw.
        val fileNames = ctx.assets.list(srcPath) ?: return
        if (fileNames.isEmpty()) {
            val targetFile = File(dstPath)
            // Existing targets are never overwritten, so repeating a copy only fills in missing
            // files.
            if (targetFile.exists()) {
                return
            }
            FileOutputStream(targetFile).use { fs ->
                ctx.assets.open(srcPath).use { inStream ->
                    val buffer = ByteArray(1024)
                    var byteCount = inStream.read(buffer)
                    while (byteCount != -1) {
                        fs.write(buffer, 0, byteCount)
                        byteCount = inStream.read(buffer)
                    }
                }
                fs.flush()
            }
        } else {
            val targetRoot = File(dstPath)
            if (!targetRoot.exists()) {
                targetRoot.mkdirs()
            }
            for (fileName in fileNames) {
                // An empty srcPath lists the assets root, and children are then named without a
                // leading separator: "" with "fonts" recurses as "fonts", and "fonts" with "a.ttf"
                // recurses as "fonts/a.ttf".
                if (srcPath != "") {
                    copyAssetsToDst(ctx, srcPath + File.separator + fileName, dstPath + File.separator + fileName)
                } else {
                    copyAssetsToDst(ctx, fileName, dstPath + File.separator + fileName)
                }
            }
        }
    }
    /**
     * The file behind a picked content or file Uri: its path when the provider reports one that
     * can be read, else a copy of its bytes in the cache folder. Null when it cannot be read.
     */
    fun getFileFromUri(context: Context, uri: Uri): File? {
        // A file Uri maps straight to its path without a readability check; a null path gives
        // null.
        if ("file" == uri.scheme) {
            return uri.path?.let { File(it) }
        }
        try {
            // Asks for the DATA column. A provider without it reports index -1, which falls
            // through to the stream copy.
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (column >= 0 && cursor.moveToFirst()) {
                    val path = cursor.getString(column)
                    if (!path.isNullOrEmpty() && File(path).canRead()) {
                        return File(path)
                    }
                }
            }
        } catch (e: Exception) {
            // A failed query is only logged, and the stream copy below is still tried.
            Logger2.warn("FileUtils", "getFileFromUri query failed: ${e.message}")
        }
        return try {
            // openInputStream gives null when the provider cannot open the Uri, and the method
            // then returns null.
            val input = context.contentResolver.openInputStream(uri) ?: return null
            // Each call writes a new cache file named by the current millisecond. Nothing here
            // deletes it, so the caller owns its cleanup.
            val copy = File(context.cacheDir, "picked_" + System.currentTimeMillis())
            input.use { source -> FileOutputStream(copy).use { source.copyTo(it) } }
            copy
        } catch (e: Exception) {
            Logger2.warn("FileUtils", "getFileFromUri copy failed: ${e.message}")
            null
        }
    }
}
