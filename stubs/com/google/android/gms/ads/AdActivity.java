/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no package
 * registry serves. It holds only the members this project calls, under the names the project calls
 * them (several are the SDK's shortened names). No ad ever fills and nothing is ever shown.
 */
package com.google.android.gms.ads;

import android.app.Activity;

/** The activity the SDK shows full-screen ads in; never started here. */
public final class AdActivity extends Activity {
}
