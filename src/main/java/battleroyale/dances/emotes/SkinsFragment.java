/*
 * Builds the skins grid. onViewCreated creates a header item and a fixed list of skin items, marks
 * an item unlocked when the shared preferences hold a non-empty string under its name, passes the
 * list through shown, and binds the result to a DataAdapter in a three-column grid. A span lookup
 * lets header rows fill the whole row while each skin takes one column.
 */
package battleroyale.dances.emotes;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import battleroyale.dances.emotes.adapter.DataAdapter;
import battleroyale.dances.emotes.adapter.ModelItem;

import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class SkinsFragment extends Fragment {
    private Bus mBus = RxBus.get();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The toast appears every time the view is created, including when the fragment comes back
        // from the back stack.
        Toast.makeText(getActivity(), "You should be collect GEM coin to unlock video to watching", Toast.LENGTH_LONG).show();
        return inflater.inflate(R.layout.skins_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view,
                                 @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<ModelItem> modelItemList = new ArrayList<>();
        SharedPreferences sharedPreferences = MyApp.getmPreferences();
        // The header item uses the constructor that takes a boolean first and passes -1 for both
        // drawables. It still goes through the same unlock check as the skins.
        ModelItem skinsSet = new ModelItem(true, "Skins Set", -1, -1, false);
        // An item counts as unlocked when the key has any non-empty string. A missing key returns
        // the "" default, so the item stays locked.
        if(!sharedPreferences.getString(skinsSet.getName(), "").isEmpty()) {
            skinsSet.setUnlocked(true);
        }

        // Each skin item passes its display name, which is also its preference key, two drawables,
        // false, and a number.
        ModelItem omen = new ModelItem("Omen", R.drawable.skin127, R.drawable.fullskin127, false, 700);
        if(!sharedPreferences.getString(omen.getName(), "").isEmpty()) {
            omen.setUnlocked(true);
        }

        ModelItem omega = new ModelItem("Omega", R.drawable.skin11, R.drawable.fullskin11, false, 100);
        if(!sharedPreferences.getString(omega.getName(), "").isEmpty()) {
            omega.setUnlocked(true);
        }

        ModelItem tricera_ops = new ModelItem("Tricera Ops", R.drawable.skin18, R.drawable.fullskin18, false, 700);
        if(!sharedPreferences.getString(tricera_ops.getName(), "").isEmpty()) {
            tricera_ops.setUnlocked(true);
        }

        ModelItem rex = new ModelItem("Rex", R.drawable.skin16, R.drawable.fullskin16, false, 700);
        if(!sharedPreferences.getString(rex.getName(), "").isEmpty()) {
            rex.setUnlocked(true);
        }

        ModelItem cuddle_team_leader = new ModelItem("Cuddle Team Leader", R.drawable.skin5, R.drawable.fullskin5, false, 700);
        if(!sharedPreferences.getString(cuddle_team_leader.getName(), "").isEmpty()) {
            cuddle_team_leader.setUnlocked(true);
        }

        ModelItem the_readper = new ModelItem("The Readper", R.drawable.skin17, R.drawable.fullskin17, false, 700);
        if(!sharedPreferences.getString(the_readper.getName(), "").isEmpty()) {
            the_readper.setUnlocked(true);
        }

        ModelItem dark_voyager = new ModelItem("Dark Voyager", R.drawable.skin7, R.drawable.fullskin7, false, 700);
        if(!sharedPreferences.getString(dark_voyager.getName(), "").isEmpty()) {
            dark_voyager.setUnlocked(true);
        }

        ModelItem valor = new ModelItem("Valor", R.drawable.skin19, R.drawable.fullskin19, false, 700);
        if(!sharedPreferences.getString(valor.getName(), "").isEmpty()) {
            valor.setUnlocked(true);
        }

        ModelItem moisty_merman = new ModelItem("Moisty Merman", R.drawable.skin119, R.drawable.fullskin119, false, 700);
        if(!sharedPreferences.getString(moisty_merman.getName(), "").isEmpty()) {
            moisty_merman.setUnlocked(true);
        }

        ModelItem rapscallion = new ModelItem("Rapscallion", R.drawable.skin125, R.drawable.fullskin125, false, 500);
        if(!sharedPreferences.getString(rapscallion.getName(), "").isEmpty()) {
            rapscallion.setUnlocked(true);
        }

        ModelItem funk_ops = new ModelItem("Funk Ops", R.drawable.skin35, R.drawable.fullskin35, false, 500);
        if(!sharedPreferences.getString(funk_ops.getName(), "").isEmpty()) {
            funk_ops.setUnlocked(true);
        }

        ModelItem battlehawk = new ModelItem("Battlehawk", R.drawable.skin30, R.drawable.fullskin30, false, 500);
        if(!sharedPreferences.getString(battlehawk.getName(), "").isEmpty()) {
            battlehawk.setUnlocked(true);
        }

        ModelItem squad_leader = new ModelItem("Squad Leader", R.drawable.skin56, R.drawable.fullskin56, false, 500);
        if(!sharedPreferences.getString(squad_leader.getName(), "").isEmpty()) {
            squad_leader.setUnlocked(true);
        }

        ModelItem teknique = new ModelItem("Teknique", R.drawable.skin59, R.drawable.fullskin59, false, 500);
        if(!sharedPreferences.getString(teknique.getName(), "").isEmpty()) {
            teknique.setUnlocked(true);
        }

        ModelItem zoey = new ModelItem("Zoey", R.drawable.skin61, R.drawable.fullskin61, false, 500);
        if(!sharedPreferences.getString(zoey.getName(), "").isEmpty()) {
            zoey.setUnlocked(true);
        }

        ModelItem circuit_breaker = new ModelItem("Circuit Breaker", R.drawable.skin72, R.drawable.fullskin71, false, 400);
        if(!sharedPreferences.getString(circuit_breaker.getName(), "").isEmpty()) {
            circuit_breaker.setUnlocked(true);
        }

        // The order of the adds is the order of the grid, with the header at position 0.
        modelItemList.add(skinsSet);
        modelItemList.add(omen);
        modelItemList.add(omega);
        modelItemList.add(tricera_ops);
        modelItemList.add(rex);
        modelItemList.add(cuddle_team_leader);
        modelItemList.add(the_readper);
        modelItemList.add(dark_voyager);
        modelItemList.add(valor);
        modelItemList.add(moisty_merman);
        modelItemList.add(rapscallion);
        modelItemList.add(funk_ops);
        modelItemList.add(battlehawk);
        modelItemList.add(squad_leader);
        modelItemList.add(teknique);
        modelItemList.add(zoey);
        modelItemList.add(circuit_breaker);

        RecyclerView recyclerView = view.findViewById(R.id.skinsRecycleView);

        // The adapter gets the list after shown, so any filtering that shown does decides what
        // appears.
        final DataAdapter adapter = new DataAdapter(getActivity(), shown(modelItemList));

        recyclerView.setAdapter(adapter);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Three columns, so a header's span is 3 and each skin takes one third of a row.
        final GridLayoutManager manager =  new GridLayoutManager(getActivity(), 3);

        // View type 0 is a header spanning the full row, view type 1 a single cell.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The adapter's view type at this position decides the span.
                switch (adapter.getItemViewType(position)){
                    case DataAdapter.HEADER:
                        return manager.getSpanCount();
                    case DataAdapter.ITEM_LIST:
                        return 1;
                    default:
                        return -1;
                }

            }
        });

        // Both the adapter and the layout manager are set before the grid lays out.
        recyclerView.setLayoutManager(manager);
    }

    /**
     * The items the grid shows: all of them here. YourDanceFragment keeps only the owned ones.
     */
    List<ModelItem> shown(List<ModelItem> items) {
        return items;
    }
}
