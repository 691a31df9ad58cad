/*
 * Connects a FeedBackFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each required id under source, casts it and assigns it to the fragment's
 * field; for the four clickable views it also installs a DebouncingOnClickListener that forwards
 * to the matching fragment handler. Those clickable views are kept in this object so unbind can
 * detach their listeners after nulling the fragment's fields. unbind works once per instance.
 */
package tech.melsavio.ttqhhcm.new_ui.suggest_feedback.view;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.melsavio.ttqhhcm.R;

public class FeedBackFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null state to detect a second call.
   */
  private FeedBackFragment target;

  /**
   * Held only so unbind can remove the listener set on this view; the same holds for the other
   * view fields below.
   */
  private View disagreeView;

  private View agreeView;

  private View btnCancelView;

  private View btnSuggestView;

  /**
   * Utils.findRequiredView throws when an id is missing under source, with the description naming
   * the field or method that needed it, so a layout lacking any of these ids fails here rather
   * than later through a null field.
   */
  public FeedBackFragment_ViewBinding(final FeedBackFragment target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are found and cast in a single call.
    target.ratingInfo = Utils.findRequiredViewAsType(source, R.id.ratingInfo, "field 'ratingInfo'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.disagree, "field 'disagree' and method 'onBtnDisAgreelClick'");
    target.disagree = Utils.castView(view, R.id.disagree, "field 'disagree'", CheckBox.class);
    disagreeView = view;
    // DebouncingOnClickListener drops further clicks on debounced views until a re-enable posted
    // to the main thread has run, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnDisAgreelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onBtnAgreelClick'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", CheckBox.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnAgreelClick();
      }
    });
    target.edtInfo = Utils.findRequiredViewAsType(source, R.id.edtInfo, "field 'edtInfo'", EditText.class);
    target.vitri = Utils.findRequiredViewAsType(source, R.id.vitri, "field 'vitri'", TextView.class);
    target.edtFullName = Utils.findRequiredViewAsType(source, R.id.edtFullName, "field 'edtFullName'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onBtnCancelClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSuggest, "field 'btnSuggest' and method 'onBtnSuggestClick'");
    target.btnSuggest = Utils.castView(view, R.id.btnSuggest, "field 'btnSuggest'", Button.class);
    btnSuggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSuggestClick();
      }
    });
    target.scrollViewFeedBack = Utils.findRequiredViewAsType(source, R.id.scroll_view_feedback, "field 'scrollViewFeedBack'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    FeedBackFragment target = this.target;
    // A second unbind throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields drops its references to the view tree; a handler running
    // afterwards would find these fields null.
    target.ratingInfo = null;
    target.disagree = null;
    target.agree = null;
    target.edtInfo = null;
    target.vitri = null;
    target.edtFullName = null;
    target.edtEmail = null;
    target.btnCancel = null;
    target.btnSuggest = null;
    target.scrollViewFeedBack = null;

    // Removing listeners stops clicks on views that outlive the binding from reaching the
    // fragment.
    disagreeView.setOnClickListener(null);
    disagreeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSuggestView.setOnClickListener(null);
    btnSuggestView = null;
  }
}
