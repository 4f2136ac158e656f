/*
 * Builds a fixed catalogue of dance entries, grouped by season from newest to oldest, and shows it
 * in a three-column grid once the fragment's view exists. onCreateView only inflates the layout,
 * and onViewCreated fills a list in display order, hands it to a DataAdapter and installs a
 * GridLayoutManager. The layout manager's span lookup asks that same adapter for each position's
 * view type, so a HEADER row fills the whole width and an ITEM_LIST entry fills one cell. Nothing
 * is kept in fields, so the list and adapter are rebuilt each time the view is recreated.
 */
package battleroyale.dances.emotes;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import battleroyale.dances.emotes.adapter.DataAdapter;
import battleroyale.dances.emotes.adapter.ModelItem;

import java.util.ArrayList;
import java.util.List;

public class DancesFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself; attaching it here as well would give the view two parents.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dances_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order of the add calls below is the order on screen: each season entry comes first,
        // then that season's dances, with Season 5 at the top and Season 1 at the bottom, 39
        // entries in all.
        List<ModelItem> modelItemList = new ArrayList<>();
        // Entries built from true, a season label and -1 start each group and carry no drawable or
        // raw resource, unlike the three-argument dance entries that follow.
        ModelItem season5 = new ModelItem(true, "Season 5", -1);
        // Each dance entry pairs a display name with a drawable resource and a raw resource from
        // R; both ids are checked at compile time, so a missing resource fails the build rather
        // than the screen.
        ModelItem breakDown = new ModelItem("Breakdown", R.drawable.breakdown, R.raw.breakdown);
        ModelItem twist = new ModelItem("Twist", R.drawable.twist, R.raw.twist);
        ModelItem swipeIt = new ModelItem("Swipe It", R.drawable.swipeit, R.raw.swipeit);
        ModelItem hula = new ModelItem("Hula", R.drawable.hula, R.raw.hula);
        ModelItem trueHeart = new ModelItem("True Heart", R.drawable.trueheart, R.raw.trueheart);

        modelItemList.add(season5);
        modelItemList.add(breakDown);
        modelItemList.add(twist);
        modelItemList.add(swipeIt);
        modelItemList.add(hula);
        modelItemList.add(trueHeart);

        ModelItem season4 = new ModelItem(true, "Season 4", -1);
        ModelItem kickUps = new ModelItem("Kick Ups", R.drawable.kick_ups, R.raw.kickups);
        ModelItem popLock = new ModelItem("Pop Lock", R.drawable.pop_lock, R.raw.poplock);
        ModelItem rambunctious = new ModelItem("Rambunctious", R.drawable.rambunctious, R.raw.rambunctious);
        ModelItem baller = new ModelItem("Baller", R.drawable.baller, R.raw.baller);
        ModelItem zany = new ModelItem("Zany", R.drawable.zany, R.raw.zany);
        ModelItem starPower = new ModelItem("Star Power", R.drawable.popstar, R.raw.popstar);
        ModelItem boneless = new ModelItem("Boneless", R.drawable.boneless, R.raw.boneless);
        ModelItem freestylin = new ModelItem("Freestylin", R.drawable.freestylin, R.raw.freestyle);
        ModelItem grooveJam = new ModelItem("Groove Jam", R.drawable.groovejam, R.raw.groovejam);
        ModelItem hype = new ModelItem("Hype", R.drawable.hype, R.raw.hype);
        ModelItem orangeJus = new ModelItem("Orange Justice", R.drawable.orangejustice, R.raw.orangejustice);
        ModelItem tidy = new ModelItem("Tidy", R.drawable.tidy, R.raw.tidy);

        // Season 4 is the largest group here, with twelve dances after its season entry.
        modelItemList.add(season4);
        modelItemList.add(kickUps);
        modelItemList.add(popLock);
        modelItemList.add(rambunctious);
        modelItemList.add(baller);
        modelItemList.add(zany);
        modelItemList.add(starPower);
        modelItemList.add(boneless);
        modelItemList.add(freestylin);
        modelItemList.add(grooveJam);
        modelItemList.add(hype);
        modelItemList.add(orangeJus);
        modelItemList.add(tidy);

        ModelItem season3 = new ModelItem(true, "Season 3", -1);
        ModelItem disco = new ModelItem("Disco Fever", R.drawable.discofever, R.raw.discodance);
        ModelItem bestMates = new ModelItem("Best Mates", R.drawable.best_mates, R.raw.bestmates);
        ModelItem flapper = new ModelItem("Flapper", R.drawable.flapper, R.raw.flapper);
        ModelItem hoote = new ModelItem("Hootenanny", R.drawable.hootenany, R.raw.hootnanny);
        ModelItem reanimated = new ModelItem("Reanimated", R.drawable.reanimated, R.raw.reanimated);
        ModelItem rockout = new ModelItem("Rock Out", R.drawable.rockout, R.raw.rockout);
        ModelItem takeL = new ModelItem("Take The L", R.drawable.takethel, R.raw.takethel);
        ModelItem robot = new ModelItem("The Robot", R.drawable.therobot, R.raw.therobot);
        ModelItem wigge = new ModelItem("Wiggle", R.drawable.wiggle, R.raw.wiggle);
        ModelItem stepUp = new ModelItem("Step It Up", R.drawable.stepitup, R.raw.stepitup);
        ModelItem squat = new ModelItem("Squat Kick", R.drawable.squatkick, R.raw.squatkick);

        modelItemList.add(season3);
        modelItemList.add(disco);
        modelItemList.add(bestMates);
        modelItemList.add(flapper);
        modelItemList.add(hoote);
        modelItemList.add(reanimated);
        modelItemList.add(rockout);
        modelItemList.add(takeL);
        modelItemList.add(robot);
        modelItemList.add(wigge);
        modelItemList.add(stepUp);
        modelItemList.add(squat);

        ModelItem season2 = new ModelItem(true, "Season 2", -1);
        ModelItem breakin = new ModelItem("Breakin", R.drawable.breakin, R.raw.breakin);
        ModelItem shuffle = new ModelItem("Electro Shuffle", R.drawable.electroshuffle, R.raw.electroshuffle);
        ModelItem floss = new ModelItem("Floss", R.drawable.floss, R.raw.floss);
        ModelItem fresh = new ModelItem("Fresh", R.drawable.fresh, R.raw.fresh);
        ModelItem ridePony = new ModelItem("Ride The Pony", R.drawable.ridethepony, R.raw.ridethepony);


        modelItemList.add(season2);
        modelItemList.add(breakin);
        modelItemList.add(shuffle);
        modelItemList.add(floss);
        modelItemList.add(fresh);
        modelItemList.add(ridePony);

        // Season 1 holds a single dance, so if its season entry is a header, Dance Moves sits
        // alone in the first cell of the last row.
        ModelItem season1 = new ModelItem(true, "Season 1", -1);
        ModelItem danceMove = new ModelItem("Dance Moves", R.drawable.dancemoves, R.raw.dancesmoves);

        modelItemList.add(season1);
        modelItemList.add(danceMove);

        // The id must exist in dances_fragment; findViewById returns null otherwise and the
        // setAdapter call below throws.
        RecyclerView recyclerView = view.findViewById(R.id.dancesRecyclerView);
        // Declared final because the anonymous SpanSizeLookup below reads it; the lookup must
        // consult this same adapter so its spans match the rows the adapter builds.
        final DataAdapter data = new DataAdapter(getActivity(), modelItemList);
        recyclerView.setAdapter(data);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Three spans per row; the lookup measures every entry in these spans.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        // Worked trace, assuming season entries report HEADER: Season 5 takes a full row,
        // Breakdown, Twist and Swipe It fill the next row, Hula and True Heart use two cells of
        // the following one, and Season 4 needs all three spans, so it wraps to a new row and
        // leaves one empty cell.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (data.getItemViewType(position)) {
                    case DataAdapter.HEADER:
                        // Reading getSpanCount instead of a literal 3 keeps headers full width if
                        // the span count changes.
                        return manager.getSpanCount();
                    case DataAdapter.ITEM_LIST:
                        return 1;
                    default:
                        return -1;
                }
            }
        });
        // The lookup is installed before the manager is attached, so the first layout pass already
        // uses the header and item spans.
        recyclerView.setLayoutManager(manager);


    }

}
