// Stand-in for GSYVideoPlayer's ExoPlayer engine (no registry serves GSYVideoPlayer): it only keeps
// the seek parameters the app gives it; nothing is decoded or played.
package tv.danmaku.ijk.media.exo2;

import com.google.android.exoplayer2.SeekParameters;

public class Exo2PlayerManager {
  private SeekParameters seekParameters = SeekParameters.DEFAULT;

  public void setSeekParameter(SeekParameters seekParameters) {
    this.seekParameters = seekParameters;
  }

  public SeekParameters getSeekParameter() {
    return seekParameters;
  }
}
