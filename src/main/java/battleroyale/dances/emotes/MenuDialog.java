/*
 * A full-screen menu dialog with three buttons. Rate opens the store page for this app through a
 * market: URI. Share sends a plain-text message through a system chooser. Close only dismisses the
 * dialog. Both the rate and share listeners use the package name, which is read once when the view
 * is created.
 */
package battleroyale.dances.emotes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Settings menu: rate the app in the store, share its store link, or close.
 */
public class MenuDialog extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the fragment builds its Dialog, so it belongs in onCreate;
        // calling it later has no effect on a dialog that already exists.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the returned view in its own
        // dialog window.
        return inflater.inflate(R.layout.dialog_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view exists at this point, so the fragment is attached and getActivity() has a host.
        final String packageName = getActivity().getPackageName();
        view.findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            }
        });
        view.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // getString with a format argument fills the share_text pattern with the package
                // name, so the shared text carries the app's id.
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text, packageName));
                // The SEND intent is wrapped in a chooser, whose title comes from R.string.share,
                // so the user picks the target app.
                startActivity(Intent.createChooser(intent, getString(R.string.share)));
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
