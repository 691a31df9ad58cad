/*
 * Binds LegendTTQHFragment's list view, progress bar and legend image, and sends debounced taps on
 * the image to onLegendlicked. unbind nulls the three fields, removes the listener, and throws if
 * it is called twice.
 */
package tech.melsavio.ttqhhcm.new_ui.legend.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.melsavio.ttqhhcm.R;

public class LegendTTQHFragment_ViewBinding implements Unbinder {
  private LegendTTQHFragment target;

  /**
   * Kept so unbind can clear the listener after the ivlegend field has been nulled.
   */
  private View ivLegendView;

  public LegendTTQHFragment_ViewBinding(final LegendTTQHFragment target, View source) {
    this.target = target;

    View view;
    target.lvLegend = Utils.findRequiredViewAsType(source, R.id.lv_legend, "field 'lvLegend'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // One lookup serves both the field and the handler, so a missing iv_legend fails here with
    // both named.
    view = Utils.findRequiredView(source, R.id.iv_legend, "field 'ivlegend' and method 'onLegendlicked'");
    target.ivlegend = Utils.castView(view, R.id.iv_legend, "field 'ivlegend'", ImageView.class);
    ivLegendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLegendlicked();
      }
    });
  }

  @Override
  public void unbind() {
    LegendTTQHFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvLegend = null;
    target.progressBar = null;
    target.ivlegend = null;

    // Removing the listener releases the fragment reference held by the anonymous class.
    ivLegendView.setOnClickListener(null);
    ivLegendView = null;
  }
}
