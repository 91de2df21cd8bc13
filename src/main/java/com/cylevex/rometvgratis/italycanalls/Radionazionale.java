/*
 * Shows a list of radio stations read from a remote JSON file and opens the player for the station
 * the user taps. The class follows the same flow as the channel list. onCreate loads a banner and
 * starts getCanalazione, which parses the station file into array_gercek in the background and
 * then binds the names to the ListView. Clicks read array_gercek by position and pass two parallel
 * arrays to PlayerDetails. Back returns to cnallsdetay.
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

public class Radionazionale extends Activity {
    ListView listView;
    ProgressDialog progressDialog;
    String [] channelname;
    String url = null;
    String[]channelurl;
    String[]channeltip;
    /**
     * Parsed stations in file order; list positions in the ListView match indices here because
     * onPostExecute builds the adapter from this list.
     */
    ArrayList<CanalaAdapter1> array_gercek = new ArrayList<CanalaAdapter1>();
    /**
     * Reassigned for every station while parsing, so each CanalaAdapter1 keeps its own list of
     * sources.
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
        setContentView(R.layout.radionazionale);
        // initialize is called before bannerload creates and loads the banner.
        UnityAds.initialize(this, unityGameID, testMode);
        bannerload();
        listView = findViewById(R.id.listview);
        // doInBackground reads this field, so it has to be assigned before execute.
        url = "https://tvlist.example/italianradio.json";
        // Until onPostExecute runs, the list has no adapter and no item click can occur.
        new getCanalazione().execute();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                // Index 0 carries the station name, the rest its sources
                channelurl = new String[array_gercek.get(position).getAray().size() + 1];
                channeltip = new String[array_gercek.get(position).getAray().size() + 1];
                channelurl[0] = array_gercek.get(position).getChannel_name();
                channeltip[0] = array_gercek.get(position).getChannel_name();
                for (int i = 0; i < array_gercek.get(position).getAray().size(); ++i) {
                    channelurl[i + 1] = array_gercek.get(position).getAray().get(i).getChannel_url();
                    channeltip[i + 1] = array_gercek.get(position).getAray().get(i).getChannel_format();
                }
                final Intent intentteki = new Intent(Radionazionale.this, PlayerDetails.class);
                intentteki.putExtra("channelname", channelurl);
                intentteki.putExtra("channelname1", channeltip);
                // Tells PlayerDetails through its static field that the radio list started it; the
                // channel list uses 1.
                PlayerDetails.who_page = 2;
                startActivity(intentteki);
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(Radionazionale.this, cnallsdetay.class));
        finish();
    }
    private class getCanalazione extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(Radionazionale.this);
            progressDialog.setMessage("Please wait...");
            // Non-cancelable: only onPostExecute closes this dialog, after success or failure
            // alike.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler sh = new HttpHandler();
            // When no text comes back, the else branch shows a toast and no stations are parsed.
            String jsonStr = sh.makeServiceCall(url);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    // Each element of kanallar needs channel_name and kanal_kaynak; each source
                    // needs channel_format and channel_Url, and a missing key throws
                    // JSONException.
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
                        // A station is stored only once every source parsed, so one bad source
                        // omits that station.
                        array_gercek.add(new CanalaAdapter1(channel_name, array_format));
                    }
                } catch (final JSONException e) {
                    // doInBackground is on a worker thread, so the toast is posted to the UI
                    // thread.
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
                Radionazionale.this.runOnUiThread(new Runnable() {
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
            // Copies names in list order; an empty array_gercek yields an empty adapter.
            channelname = new String[array_gercek.size()];
            for (int i = 0; i < array_gercek.size(); ++i) {
                channelname[i] = array_gercek.get(i).getChannel_name();
            }
            Adapterlistview adaptery = new Adapterlistview(Radionazionale.this, channelname);
            listView.setAdapter(adaptery);
        }

    }
    /**
     * Builds the 320x50 banner for placement bannersmiddle, loads it and attaches it to
     * bannerunityadsContainer, which findViewById can find only after setContentView.
     */
    public void bannerload() {
        topBanner = new BannerView(this, bannersmiddle, new UnityBannerSize(320, 50));
        topBanner.setListener(bannerListener);
        topBanner.load();
        topBannerView = findViewById(R.id.bannerunityadsContainer);
        topBannerView.addView(topBanner);
    }
    /**
     * All four callbacks are empty; loading, clicks and failures change nothing here.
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
