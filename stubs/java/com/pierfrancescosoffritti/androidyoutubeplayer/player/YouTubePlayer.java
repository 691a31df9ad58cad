// Plain stand-in for android-youtube-player (com.pierfrancescosoffritti.androidyoutubeplayer): not served here,
// and YouTube is out of reach. It plays nothing.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

public interface YouTubePlayer {
    boolean addListener(YouTubePlayerListener listener);

    void loadVideo(String videoId, float startSeconds);

    void pause();
}
