/*
 * Owns the app-wide preferences store. onCreate opens a private preferences file and seeds GEM and
 * EXP to 0 on first run, and a static getter shares that store with the activities and fragments
 * that read and write it.
 */
package battleroyale.dances.emotes;

import android.app.Application;
import android.content.SharedPreferences;

public class MyApp extends Application {
    private String sharedPrefFile = "hellosharedprefs";
    public static final String GEM = "GEM";
    public static final String EXP = "EXP";
    private static SharedPreferences mPreferences;
    @Override
    public void onCreate() {
        super.onCreate();
        mPreferences = getSharedPreferences(sharedPrefFile,
                MODE_PRIVATE);
        // If either key is missing, both are written as 0, so an existing value of the other key
        // is reset too. For example, GEM 300 with no EXP becomes GEM 0.
        if(!mPreferences.contains(GEM) || !mPreferences.contains(EXP)) {
            SharedPreferences.Editor preferencesEditor = mPreferences.edit();
            preferencesEditor.putInt(GEM, 0);
            preferencesEditor.putInt(EXP, 0);
            preferencesEditor.apply();
        }
    }

    /**
     * The store is set only in onCreate, so this returns null before the application has been
     * created.
     */
    public static SharedPreferences getmPreferences() {
        return mPreferences;
    }
}
