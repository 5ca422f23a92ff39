/*
 * Builds a screen of buttons that drive each ad format by hand: banner show and close, full-screen
 * interstitial load and show, native load, show and hide, and loading two reward video slots. Load
 * buttons go through AdPreLoad and show buttons through AdShow, so a show only has an ad to work
 * with after its matching load button has been pressed. The banner button is the exception, since
 * it loads and displays in one step. The banner and native containers are looked up once and
 * shared by their show and close listeners.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.brirelio.ad.interstitial.BannerAdManager;
import com.brirelio.ad.interstitial.NativeAdManager;

import org.cocos2dx.javascript.ad.AdPreLoad;
import org.cocos2dx.javascript.ad.AdShow;

public class AdActivity extends Activity {
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);

        FrameLayout bannerAdContainer = findViewById(R.id.banner_ad_container);
        FrameLayout nativeAdContainer = findViewById(R.id.native_ad_container);

        Button btnShowBanner = findViewById(R.id.btn_show_banner);
        Button btnCloseBanner = findViewById(R.id.btn_close_banner);

        Button btnLoadInterstitialFullScreen = findViewById(R.id.btn_load_interstitial_full_screen);
        Button btnShowInterstitialFullScreen = findViewById(R.id.btn_show_interstitial_full_screen);

        Button btnLoadNativeAd = findViewById(R.id.btn_load_native_ad);
        Button btnShowNativeAd = findViewById(R.id.btn_show_native_ad);
        Button btnCloseNativeAd = findViewById(R.id.btn_close_native_ad);

        Button btnLoadRewardVideoAd = findViewById(R.id.btn_load_reward_video);
        Button btnShowRewardVideoAd = findViewById(R.id.btn_show_reward_video);

        Button btnLoadRewardEndVideoAd = findViewById(R.id.btn_load_reward_end_video);
        Button btnShowRewardEndVideoAd = findViewById(R.id.btn_show_reward_end_video);

        // AdShow.showBannerAd both requests and displays, and it runs itself again on each refresh
        // callback, so this container keeps receiving new banners.
        btnShowBanner.setOnClickListener(v -> {
            AdShow.showBannerAd(this, bannerAdContainer);
        });

        btnCloseBanner.setOnClickListener(v -> {
            BannerAdManager.getInstance().clearContainer(bannerAdContainer);
        });

        //加载普通插屏 & 全屏
        btnLoadInterstitialFullScreen.setOnClickListener(v -> {
            AdPreLoad.loadInterstitialFullAd(AdActivity.this);

        });
        btnShowInterstitialFullScreen.setOnClickListener(v -> {
            AdShow.showInterstitialFullAd(this, "");
        });


        // The native ad is requested with the same container that the show and hide buttons use,
        // so all three must keep pointing at nativeAdContainer.
        btnLoadNativeAd.setOnClickListener(v -> {
            AdPreLoad.loadNativeAd(AdActivity.this, nativeAdContainer);

        });

        btnShowNativeAd.setOnClickListener(v -> {
            AdShow.showNativeAd(this, nativeAdContainer, "");
        });

        btnCloseNativeAd.setOnClickListener(v -> {
            NativeAdManager.getInstance().hideAd(nativeAdContainer);
        });

        // The two reward load buttons differ only in the slot ID resource: ad_reward_ad_id_1 here
        // and ad_reward_ad_id_2 below.
        btnLoadRewardVideoAd.setOnClickListener(v -> {
            AdPreLoad.loadRewardVideoAd(this, getString(R.string.ad_reward_ad_id_1));

        });

        btnShowRewardVideoAd.setOnClickListener(v -> {
        });

        btnLoadRewardEndVideoAd.setOnClickListener(v -> {
            AdPreLoad.loadRewardVideoAd(this, getString(R.string.ad_reward_ad_id_2));

        });

        btnShowRewardEndVideoAd.setOnClickListener(v -> {

        });


    }


}
