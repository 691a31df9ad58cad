/*
 * Connects ChooseStyleFoceMapFragment to an inflated view. The constructor finds eight option
 * widgets and the scroll view by id and assigns them to the fragment's fields. It routes clicks on
 * the four option containers to the fragment's single onViewClicked, which tells them apart by
 * view id. The containers are stored only so unbind can remove those listeners. unbind may run
 * once, and it nulls every field it set so the fragment stops holding the destroyed view.
 */
package tech.melsavio.ttqhhcm.new_ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.melsavio.ttqhhcm.R;

public class ChooseStyleFoceMapFragment_ViewBinding implements Unbinder {
  private ChooseStyleFoceMapFragment target;

  private View formBanDoGiayView;

  private View formBanDoSoView;

  private View formCdnGiayView;

  private View formCdnSoView;

  public ChooseStyleFoceMapFragment_ViewBinding(final ChooseStyleFoceMapFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in the error. A layout missing any of these widgets therefore fails when the
    // view is bound, not when the widget is first used.
    target.imgBanDoGiay = Utils.findRequiredViewAsType(source, R.id.imgBanDoGiay, "field 'imgBanDoGiay'", RoundedImageView.class);
    target.txtBanDoGiay = Utils.findRequiredViewAsType(source, R.id.txtBanDoGiay, "field 'txtBanDoGiay'", TextView.class);
    target.imgBanDoSo = Utils.findRequiredViewAsType(source, R.id.imgBanDoSo, "field 'imgBanDoSo'", RoundedImageView.class);
    target.txtBanDoSo = Utils.findRequiredViewAsType(source, R.id.txtBanDoSo, "field 'txtBanDoSo'", TextView.class);
    target.imgCdnGiay = Utils.findRequiredViewAsType(source, R.id.imgCdnGiay, "field 'imgCdnGiay'", RoundedImageView.class);
    target.txtCdnGiay = Utils.findRequiredViewAsType(source, R.id.txtCdnGiay, "field 'txtCdnGiay'", TextView.class);
    target.imgCdnSo = Utils.findRequiredViewAsType(source, R.id.imgCdnSo, "field 'imgCdnSo'", RoundedImageView.class);
    target.txtCdnSo = Utils.findRequiredViewAsType(source, R.id.txtCdnSo, "field 'txtCdnSo'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // The quoted text names the handler method in the error raised when this container is missing.
    view = Utils.findRequiredView(source, R.id.form_ban_do_giay, "method 'onViewClicked'");
    formBanDoGiayView = view;
    // Each container gets its own debouncing listener, which ignores a click that follows another
    // too closely, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_ban_do_so, "method 'onViewClicked'");
    formBanDoSoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_cdn_giay, "method 'onViewClicked'");
    formCdnGiayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_cdn_so, "method 'onViewClicked'");
    formCdnSoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseStyleFoceMapFragment target = this.target;
    // Copying target into a local first lets the null check reject a second unbind before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the old view hierarchy; the fragment must not touch these
    // widgets again until a new binding is made.
    target.imgBanDoGiay = null;
    target.txtBanDoGiay = null;
    target.imgBanDoSo = null;
    target.txtBanDoSo = null;
    target.imgCdnGiay = null;
    target.txtCdnGiay = null;
    target.imgCdnSo = null;
    target.txtCdnSo = null;
    target.scrollView = null;

    // Clearing each listener breaks the link from the container back to the fragment, which the
    // anonymous listener holds.
    formBanDoGiayView.setOnClickListener(null);
    formBanDoGiayView = null;
    formBanDoSoView.setOnClickListener(null);
    formBanDoSoView = null;
    formCdnGiayView.setOnClickListener(null);
    formCdnGiayView = null;
    formCdnSoView.setOnClickListener(null);
    formCdnSoView = null;
  }
}
