// Stand-in for Google Mobile Ads' MediaView (not served by any registry): the frame a native ad's
// media would show in (the stand-in's test ad has none).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows nothing and lacks the SDK's setMediaContent and setImageScaleType.
 */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
