/*
 * Connects a MainMenuFragment to six views inside its layout and sends every click on them to the
 * fragment's single onViewClicked(View) handler. The clicked view is passed along, so the handler
 * can tell the two language icons and four menu rows apart. The constructor finds each view in
 * source, stores the two icons in the fragment's ImageView fields, and keeps its own reference to
 * every clickable view. unbind() later uses those references to clear the fragment's fields and
 * detach the listeners. It works only once per binding.
 */
package tech.melsavio.ttqhhcm.new_ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.melsavio.ttqhhcm.R;

public class MainMenuFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a null value means the bindings were already cleared.
   */
  private MainMenuFragment target;

  /**
   * This field and the five below it exist only so that unbind() can reach each clickable view
   * again and remove its listener.
   */
  private View viewVietnamese;

  private View viewEnglish;

  private View viewLayoutIntro;

  private View viewLayoutGuide;

  private View viewLayoutFqa;

  private View viewLayoutFeedback;

  public MainMenuFragment_ViewBinding(final MainMenuFragment target, View source) {
    this.target = target;

    View view;
    // If source has no view with this id, findRequiredView fails, and the description string names
    // the field and method in its error message.
    view = Utils.findRequiredView(source, R.id.vietnamese, "field 'vietnamese' and method 'onViewClicked'");
    target.vietnamese = Utils.castView(view, R.id.vietnamese, "field 'vietnamese'", ImageView.class);
    viewVietnamese = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.english, "field 'english' and method 'onViewClicked'");
    target.english = Utils.castView(view, R.id.english, "field 'english'", ImageView.class);
    viewEnglish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four layout rows only take clicks, so none of them is stored in a fragment field.
    view = Utils.findRequiredView(source, R.id.layout_intro, "method 'onViewClicked'");
    viewLayoutIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_guide, "method 'onViewClicked'");
    viewLayoutGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fqa, "method 'onViewClicked'");
    viewLayoutFqa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feedback, "method 'onViewClicked'");
    viewLayoutFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before any other work makes a repeated call
    // hit the null check and throw.
    MainMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vietnamese = null;
    target.english = null;

    // Removing the listeners drops each view's hold on an anonymous listener, and through it on
    // the fragment.
    viewVietnamese.setOnClickListener(null);
    viewVietnamese = null;
    viewEnglish.setOnClickListener(null);
    viewEnglish = null;
    viewLayoutIntro.setOnClickListener(null);
    viewLayoutIntro = null;
    viewLayoutGuide.setOnClickListener(null);
    viewLayoutGuide = null;
    viewLayoutFqa.setOnClickListener(null);
    viewLayoutFqa = null;
    viewLayoutFeedback.setOnClickListener(null);
    viewLayoutFeedback = null;
  }
}
