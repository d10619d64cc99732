/*
 * Supplies two TimeInterpolator constants through the empty InterpolatorFunction marker type.
 * LINEAR passes progress through unchanged, and BOUNCE_OUT mirrors a four-segment parabolic curve.
 */
package app.animation;

import android.animation.TimeInterpolator;

public class Interpolators
{

    public static final InterpolatorFunction LINEAR = new InterpolatorFunction()
    {
        public float getInterpolation(float f)
        {
            return f;
        }
    };
    public static final InterpolatorFunction BOUNCE_OUT = new InterpolatorFunction()
    {
        public float getInterpolation(float f)
        {
            // The input is reversed here and the result is subtracted from 1, so the endpoints
            // still map through. For example, f=1 becomes 0 and returns 1, while f=0 lands in the
            // last segment and returns 1-(0.015625+0.984375)=0.
            f = 1.0F - f;
            if (f < 0.36363637F)
            {
                return 1.0F - f * (7.5625F * f);
            }
            if (f < 0.72727275F)
            {
                f -= 0.54545456F;
                return 1.0F - (f * (7.5625F * f) + 0.75F);
            }
            if (f < 0.90909094F)
            {
                f -= 0.8181818F;
                return 1.0F - (f * (7.5625F * f) + 0.9375F);
            } else
            {
                f -= 0.95454544F;
                return 1.0F - (f * (7.5625F * f) + 0.984375F);
            }
        }
    };

    public interface InterpolatorFunction extends TimeInterpolator {}
}
