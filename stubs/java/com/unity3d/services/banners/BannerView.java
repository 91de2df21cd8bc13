/*
 * Stand-in for the Unity Ads banner (see com.unity3d.ads.UnityAds): an empty view, since no ad
 * server exists here, whose load reports a failure to its listener.
 */
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.View;

public class BannerView extends View {
    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerAdView);
    }

    private final String placementId;
    private final UnityBannerSize size;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) {
            listener.onBannerFailedToLoad(this, new BannerErrorInfo(
                    "No " + size.getWidth() + "x" + size.getHeight() + " banner for " + placementId));
        }
    }
}
