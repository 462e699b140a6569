// Stand-in for GSYVideoPlayer's manager (no registry serves GSYVideoPlayer): it holds the engine of
// the playing video and takes a player out of window fullscreen.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {
  private static final GSYVideoManager INSTANCE = new GSYVideoManager();
  private Object player;

  public static GSYVideoManager instance() {
    return INSTANCE;
  }

  /** The engine of the video that was started last, null before any. */
  public Object getPlayer() {
    return player;
  }

  public void setPlayer(Object player) {
    this.player = player;
  }

  /** Closes the window-fullscreen player of the activity; false when there is none. */
  public static boolean backFromWindowFull(Context context) {
    ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
    GSYVideoPlayer full = content.findViewWithTag(GSYVideoPlayer.FULL_SCREEN_TAG);
    if (full == null) {
      return false;
    }
    content.removeView(full);
    full.quitFullscreen();
    return true;
  }
}
