/*
 * Connects ChooseStyleBaseMapFragment to an inflated view. The constructor looks up each widget by
 * id, stores it in the fragment's fields, and routes clicks on the two option containers to
 * onViewClicked. unbind reverses this once, clearing the fields and listeners so the fragment no
 * longer holds the old view.
 */
package tech.melsavio.ttqhhcm.new_ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.melsavio.ttqhhcm.R;

public class ChooseStyleBaseMapFragment_ViewBinding implements Unbinder {
  private ChooseStyleBaseMapFragment target;

  /**
   * Kept only so unbind can remove the click listener installed on this container.
   */
  private View formNenBanDoView;

  private View formNenVeTinhView;

  public ChooseStyleBaseMapFragment_ViewBinding(final ChooseStyleBaseMapFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view has another type; the quoted text names the
    // field in that error.
    target.imgNenBanDo = Utils.findRequiredViewAsType(source, R.id.imgNenBanDo, "field 'imgNenBanDo'", RoundedImageView.class);
    target.txtNenBanDo = Utils.findRequiredViewAsType(source, R.id.txtNenBanDo, "field 'txtNenBanDo'", TextView.class);
    target.imgNemVeTinh = Utils.findRequiredViewAsType(source, R.id.imgNemVeTinh, "field 'imgNemVeTinh'", RoundedImageView.class);
    target.txtNenVeTinh = Utils.findRequiredViewAsType(source, R.id.txtNenVeTinh, "field 'txtNenVeTinh'", TextView.class);
    target.iv_bando = Utils.findRequiredViewAsType(source, R.id.iv_bando, "field 'iv_bando'", ImageButton.class);
    target.iv_vetinh = Utils.findRequiredViewAsType(source, R.id.iv_vetinh, "field 'iv_vetinh'", ImageButton.class);
    // The quoted text names the handler method in the error raised when the container is missing.
    view = Utils.findRequiredView(source, R.id.form_nen_ban_do, "method 'onViewClicked'");
    formNenBanDoView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_nen_ve_tinh, "method 'onViewClicked'");
    formNenVeTinhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseStyleBaseMapFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNenBanDo = null;
    target.txtNenBanDo = null;
    target.imgNemVeTinh = null;
    target.txtNenVeTinh = null;
    target.iv_bando = null;
    target.iv_vetinh = null;

    // Removing the listener breaks the link from the container back to the fragment, which the
    // anonymous listener holds.
    formNenBanDoView.setOnClickListener(null);
    formNenBanDoView = null;
    formNenVeTinhView.setOnClickListener(null);
    formNenVeTinhView = null;
  }
}
