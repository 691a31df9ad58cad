/*
 * Assigns LegendCDNFragment's list view and progress bar from the inflated layout, and fails at
 * bind time if either id is missing. unbind nulls them again. No click handlers are set here.
 */
package tech.melsavio.ttqhhcm.new_ui.legend.view;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tech.melsavio.ttqhhcm.R;

public class LegendCDNFragment_ViewBinding implements Unbinder {
  private LegendCDNFragment target;

  public LegendCDNFragment_ViewBinding(LegendCDNFragment target, View source) {
    this.target = target;

    target.lvLegend = Utils.findRequiredViewAsType(source, R.id.lv_legend, "field 'lvLegend'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LegendCDNFragment target = this.target;
    // Guards against a second unbind of the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvLegend = null;
    target.progressBar = null;
  }
}
