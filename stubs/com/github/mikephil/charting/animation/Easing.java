/* Stand-in for MPAndroidChart's Easing (not served by any registry): names of easing curves; the stand-in does not animate. */
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
