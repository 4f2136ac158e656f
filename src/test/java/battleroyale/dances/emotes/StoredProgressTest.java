/*
 * Tests the stored progress. On start-up MyApp seeds the gem and experience counters in the shared
 * preferences. UserData adds gems and experience to its totals.
 */
package battleroyale.dances.emotes;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import battleroyale.dances.emotes.data.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoredProgressTest {

    @Test
    public void appSeedsBothCountersWhenEitherIsMissingAndKeepsThemOtherwise() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        SharedPreferences preferences = MyApp.getmPreferences();

        // Only the gem counter is present, so onCreate resets both: the stored 5 becomes 0 and the
        // missing experience becomes 0.
        preferences.edit().clear().putInt(MyApp.GEM, 5).commit();
        app.onCreate();
        // A default of -1 tells a missing key apart from a stored 0.
        assertEquals(0, MyApp.getmPreferences().getInt(MyApp.GEM, -1));
        assertEquals(0, MyApp.getmPreferences().getInt(MyApp.EXP, -1));

        preferences.edit().putInt(MyApp.GEM, 5).putInt(MyApp.EXP, 7).commit();
        // With both keys present, a second onCreate on the same application keeps the stored 5 and
        // 7.
        app.onCreate();
        assertEquals(5, MyApp.getmPreferences().getInt(MyApp.GEM, -1));
        assertEquals(7, MyApp.getmPreferences().getInt(MyApp.EXP, -1));
    }

    @Test
    public void addValuesAddsToBothTotals() {
        UserData userData = new UserData();
        userData.setGem(10);
        userData.setExp(3);
        // The first argument goes to gems and the second to experience: 10 + 5 = 15 and 3 + 20 =
        // 23.
        userData.addValues(5, 20);
        assertEquals(15, userData.getGem());
        assertEquals(23, userData.getExp());
    }
}
