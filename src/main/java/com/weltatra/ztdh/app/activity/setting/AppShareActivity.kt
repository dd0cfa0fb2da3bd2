/*
 * Shows the signed-in user's share posters in a swipeable gallery, along with the user's avatar,
 * name and recommend code and a QR code for the selected poster. The poster list comes from
 * AuthApiClient once in initView; the first poster, and later each swiped-to page, is stored in
 * poster. The copy button and the QR code both read that field. The save button replaces the
 * banner with a still copy of the poster image. Once that image has loaded, ShareResultCallback
 * asks for storage permission where needed, snapshots llContent, saves it as a PNG and restores
 * the banner.
 */
package com.weltatra.ztdh.app.activity.setting

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.weltatra.ztdh.app.R
import com.weltatra.ztdh.app.app.PermissionManager
import com.weltatra.ztdh.app.base.AuthApiClient
import com.weltatra.ztdh.app.base.BaseActivity
import com.weltatra.ztdh.app.base.ResultCallback
import com.weltatra.ztdh.app.databinding.DialogSharetask3Binding
import com.weltatra.ztdh.app.util.ShareModel
import com.weltetor.app.common.net.bean.PosterManage
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.transformer.ScaleInTransformer
import config.FeatureFlags
import utils.AppInfoUtils
import errors.OpenInstallException
import helper.AlertDialogUtils
import helper.DensityUtils
import helper.ImageLoader
import helper.ImageSaver
import helper.QrCodeUtils
import helper.SignUtils
import helper.ToastUtils
import invite.OpenInstallClient
import invite.ShareChannel
import io.reactivex.schedulers.Schedulers
import logging.LogUtils

class AppShareActivity : BaseActivity<DialogSharetask3Binding>() {
    /**
     * Backing list for the banner adapter, filled once from the server result; initBanner must run
     * after it is filled.
     */
    var posters: MutableList<PosterManage>? = ArrayList<PosterManage>()
    /**
     * Currently selected poster; stays null until a non-empty list arrives, and both buttons do
     * nothing while it is null.
     */
    var poster: PosterManage? = null
    private var shareBean: ShareModel.ShareBean? = null
    /**
     * Cached user info, read once when the activity is constructed; the QR code and the copy link
     * read the cache again each time instead.
     */
    private val userInfo = AuthApiClient.getInstance().getCachedUserInfo()

    override fun bodyMethod() {
    }

    override fun initHeadView(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        shareBean = getIntent().getSerializableExtra("shareBean") as ShareModel.ShareBean?
        if (userInfo.avatar == null || userInfo.avatar.length == 0) {
            mViewBinding.igCover.setImageResource(R.mipmap.icon_new_head)
        } else {
            ImageLoader.with(this).load(mViewBinding.igCover, userInfo.avatar)
        }
        mViewBinding.tvUserName.setText(userInfo.nickName)
        mViewBinding.tvRecommend.setText("推广码:" + userInfo.recommend)
        mViewBinding.ivClose.setOnClickListener(View.OnClickListener { view -> finish() })
        // The banner is hidden and ivThumb shows the plain poster image, so the later snapshot of
        // llContent does not catch a mid-transform gallery page; ShareResultCallback continues
        // once the image has loaded.
        mViewBinding.downloadImg.setOnClickListener(View.OnClickListener { v ->
            // With no poster loaded there is nothing to save.
            if (poster == null) return@OnClickListener
            mViewBinding.banner.setVisibility(View.GONE)
            mViewBinding.ivThumb.setVisibility(View.VISIBLE)
            ImageLoader.with(mActivity).loadWithCallback(mViewBinding.ivThumb, poster?.posterImg, ShareResultCallback(this@AppShareActivity))
        })
        mViewBinding.shareCode.setOnClickListener(View.OnClickListener { view ->
            // With no poster loaded there is no link to copy.
            val shareUrl: String = (poster?.shareUrl ?: return@OnClickListener) + "/?recommend=" + AuthApiClient.getInstance().getCachedUserInfo().recommend
            AppInfoUtils.copyText(mContext, shareUrl)
            ToastUtils.show(mContext, "复制成功")
            AlertDialogUtils.showMessage(
                mContext,
                """
                                复制链接去浏览器打开：
                                
                                $shareUrl
                            """.trimIndent(),
                null
            )
        })
        loadPosters()
    }

    private fun loadPosters() {
        AuthApiClient.getInstance().getPosterList(object : AuthApiClient.Callback<List<PosterManage>> {
            override fun onResult(success: Boolean, bean: List<PosterManage>) {
                // The banner adapter is built on this list, so it must be filled before initBanner
                // runs. On failure onError says why, and the banner is not set up.
                posters?.addAll(bean)
                // The first poster is chosen here directly, so the QR code, description and
                // buttons work before the user ever swipes.
                initBanner()
                onPostersLoaded()
                // An empty list leaves poster null, the QR code blank and the description
                // unchanged.
                if (!bean.isEmpty()) {
                    poster = bean[0]
                    showShareQrCode(bean[0].shareUrl)
                    mViewBinding.tvDesc.setText(bean[0].remark)
                }
            }

            override fun onError(e: Exception) {
                ToastUtils.show(mContext, e.message)
            }
        })
    }

    fun onPostersLoaded() {
    }

    fun initBanner() {
        val banner = mViewBinding.banner

        // Configure banner properties
        banner.isAutoLoop(false)
        banner.addBannerLifecycleObserver(this)

        // Set transformer
        banner.setPageTransformer(ScaleInTransformer())

        // Set gallery effect
        banner.setBannerGalleryMZ(GALLERY_PADDING)

        // Create and set adapter
        val adapter = BannerPosterAdapter(banner, posters)
        banner.setAdapter(adapter)

        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Each newly selected page replaces poster and refreshes the description and QR
                // code, so the buttons act on the visible poster.
                poster = mViewBinding.banner.getAdapter()?.getData(position) as PosterManage?
                mViewBinding.tvDesc.setText(poster?.remark)
                showShareQrCode(poster?.shareUrl)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })

        // Add indicator
        banner.setIndicator(CircleIndicator(banner.getContext()))
    }

    private fun showShareQrCode(shareUrl: String?) {
        // A null or empty URL leaves the previous QR bitmap in ivCode.
        if (!TextUtils.isEmpty(shareUrl)) {
            val bitmap = QrCodeUtils.createQrCode(
                shareUrl + "/?recommend=" + AuthApiClient.getInstance().getCachedUserInfo().recommend,
                DensityUtils.dp2px(this, 90f)
            )
            Glide.with(this).load(bitmap).into(mViewBinding.ivCode)
        }
    }

    fun registerOpenInstall() {
        // The share is reported to OpenInstallClient only while FeatureFlags.DEBUG is set; errors
        // are only logged.
        if (FeatureFlags.DEBUG) {
            OpenInstallClient.reportShare(
                userInfo.recommend, ShareChannel.Other
            ) { v, error -> onShareFailed(v, error) }
        }
    }

    private fun onShareFailed(result: Void?, e: OpenInstallException?) {
        // 记录失败信息
        LogUtils.error("Openinstall", String.format("分享失败: %s", e))
    }

    /**
     * 生成分享图片并记录分享
     *
     * @param activity    宿主 Activity
     * @param typeId      海报类型（如 M16）
     * @param movieId     视频 ID
     * @param contentView 用于生成分享图片的view
     * @param isSaveImage 是否保存到相册
     * @param callback    接收分享图片的回调，可传 null
     */
    private fun generateAndShare(
        activity: BaseActivity<*>, typeId: String?, movieId: String?,
        contentView: View, isSaveImage: Boolean, callback: ResultCallback?
    ) {

        contentView.invalidate()
        contentView.setDrawingCacheEnabled(false)

        // 生成签名
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        // The signature covers the timestamp in seconds and the joined parameters, so typeId "M16"
        // and movieId "0" sign the string "typeIdM16movieId0".
        val sign = SignUtils.sign(timestamp, "typeId" + typeId + "movieId" + movieId)

        // 构建请求参数
        val params: MutableMap<String, Any?> = HashMap<String, Any?>()
        params.put("typeId", typeId)
        params.put("movieId", movieId)

        // 记录分享行为
        AuthApiClient.getInstance().getApiService().addShare(timestamp, sign, params)
            .subscribeOn(Schedulers.io())
            .subscribe({ o -> onShareSuccess(o) }) { throwable -> onShareError(throwable) }
            .isDisposed

        // 生成分享图并处理
        val share = screenShot(contentView)
        if (isSaveImage) {
            // PNG is lossless, so Bitmap.compress ignores the quality value of 50.
            ImageSaver.saveBitmap(activity, share, Bitmap.CompressFormat.PNG, 50, true)
            ToastUtils.show(activity, "已保存")
        }

        if (callback != null) {
            // State 0 goes to the callback along with the bitmap; the callers in this class pass
            // null.
            callback.onResult(share, 0)
        }
    }

    private fun screenShot(view: View): Bitmap? {
        try {
            // Turning the cache off and then on drops any stale cached bitmap, so
            // buildDrawingCache redraws the view's current content.
            view.setDrawingCacheEnabled(false)
            view.setDrawingCacheEnabled(true)
            view.buildDrawingCache()
            return view.getDrawingCache()
        } catch (e: java.lang.Exception) {
            // If building the cache throws, a blank 200 by 200 RGB_565 bitmap is returned in place
            // of the snapshot.
            return Bitmap.createBitmap(200, 200, Bitmap.Config.RGB_565)
        }
    }

    /**
     * onDone runs once the poster is saved or the permission is refused, which below Android 10
     * may wait for the system's answer.
     */
    private fun checkStoragePermissionAndSave(onDone: () -> Unit) {
        // 针对Android 10及以上的系统，不再检查存储权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            generateAndShare(
                this, "M16", "0", mViewBinding.llContent, true, null
            )
            onDone()
            return
        }
        // Below Android 10, onDone runs on both outcomes, so the banner is restored even when
        // permission is refused.
        PermissionManager.getInstance().requestPermission(
            this, PermissionManager.REQUEST_STORAGE, object : PermissionManager.PermissionCallback {
                override fun onGranted() {
                    generateAndShare(
                        this@AppShareActivity, "M16", "0", mViewBinding.llContent, true, null
                    )
                    onDone()
                }

                override fun onDenied() {
                    ToastUtils.showWarning(this@AppShareActivity, "无存储权限，该功能无法使用")
                    onDone()
                }
            })
    }

    /**
     * Holds the activity reference so it can reach the activity's private save method and its
     * binding after the image load finishes.
     */
    private class ShareResultCallback(activity: AppShareActivity) : ResultCallback() {
        private val activity: AppShareActivity

        /**
         * 保存活动引用
         */
        init {
            this.activity = activity
        }

        /**
         * 海报图片加载结果回调
         *
         * @param result 操作结果
         * @param state  操作结果状态
         */
        override fun onResult(result: Any?, state: Int) {
            // The result is cast to Boolean? and passed on with state; onShareResult uses neither
            // of them.
            onShareResult(result as Boolean?, state)
        }

        /**
         * 海报图片加载结果处理
         *
         * @param result 操作结果
         * @param state  操作结果状态
         */
        fun onShareResult(result: Boolean?, state: Int) {
            // 保存分享图. The banner is restored only once that is done, so the snapshot is taken
            // while the still poster image is visible.
            activity.checkStoragePermissionAndSave {
                // 恢复界面
                activity.mViewBinding.ivThumb.setVisibility(View.GONE)
                activity.mViewBinding.banner.setVisibility(View.VISIBLE)
            }
            // The share is reported as soon as the save has been started, without waiting for the
            // permission answer below Android 10.
            activity.registerOpenInstall()
        }
    }

    companion object {
        /**
         * Gallery padding passed to setBannerGalleryMZ in initBanner.
         */
        private const val GALLERY_PADDING = 50

        /**
         * 分享记录请求成功回调
         */
        fun onShareSuccess(result: Any?) {
        }

        /**
         * 分享记录请求失败回调
         */
        fun onShareError(throwable: Throwable?) {
        }
    }
}
