package battleroyale.dances.emotes;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import battleroyale.dances.emotes.adapter.ModelItem;

import com.google.android.gms.ads.AdRequest;

/**
 * Full-screen preview of one ModelItem, with a button that spends gems to unlock it. The host must
 * be MainActivity, because its interstitial ad is reached through a cast when the view is created
 * and when the dialog is dismissed.
 */
public class FullSkinDialog extends DialogFragment {
    private ModelItem modelItem;
    TextView unlockSkin; private int gem;

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is shown as an embedded view, so the window is
        // adjusted only when a dialog exists.
        if (dialog != null) {
            // MATCH_PARENT on both axes, with dimming cleared, makes the dialog cover the screen
            // like a page.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
        // The gem balance is read once from preferences under "GEM", and is 0 when nothing has
        // been stored.
        gem=MyApp.getmPreferences().getInt(MyApp.GEM,0);
        if (savedInstanceState != null) modelItem = (ModelItem) savedInstanceState.getSerializable("modelItem");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("modelItem", modelItem);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_full_skin, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The interstitial starts loading while the preview is open, so it may be ready by the
        // time the dialog is dismissed. Until a fetch has succeeded there is no interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        if (((MainActivity)getActivity()).mInterstitialAd != null)
            ((MainActivity)getActivity()).mInterstitialAd.loadAd(adRequest);

        ImageView imageView = view.findViewById(R.id.fullSkin);
        TextView tvTitle=view.findViewById(R.id.titleFullSkin);
        unlockSkin=view.findViewById(R.id.name_full_screen);
        ImageView ivClose = view.findViewById(R.id.ivCloseVideo);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // setModelItem must have been called before the view is created; after a recreation the
        // item comes back from the saved state.
        imageView.setImageResource(modelItem.getFullDrawble());
        tvTitle.setText(modelItem.getName());
        if (!modelItem.isUnlocked())
        {
            unlockSkin.setText("UNLOCK FOR "+modelItem.getGemUnlock()+"GEMS");
        }
        else
        {
            unlockSkin.setText("SELECTED");
            unlockSkin.setSelected(true);
            unlockSkin.setEnabled(false);
        }
        unlockSkin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cost equal to the balance is allowed. For example, 300 gems against a cost of
                // 300 leaves 0.
                if (modelItem.getGemUnlock()<=gem)
                {

                    gem=gem-modelItem.getGemUnlock();
                    unlockSkin.setText("SELECTED");
                    unlockSkin.setSelected(true);
                    unlockSkin.setEnabled(false);
                    modelItem.setUnlocked(true);
                    // The unlock is recorded in preferences, keyed by the item's name, together
                    // with the lowered balance, which the main screen's gem counter shows.
                    MyApp.getmPreferences().edit().putString(modelItem.getName(),modelItem.getName()).putInt(MyApp.GEM,gem).apply();
                    ((TextView)getActivity().findViewById(R.id.gem)).setText(String.valueOf(gem));
                }
                else
                {
                    Toast.makeText(getActivity(),"Please collect gem to unlock",Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public void setModelItem(ModelItem modelItem) {
        this.modelItem = modelItem;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // A dialog that is closed because its activity is destroyed, as on a rotation, reports it
        // after the fragment has left the activity, and then no ad is shown.
        if (getActivity() != null) {
            // The ad is shown at once if it is already loaded, and showAds does nothing when there
            // is no interstitial yet. Otherwise a new load is requested before showAds is called.
            if (((MainActivity)getActivity()).mInterstitialAd == null || ((MainActivity)getActivity()).mInterstitialAd.isLoaded())
            {
                ((MainActivity)getActivity()).showAds();

            }
            else {
                AdRequest adRequest = new AdRequest.Builder().build();
                ((MainActivity)getActivity()).mInterstitialAd.loadAd(adRequest);
                ((MainActivity)getActivity()).showAds();
            }
        }
        super.onDismiss(dialog);
    }
}
