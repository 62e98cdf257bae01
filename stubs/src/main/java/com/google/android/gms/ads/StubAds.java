// Stand-in for the Google Mobile Ads SDK (play-services-ads, 23.x API shape), written from this
// app's calls only. Loads succeed at once (unless StubAds says otherwise) and call back on the main
// thread; nothing is fetched from a network.
// StubAds holds the test hooks (setFailLoads, getRequestedAdUnitIds,
// getShownAdUnitIds, reset) and the behaviour shared by the stand-in ad classes.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import com.google.android.gms.ads.rewarded.RewardItem;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class StubAds {
    /** Placeholder ad colours: a pale amber box with dark brown text, readable and unlike app UI. */
    public static final int PLACEHOLDER_BACKGROUND = Color.rgb(0xFF, 0xF3, 0xC4);
    public static final int PLACEHOLDER_TEXT = Color.rgb(0x5D, 0x43, 0x00);

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<String> requested = new ArrayList<>();
    private static final List<String> shown = new ArrayList<>();
    private static volatile boolean failLoads;

    private StubAds() {
    }

    // --- test hooks ---------------------------------------------------------------------------

    /** While true every ad load fails with "No fill." */
    public static void setFailLoads(boolean fail) {
        failLoads = fail;
    }

    /** Ad unit ids of every load request, in order. */
    public static synchronized List<String> getRequestedAdUnitIds() {
        return new ArrayList<>(requested);
    }

    /** Ad unit ids of every full-screen ad shown, in order. */
    public static synchronized List<String> getShownAdUnitIds() {
        return new ArrayList<>(shown);
    }

    public static synchronized void reset() {
        failLoads = false;
        requested.clear();
        shown.clear();
    }

    // --- shared by the stand-in ad classes ----------------------------------------------------

    /** Records a load request; returns the error it fails with, or null when it loads. */
    public static LoadAdError checkLoad(String adUnitId) {
        synchronized (StubAds.class) {
            requested.add(String.valueOf(adUnitId));
        }
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError("Invalid ad unit ID: empty.");
        }
        if (failLoads) {
            return new LoadAdError("No fill.");
        }
        return null;
    }

    public static void post(Runnable action) {
        MAIN.post(action);
    }

    /**
     * Shows a full-screen ad: showed, impression, the reward (for rewarded ads) and dismissed, in
     * that order on the main thread. The callback is read when each event happens, so one set
     * after show() still receives them. Returns false when the ad was already shown.
     */
    public static boolean showFullScreen(final String adUnitId, final Activity activity, boolean alreadyShown,
            final Supplier<FullScreenContentCallback> callback, final Runnable reward) {
        final AdError failure;
        if (alreadyShown) {
            failure = new AdError("The ad has already been shown.");
        } else if (activity == null || activity.isFinishing()) {
            failure = new AdError("The ad can not be shown without an active activity.");
        } else {
            failure = null;
        }
        MAIN.post(() -> {
            if (failure != null) {
                FullScreenContentCallback now = callback.get();
                if (now != null) {
                    now.onAdFailedToShowFullScreenContent(failure);
                }
                return;
            }
            synchronized (StubAds.class) {
                shown.add(adUnitId);
            }
            FullScreenContentCallback now = callback.get();
            if (now != null) {
                now.onAdShowedFullScreenContent();
                now.onAdImpression();
            }
            if (reward != null) {
                reward.run();
            }
            now = callback.get();
            if (now != null) {
                now.onAdDismissedFullScreenContent();
            }
        });
        return failure == null;
    }

    /** The reward every stand-in rewarded ad grants. */
    public static RewardItem reward() {
        return new RewardItem() {
            @Override
            public int getAmount() {
                return 1;
            }

            @Override
            public String getType() {
                return "reward";
            }
        };
    }

    /** A placeholder box with a label, standing for the creative of a banner or native ad. */
    public static TextView placeholder(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(PLACEHOLDER_BACKGROUND);
        view.setTextColor(PLACEHOLDER_TEXT);
        return view;
    }
}
