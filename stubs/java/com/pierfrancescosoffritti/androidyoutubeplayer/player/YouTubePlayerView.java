// Plain stand-in for android-youtube-player (com.pierfrancescosoffritti.androidyoutubeplayer): not served here,
// and YouTube is out of reach. It plays nothing. The player reports ready and keeps the video it was asked to load.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.arch.lifecycle.LifecycleObserver;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.PlayerUIController;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {
    private final PlayerUIController controller = () -> () -> { };
    private final Player player = new Player();

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initialize(YouTubePlayerInitListener listener, boolean handleNetworkEvents) {
        post(() -> {
            listener.onInitSuccess(player);
            for (YouTubePlayerListener l : new ArrayList<>(player.listeners)) l.onReady();
        });
    }

    public PlayerUIController getPlayerUIController() {
        return controller;
    }

    public boolean isFullScreen() {
        return false;
    }

    public void exitFullScreen() {
    }

    /** The player handed to the init listener: it keeps its listeners and the loaded video id. */
    public static class Player implements YouTubePlayer {
        final List<YouTubePlayerListener> listeners = new ArrayList<>();
        public String videoId;
        public boolean playing;

        public boolean addListener(YouTubePlayerListener listener) {
            return listeners.add(listener);
        }

        public void loadVideo(String videoId, float startSeconds) {
            this.videoId = videoId;
            playing = true;
        }

        public void pause() {
            playing = false;
        }
    }
}
