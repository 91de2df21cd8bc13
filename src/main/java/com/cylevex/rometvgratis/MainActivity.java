/*
 * Home screen that sets up Unity Ads, shows a banner and routes three buttons: one opens the
 * channel list screen, one opens this app's store page, and one opens the description page,
 * showing an interstitial first when one is ready. On the interstitial path navigation happens in
 * the ads listener, whose finish and error callbacks open the description page, so the listener is
 * registered in onCreate and removed in onDestroy.
 */
package com.cylevex.rometvgratis;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cylevex.rometvgratis.descriptioncontent.descrcptionpage;
import com.cylevex.rometvgratis.italycanalls.cnallsdetay;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class MainActivity extends Activity {
    Button start,info,rate;
    /**
     * Game ID passed to UnityAds.initialize; testMode false requests live ads rather than test
     * ads.
     */
    String unityGameID= "4079739";
    boolean testMode= false;

    String bannersmiddle = "Banner_Android";

    //banner
    LinearLayout topBannerView;
    BannerView topBanner;
    UnityBannerListener bannerListener =  new UnityBannerListener();

    //get unityad
    final UnityAdsListener myAdsListener = new UnityAdsListener();
    /**
     * Placement ID of the interstitial shown from the info button.
     */
    String gecis ="Interstitial_Android";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //getAdds init
        UnityAds.addListener( myAdsListener );
        // Unity Ads initializes in the background, so isReady can still be false on an early tap,
        // and the info button then skips the ad.
        UnityAds.initialize(MainActivity.this, unityGameID, testMode);

        //banner
           bannerload();

        //get item
         start=findViewById(R.id.button);
        info=findViewById(R.id.button2);
        rate=findViewById(R.id.button3);

        //start
        start.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(MainActivity.this,cnallsdetay.class);
                startActivity(intent);
                // The home screen is finished, so it is taken off the back stack once the channel
                // list opens.
                finish();

            }
        });

        //info: interstitial first, then the description page
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UnityAds.isReady(gecis)) {
                    // No navigation happens here; onUnityAdsFinish or onUnityAdsError opens the
                    // description page once the ad ends.
                    UnityAds.show(MainActivity.this, gecis);
                } else {
                    Intent intent = new Intent(MainActivity.this, descrcptionpage.class);
                    startActivity(intent);
                    finish();

                }
            }
        });

        //rate

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Opens this app's own store listing through the market scheme, built from the
                // package name at run time.
                i.setData(Uri.parse("market://details?id="+getPackageName()));
                startActivity(i);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // A finished or recreated screen must not answer the ads that later screens show.
        UnityAds.removeListener(myAdsListener);
        super.onDestroy();
    }


//banner classes
    public void bannerload(){
        // A 320 by 50 banner for the Banner_Android placement is loaded, then placed in the
        // container from the layout.
        topBanner =  new BannerView(this,bannersmiddle, new UnityBannerSize(320, 50));
        topBanner.setListener(bannerListener);
        topBanner.load();
        topBannerView = findViewById(R.id.bannerunityadsContainerr);
        topBannerView.addView(topBanner);
    }
    /**
     * All callbacks are empty, so banner loads, failures and clicks are not acted on.
     */
    private class UnityBannerListener implements  BannerView.IListener{
        @Override
        public void onBannerLoaded(BannerView bannerView) {

        }

        @Override
        public void onBannerClick(BannerView bannerView) {

        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {

        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {

        }
    }

//ads listender
private class UnityAdsListener implements IUnityAdsListener {

    @Override
    public void onUnityAdsReady(String zone) {

    }

    @Override
    public void onUnityAdsStart(String zone) {

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String unityAdsGame) {
        // An ad error also leads to the description page, so the info button still navigates when
        // the interstitial cannot play.
        Intent intent= new Intent(MainActivity.this,descrcptionpage.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onUnityAdsFinish(String zone, UnityAds.FinishState finishState) {

        // Runs whatever the finish state, skipped or completed, so the user reaches the
        // description page after the interstitial.
        Intent intent= new Intent(MainActivity.this,descrcptionpage.class);
        startActivity(intent);
        finish();
    }
}
}
