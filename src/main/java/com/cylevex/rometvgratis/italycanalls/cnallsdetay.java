/*
 * Menu screen that picks between the channel list and the radio list, with an interstitial shown
 * first when one is ready. Each button stores its choice in m. If the ad is ready the button shows
 * it, and UnityAdsListener later reads m in its finish or error callback to open the matching
 * list; otherwise the button opens the list at once. The ads listener is added in onCreate and
 * removed in onDestroy. Back opens MainActivity.
 */
package com.cylevex.rometvgratis.italycanalls;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cylevex.rometvgratis.MainActivity;
import com.cylevex.rometvgratis.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class cnallsdetay extends Activity {
    Button italychanl;
    Button italyradio;
    BannerView topBanner;
    LinearLayout topBannerView;
    String unityGameID = "YOUR_UNITY_GAME_ID";
    boolean testMode = false;
    UnityBannerListener bannerListener = new UnityBannerListener();
    String bannersmiddle = "Banner_Android";
    /**
     * Receives interstitial callbacks; it is the only path to the next screen once an ad has been
     * shown.
     */
    final UnityAdsListener myAdsListener = new UnityAdsListener();
    String gecis = "Interstitial_Android";
    // Which list to open once the interstitial is done: 1 channels, 2 radio
    int m = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cnallsdetay);
        // Added before initialize so it is registered before the SDK reports any event.
        UnityAds.addListener(myAdsListener);
        UnityAds.initialize(this, unityGameID, testMode);
        bannerload();
        italychanl = findViewById(R.id.button4);
        italyradio = findViewById(R.id.button5);

        italychanl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before show, because onUnityAdsFinish reads m later to choose where to go.
                m = 1;

                if (UnityAds.isReady(gecis)) {
                    UnityAds.show(cnallsdetay.this, gecis);
                } else {
                    Intent intent = new Intent(cnallsdetay.this, Canalenazionale.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        italyradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks radio as the destination for the ad callbacks that follow show.
                m = 2;

                if (UnityAds.isReady(gecis)) {
                    UnityAds.show(cnallsdetay.this, gecis);
                } else {
                    Intent intent = new Intent(cnallsdetay.this, Radionazionale.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(cnallsdetay.this, MainActivity.class));
        finish();
    }
    @Override
    protected void onDestroy() {
        // A finished or recreated screen must not answer the ads that later screens show.
        UnityAds.removeListener(myAdsListener);
        super.onDestroy();
    }
    public void bannerload() {
        topBanner = new BannerView(this, bannersmiddle, new UnityBannerSize(320, 50));
        topBanner.setListener(bannerListener);
        topBanner.load();
        topBannerView = findViewById(R.id.bannerunityadsContainer);
        topBannerView.addView(topBanner);
    }
    private class UnityBannerListener implements BannerView.IListener {

        @Override
        public void onBannerLoaded(BannerView bannerAdView) {


        }

        @Override
        public void onBannerClick(BannerView bannerAdView) {


        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {


        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) { }
    }

    private class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String s) {

        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            // finishState is not checked, so completed and skipped ads both continue; m 1 opens
            // channels, 2 opens radio.
            switch (m) {
                case 1:
                    Intent intent = new Intent(cnallsdetay.this, Canalenazionale.class);
                    startActivity(intent);
                    finish();
                    break;
                case 2:
                    Intent intent2 = new Intent(cnallsdetay.this, Radionazionale.class);
                    startActivity(intent2);
                    finish();
                    break;
                // m is still 0 when no button has been tapped in this instance; that case opens
                // the channel list.
                default:
                    Intent intent3 = new Intent(cnallsdetay.this, Canalenazionale.class);
                    startActivity(intent3);
                    finish();
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            // Routes exactly like onUnityAdsFinish, so an ad error still moves the user on instead
            // of leaving them on the menu.
            switch (m) {
                case 1:
                    Intent intent = new Intent(cnallsdetay.this, Canalenazionale.class);
                    startActivity(intent);
                    finish();
                    break;
                case 2:
                    Intent intent2 = new Intent(cnallsdetay.this, Radionazionale.class);
                    startActivity(intent2);
                    finish();
                    break;
                default:
                    Intent intent3 = new Intent(cnallsdetay.this, Canalenazionale.class);
                    startActivity(intent3);
                    finish();

            }
        }

    }
}
