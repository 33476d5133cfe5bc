/*
 * Checks that launching AppActivity puts an AdView at the bottom of its FrameLayout, with the
 * screen width in dp cut to an int as its width, and that a later initialize with another activity
 * keeps the first one as instance.
 */
package com.org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    // 411 dp at 420 dpi: 1078 px over a density of 2.625 is 410.67 dp.
    @Test
    @Config(qualifiers = "w411dp-h731dp-420dpi")
    public void launchInitializesTheAdsOnce() {
        GoogleAdsManager.instance = null;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout layout = (FrameLayout) content.getChildAt(0);
        // The banner is the first child of the FrameLayout that AppActivity set as its content.
        AdView banner = (AdView) layout.getChildAt(0);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float dp = metrics.widthPixels / metrics.density;
        // Guards the premise: the dp width must be fractional, or truncation and rounding would
        // give the same result.
        assertNotEquals(dp, (float) (int) dp, 0f);
        // The width is the dp width cut toward zero: 410.67 gives 410, where rounding would give
        // 411.
        assertEquals((int) dp, banner.getAdSize().getWidth());

        // The second activity is only built, not created; initialize must still leave instance on
        // the first activity.
        GoogleAdsManager.initialize(Robolectric.buildActivity(AppActivity.class).get());
        assertSame(activity, GoogleAdsManager.instance);
    }
}
