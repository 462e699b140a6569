/*
 * Plays one VideoInfoBean received through intent extras in the GSY player detailPlayer, and lists
 * related VideoInfoBean items from the view model. Tapping a listed item starts another
 * PlayActivity that carries the same parentTitle. orientationUtils stays disabled until
 * onPrepared. It is then enabled according to isRotateWithSystem, and the fullscreen lock toggles
 * it afterwards. isPlay (set on prepare) and isPause (toggled by onPause/onResume) together decide
 * whether onConfigurationChanged reaches the player. Pause, resume and release all go through
 * getCurPlay, so they act on the fullscreen player when one exists.
 */
package com.gartara.building.ui.feilei

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.android.exoplayer2.SeekParameters
import com.gartara.building.R
import com.gartara.building.bean.VideoInfoBean
import com.gartara.building.databinding.ActivityPlayBinding
import com.gartara.building.databinding.LayoutVideoInfoItemBinding
import com.gartara.building.http.DataViewModel
import com.gartara.mv.base.BaseMVActivity
import com.gartara.mv.utils.image.ImageLoadUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

import java.util.HashMap

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class PlayActivity : BaseMVActivity<DataViewModel, ActivityPlayBinding>() {
    companion object {
        /**
         * The extra keys written here must match the ones read by the lazy properties below.
         */
        fun startAc(context: Context, videoInfoBean: VideoInfoBean, parentTitle: String) {
            context.startActivity(Intent(context, PlayActivity::class.java).apply {
                putExtra("videoInfoBean", videoInfoBean)
                putExtra("parentTitle", parentTitle)
            })
        }
    }

    /**
     * Uses the non-null assertion, so the activity throws on first access unless it was started
     * with this extra, as startAc does.
     */
    val videoInfoBean by lazy {
        intent.getParcelableExtra<VideoInfoBean>("videoInfoBean")!!
    }
    val parentTitle by lazy {
        intent.getStringExtra("parentTitle")!!
    }

    private var isPlay = false
    private var isPause = false
    /**
     * Created on first use, which happens in initView rather than at construction.
     */
    private val orientationUtils by lazy {
        OrientationUtils(this, mDataBinding.detailPlayer)
    }

    val adapter = object : BaseQuickAdapter<VideoInfoBean, BaseDataBindingHolder<LayoutVideoInfoItemBinding>>(
        R.layout.layout_video_info_item
    ) {
        override fun convert(
            holder: BaseDataBindingHolder<LayoutVideoInfoItemBinding>,
            item: VideoInfoBean
        ) {
            holder.dataBinding?.info = item
            holder.itemView.setOnClickListener {
                // Resolves to the companion's startAc. It pushes a new PlayActivity on top of this
                // one and passes parentTitle along unchanged.
                startAc(mContext, item, parentTitle)
            }
        }
    }

    override fun initView() {
        super.initView()
        setTitle("详情")
        mDataBinding.rvVideoList.layoutManager = LinearLayoutManager(mContext)
        mDataBinding.rvVideoList.adapter = adapter
        // This ImageView becomes the player's thumbnail and shows backimg until playback starts.
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        ImageLoadUtils.getInstance().loadImage(videoInfoBean.backimg, imageView)
        mViewModel.backFoot(videoInfoBean.id)
        resolveNormalVideoUI()

        //外部辅助的旋转，帮助全屏
        orientationUtils.isEnable = false
        // These entries are handed to the player as request header data through setMapHeadData.
        val map = HashMap<String, String>()
        map["ee"] = "33"
        map["allowCrossProtocolRedirects"] = "true"

        // The options take effect only when build(detailPlayer) runs at the end of the chain.
        // setNeedLockFull(true) enables the fullscreen lock whose listener is defined below.
        val gsyVideoOption = GSYVideoOptionBuilder()
        gsyVideoOption.setThumbImageView(imageView)
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setUrl(videoInfoBean.videoPlayUrl)
            .setMapHeadData(map)
            .setCacheWithPlay(false)
            .setVideoTitle(videoInfoBean.title)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String, vararg objects: Any?) {
                    Debuger.printfError("***** onPrepared **** " + objects[0]) //title
                    Debuger.printfError("***** onPrepared **** " + objects[1]) //当前非全屏player
                    super.onPrepared(url, *objects)
                    //开始播放了才能旋转和全屏
                    orientationUtils.isEnable = mDataBinding.detailPlayer.isRotateWithSystem
                    // isPlay gates the handling in onConfigurationChanged.
                    isPlay = true
                    // The seek mode is set only when the underlying engine is the Exo2 manager.
                    // NEXT_SYNC makes a seek land on the next sync frame after the requested
                    // position.
                    if (mDataBinding.detailPlayer.gsyVideoManager.player is Exo2PlayerManager) {
                        (mDataBinding.detailPlayer.gsyVideoManager.player as Exo2PlayerManager).setSeekParameter(
                            SeekParameters.NEXT_SYNC
                        )
                        Debuger.printfError("***** setSeekParameter **** ")
                    }
                }

                override fun onEnterFullscreen(url: String, vararg objects: Any?) {
                    super.onEnterFullscreen(url, *objects)
                    Debuger.printfError("***** onEnterFullscreen **** " + objects[0]) //title
                    Debuger.printfError("***** onEnterFullscreen **** " + objects[1]) //当前全屏player
                }

                override fun onAutoComplete(url: String, vararg objects: Any?) {
                    super.onAutoComplete(url, *objects)
                }

                override fun onClickStartError(url: String, vararg objects: Any?) {
                    super.onClickStartError(url, *objects)
                }

                override fun onQuitFullscreen(url: String, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    Debuger.printfError("***** onQuitFullscreen **** " + objects[0]) //title
                    Debuger.printfError("***** onQuitFullscreen **** " + objects[1]) //当前非全屏player
                    // Returns the screen to portrait whenever fullscreen is left.
                    orientationUtils.backToProtVideo()
                }
            }).setLockClickListener { view, lock ->
                //配合下方的onConfigurationChanged
                //给上下文设置禁止旋转屏幕
                orientationUtils.setEnable(!lock)
            }.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                Debuger.printfLog(" progress $progress secProgress $secProgress currentPosition $currentPosition duration $duration")
            }.build(mDataBinding.detailPlayer)
        // Rotates through orientationUtils first, then opens the fullscreen window with the action
        // bar hidden and the status bar hidden.
        mDataBinding.detailPlayer.fullscreenButton.setOnClickListener {
            orientationUtils.resolveByClick()
            mDataBinding.detailPlayer.startWindowFullscreen(this, false, true)
        }
        initPageData()

        // The label shows the size of the latest emission only, while the adapter keeps appending.
        // For example, emissions of 3 and then 4 items give "共计4个" over 7 rows.
        mViewModel.videoInfoBeanLd.observe(this) {
            mDataBinding.tvProgramCount.text = "共计" + it.size + "个"
            adapter.addData(it)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_play
    }

    private fun initPageData() {
        mDataBinding.tvTitle.text = videoInfoBean.title
        mDataBinding.tvPTitle.text = parentTitle
    }

    override fun initData() {
        super.initData()
        mViewModel.getVideoInfo(videoInfoBean.type, false)
    }


    private fun resolveNormalVideoUI() {
        mDataBinding.detailPlayer.titleTextView.visibility = View.GONE
        mDataBinding.detailPlayer.backButton.visibility = View.GONE
    }

    /**
     * Orientation is restored first. If a fullscreen window was open, backFromWindowFull closes it
     * and returns true, so the activity stays open.
     */
    override fun onBackPressed() {
        orientationUtils.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Pauses whichever player is active, fullscreen or inline, and records isPause for
     * onConfigurationChanged.
     */
    override fun onPause() {
        getCurPlay().onVideoPause()
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        // The false argument is passed through unchanged to onVideoResume on the active player.
        getCurPlay().onVideoResume(false)
        super.onResume()
        isPause = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released even if onPrepared has not run, so a video still loading stops with the screen.
        getCurPlay().release()
        // Stops the orientation listener so it no longer reacts once the activity is gone.
        orientationUtils.releaseListener()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Before onPrepared, or while paused, rotation changes are not forwarded to the player.
        if (isPlay && !isPause) {
            mDataBinding.detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
        }
    }

    /**
     * 获取当前播放的player
     */
    private fun getCurPlay(): GSYVideoPlayer {
        // fullWindowPlayer is non-null only while a fullscreen window exists; otherwise the inline
        // detailPlayer is returned.
        return if (mDataBinding.detailPlayer.fullWindowPlayer != null) {
            mDataBinding.detailPlayer.fullWindowPlayer
        } else mDataBinding.detailPlayer
    }


}
