// Plain stand-in for android-youtube-player (com.pierfrancescosoffritti.androidyoutubeplayer): not served here,
// and YouTube is out of reach. It plays nothing.
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;

public interface YouTubePlayerInitListener {
    void onInitSuccess(YouTubePlayer youTubePlayer);
}
