// Stand-in for EasingInterpolator (com.daasuu.ei), which shinebutton needs and no registry serves:
// only the constructor it calls, with the curve of the one Ease there is.
package com.daasuu.ei;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {

    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float t) {
        // QUART_OUT: 1 - (1 - t)^4
        return 1 - (float) Math.pow(1 - t, 4);
    }
}
