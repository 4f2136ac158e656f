/*
 * Builds a fixed catalogue of emote entries, grouped by season from Season 5 down to Season 2, and
 * shows it in a three-column grid. onCreateView inflates emotes_fragment, and onViewCreated fills
 * the list in display order, wraps it in a DataAdapter and sets a GridLayoutManager whose span
 * lookup asks that adapter for each position's view type. HEADER positions span the full row and
 * ITEM_LIST positions take one cell, so each season's emotes start on a fresh row below its season
 * entry. The list, adapter and manager are local, so they are rebuilt whenever the view is
 * recreated.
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

public class EmotesFragment extends Fragment {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The inflated view is returned unattached; the fragment manager places it in the container,
     * and attaching it here too would give it two parents.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.emotes_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Add order is display order: four season groups with 46 emotes and 4 season entries, 50
        // positions in all, and no Season 1 group as the dances screen has.
        List<ModelItem> modelItemList = new ArrayList<>();

        // A season entry is built from true, its label and -1, with no drawable or raw resource;
        // the emote entries that follow each take a name, a drawable and a raw resource.
        ModelItem season5 = new ModelItem(true, "Season 5", -1);
        ModelItem battlecall = new ModelItem("Battle Call", R.drawable.battlecall, R.raw.battlecall);
        ModelItem firstpump = new ModelItem("First Pump", R.drawable.fistpump, R.raw.firstpump);
        ModelItem hitchhiker = new ModelItem("Hitchhiker", R.drawable.hitchhiker, R.raw.hitchhiker);
        ModelItem myidol = new ModelItem("My Idol!", R.drawable.myidol, R.raw.myidol);
        ModelItem vivacious = new ModelItem("Vivacious", R.drawable.vivacious, R.raw.vivacious);
        ModelItem onTheHook = new ModelItem("On The Hook", R.drawable.onthehook, R.raw.onthehook);
        ModelItem flippin = new ModelItem("Flippin Incredible", R.drawable.flippinincredible, R.raw.flippinincredible);
        ModelItem infiniteDab = new ModelItem("Infinite Dab", R.drawable.infinitedab, R.raw.infinitedab);
        ModelItem calculated = new ModelItem("Calculated", R.drawable.calculated, R.raw.calculated);
        ModelItem yourAwesome = new ModelItem("Your Awesome", R.drawable.youreawesome, R.raw.youreawesome);
        ModelItem genDab = new ModelItem("Gentleman's Dab", R.drawable.gentlemansdab, R.raw.gentlemansdab);

        // Season 5 has eleven emotes; with three per row, if its entry is a header, they fill
        // three full rows and two cells of a fourth.
        modelItemList.add(season5);
        modelItemList.add(battlecall);
        modelItemList.add(firstpump);
        modelItemList.add(hitchhiker);
        modelItemList.add(myidol);
        modelItemList.add(vivacious);
        modelItemList.add(onTheHook);
        modelItemList.add(flippin);
        modelItemList.add(infiniteDab);
        modelItemList.add(calculated);
        modelItemList.add(yourAwesome);
        modelItemList.add(genDab);

        // Season 4 is the largest group, seventeen emotes: five full rows of three plus a row of
        // two, before Season 3 wraps onto its own row.
        ModelItem season4 = new ModelItem(true, "Season 4", -1);
        ModelItem rocketSpinner = new ModelItem("Rocket Spinner", R.drawable.rocketspinner, R.raw.rocketspinner);
        ModelItem bringIt = new ModelItem("Bring It", R.drawable.bringit, R.raw.bringit);
        ModelItem sparkler = new ModelItem("Sparkler", R.drawable.sparkler, R.raw.sparkler);
        ModelItem eagle = new ModelItem("Eagle", R.drawable.eagle, R.raw.eagle);
        ModelItem rawr = new ModelItem("Rawr", R.drawable.rawr, R.raw.rawr);
        ModelItem redCard = new ModelItem("Red Card", R.drawable.red_card, R.raw.redcard);
        ModelItem waterWork = new ModelItem("Water Works", R.drawable.waterworks, R.raw.waterworks);
        ModelItem laughItUp = new ModelItem("Laugh It Up", R.drawable.laughitup, R.raw.laughitup);
        ModelItem chicken = new ModelItem("Chicken", R.drawable.chicken, R.raw.chicken);
        ModelItem breakPoint = new ModelItem("Breaking Point", R.drawable.breakingpoint, R.raw.breakingpoint);
        ModelItem respect = new ModelItem("Respect", R.drawable.respect, R.raw.respect);
        ModelItem dip = new ModelItem("Dip", R.drawable.dip, R.raw.dip);
        ModelItem snap = new ModelItem("Snap", R.drawable.snap, R.raw.snap);
        ModelItem take14 = new ModelItem("Take 14", R.drawable.take14, R.raw.take14);
        ModelItem popcorn = new ModelItem("Popcorn", R.drawable.popcorn, R.raw.popcorn);
        ModelItem thumbDown = new ModelItem("Thumbs Down", R.drawable.thumbsdown, R.raw.thumbsdown);
        ModelItem thumbUp = new ModelItem("Thumbs Up", R.drawable.thumbsup, R.raw.thumbsup);

        // Each group is added right after its own entries are built, so moving a block of add
        // calls moves that whole season on screen.
        modelItemList.add(season4);
        modelItemList.add(rocketSpinner);
        modelItemList.add(bringIt);
        modelItemList.add(sparkler);
        modelItemList.add(eagle);
        modelItemList.add(rawr);
        modelItemList.add(redCard);
        modelItemList.add(waterWork);
        modelItemList.add(laughItUp);
        modelItemList.add(chicken);
        modelItemList.add(breakPoint);
        modelItemList.add(respect);
        modelItemList.add(dip);
        modelItemList.add(snap);
        modelItemList.add(take14);
        modelItemList.add(popcorn);
        modelItemList.add(thumbDown);
        modelItemList.add(thumbUp);

        // Season 3 holds ten emotes, which leaves a single emote, Face Palm, on the last row of
        // the group.
        ModelItem season3 = new ModelItem(true, "Season 3", -1);
        ModelItem jub = new ModelItem("Jubilation", R.drawable.jubilation, R.raw.jubilation);
        ModelItem salute = new ModelItem("Salute", R.drawable.salute, R.raw.salute);
        ModelItem makeItRain = new ModelItem("Make It Rain", R.drawable.makeitrain, R.raw.billet);
        ModelItem rocketRo = new ModelItem("Rocket Rodeo", R.drawable.rocketrodeo, R.raw.rocketrodeo);
        ModelItem click = new ModelItem("Click", R.drawable.click, R.raw.click);
        ModelItem rockPaper = new ModelItem("Rock Paper Scissor", R.drawable.rockpaperscissors, R.raw.rockpaperscissor);
        ModelItem flipSexy = new ModelItem("Flippin Sexy", R.drawable.flippinsexy, R.raw.flippinsexy);
        ModelItem confused = new ModelItem("Confused", R.drawable.confused, R.raw.confused);
        ModelItem brushyourshoulder = new ModelItem("Brush Your Shoulders", R.drawable.brushyourshoulders, R.raw.brushyoushoulders);
        ModelItem facePalm = new ModelItem("Face Palm", R.drawable.facepalm, R.raw.facepalm);

        modelItemList.add(season3);
        modelItemList.add(jub);
        modelItemList.add(salute);
        modelItemList.add(makeItRain);
        modelItemList.add(rocketRo);
        modelItemList.add(click);
        modelItemList.add(rockPaper);
        modelItemList.add(flipSexy);
        modelItemList.add(confused);
        modelItemList.add(brushyourshoulder);
        modelItemList.add(facePalm);

        // Season 2 closes the list with eight emotes, two full rows and a row of two.
        ModelItem season2 = new ModelItem(true, "Season 2", -1);
        ModelItem trueLove = new ModelItem("True Love", R.drawable.truelove, R.raw.truelove);
        ModelItem wave = new ModelItem("Wave", R.drawable.wave, R.raw.wave);
        ModelItem slowClap = new ModelItem("Slow Clap", R.drawable.slowclap, R.raw.slowclap);
        ModelItem pureSalt = new ModelItem("Pure Salt", R.drawable.puresalt, R.raw.puresalt);
        ModelItem kisskiss = new ModelItem("Kiss Kiss", R.drawable.kisskiss, R.raw.kisskiss);
        ModelItem dab = new ModelItem("Dab", R.drawable.dab, R.raw.dab);
        ModelItem gunShow = new ModelItem("Gun Show", R.drawable.gunshow, R.raw.muscle);
        ModelItem fingerGuns = new ModelItem("Finger Guns", R.drawable.fingerguns, R.raw.fingerguns);

        modelItemList.add(season2);
        modelItemList.add(trueLove);
        modelItemList.add(wave);
        modelItemList.add(slowClap);
        modelItemList.add(pureSalt);
        modelItemList.add(kisskiss);
        modelItemList.add(dab);
        modelItemList.add(gunShow);
        modelItemList.add(fingerGuns);
        // This id belongs to emotes_fragment and differs from the dances screen's; if it is absent
        // findViewById returns null and setAdapter throws.
        RecyclerView recyclerView = view.findViewById(R.id.emoteRecyclerView);
        // Final because the anonymous span lookup reads it; positions and view types must come
        // from the adapter that actually holds this list.
        final DataAdapter data = new DataAdapter(getActivity(), modelItemList);
        recyclerView.setAdapter(data);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Every span size returned below is measured against these three columns.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        // Worked trace, assuming season entries report HEADER: position 0 returns 3 and fills row
        // one, positions 1 to 3 return 1 each and share row two, and position 12, the Season 4
        // entry, returns 3 and starts its own row after Gentleman's Dab.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (data.getItemViewType(position)) {
                    case DataAdapter.HEADER:
                        // Uses getSpanCount rather than the literal 3 so headers stay full width
                        // if the column count is changed above.
                        return manager.getSpanCount();
                    case DataAdapter.ITEM_LIST:
                        return 1;
                    default:
                        return -1;
                }
            }
        });
        // The lookup is set before the manager is attached, so the first layout already places
        // headers and emotes correctly.
        recyclerView.setLayoutManager(manager);

    }
}
