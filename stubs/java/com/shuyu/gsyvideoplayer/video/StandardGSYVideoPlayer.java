// Stand-in for GSYVideoPlayer's standard player view, the one the play screen's layout holds (no
// registry serves GSYVideoPlayer); see GSYVideoPlayer.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {
  public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
