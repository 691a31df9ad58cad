/*
 * Shows a help screen that plays a fixed video in a YouTubePlayerView, below a toolbar and with a
 * pop-up menu card over a background layer. onCreate binds the views, hides the instruction and
 * introduction sections, attaches the player to the activity lifecycle and loads the video once
 * the player reports ready. The menu card and background are shown and hidden together by the
 * hamburger, close, background and back handlers. Menu actions download a guide PDF after a
 * storage permission check, share the video link, or open the suggestion or FAQ screen and close
 * this one.
 */
package tech.melsavio.ttqhhcm.new_ui.instruction.view;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;

import java.util.List;

import me.imid.swipebacklayout.lib.Utils;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;
import tech.melsavio.ttqhhcm.Application.ActivityViews;
import tech.melsavio.ttqhhcm.Application.MyApplication;
import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.Helper.DownloadHelper;
import tech.melsavio.ttqhhcm.new_ui.fqa.view.FAQActivity;
import tech.melsavio.ttqhhcm.new_ui.suggest_feedback.view.SuggestActivity;

public class InstructionActivity extends SwipeBackActivity {

  @BindView(R.id.youtube_player_view)
  YouTubePlayerView youTubePlayerView;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.layout_instruction)
  LinearLayout layoutInstruction;
  @BindView(R.id.layout_introduction)
  LinearLayout layoutIntro;
  /**
   * Null until the player's onReady callback runs, so onPause can skip pausing a player that is
   * not ready yet.
   */
  private YouTubePlayer youTubePlayer;

  private ActivityViews appTracker;
  @BindView(R.id.cv_menu)
  CardView cvMenu;
  @BindView(R.id.background)
  LinearLayout background;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Makes the window translucent so that the swipe-back gesture can show the activity
    // underneath.
    Utils.convertActivityToTranslucent(this);
    setContentView(R.layout.app_bar_instruction);
    // Must come after setContentView, because binding looks up the ids in the layout that was just
    // inflated.
    ButterKnife.bind(this);
    layoutInstruction.setVisibility(View.GONE);
    layoutIntro.setVisibility(View.GONE);
    appTracker = new ActivityViews(this);

    // Registering the view as a lifecycle observer lets the player follow the activity's lifecycle
    // events without extra calls here.
    getLifecycle().addObserver(youTubePlayerView);

    youTubePlayerView.initialize(new YouTubePlayerInitListener() {
      @Override
      public void onInitSuccess(final YouTubePlayer player) {
        player.addListener(new AbstractYouTubePlayerListener() {
          @Override
          public void onReady() {
            youTubePlayer = player;
            // The player is stored only at this point, and the hard-coded video starts from 0
            // seconds.
            player.loadVideo("X1EpJbGrcY4", 0);
          }
        });
      }
    }, true);
    // Reports this screen to the app's tracking under a fixed screen name.
    MyApplication.getInstance().trackScreen("(New) Huong Dan");
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // The player's menu is dismissed before the layout changes, so it is not left open over the
    // resized player.
    youTubePlayerView.getPlayerUIController().getMenu().dismiss();
    // Landscape hides the toolbar and lets the player fill the screen, while portrait restores the
    // toolbar and a wrap-content height. Any other orientation value leaves the layout unchanged.
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      toolbar.setVisibility(View.GONE);
      ViewGroup.LayoutParams layoutParams = youTubePlayerView.getLayoutParams();
      layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
      layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
      youTubePlayerView.setLayoutParams(layoutParams);
    } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
      toolbar.setVisibility(View.VISIBLE);
      ViewGroup.LayoutParams layoutParams = youTubePlayerView.getLayoutParams();
      layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
      youTubePlayerView.setLayoutParams(layoutParams);
    }
  }

  @Override
  public void onBackPressed() {
    // Back first leaves full screen, then closes an open menu, and only then goes back through
    // scrollToFinishActivity().
    if (youTubePlayerView.isFullScreen()) {
      youTubePlayerView.exitFullScreen();
    } else {
      if (cvMenu.getVisibility() == View.VISIBLE) {
        cvMenu.setVisibility(View.GONE);
        background.setVisibility(View.GONE);
      } else {
        scrollToFinishActivity();
      }
    }
  }

  /**
   * Tapping the toolbar leaves the screen the same way back does once nothing is open.
   */
  @OnClick(R.id.toolbar)
  public void toolbarClick() {
    scrollToFinishActivity();
  }

  @Override
  public void onPause() {
    super.onPause();
    if (youTubePlayer != null) youTubePlayer.pause();
  }

  @OnClick(R.id.background)
  public void onViewClicked() {
    cvMenu.setVisibility(View.GONE);
    background.setVisibility(View.GONE);
  }

  @OnClick(R.id.iv_close_menu)
  public void ivCloseMenuClick() {
    cvMenu.setVisibility(View.GONE);
    background.setVisibility(View.GONE);
  }

  @OnClick(R.id.btn_download)
  public void layoutDownloadclick() {
    // The toast appears before the permission check, so it shows even if the permissions are later
    // refused.
    ToastUtils.showLong(R.string.txt_tai);
    Dexter.withActivity(this)
        .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .withListener(new MultiplePermissionsListener() {
          @Override
          public void onPermissionsChecked(MultiplePermissionsReport report) {
            // If either storage permission is refused, the download is simply not queued and no
            // message is shown.
            if (report.areAllPermissionsGranted()) {
              String name = "TTQH_HCM_HDSD.pdf";
              // The same name is passed as both the title and the file name, and the download
              // address comes from the guide_pdf_url string resource.
              DownloadHelper.enqueueDownload(InstructionActivity.this, name, "", name,
                  getString(R.string.guide_pdf_url));
            }
          }

          @Override
          public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
              PermissionToken token) {
            // Continuing the token asks the system permission prompt again instead of showing a
            // custom explanation.
            token.continuePermissionRequest();
          }
        })
        .check();
  }

  @OnClick(R.id.layout_home)
  public void layoutHomeClick() {
    // Calls finish() directly, unlike toolbarClick and onBackPressed, which use
    // scrollToFinishActivity().
    finish();
  }

  @OnClick(R.id.btn_share)
  public void layoutShareClick() {
    Intent sendIntent = new Intent(Intent.ACTION_SEND);
    sendIntent.setType("text/plain");
    // Shares a link to the same video that onCreate loads.
    sendIntent.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=X1EpJbGrcY4");
    startActivity(Intent.createChooser(sendIntent, "Chia sẻ video"));
  }

  @OnClick(R.id.iv_hamburgur)
  public void btnHamburgurClick() {
    // Flips the menu card and background together, so the two views always share one visibility.
    if (cvMenu.getVisibility() == View.VISIBLE) {
      cvMenu.setVisibility(View.GONE);
      background.setVisibility(View.GONE);
    } else {
      cvMenu.setVisibility(View.VISIBLE);
      background.setVisibility(View.VISIBLE);
    }
  }

  @OnClick(R.id.layout_suggest)
  public void layoutSuggestClick() {
    // finish() removes this screen, so going back from the opened screen does not return here.
    cvMenu.setVisibility(View.GONE);
    Intent intent = new Intent(this, SuggestActivity.class);
    startActivity(intent);
    finish();
  }

  @OnClick(R.id.layout_faq)
  public void layoutFAQClick() {
    // Same pattern as layoutSuggestClick, with the FAQ screen as the destination.
    cvMenu.setVisibility(View.GONE);
    Intent intent = new Intent(this, FAQActivity.class);
    startActivity(intent);
    finish();
  }
}
