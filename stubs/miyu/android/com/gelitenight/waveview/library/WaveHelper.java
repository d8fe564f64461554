// Stand-in for the app's wave helper kept in the WaveView library's package: new WaveHelper(wave,
// amplitude) sets the wave's amplitude ratio; start() starts moving the waves (endless), cancel() stops that.
package com.gelitenight.waveview.library;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

public class WaveHelper {

    private final ObjectAnimator animator;

    public WaveHelper(WaveView waveView, float amplitudeRatio) {
        waveView.setAmplitudeRatio(amplitudeRatio);
        animator = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
    }

    public void start() {
        animator.start();
    }

    public void cancel() {
        animator.cancel();
    }
}
