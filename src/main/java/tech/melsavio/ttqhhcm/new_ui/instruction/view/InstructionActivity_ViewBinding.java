/*
 * Connects an InstructionActivity to the views in a given root view. The constructor fills six
 * view fields and attaches debounced click listeners to nine views, and each listener calls the
 * matching no-argument handler on the activity. The toolbar and the background are both fields and
 * click targets, so each is looked up once and used for both. A reference to every clickable view
 * is kept so that unbind() can clear the activity's fields and then detach the listeners. unbind()
 * works once, and any later call throws.
 */
package tech.melsavio.ttqhhcm.new_ui.instruction.view;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;

import tech.melsavio.ttqhhcm.R;

public class InstructionActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the guard at the start of unbind() relies on this.
   */
  private InstructionActivity target;

  /**
   * This field and the eight below it are held only so that unbind() can remove each listener.
   */
  private View viewToolbar;

  private View viewBackground;

  private View viewIvCloseMenu;

  private View viewBtnDownload;

  private View viewLayoutHome;

  private View viewBtnShare;

  private View viewIvHamburgur;

  private View viewLayoutSuggest;

  private View viewLayoutFaq;

  /**
   * Views that only fill fields are looked up with Utils.findRequiredViewAsType; views that also take clicks use
   * findRequiredView first and then cast with Utils.castView.
   */
  public InstructionActivity_ViewBinding(final InstructionActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the layout has no view with this id or if that view is not a YouTubePlayerView.
    target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youTubePlayerView'", YouTubePlayerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'toolbarClick'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    viewToolbar = view;
    // Unlike a handler that takes a View, toolbarClick gets no argument, so the listener ignores
    // v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toolbarClick();
      }
    });
    target.layoutInstruction = Utils.findRequiredViewAsType(source, R.id.layout_instruction, "field 'layoutInstruction'", LinearLayout.class);
    target.layoutIntro = Utils.findRequiredViewAsType(source, R.id.layout_introduction, "field 'layoutIntro'", LinearLayout.class);
    target.cvMenu = Utils.findRequiredViewAsType(source, R.id.cv_menu, "field 'cvMenu'", CardView.class);
    // The background is both the activity's field and the target of its onViewClicked() handler,
    // so the one lookup serves both.
    view = Utils.findRequiredView(source, R.id.background, "field 'background' and method 'onViewClicked'");
    target.background = Utils.castView(view, R.id.background, "field 'background'", LinearLayout.class);
    viewBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The close icon and the rows after it only take clicks and are never stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_close_menu, "method 'ivCloseMenuClick'");
    viewIvCloseMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivCloseMenuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download, "method 'layoutDownloadclick'");
    viewBtnDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.layoutDownloadclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home, "method 'layoutHomeClick'");
    viewLayoutHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.layoutHomeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'layoutShareClick'");
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.layoutShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hamburgur, "method 'btnHamburgurClick'");
    viewIvHamburgur = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnHamburgurClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_suggest, "method 'layoutSuggestClick'");
    viewLayoutSuggest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.layoutSuggestClick();
      }
    });
    // This is the last lookup, so any missing id above stops the constructor before the later
    // listeners are attached.
    view = Utils.findRequiredView(source, R.id.layout_faq, "method 'layoutFAQClick'");
    viewLayoutFaq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.layoutFAQClick();
      }
    });
  }

  @Override
  public void unbind() {
    InstructionActivity target = this.target;
    // The check runs before any field is touched, so a second call changes nothing before it
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, and then each click view loses its listener and its
    // reference here.
    target.youTubePlayerView = null;
    target.toolbar = null;
    target.layoutInstruction = null;
    target.layoutIntro = null;
    target.cvMenu = null;
    target.background = null;

    // Detaching the listeners removes the views' hold on the anonymous listeners, which reference
    // the activity.
    viewToolbar.setOnClickListener(null);
    viewToolbar = null;
    viewBackground.setOnClickListener(null);
    viewBackground = null;
    viewIvCloseMenu.setOnClickListener(null);
    viewIvCloseMenu = null;
    viewBtnDownload.setOnClickListener(null);
    viewBtnDownload = null;
    viewLayoutHome.setOnClickListener(null);
    viewLayoutHome = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewIvHamburgur.setOnClickListener(null);
    viewIvHamburgur = null;
    viewLayoutSuggest.setOnClickListener(null);
    viewLayoutSuggest = null;
    viewLayoutFaq.setOnClickListener(null);
    viewLayoutFaq = null;
  }
}
