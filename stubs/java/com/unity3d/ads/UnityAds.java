/*
 * Stand-in for the Unity Ads SDK, which no registry here serves. No ad server exists here, so no
 * ad is ever ready and a show reports an error to every listener. Only the members the app calls.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public final class UnityAds {
    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    private static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode) {
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
        for (IUnityAdsListener listener : listeners.toArray(new IUnityAdsListener[0])) {
            listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "No ad is ready for " + placementId);
        }
    }
}
