package com.brilano.order.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList

/**
 * 拍照、选图（PictureSelector）与 Uri 转文件
 */
object PictureUtils {

    /**
     * 拍照（isVideo 为 true 时录像），结果交给 block
     */
    fun openCamera(activity: Activity, isVideo: Boolean, block: (ArrayList<LocalMedia?>?) -> Unit) {
        PictureSelector.create(activity)
            .openCamera(if (isVideo) SelectMimeType.ofVideo() else SelectMimeType.ofImage())
            .forResult(resultListener(block))
    }

    /**
     * 从相册选一张图片，selectList 为已选中的图片
     */
    fun createImageMin(activity: Activity, selectList: List<LocalMedia>?, block: (ArrayList<LocalMedia?>?) -> Unit) {
        val model = PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setMaxSelectNum(1)
        if (selectList != null) {
            model.setSelectedData(selectList)
        }
        model.forResult(resultListener(block))
    }

    private fun resultListener(block: (ArrayList<LocalMedia?>?) -> Unit) =
        object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // A null result reaches the block as null, not as an empty list.
                block(result?.let { ArrayList<LocalMedia?>(it) })
            }

            override fun onCancel() {
            }
        }

    /**
     * file:// 直接取文件；content:// 复制到缓存目录后返回该文件；其他返回 null
     */
    fun uriToFileApiQ(uri: Uri, context: Context): File? {
        return when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> uri.path?.let { File(it) }
            ContentResolver.SCHEME_CONTENT -> {
                var name: String? = null
                context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                    if (it.moveToFirst()) name = it.getString(0)
                }
                // externalCacheDir can be null, in which case the internal cache is used. The
                // millisecond prefix keeps repeat copies apart, e.g. 123_photo.png, and without a
                // display name the suffix is image.jpg.
                val file = File(context.externalCacheDir ?: context.cacheDir,
                    "${System.currentTimeMillis()}_${name ?: "image.jpg"}")
                // If the provider gives no stream, the function returns null before any
                // FileOutputStream is opened, so no file is created.
                val input = context.contentResolver.openInputStream(uri) ?: return null
                input.use { ins -> FileOutputStream(file).use { ins.copyTo(it) } }
                file
            }
            else -> null
        }
    }
}
