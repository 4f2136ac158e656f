/*
 * A full-screen dialog that plays one video from the app's raw resources. The caller passes the
 * resource id through setUriVideo before the dialog is shown. onViewCreated builds an
 * android.resource URI from the package name and that id, then starts playback. The id is also
 * written to the saved instance state, so after a rotation the recreated dialog plays the same
 * clip.
 */
package battleroyale.dances.emotes;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

/**
 * Full-screen player for one raw video resource, opened from a video row of the dances or emotes
 * grid.
 */
public class VideoDialog extends DialogFragment {
    /**
     * This is a raw resource id, not a URI; it stays 0 until setUriVideo runs or a saved state
     * restores it.
     */
    private int uriVideo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
        // The saved state is present only when the fragment is recreated, and it replaces the id
        // that setUriVideo would have set on the first creation.
        if (savedInstanceState != null) uriVideo = savedInstanceState.getInt("uriVideo");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate.
        outState.putInt("uriVideo", uriVideo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_video, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUriVideo must have been called before the view is created; after a recreation the id
        // comes back from the saved state.
        VideoView videoView = view.findViewById(R.id.videoView);
        videoView.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + uriVideo));
        // VideoView keeps a start() requested before the media is prepared and begins playback
        // once it is ready.
        videoView.start();
        view.findViewById(R.id.ivCloseVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The id lives in a plain field rather than in the fragment's arguments, so
     * onSaveInstanceState is the only thing that carries it across a recreation.
     */
    public void setUriVideo(int uriVideo) {
        this.uriVideo = uriVideo;
    }
}
