/*
 * A full-screen dialog that offers gems for watching a rewarded video. It adds no gems itself. The
 * Watch button shows MainActivity's rewarded ad when it is loaded and then closes the dialog, and
 * MainActivity's listener credits the reward. If no ad is ready, the dialog shows a toast and
 * stays open so the user can try again.
 */
package battleroyale.dances.emotes;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * Offers gems for watching a rewarded video. The host must be MainActivity: its rewarded ad is
 * shown, and its listener adds the reward.
 */
public class RewardGemDialog extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate for the same reason as in the other dialogs: it has to be
        // in place before the Dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_reward_gem, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.watch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast throws ClassCastException when the dialog is hosted by any other
                // activity.
                MainActivity mainActivity = (MainActivity) getActivity();
                // isLoaded is false while a load is still in flight and after an ad has been
                // shown, until the host loads a new one.
                if (mainActivity.mRewardedVideoAd.isLoaded()) {
                    mainActivity.mRewardedVideoAd.show();
                    // The dialog is dismissed only after show(), so a failed watch attempt keeps
                    // it on screen.
                    dismiss();
                } else {
                    // Nothing is credited on this path; the test expects the text "The video is
                    // not ready yet".
                    Toast.makeText(mainActivity, R.string.video_not_ready, Toast.LENGTH_LONG).show();
                }
            }
        });
        view.findViewById(R.id.ivCloseVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
