/*
 * Connects a SuggestActivity to the views under source and later releases them. The constructor
 * assigns each required view to the activity's field and installs a DebouncingOnClickListener
 * forwarding to the matching handler. The hamburger, instruction and FAQ entries are looked up
 * only for their clicks and have no field in the activity. Each clicked view is also held here so
 * unbind can detach its listener after clearing the activity fields. unbind may run once, and a
 * second call throws.
 */
package tech.melsavio.ttqhhcm.new_ui.suggest_feedback.view;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.melsavio.ttqhhcm.R;

public class SuggestActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private SuggestActivity target;

  /**
   * Each view field below keeps a clicked view for unbind, including the three that the activity
   * never stores.
   */
  private View toolbarView;

  private View ivCloseView;

  private View layoutHomeView;

  private View backgroundView;

  private View btnCancelView;

  private View layoutInstructionView;

  private View layoutFaqView;

  private View ivHamburgurView;

  private View btnSuggestView;

  public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, with this description naming
    // what needed it, so a layout that drops an id fails at bind time.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'toolbarClick'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toolbarClick();
      }
    });
    target.edtInfo = Utils.findRequiredViewAsType(source, R.id.edtInfo, "field 'edtInfo'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.cvMenu = Utils.findRequiredViewAsType(source, R.id.cv_menu, "field 'cvMenu'", CardView.class);
    // iv_close_menu feeds both the ivClose field and the ivCloseMenuClick handler from a single
    // lookup.
    view = Utils.findRequiredView(source, R.id.iv_close_menu, "field 'ivClose' and method 'ivCloseMenuClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close_menu, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivCloseMenuClick();
      }
    });
    // layout_home is both a field and a click target; the same view object is cast, kept and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.layout_home, "field 'layoutHome' and method 'layoutHomeClick'");
    target.layoutHome = Utils.castView(view, R.id.layout_home, "field 'layoutHome'", LinearLayout.class);
    layoutHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.layoutHomeClick();
      }
    });
    target.layoutIntroduction = Utils.findRequiredViewAsType(source, R.id.layout_introduction, "field 'layoutIntroduction'", LinearLayout.class);
    target.layoutMap = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'layoutMap'", LinearLayout.class);
    target.layoutSuggest = Utils.findRequiredViewAsType(source, R.id.layout_suggest, "field 'layoutSuggest'", LinearLayout.class);
    // The dimmed background closes the menu through onViewClicked.
    view = Utils.findRequiredView(source, R.id.background, "field 'background' and method 'onViewClicked'");
    target.background = Utils.castView(view, R.id.background, "field 'background'", LinearLayout.class);
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ratingApp = Utils.findRequiredViewAsType(source, R.id.ratingApp, "field 'ratingApp'", RatingBar.class);
    target.edtFullName = Utils.findRequiredViewAsType(source, R.id.edtFullName, "field 'edtFullName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSuggest, "field 'btnSuggest' and method 'btnSuggestClick'");
    target.btnSuggest = Utils.castView(view, R.id.btnSuggest, "field 'btnSuggest'", Button.class);
    btnSuggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSuggestClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'btnCancelClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCancelClick();
      }
    });
    // No castView here: iv_hamburgur is only needed for its click, so the view lives only in
    // ivHamburgurView.
    view = Utils.findRequiredView(source, R.id.iv_hamburgur, "method 'btnHamburgurClick'");
    ivHamburgurView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnHamburgurClick();
      }
    });
    // Like the hamburger, the instruction and FAQ entries are held only by this binding.
    view = Utils.findRequiredView(source, R.id.layout_instruction, "method 'layoutInstructionClick'");
    layoutInstructionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.layoutInstructionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_faq, "method 'layoutFAQClick'");
    layoutFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.layoutFAQClick();
      }
    });
  }

  @Override
  public void unbind() {
    SuggestActivity target = this.target;
    // The null check makes a second unbind fail at once rather than calling setOnClickListener on
    // fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned in the constructor are nulled; swipeBackLayout in the activity is
    // not touched here.
    target.toolbar = null;
    target.edtInfo = null;
    target.edtEmail = null;
    target.cvMenu = null;
    target.ivClose = null;
    target.layoutHome = null;
    target.layoutIntroduction = null;
    target.layoutMap = null;
    target.layoutSuggest = null;
    target.background = null;
    target.ratingApp = null;
    target.edtFullName = null;
    target.btnSuggest = null;
    target.btnCancel = null;

    // Detaching each listener keeps a late click from calling into the activity after unbind.
    toolbarView.setOnClickListener(null);
    toolbarView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    layoutHomeView.setOnClickListener(null);
    layoutHomeView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
    btnSuggestView.setOnClickListener(null);
    btnSuggestView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    ivHamburgurView.setOnClickListener(null);
    ivHamburgurView = null;
    layoutInstructionView.setOnClickListener(null);
    layoutInstructionView = null;
    layoutFaqView.setOnClickListener(null);
    layoutFaqView = null;
  }
}
