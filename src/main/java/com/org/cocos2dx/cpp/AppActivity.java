/*
 * Launches the app: an empty FrameLayout becomes the content view, then GoogleAdsManager is
 * initialized with this activity.
 */
package com.org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBanner adds the banner to the content view's first child, which must be a ViewGroup.
        setContentView(new FrameLayout(this));
        // Must come after setContentView, since initialization looks up the content view's first
        // child.
        GoogleAdsManager.initialize(this);
    }
}
