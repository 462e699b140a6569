// Stand-in for GSYVideoPlayer's option builder (no registry serves GSYVideoPlayer): it keeps what the
// player shows and calls (url, title, header map, thumb, callbacks); the other options have no effect
// here, since nothing is played.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.Map;

public class GSYVideoOptionBuilder {
  public interface LockClickListener {
    void onClick(View view, boolean lock);
  }

  public interface GSYVideoProgressListener {
    void onProgress(long progress, long secProgress, long currentPosition, long duration);
  }

  public String url;
  public String videoTitle;
  public Map<String, String> mapHeadData;
  public View thumbImageView;
  public GSYSampleCallBack callBack;
  public LockClickListener lockClickListener;
  public GSYVideoProgressListener progressListener;

  public GSYVideoOptionBuilder setThumbImageView(View view) {
    thumbImageView = view;
    return this;
  }

  public GSYVideoOptionBuilder setUrl(String url) {
    this.url = url;
    return this;
  }

  public GSYVideoOptionBuilder setVideoTitle(String title) {
    videoTitle = title;
    return this;
  }

  public GSYVideoOptionBuilder setMapHeadData(Map<String, String> headers) {
    mapHeadData = headers;
    return this;
  }

  public GSYVideoOptionBuilder setVideoAllCallBack(GSYSampleCallBack callBack) {
    this.callBack = callBack;
    return this;
  }

  public GSYVideoOptionBuilder setLockClickListener(LockClickListener listener) {
    lockClickListener = listener;
    return this;
  }

  public GSYVideoOptionBuilder setGSYVideoProgressListener(GSYVideoProgressListener listener) {
    progressListener = listener;
    return this;
  }

  public GSYVideoOptionBuilder setIsTouchWiget(boolean touch) {
    return this;
  }

  public GSYVideoOptionBuilder setRotateViewAuto(boolean rotate) {
    return this;
  }

  public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
    return this;
  }

  public GSYVideoOptionBuilder setAutoFullWithSize(boolean auto) {
    return this;
  }

  public GSYVideoOptionBuilder setShowFullAnimation(boolean show) {
    return this;
  }

  public GSYVideoOptionBuilder setNeedLockFull(boolean need) {
    return this;
  }

  public GSYVideoOptionBuilder setCacheWithPlay(boolean cache) {
    return this;
  }

  /**
   * The stub passes itself to the player's setUp as one object. The library's build instead copies
   * each option onto the player through the player's own setters.
   */
  public void build(GSYVideoPlayer player) {
    player.setUp(this);
  }
}
