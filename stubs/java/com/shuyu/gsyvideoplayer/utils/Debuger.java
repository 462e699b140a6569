// Stand-in for GSYVideoPlayer's logger (no registry serves GSYVideoPlayer).
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
  private static final String TAG = "GSYVideoPlayer";

  public static void printfError(String message) {
    Log.e(TAG, message);
  }

  public static void printfLog(String message) {
    Log.i(TAG, message);
  }
}
