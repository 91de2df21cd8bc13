/*
 * Shows the streams of one chosen channel and starts playback of the tapped one. Two string arrays
 * arrive in the Intent extras; slot zero of the first is the title, and from slot one on each
 * holds a URL or a type, shifted down by one into parallel arrays that the adapter and click
 * handler index by row. A tap stores its row in m, then either shows an interstitial, whose
 * listener later opens the player for row m, or opens the player at once; both paths set Playeri's
 * static fields first.
 */
package com.cylevex.rometvgratis.Playerpackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cylevex.rometvgratis.Adapter.CanaladetailsAdapter;
import com.cylevex.rometvgratis.R;
import com.cylevex.rometvgratis.italycanalls.Canalenazionale;
import com.cylevex.rometvgratis.italycanalls.Radionazionale;
import com.cylevex.rometvgratis.italycanalls.cnallsdetay;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class PlayerDetails extends Activity {
    ListView listView;
    TextView textView;
    CanaladetailsAdapter canaladetailsAdapter;
    String title, gelen[], gelen2[], strings2_URL[],strings_type[];
    /**
     * Set by the screen that opens this one; it picks where back navigation returns to and is
     * handed on to the player.
     */
    public static int who_page;
    Intent intent;


    //unity ads setup
    String unityGameID= "4079739";
    boolean testMode= false;
    //banner
    LinearLayout topBannerView;
    BannerView topBanner;
    UnityBannerListener bannerListener =  new UnityBannerListener();
    String bannersmiddle = "Banner_Android";

    //get unityad
    final UnityAdsListener myAdsListener = new UnityAdsListener();
    String gecis ="Interstitial_Android";
    /**
     * Row of the last tap, kept so the ads listener, which runs after the click handler has
     * returned, knows which stream to open.
     */
    int m=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playerdetails);

        //getAdds init
        UnityAds.addListener( myAdsListener );
        UnityAds.initialize(PlayerDetails.this, unityGameID, testMode);


        //banner
        bannerload();


        // get item

        listView=findViewById(R.id.listview);
        textView=findViewById(R.id.textView2);



          intent=getIntent();
        gelen =intent.getStringArrayExtra("channelname");
        gelen2=intent.getStringArrayExtra("channelname1");


        // first entry is the title, the rest are the stream urls and types
        if(gelen != null){
            title=gelen[0];
            strings2_URL=new String[gelen.length];
            // Sized from the second extra, which must be at least as long as the first for the
            // copy below to stay in bounds.
            strings_type =new String[gelen2.length];
            for (int i=0;i<gelen.length;i++){
                if(i != 0){
                    // Example: extras {title, u1, u2} and {x, m3u8, dash} give URLs {u1, u2, null}
                    // and types {m3u8, dash, null}; the empty last slot is why the adapter counts
                    // length minus one.
                    strings2_URL[i-1]=gelen[i];
                    strings_type[i-1]=gelen2[i];

                }

            }}

        canaladetailsAdapter=new CanaladetailsAdapter(PlayerDetails.this,strings2_URL,strings_type);

        textView.setText(title);
        listView.setAdapter(canaladetailsAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                m=position;

                if (UnityAds.isReady(gecis)) {
                    UnityAds.show(PlayerDetails.this,gecis);
                }
                else {
                    Intent intent= new Intent(PlayerDetails.this, Playeri.class);
                    // Static fields are assigned before startActivity because Playeri reads them
                    // in onCreate rather than from the Intent.
                    Playeri.CHANNEL_KEY=strings2_URL[position];
                    Playeri.who_page=who_page;
                    Playeri.CHANNEL_TYPE=strings_type[position];
                    startActivity(intent);
                    finish();
                }
            }
        });

    }
    @Override
    public void onBackPressed() {
        // The default handling finishes this screen, then the screen chosen from who_page is
        // started in its place: 1 opens Canalenazionale, 2 Radionazionale, anything else
        // cnallsdetay.
        super.onBackPressed();
        if(who_page==1){
            startActivity(new Intent(PlayerDetails.this, Canalenazionale.class));
            finish();
        }else if(who_page==2){
            startActivity(new Intent(PlayerDetails.this, Radionazionale.class));
            finish();

        }else {
            startActivity(new Intent(PlayerDetails.this, cnallsdetay.class));
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // A finished or recreated screen must not answer the ads that later screens show.
        UnityAds.removeListener(myAdsListener);
        super.onDestroy();
    }

    //add listeners
    private class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String s) {

        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            // Same hand-off as the direct path in the click handler, but for row m, since the ad
            // delayed it past the tap.
            Intent intent= new Intent(PlayerDetails.this, Playeri.class);
            Playeri.CHANNEL_KEY=strings2_URL[m];
            Playeri.who_page=who_page;
            Playeri.CHANNEL_TYPE=strings_type[m];
            startActivity(intent);
            finish();
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            // An ad error still opens the player, so a failed interstitial does not block
            // playback.
            Intent intent= new Intent(PlayerDetails.this, Playeri.class);
            Playeri.CHANNEL_KEY=strings2_URL[m];
            Playeri.who_page=who_page;
            Playeri.CHANNEL_TYPE=strings_type[m];
            startActivity(intent);
            finish();
        }
    }
//banner classes
    public void bannerload(){
        // Same 320 by 50 banner setup as on the home screen, placed in this layout's container.
        topBanner =  new BannerView(this,bannersmiddle, new UnityBannerSize(320, 50));
        topBanner.setListener(bannerListener);
        topBanner.load();
        topBannerView = findViewById(R.id.bannerunityadsContainer);
        topBannerView.addView(topBanner);
    }
    /**
     * Empty callbacks: banner events have no effect on this screen.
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

}
