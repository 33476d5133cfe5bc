/*
 * Robolectric tests of the ad flow, driven through GoogleAdsManager's static methods and judged by
 * the toasts AdsManager shows and by "The ad was shown." entries logged under tag "TAG". Every
 * test launches AppActivity afresh. The ad classes used here load at once, and they finish each
 * show within the call unless the activity is finishing, so one call plays a whole ad.
 */
package com.org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

    private AppActivity activity;

    // GoogleAdsManager keeps its state in static fields that outlive a test: each test starts the app anew.
    @Before
    public void startApp() {
        // Clearing instance lets initialize run again; AppActivityTest expects a second initialize
        // to keep the first activity while instance is set.
        GoogleAdsManager.instance = null;
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Counts the entries tagged "TAG" whose message matches exactly, since the log was last
     * cleared.
     */
    private static long shown() {
        return ShadowLog.getLogsForTag("TAG").stream().filter(log -> log.msg.equals("The ad was shown.")).count();
    }

    @Test
    public void earnedRewardIsReportedAndTheNextAdLoaded() {
        GoogleAdsManager.playRewardedAd();
        assertEquals("The reward was earned.", ShadowToast.getTextOfLatestToast());

        // A second reward right away means a new rewarded ad was ready after the first was
        // dismissed; a count of 2 shows that no other toast appeared in between.
        GoogleAdsManager.playRewardedAd();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("The reward was earned.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedShowIsReportedAndTheNextPlayLoadsAgain() {
        // A finishing activity makes the show fail through onAdFailedToShowFullScreenContent,
        // which ends in fail.
        activity.finish();
        GoogleAdsManager.playRewardedAd();
        assertEquals("The ad was not completed, no reward.", ShadowToast.getTextOfLatestToast());

        // After the failed show no ad is ready, so this play only reports that and starts a load;
        // the load completes at once, so the third play finds an ad, and its show fails again.
        GoogleAdsManager.playRewardedAd();
        assertEquals("The rewarded ad wasn't loaded yet.", ShadowToast.getTextOfLatestToast());

        GoogleAdsManager.playRewardedAd();
        assertEquals("The ad was not completed, no reward.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialIsShownAndTheNextOneLoaded() {
        ShadowLog.clear(); // a tick of an earlier test's timer may have shown one while the app started
        GoogleAdsManager.showInterstitialAd();
        GoogleAdsManager.showInterstitialAd();
        // Two shows from two calls: each show is followed by a new load that completes before the
        // next call.
        assertEquals(2, shown());
    }

    @Test
    public void timerTickShowsAnInterstitial() throws InterruptedException {
        // Polls for up to 25 s for a timer tick: the tick reaches the main looper as message 1000,
        // which Robolectric's paused main looper runs only when idle() is called, so each 200 ms
        // sleep is followed by idle.
        long deadline = System.currentTimeMillis() + 25000;
        while (shown() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shown() > 0);
    }
}
