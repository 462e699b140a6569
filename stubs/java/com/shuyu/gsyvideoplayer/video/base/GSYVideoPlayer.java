// Stand-in for GSYVideoPlayer's player view (no registry serves GSYVideoPlayer). It shows the thumb,
// a start button, the title, back and fullscreen buttons; starting calls the callback's
// onPrepared(url, title, player) as the real player does, but no video is decoded or drawn.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * Mimics the player view's calls without media: startPlayLogic, given a nonempty url, hides the
 * thumb, installs a new Exo2PlayerManager in GSYVideoManager and calls onPrepared at once, whereas
 * the real player reports onPrepared only after asynchronous preparation; the fullscreen copy
 * takes this player's options and points back through source, so quitFullscreen can clear the
 * original's fullWindowPlayer.
 */
public class GSYVideoPlayer extends FrameLayout {
  public static final String FULL_SCREEN_TAG = "GSYVideoPlayer.fullscreen";

  private final FrameLayout thumb = new FrameLayout(getContext());
  private final TextView startButton = label("播放", Gravity.CENTER);
  private final TextView titleTextView = label("", Gravity.TOP | Gravity.CENTER_HORIZONTAL);
  private final TextView backButton = label("返回", Gravity.TOP | Gravity.START);
  private final TextView fullscreenButton = label("全屏", Gravity.BOTTOM | Gravity.END);
  private GSYVideoOptionBuilder options = new GSYVideoOptionBuilder();
  private GSYVideoPlayer fullWindowPlayer;
  private GSYVideoPlayer source;
  private boolean playing;

  public GSYVideoPlayer(Context context) {
    this(context, null);
  }

  public GSYVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
    setBackgroundColor(Color.BLACK);
    addView(thumb, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    startButton.setOnClickListener(v -> startPlayLogic());
  }

  private TextView label(String text, int gravity) {
    TextView view = new TextView(getContext());
    view.setText(text);
    view.setTextColor(Color.WHITE);
    view.setPadding(24, 16, 24, 16);
    addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
    return view;
  }

  /** Takes the options of GSYVideoOptionBuilder.build. */
  public void setUp(GSYVideoOptionBuilder options) {
    this.options = options;
    titleTextView.setText(options.videoTitle);
    thumb.removeAllViews();
    if (options.thumbImageView != null) {
      if (options.thumbImageView.getParent() != null) {
        ((ViewGroup) options.thumbImageView.getParent()).removeView(options.thumbImageView);
      }
      thumb.addView(options.thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
  }

  public String getUrl() {
    return options.url;
  }

  /** What the start button does: an empty url is a start error, any other is prepared. */
  public void startPlayLogic() {
    if (TextUtils.isEmpty(options.url)) {
      if (options.callBack != null) options.callBack.onClickStartError(options.url, options.videoTitle, this);
      return;
    }
    playing = true;
    thumb.setVisibility(GONE);
    startButton.setText("暂停");
    GSYVideoManager.instance().setPlayer(new Exo2PlayerManager());
    if (options.callBack != null) options.callBack.onPrepared(options.url, options.videoTitle, this);
  }

  public TextView getTitleTextView() {
    return titleTextView;
  }

  public View getBackButton() {
    return backButton;
  }

  public View getFullscreenButton() {
    return fullscreenButton;
  }

  public boolean isRotateWithSystem() {
    return true;
  }

  public GSYVideoManager getGSYVideoManager() {
    return GSYVideoManager.instance();
  }

  public GSYVideoPlayer getFullWindowPlayer() {
    return fullWindowPlayer;
  }

  /** A copy of this player over the whole activity, until GSYVideoManager.backFromWindowFull. */
  public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
    // Unlike the real player, this stub ignores the actionBar and statusBar flags, so no bars are
    // hidden.
    ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
    fullWindowPlayer = new GSYVideoPlayer(context);
    fullWindowPlayer.source = this;
    fullWindowPlayer.setTag(FULL_SCREEN_TAG);
    fullWindowPlayer.setUp(options);
    content.addView(fullWindowPlayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    if (options.callBack != null) options.callBack.onEnterFullscreen(options.url, options.videoTitle, fullWindowPlayer);
    return fullWindowPlayer;
  }

  /** Called on the fullscreen copy once it is taken off the screen. */
  public void quitFullscreen() {
    if (source == null) return;
    source.fullWindowPlayer = null;
    if (options.callBack != null) options.callBack.onQuitFullscreen(options.url, options.videoTitle, source);
  }

  public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils utils,
      boolean hideActionBar, boolean hideStatusBar) {
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      if (fullWindowPlayer == null) startWindowFullscreen(activity, hideActionBar, hideStatusBar);
    } else {
      GSYVideoManager.backFromWindowFull(activity);
    }
  }

  public void onVideoPause() {
    if (playing) startButton.setText("播放");
  }

  public void onVideoResume(boolean seek) {
    if (playing) startButton.setText("暂停");
  }

  public void release() {
    playing = false;
    GSYVideoManager.instance().setPlayer(null);
  }
}
