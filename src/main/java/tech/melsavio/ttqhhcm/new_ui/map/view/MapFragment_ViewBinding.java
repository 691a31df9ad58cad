/*
 * Connects a MapFragment to its inflated layout: the constructor looks up five views in source by
 * ID, stores them in the fragment's fields and routes clicks on the location and transparency
 * buttons to the fragment's handler methods. unbind undoes this by nulling those fields and
 * detaching both click listeners, and may run only once per binding, after construction.
 */
package tech.melsavio.ttqhhcm.new_ui.map.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mapbox.mapboxsdk.maps.MapView;

import tech.melsavio.ttqhhcm.R;

public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  private View viewBtnLocation;

  private View viewBtnTransparent;

  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source has no view with that ID, and the quoted text names
    // the field in that error, so a layout missing any of these views fails here rather than
    // later.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'onBtnLocationClicked'");
    target.btnLocation = Utils.castView(view, R.id.btn_location, "field 'btnLocation'", ImageButton.class);
    // The raw view is kept so unbind can detach the listener, whose anonymous class holds the
    // fragment.
    viewBtnLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLocationClicked();
      }
    });
    target.seek_bar_layer_opacity = Utils.findRequiredViewAsType(source, R.id.seek_bar_layer_opacity, "field 'seek_bar_layer_opacity'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_transparent, "field 'btnTransparent' and method 'onBtnTransparentClicked'");
    target.btnTransparent = Utils.castView(view, R.id.btn_transparent, "field 'btnTransparent'", ImageView.class);
    viewBtnTransparent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnTransparentClicked();
      }
    });
    target.ll_seekbar = Utils.findRequiredViewAsType(source, R.id.ll_seekbar, "field 'll_seekbar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MapFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.btnLocation = null;
    target.seek_bar_layer_opacity = null;
    target.btnTransparent = null;
    target.ll_seekbar = null;

    viewBtnLocation.setOnClickListener(null);
    viewBtnLocation = null;
    viewBtnTransparent.setOnClickListener(null);
    viewBtnTransparent = null;
  }
}
