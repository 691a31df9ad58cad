/*
 * Binds LegendTTQHGiayFragment's list view and progress bar, and hooks taps on the iv_legend view
 * to onLegendlicked without storing that view in a field. unbind clears the fields and the
 * listener and rejects a second call.
 */
package tech.melsavio.ttqhhcm.new_ui.legend.view;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.melsavio.ttqhhcm.R;

public class LegendTTQHGiayFragment_ViewBinding implements Unbinder {
  private LegendTTQHGiayFragment target;

  private View ivLegendView;

  public LegendTTQHGiayFragment_ViewBinding(final LegendTTQHGiayFragment target, View source) {
    this.target = target;

    View view;
    target.lvLegend = Utils.findRequiredViewAsType(source, R.id.lv_legend, "field 'lvLegend'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The description names only the method, because no field takes this view; a layout without
    // iv_legend fails here.
    view = Utils.findRequiredView(source, R.id.iv_legend, "method 'onLegendlicked'");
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
    LegendTTQHGiayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvLegend = null;
    target.progressBar = null;

    // The listener is the only link from this view to the fragment, and it is cleared here.
    ivLegendView.setOnClickListener(null);
    ivLegendView = null;
  }
}
