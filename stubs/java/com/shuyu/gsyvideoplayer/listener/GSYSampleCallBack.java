// Stand-in for GSYVideoPlayer's callback base (no registry serves GSYVideoPlayer): each event does
// nothing until a subclass overrides it. The player passes (title, player) as objects.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
  public void onPrepared(String url, Object... objects) {
  }

  public void onClickStartError(String url, Object... objects) {
  }

  public void onAutoComplete(String url, Object... objects) {
  }

  public void onEnterFullscreen(String url, Object... objects) {
  }

  public void onQuitFullscreen(String url, Object... objects) {
  }
}
