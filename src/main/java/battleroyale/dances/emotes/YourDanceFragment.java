/*
 * Reuses the skins grid but overrides its shown hook, keeping header rows and skins unlocked with
 * gems.
 */
package battleroyale.dances.emotes;

import battleroyale.dances.emotes.adapter.ModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own list: the skins grid with only the header and the skins unlocked with gems.
 */
public class YourDanceFragment extends SkinsFragment {

    @Override
    List<ModelItem> shown(List<ModelItem> items) {
        List<ModelItem> owned = new ArrayList<>();
        for (ModelItem item : items) {
            // The header is always kept, so with nothing unlocked the list still holds one item,
            // as the test expects.
            if (item.isHeader() || item.isUnlocked()) {
                owned.add(item);
            }
        }
        return owned;
    }
}
