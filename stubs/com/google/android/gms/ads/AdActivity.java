// Stand-in for Google Mobile Ads' AdActivity (not served by any registry): the activity full-screen
// ads run in; the app only checks for it, and the stand-in's ads never start it.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
