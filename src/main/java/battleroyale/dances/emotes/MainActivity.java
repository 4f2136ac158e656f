/*
 * Runs the main screen: three tab buttons swap a new fragment into the container, two toolbar
 * areas open dialogs, and the gem and experience counters come from the preferences that MyApp
 * holds. Remote config gets defaults and is then fetched. Only a successful fetch runs
 * configDataSources, which adds the banner and the interstitial, so until then mInterstitialAd is
 * null and showAds does nothing. The rewarded video ad follows the activity's resume, pause and
 * destroy, loads again after each close, and on completion adds 100 gems and 50 experience to both
 * the screen and the stored values.
 */
package battleroyale.dances.emotes;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Tab buttons. Exactly one is marked selected at a time, both in onCreate and in each tab's
     * click listener.
     */
    Button dances;
    Button emotes;
    Button skins;

    /**
     * Holds the "userName" config value, which is compared with the running package name.
     */
    String pagkageName;
    private TextView tvGem;
    private TextView tvLevel;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Stays null until a successful fetch reaches setupInterstitial, and showAds checks for that
     * before use.
     */
    public InterstitialAd mInterstitialAd;
    public RewardedVideoAd mRewardedVideoAd;
    /**
     * Epoch milliseconds of the last interstitial shown. Starting at 0 lets the first showAds call
     * pass the interval check, unless timeConfig is larger than the current epoch time.
     */
    long lastTimeShowAds = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        skins = this.findViewById(R.id.skins);
        dances = this.findViewById(R.id.dances);
        emotes = this.findViewById(R.id.emotes);
        // Dances starts out selected to match the DancesFragment placed in the container below.
        dances.setSelected(true);
        emotes.setSelected(false);
        skins.setSelected(false);

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Define default config values. Defaults are used when fetched config values are not
        // available. Eg: if an error occurred fetching values from the server.
        Map<String, Object> defaultConfigMap = new HashMap<>();
        // These are the keys read later. A "timeConfig" of 0 means showAds puts no minimum gap
        // between interstitials.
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

        // The fetch is asynchronous, so everything below runs before its result arrives.
        fetch();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        DancesFragment dancesFragment = new DancesFragment();
        fragmentTransaction.replace(R.id.container, dancesFragment);
        // Each fragment swap goes on the back stack, so Back steps through earlier screens.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

        // This activity is the rewarded ad listener. The load below reads "rewardId" before the
        // fetch has finished, so it gets the default or an earlier activated value.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // MyApp.onCreate seeds both keys to 0, so these 0 defaults only matter if that seeding has
        // not happened.
        int gem = MyApp.getmPreferences().getInt(MyApp.GEM, 0);
        int exp = MyApp.getmPreferences().getInt(MyApp.EXP, 0);
        tvGem = findViewById(R.id.gem);
        tvGem.setText(String.valueOf(gem));

        tvLevel = findViewById(R.id.expLevel);
        // Shows the raw experience count, with no level worked out from it.
        tvLevel.setText(String.valueOf(exp));
    }

    void fetch() {
        // Cached values younger than this are reused instead of being fetched again.
        long cacheExpiration = 3600; // 1 hour in seconds.
        // If your app is using developer mode, cacheExpiration is set to 0, so each fetch will
        // retrieve values from the service.
        if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        // Because the listener is tied to this activity, the task API drops it when the activity
        // stops.
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // If the fetch fails, this activity gets no banner and no interstitial.
                        if (task.isSuccessful()) {
                            // Activating the fetched values makes them visible to getString and
                            // getLong. Without it, the reads below would still see defaults or
                            // earlier activated values.
                            mFirebaseRemoteConfig.activateFetched();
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
        // The ads SDK is initialized with the configured app id before any ad view is built.
        MobileAds.initialize(this, mFirebaseRemoteConfig.getString("appId"));
        LinearLayout linearLayout = findViewById(R.id.toolbar);
        // The banner is created in code and added to the toolbar layout each time this method
        // runs.
        final AdView mAdViewSmall = new AdView(this);
        mAdViewSmall.setAdSize(AdSize.BANNER);
        mAdViewSmall.setAdUnitId(mFirebaseRemoteConfig.getString("banner"));
        linearLayout.addView(mAdViewSmall);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdViewSmall.loadAd(adRequest);

        // setupInterstitial must run first, because loadInterstitialAd uses the mInterstitialAd it
        // creates.
        setupInterstitial();
        loadInterstitialAd();
    }

    private void setupInterstitial() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(mFirebaseRemoteConfig.getString("interestial"));
    }

    private void loadInterstitialAd() {
        if (!mInterstitialAd.isLoading() || !mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Shows the interstitial at most once per timeConfig milliseconds. For example, with
     * timeConfig 60000 and a last show at 1000000, a call at 1030000 gives a gap of 30000, so
     * nothing is shown. A call at 1070000 gives 70000, so the ad is shown and the time is reset.
     */
    public void showAds() {
        if(mInterstitialAd != null) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            if (currentTime - lastTimeShowAds > mFirebaseRemoteConfig.getLong("timeConfig")) {
                mInterstitialAd.show();
                lastTimeShowAds = currentTime;
            }
        }
    }

    private void showMainActivity() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The listeners are attached again on every resume. setOnClickListener keeps only one listener
     * per view, so earlier ones are replaced rather than stacked.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The rewarded ad is resumed here and paused in onPause, matching the activity lifecycle.
        mRewardedVideoAd.resume(this);
        skins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "First Version Release, It will be updated more and more", Toast.LENGTH_LONG).show();
                dances.setSelected(false);
                emotes.setSelected(false);
                skins.setSelected(true);

                // Each click builds a new fragment that replaces whatever is in the container.
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                SkinsFragment skinsFragment = new SkinsFragment();
                fragmentTransaction.replace(R.id.container, skinsFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        dances.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dances.setSelected(true);
                emotes.setSelected(false);
                skins.setSelected(false);

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                DancesFragment dancesFragment = new DancesFragment();
                fragmentTransaction.replace(R.id.container, dancesFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        emotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emotes.setSelected(true);
                dances.setSelected(false);
                skins.setSelected(false);

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                EmotesFragment emotesFragment = new EmotesFragment();
                fragmentTransaction.replace(R.id.container, emotesFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        // Opens YourDanceFragment without changing which tab button is marked selected.
        findViewById(R.id.selected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                YourDanceFragment yourDanceFragment = new YourDanceFragment();

                fragmentTransaction.replace(R.id.container, yourDanceFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        findViewById(R.id.llSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // DialogFragment.show with a transaction commits that transaction itself, so there
                // is no commit call here.
                MenuDialog menuDialog = new MenuDialog();
                menuDialog.show(fragmentTransaction, "menu_dialog");
            }
        });

        findViewById(R.id.llAddGem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Shown the same way as the menu dialog, under the tag "reward_dialog".
                RewardGemDialog rewardGemDialog = new RewardGemDialog();
                rewardGemDialog.show(fragmentTransaction, "reward_dialog");
            }
        });
    }

    @Override
    public void onPause() {
        // The rewarded ad is paused before the activity itself pauses.
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The rewarded ad is released before the activity is destroyed.
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Each close starts a new load, so another rewarded video can be ready.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem reward) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    /**
     * The reward is granted here on completion, not in onRewarded. For example, stored values of
     * 200 gems and 30 experience become 300 and 80. The counters on screen are updated first, and
     * then both values are written with apply. apply changes the in-memory preferences at once and
     * writes to disk in the background.
     */
    @Override
    public void onRewardedVideoCompleted() {
        int gem = MyApp.getmPreferences().getInt(MyApp.GEM, 0);
        int exp = MyApp.getmPreferences().getInt(MyApp.EXP, 0);
        gem += 100;
        exp += 50;
        tvGem.setText(String.valueOf(gem));
        tvLevel.setText(String.valueOf(exp));

        SharedPreferences.Editor preferencesEditor = MyApp
                .getmPreferences()
                .edit();
        preferencesEditor.putInt(MyApp.GEM, gem);
        preferencesEditor.putInt(MyApp.EXP, exp);
        preferencesEditor.apply();
    }

    private void loadRewardedVideoAd() {
        // Reads the current "rewardId", which is the default until a fetched value has been
        // activated.
        mRewardedVideoAd.loadAd(mFirebaseRemoteConfig.getString("rewardId"),
                new AdRequest.Builder().build());
    }
}
