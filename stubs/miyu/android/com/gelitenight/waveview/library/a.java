// Stand-in for the app's obfuscated wave helper kept in the WaveView library's package: new a(wave, amplitude)
// sets the wave's amplitude ratio; a() starts moving the waves (endless), b() cancels that.
package com.gelitenight.waveview.library;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

public class a {

    private final ObjectAnimator animator;

    public a(WaveView waveView, float amplitudeRatio) {
        waveView.setAmplitudeRatio(amplitudeRatio);
        animator = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
    }

    public void a() {
        animator.start();
    }

    public void b() {
        animator.cancel();
    }
}
