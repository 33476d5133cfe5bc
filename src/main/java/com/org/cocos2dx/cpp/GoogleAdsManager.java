/*
 * Wraps Google Mobile Ads for one Android activity. initialize stores the activity once and starts
 * the SDK. When the SDK reports completion, it adds a bottom banner, preloads a rewarded ad and an
 * interstitial ad, and starts a timer thread. All state lives in static fields shared by the SDK
 * callbacks. The play and show methods use a loaded ad if one is ready and otherwise start a new
 * load. Rewarded outcomes go to AdsManager.success or AdsManager.fail, and the timer posts message
 * 1000 to AdsManager.handler every 20 seconds.
 */
package com.org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.kongyou.ads.manage.AdsManager;

public class GoogleAdsManager {

    /**
     * Ad unit ids passed unchanged to the banner, interstitial and rewarded loads below.
     */
    private static final String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID"; //Banner
    private static final String interstitialAdAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";  //插屏
    private static final String rewardeAdUnitId = "YOUR_REWARDED_AD_UNIT_ID";  //激励
    
    /**
     * Set only by initialize. The init methods return early while it is null, but getAdSize and
     * the show methods use it without checking.
     */
    public static Activity instance;

    /**
     * Only the first call takes effect, because instance stays set, so a later call with a
     * different activity is ignored.
     */
    public static void initialize(final Activity cocos2dxActivity){
        if (instance == null){
            instance = cocos2dxActivity;
            MobileAds.initialize(cocos2dxActivity, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    // These run inside the completion listener, so no ad is requested before the
                    // SDK reports it is initialized.
                    initBanner();
                    initRewardedAd();
                    initInterstitialAd();
                    // Started once, since this listener is registered only on the first initialize
                    // call.
                    new Thread(new MyThread()).start();//启动新线程
                }
            });
        }
    }

    private static FrameLayout adContainerView;
    private static AdView adView;

    public static void initBanner(){
        if (instance == null){
            return;
        }
        //创建BannerView
        adView = new AdView(instance);
        adView.setAdUnitId(bannerAdUnitId);
        //加载广告
        loadBanner();
        // Add the AdView to the bottom of the activity's view hierarchy.
        ViewGroup v = instance.findViewById(android.R.id.content);
        // The first child of the content view must exist and be a ViewGroup, or this cast or the
        // addView below throws.
        ViewGroup container = (ViewGroup) v.getChildAt(0);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        container.addView(adView, params);

        // Every banner callback is empty, so a failed banner load is not retried.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError){
            }

            @Override
            public void onAdOpened(){
            }

            @Override
            public void onAdClicked(){
            }

            @Override
            public void onAdClosed(){
            }
        });
    }

    /**
     * Uses the static adView, so it must only run after initBanner has created it. The size has to
     * be set before loadAd.
     */
    private static void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        AdSize adSize = getAdSize();
        // Set the size of the AdView.
        adView.setAdSize(adSize);

        // Send an ad request to load the AdView.
        adView.loadAd(adRequest);
    }


    private static AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = instance.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp for the adaptive size and truncates the result, e.g. 1080 px at
        // density 2.625 gives 411.43, which becomes 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size for the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(instance, adWidth);
    }

    //Rewarded Ad
    private static RewardedAd rewardedAd;
    /**
     * Cleared when a rewarded ad starts showing and set when the reward is earned. Dismissal reads
     * it to decide whether to report failure.
     */
    public static boolean isGiveRewarded  = false;

    public static void createAndLoadRewardedAd() {
        // Built before the load but attached only in onAdLoaded. No load-failure callback is
        // overridden, so rewardedAd stays null until initRewardedAd runs again.
        final FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // Resetting here keeps a reward from an earlier showing from counting for this
                // one.
                isGiveRewarded = false;
                //广告开始播放
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Clearing the reference makes the next playRewardedAd start a new load instead of
                // reusing this ad.
                rewardedAd = null;
                isGiveRewarded = false;
                //播放失败
                AdsManager.fail();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                rewardedAd = null;
                // A viewer who closes the ad before earning the reward gets fail. A completed view
                // has already reported success from onUserEarnedReward and skips this.
                if (!isGiveRewarded){//广告播放未完成
                    //播放失败
                    AdsManager.fail();
                }
                // Starts the next load right after dismissal so an ad is ready for the next play.
                // The show-failure path does not reload here; playRewardedAd does that when it
                // finds null.
                createAndLoadRewardedAd();
            }
        };

        RewardedAd.load(instance, rewardeAdUnitId,
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd re_ad) {
                        rewardedAd = re_ad;
                        rewardedAd.setFullScreenContentCallback(fullScreenContentCallback);
                    }
                });
    }

    public static void initRewardedAd(){
        if (instance == null){
            return;
        }
        // A new load starts only while no rewarded ad is held.
        if (rewardedAd == null) {
            createAndLoadRewardedAd();
        }
    }

    /**
     * If no ad is loaded, the user sees a toast and a load starts, but neither success nor fail is
     * sent to AdsManager for this attempt.
     */
    public static void playRewardedAd(){
        if (rewardedAd != null) {
            rewardedAd.show(instance, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // Handle the reward.
                    isGiveRewarded = true;
                    // The reward callback arrives before dismissal, which is why the dismiss
                    // handler can check isGiveRewarded.
                    AdsManager.success();
                }
            });
        } else {
            Log.d("TAG", "The rewarded ad wasn't loaded yet.");
            Toast.makeText(instance, "The rewarded ad wasn't loaded yet.", Toast.LENGTH_SHORT).show();
            initRewardedAd();
        }
    }

    //插屏广告
    private static InterstitialAd interstitialAd;

    public static void initInterstitialAd() {
        if (instance == null){
            return;
        }

        if (interstitialAd == null) {

            // Both dismissal and show failure drop the used interstitial and start loading the
            // next one.
            final FullScreenContentCallback interstitialFullScreenContentCallback = new FullScreenContentCallback(){
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    interstitialAd = null;
                    initInterstitialAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    interstitialAd = null;
                    Log.d("TAG", "The ad failed to show.");
                    initInterstitialAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    Log.d("TAG", "The ad was shown.");
                }
            };

            InterstitialAd.load(instance, interstitialAdAdUnitId, new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interAd) {
                            // The interstitialAd reference will be null until
                            // an ad is loaded.
                            interstitialAd = interAd;
                            interstitialAd.setFullScreenContentCallback(interstitialFullScreenContentCallback);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error
                            interstitialAd = null;
                        }
                    });
        }
    }

    /**
     * When no interstitial is ready, this only logs and starts a load; the ad is not shown
     * automatically once it arrives.
     */
    public static void showInterstitialAd(){
        if (interstitialAd != null) {
            interstitialAd.show(instance);
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
            initInterstitialAd();
        }
    }


    //定时线程，每20秒向AdsManager.handler发送一条消息
    public static class MyThread implements Runnable {
        @Override
        public void run() {
            // Loops for the life of the process. An interrupt is only printed and the loop
            // continues.
            while (true) {
                try {
                    Thread.sleep(20000);

                    // Sent about every 20 seconds after SDK initialization; what code 1000
                    // triggers is decided by AdsManager.handler.
                    Message message = new Message();
                    message.what = 1000;
                    AdsManager.handler.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
