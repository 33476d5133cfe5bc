/*
 * Bridges ad events to the app: handler shows an interstitial on the main thread when it receives
 * message 1000, and success and fail report a rewarded ad's outcome both in the log under tag
 * "TAG" and as a short toast.
 */
package com.kongyou.ads.manage;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.org.cocos2dx.cpp.GoogleAdsManager;

public class AdsManager {

    // On the main looper: GoogleAdsManager.MyThread sends what = 1000 from a thread without one.
    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other code are ignored.
            if (msg.what == 1000) {
                GoogleAdsManager.showInterstitialAd();
            }
        }
    };

    //激励广告播放完成，发放奖励
    public static void success() {
        tell("The reward was earned.");
    }

    //激励广告未播放完成，不发奖励
    public static void fail() {
        tell("The ad was not completed, no reward.");
    }

    /**
     * Uses GoogleAdsManager.instance as the toast context, so initialize must have run before
     * success or fail is called.
     */
    private static void tell(String text) {
        Log.d("TAG", text);
        Toast.makeText(GoogleAdsManager.instance, text, Toast.LENGTH_SHORT).show();
    }
}
