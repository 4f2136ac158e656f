/*
 * Shows a splash layout while remote config is fetched, then always runs configDataSources,
 * whether or not the fetch succeeded. That step initializes the ads SDK and loads an interstitial
 * whose listener drives navigation. A successful load shows the ad at once, and either closing it
 * or a failed load starts MainActivity. So the splash stays on screen until one of those ad
 * callbacks arrives.
 */
package battleroyale.dances.emotes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;

public class Splashscreen extends Activity {
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * The listener in setupInterstitial reads this field to show the ad once it has loaded.
     */
    public InterstitialAd mInterstitialAd;
    String pagkageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        // getInstance returns the shared singleton, so values activated here are also visible to
        // MainActivity.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Define default config values. Defaults are used when fetched config values are not
        // available. Eg: if an error occurred fetching values from the server.
        Map<String, Object> defaultConfigMap = new HashMap<>();
        defaultConfigMap.put("appId", "appId");
        defaultConfigMap.put("userName", "userName");
        defaultConfigMap.put("banner", "userName");
        defaultConfigMap.put("interestial", "interestial");
        defaultConfigMap.put("rewardId", "rewardId");
        defaultConfigMap.put("timeConfig", 0);
        mFirebaseRemoteConfig.setDefaults(defaultConfigMap);

        // Set to true to allow for frequent refreshes i.e. bypass throttling and fetch each launch.
        // For production build this value should be set to false.
        FirebaseRemoteConfigSettings firebaseRemoteConfigSettings
                = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        mFirebaseRemoteConfig.setConfigSettings(firebaseRemoteConfigSettings);

        // The fetch is asynchronous, and all later work happens in its completion callback.
        fetch();
    }

    void fetch() {
        long cacheExpiration = 3600; // 1 hour in seconds.
        // If your app is using developer mode, cacheExpiration is set to 0, so each fetch will
        // retrieve values from the service.
        if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // Both branches go on to configDataSources. On failure, it works with
                        // default or earlier activated values.
                        if (task.isSuccessful()) {
                            mFirebaseRemoteConfig.activateFetched();
                            configDataSources();
                        } else {
                            configDataSources();
                        }
                    }
                });
    }

    private void configDataSources() {
        // Close when the remote config does not name this package.
        pagkageName = mFirebaseRemoteConfig.getString("userName");
        if (!pagkageName.equalsIgnoreCase(getPackageName())) {
            finish();
        }
        // The ads SDK must be initialized before the interstitial is created and loaded.
        MobileAds.initialize(this, mFirebaseRemoteConfig.getString("appId"));

        // setupInterstitial creates the ad and its listener, which loadInterstitialAd needs before
        // it can request a load.
        setupInterstitial();
        loadInterstitialAd();
    }

    private void setupInterstitial() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(mFirebaseRemoteConfig.getString("interestial"));
        // The listener is attached before any load starts, so no load callback can arrive without
        // it.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad is shown as soon as it has loaded. Navigation then waits for onAdClosed.
                mInterstitialAd.show();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Closing the ad moves on to MainActivity. The splash is not finished, so it stays
                // on the back stack.
                showMainActivity();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // A failed load also moves on, so the app does not stay stuck on the splash.
                showMainActivity();
            }
        });
    }

    private void loadInterstitialAd() {
        if (!mInterstitialAd.isLoading() || !mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    private void showMainActivity() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // startActivity is called on this activity, so the intent needs no new-task flag even
        // though it was built with the application context.
        startActivity(intent);
    }
}
