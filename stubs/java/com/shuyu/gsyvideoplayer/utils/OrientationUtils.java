// Stand-in for GSYVideoPlayer's rotation helper (no registry serves GSYVideoPlayer): it turns the
// activity between portrait and landscape while enabled.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {
  private final Activity activity;
  private boolean enable = true;

  public OrientationUtils(Activity activity, GSYVideoPlayer player) {
    this.activity = activity;
  }

  public boolean isEnable() {
    return enable;
  }

  public void setEnable(boolean enable) {
    this.enable = enable;
  }

  /** Portrait to landscape and back. */
  public void resolveByClick() {
    boolean portrait = activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    activity.setRequestedOrientation(portrait
        ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }

  /** Back to portrait. */
  public void backToProtVideo() {
    if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
  }

  public void releaseListener() {
    enable = false;
  }
}
