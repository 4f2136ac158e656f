/*
 * Shows a flat list of ModelItem entries in a RecyclerView as two kinds of row: header rows that
 * show only a name, and item rows that show a name and an image. getItemViewType picks the kind
 * from each entry's isHeader flag. onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder casts by that same kind, so the three must stay in step. Tapping an item row
 * opens a dialog through the activity's support fragment manager: a video dialog given the entry's
 * video resource, or a full-skin dialog given the whole entry. The adapter keeps the very list it
 * is handed.
 */
package battleroyale.dances.emotes.adapter;

import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import battleroyale.dances.emotes.FullSkinDialog;
import battleroyale.dances.emotes.R;
import battleroyale.dances.emotes.VideoDialog;

import java.util.ArrayList;
import java.util.List;

public class DataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    FragmentActivity context;
    public static final int HEADER = 0;
    public static final int ITEM_LIST = 1;
    /**
     * The constructor replaces this list. Every entry must be non-null, since each callback reads
     * fields from it.
     */
    List<ModelItem> items = new ArrayList();

    public DataAdapter(FragmentActivity context, List<ModelItem> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * The position must lie in 0..size-1, or the list lookup throws.
     */
    @Override public int getItemViewType(int position) {
        return items.get(position).isHeader  ? HEADER : ITEM_LIST;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Only the two values that getItemViewType returns arrive here. The parent is passed with
        // attach set to false, so the parent's layout params are applied but the RecyclerView
        // still adds the view itself.
        switch (viewType) {
            case HEADER:
                View header = inflater.inflate(R.layout.header, parent, false);
                holder = new VHeader(header);
                break;
            case ITEM_LIST:
                View item = inflater.inflate(R.layout.item, parent, false);
                holder = new VItem(item);
                break;
        }
        return holder;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ModelItem model = items.get(position);

        // This recomputes the kind from the position, so the cast below matches the holder that
        // onCreateViewHolder built for that kind.
        switch (getItemViewType(position)) {

            case HEADER:

                final VHeader holderHeader = (VHeader) holder;

                holderHeader.tvHeader.setText(model.getName());
                break;
            case ITEM_LIST:

                final VItem holderItem = (VItem) holder;

                holderItem.tvName.setText(model.getName());
                holderItem.image.setImageResource(model.getDrawable());

                // A new listener is set on each bind and captures this bind's model, so a recycled
                // row opens the entry it now shows.
                holderItem.rlItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ModelItem defaults isVideo to true, so entries built without setting it
                        // open the video dialog.
                        if(model.isVideo() ){
                            FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
                            VideoDialog detailsFragment = new VideoDialog();
                            detailsFragment.setUriVideo(model.getVideo());
                            detailsFragment.show( ft , "videodialog" );
                        }else {
                            FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
                            FullSkinDialog detailsFragment = new FullSkinDialog();
                            detailsFragment.setModelItem(model);
                            detailsFragment.show( ft , "skindialog" );
                        }

                    }
                });
                break;
        }
    }

    @Override public int getItemCount() {
        return items.size();
    }


    /**
     * This is the same test that getItemViewType uses, offered to code outside the adapter.
     */
    public boolean isHeader(int position) {
        return items.get(position).isHeader;
    }

           /**
            * This is an inner, non-static class so it can reach the adapter's context for assets.
            */
           protected class VItem extends RecyclerView.ViewHolder {
        ImageView image ;
        TextView tvName ;
               RelativeLayout  rlItem ;
        VItem(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            tvName = itemView.findViewById(R.id.tvName);
            rlItem = itemView.findViewById(R.id.rlItem);

            // The font is loaded once per holder, not on every bind, and the named file must exist
            // in the app's assets.
            Typeface myFont = Typeface.createFromAsset(context.getAssets(),"fortnite.otf");
            tvName.setTypeface(myFont);
        }
    }

    protected class VHeader extends RecyclerView.ViewHolder {
        TextView tvHeader ;

        VHeader(View itemView) {
            super(itemView);

            tvHeader = itemView.findViewById(R.id.header);

            Typeface myFont = Typeface.createFromAsset(context.getAssets(),"PoetsenOne-Regular.ttf");
            tvHeader.setTypeface(myFont);
        }
    }
}
