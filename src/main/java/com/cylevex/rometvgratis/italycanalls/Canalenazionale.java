/*
 * Shows a list of TV channels read from a remote JSON file and opens the player for the channel
 * the user taps. onCreate loads a Unity banner and then starts getCanalazione. That task shows a
 * blocking progress dialog, downloads and parses the JSON on a background thread into
 * array_gercek, and then fills the ListView with the names on the UI thread. The click handler
 * indexes array_gercek by the tapped position, so it depends on the adapter having been built from
 * that same list in the same order. Back starts cnallsdetay and finishes this screen.
 */
package com.cylevex.rometvgratis.italycanalls;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.cylevex.rometvgratis.Adapter.Adapterlistview;
import com.cylevex.rometvgratis.Adapter.CanalaAdapter1;
import com.cylevex.rometvgratis.Adapter.CanalaAdapter2;
import com.cylevex.rometvgratis.HttpHandler;
import com.cylevex.rometvgratis.Playerpackage.PlayerDetails;
import com.cylevex.rometvgratis.R;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Canalenazionale extends Activity{
    ListView listView;
    ProgressDialog progressDialog;
    String [] channelname;
    String url = null;
    String[]channelurl;
    String[]channeltip;
    /**
     * Parsed channels in JSON order; doInBackground fills this list and onPostExecute and the
     * click handler read it, so a list position equals an index here.
     */
    ArrayList<CanalaAdapter1> array_gercek = new ArrayList<CanalaAdapter1>();
    /**
     * Scratch list holding one channel's sources during parsing; it is replaced for each channel,
     * so entries in array_gercek never share a source list.
     */
    ArrayList<CanalaAdapter2> array_format = new ArrayList<CanalaAdapter2>();
    BannerView topBanner;
    LinearLayout topBannerView;
    String unityGameID = "YOUR_UNITY_GAME_ID";
    boolean testMode = false;
    UnityBannerListener bannerListener = new UnityBannerListener();
    String bannersmiddle = "Banner_Android";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.canalenazionale);
        // The SDK is initialized before bannerload so that the banner request is made after
        // initialize has been called.
        UnityAds.initialize(this, unityGameID, testMode);
        bannerload();
        listView = findViewById(R.id.listview);
        // Must be set before execute, because doInBackground reads this field instead of taking a
        // parameter.
        url = "https://tvlist.example/italiachan.json";
        // The list stays empty until onPostExecute sets the adapter, so no item can be clicked
        // before parsing ends.
        new getCanalazione().execute();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                // Index 0 carries the channel name, the rest its sources
                channelurl = new String[array_gercek.get(position).getAray().size() + 1];
                channeltip = new String[array_gercek.get(position).getAray().size() + 1];
                channelurl[0] = array_gercek.get(position).getChannel_name();
                channeltip[0] = array_gercek.get(position).getChannel_name();
                for (int i = 0; i < array_gercek.get(position).getAray().size(); ++i) {
                    channelurl[i + 1] = array_gercek.get(position).getAray().get(i).getChannel_url();
                    channeltip[i + 1] = array_gercek.get(position).getAray().get(i).getChannel_format();
                }
                final Intent intentteki = new Intent(Canalenazionale.this, PlayerDetails.class);
                intentteki.putExtra("channelname", channelurl);
                intentteki.putExtra("channelname1", channeltip);
                // A static field on PlayerDetails is set just before launch; this list passes 1
                // and Radionazionale passes 2.
                PlayerDetails.who_page = 1;
                startActivity(intentteki);
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(Canalenazionale.this, cnallsdetay.class));
        finish();
    }
    private class getCanalazione extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(Canalenazionale.this);
            progressDialog.setMessage("Please wait...");
            // Not cancelable, so the dialog stays up until onPostExecute dismisses it, whether
            // parsing succeeded or failed.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler sh = new HttpHandler();
            // A null result takes the else branch: a toast is shown and array_gercek stays empty.
            String jsonStr = sh.makeServiceCall(url);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    // Expected shape: a top-level object with array kanallar, where each element
                    // has channel_name and a kanal_kaynak array of objects with channel_format and
                    // channel_Url.
                    JSONArray kanallar = jsonObj.getJSONArray("kanallar");
                    for (int i = 0; i < kanallar.length(); i++) {
                        JSONObject android = kanallar.getJSONObject(i);
                        String channel_name = android.getString("channel_name");
                        JSONArray replay_source = android.getJSONArray("kanal_kaynak");
                        array_format = null;
                        array_format = new ArrayList<CanalaAdapter2>(replay_source.length());
                        for (int j = 0; j < replay_source.length(); j++) {
                            JSONObject rep_data = replay_source.getJSONObject(j);
                            String channel_format = rep_data.getString("channel_format");
                            String channel_Url = rep_data.getString("channel_Url");
                            array_format.add(new CanalaAdapter2(channel_format, channel_Url));
                        }
                        // A channel is added only after all of its sources have parsed, so a
                        // failing source drops the whole channel.
                        array_gercek.add(new CanalaAdapter1(channel_name, array_format));
                    }
                } catch (final JSONException e) {
                    // A toast must be shown on the UI thread, while doInBackground runs on a
                    // worker thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(),
                                    "Json parsing error: ", Toast.LENGTH_LONG)
                                    .show();
                        }
                    });
                }
            } else {
                Canalenazionale.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(),
                                "Couldn't get json from server. Check LogCat for possible errors!",
                                Toast.LENGTH_LONG).show();
                    }
                });
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            // Names are copied in array_gercek order; after a failed download this is a
            // zero-length array and the list shows nothing.
            channelname = new String[array_gercek.size()];
            for (int i = 0; i < array_gercek.size(); ++i) {
                channelname[i] = array_gercek.get(i).getChannel_name();
            }
            Adapterlistview adaptery = new Adapterlistview(Canalenazionale.this, channelname);
            listView.setAdapter(adaptery);
        }

    }

    /**
     * Creates a 320x50 banner for the bannersmiddle placement, starts loading it and adds it to
     * the container. It must run after setContentView, since findViewById needs the inflated
     * layout.
     */
    public void bannerload() {
        topBanner = new BannerView(this, bannersmiddle, new UnityBannerSize(320, 50));
        topBanner.setListener(bannerListener);
        topBanner.load();
        topBannerView = findViewById(R.id.bannerunityadsContainer);
        topBannerView.addView(topBanner);
    }

    /**
     * Every callback is empty, so banner events start no action in this screen.
     */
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
}
