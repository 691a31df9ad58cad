// Plain stand-in for android-youtube-player (com.pierfrancescosoffritti.androidyoutubeplayer): not served here,
// and YouTube is out of reach. It plays nothing.
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

public abstract class AbstractYouTubePlayerListener implements YouTubePlayerListener {
    @Override
    public void onReady() {
    }
}
