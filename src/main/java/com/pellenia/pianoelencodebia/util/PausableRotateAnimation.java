/*
 * Rotation animation that can freeze partway: while mPaused is set, getTransformation keeps moving
 * the start time forward so elapsed time stays constant.
 */
package com.pellenia.pianoelencodebia.util;

import android.view.animation.Transformation;

public class PausableRotateAnimation extends android.view.animation.RotateAnimation {

  private long elapsedAtPause = 0;
  private boolean mPaused = false;

  public PausableRotateAnimation(float fromDegrees, float toDegrees, int pivotXType,
                         float pivotXValue, int pivotYType, float pivotYValue) {
    super(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType,
        pivotYValue);
  }

  @Override
  public boolean getTransformation(long currentTime, Transformation outTransformation) {
    // Elapsed time is captured on the first paused frame, with 0 meaning not yet captured; later
    // paused frames set the start time to currentTime minus that value.
    if(mPaused && elapsedAtPause == 0) {
      elapsedAtPause = currentTime - getStartTime();
    }
    if(mPaused)
      setStartTime(currentTime - elapsedAtPause);
    return super.getTransformation(currentTime, outTransformation);
  }
}
