// Plain stand-in for android-youtube-player (com.pierfrancescosoffritti.androidyoutubeplayer): not served here,
// and YouTube is out of reach. It plays nothing.
package com.pierfrancescosoffritti.androidyoutubeplayer.ui.menu;

public interface YouTubePlayerMenu {
    void dismiss();
}
