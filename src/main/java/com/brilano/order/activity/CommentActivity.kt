/*
 * Runs the order review screen. The store name and image arrive as routed arguments and are shown
 * on start. The user sets a star rating by tapping children of llComment and can attach one photo
 * from the camera or the gallery. The photo is uploaded at once through OrderDetailViewModel. On
 * submit, the text, uploaded image path, product id, order number and rating go to commentOrder,
 * and the screen closes on success. The listeners write to mCommentStartSum and mImagePath, and
 * the submit handler reads them.
 */
package com.brilano.order.activity

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.base.BaseApplication
import com.brilano.common.view.BottomView
import com.brilano.order.R
import com.brilano.order.databinding.ActivityCommentBinding
import com.brilano.order.utils.PictureUtils
import com.brilano.order.viewmodel.OrderDetailViewModel
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.PictureMimeType
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.luck.picture.lib.utils.SdkVersionUtils
import java.io.File
import java.io.IOException
import java.util.ArrayList

@Route(path = "/module_order/shop_comment")
class CommentActivity : BaseActivity<ActivityCommentBinding>() {

    @Autowired
    @JvmField
    var productId: String? = null

    @Autowired
    @JvmField
    var storeName: String? = null

    @Autowired
    @JvmField
    var orderNo: String? = null

    @Autowired
    @JvmField
    var image: String? = null


    /**
     * Rating sent on submit. initListener overwrites it before any tap, so this initial 1 only
     * lasts until then.
     */
    private var mCommentStartSum = 1

    /**
     * Holds the path returned by the upload callback. It stays empty when no photo was uploaded,
     * and submit sends it either way.
     */
    private var mImagePath = ""

    private var mBottomView: BottomView? = null

    private val mViewModel by viewModel<OrderDetailViewModel>()

    /**
     * Builds a new BottomView on every call. From either picker, only the first returned item is
     * uploaded, and empty or null results are ignored. The sheet is dismissed right after a picker
     * is launched, without waiting for its result.
     */
    private fun showSelectImage() {
        mBottomView = BottomView(
            this,
            R.style.BottomViewTheme_Default,
            R.layout.item_select
        )
        mBottomView?.setAnimation(R.style.bottomStyle)
        mBottomView?.dismissBottomView()
        mBottomView?.showBottomView(false)
        val tvCamera =
            mBottomView?.view?.findViewById(R.id.tv_camera) as AppCompatTextView?
        val tvImage =
            mBottomView?.view?.findViewById(R.id.tv_image) as AppCompatTextView?
        val tvExit =
            mBottomView?.view?.findViewById(R.id.tv_exit) as AppCompatTextView?
        tvCamera?.setOnClickListener {
            PictureUtils.openCamera(this, false) { result ->
                if (result != null && result.size > 0) {
                    val localMedia = result[0]
                    uploadImage(localMedia?.availablePath)
                }
            }
            mBottomView?.dismissBottomView()
        }
        tvImage?.setOnClickListener {
            PictureUtils.createImageMin(
                this,
                null
            ) { result: ArrayList<LocalMedia?>? ->
                if (result != null && result.size > 0) {
                    val localMedia = result[0]
                    uploadImage(localMedia?.availablePath)
                }
            }
            mBottomView?.dismissBottomView()
        }
        tvExit?.setOnClickListener {
            mBottomView?.dismissBottomView()
        }
    }

    /**
     * Turns the picked path into a Uri and uploads it. Content and http paths are parsed as they
     * are. File paths use a file Uri on Android Q and later and below N. On N up to P they go
     * through FileProvider under the app package name plus ".luckProvider". For example, a plain
     * file path on Android 8 becomes a FileProvider content Uri.
     */
    private fun uploadImage(uriPath: String?) {
        try {
            var isHttp = false
            if (PictureMimeType.isContent(uriPath) || PictureMimeType.isHasHttp(
                    uriPath
                )
            ) {
                isHttp = true
            }
            var imageUri: Uri? = null
            if (SdkVersionUtils.isQ()) {
                imageUri = if (isHttp) {
                    Uri.parse(uriPath)
                } else {
                    Uri.fromFile(File(uriPath))
                }
            } else if (SdkVersionUtils.isN()) {
                imageUri = if (isHttp) {
                    Uri.parse(uriPath)
                } else {
                    FileProvider.getUriForFile(
                        BaseApplication.instance,
                        BaseApplication.instance.packageName + ".luckProvider",
                        File(uriPath)
                    )
                }
            } else {
                imageUri = if (isHttp) {
                    Uri.parse(uriPath)
                } else {
                    Uri.fromFile(File(uriPath))
                }
            }
            // On success the returned address is shown in ivImage and stored for submit. A null
            // address is stored as an empty string.
            mViewModel.uploadImage(imageUri) {
                GlideUtils.displayImage(mBinding?.ivImage, it)
                mImagePath = it ?: ""
            }
        } catch (e: IOException) {
            // Only IOException is caught here, so any other exception from building the Uri or
            // uploading propagates.
            e.printStackTrace()
        }
    }

    override fun getClassName(): String {
        return CommentActivity::class.java.name
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityCommentBinding {
        return ActivityCommentBinding.inflate(layoutInflater)
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding?.let { binding ->
            binding.tvShopTitle.text = StringUtils.getNotNullParam(storeName)
            GlideUtils.displayImage(binding.ivShopImage, image)
            binding.llBack.setOnClickListener { finish() }
        }
    }

    override fun initListener() {
        mBinding?.let { binding ->
            val childCount = binding.llComment.childCount
            for (i in 0 until childCount) {
                val imageView = binding.llComment.getChildAt(i)
                // Each pass overwrites the rating. After the loop it equals the child count, so
                // submitting without tapping sends the highest rating.
                mCommentStartSum = i + 1
                imageView.setOnClickListener {
                    // The tapped star sets the rating
                    mCommentStartSum = i + 1
                    var j = 0
                    val count = binding.llComment.childCount
                    while (j < count) {
                        val view = binding.llComment.getChildAt(j)
                        if (view is AppCompatImageView) {
                            // Lights every star up to and including the tapped one. For example,
                            // tapping index 2 of 5 sets children 0–2 to shop_star and 3–4 to
                            // shop_un_star, and children that are not AppCompatImageView are left
                            // unchanged.
                            if (j <= i) {
                                view.setImageResource(R.drawable.shop_star)
                            } else {
                                view.setImageResource(R.drawable.shop_un_star)
                            }
                        }
                        j++
                    }
                }
            }
            binding.llCamera.setOnClickListener { showSelectImage() }
            binding.tvSubmit.setOnClickListener {
                // Empty text stops submission with a toast. Only the text is required, not the
                // photo or the rating.
                if (TextUtils.isEmpty(binding.tvContent.text)){
                    ToastUtils.toast("请输入内容")
                    return@setOnClickListener
                }
                // The activity is finished only from this success callback, so a failed request
                // leaves the screen open with its input.
                mViewModel.commentOrder(
                    binding.tvContent.text.toString(), mImagePath,
                    productId, orderNo, mCommentStartSum
                ) {
                    ToastUtils.toast("评价成功")
                    finish()
                }
            }
        }
    }


    override fun isShouldRegisterEventBus(): Boolean {
        return true
    }

    override fun translucentStatusBar(): Boolean {
        return true
    }

}
