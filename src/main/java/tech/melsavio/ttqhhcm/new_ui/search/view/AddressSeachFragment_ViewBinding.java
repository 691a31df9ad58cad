/*
 * Connects AddressSeachFragment's fields and click handler to its inflated layout and undoes that
 * on unbind. The constructor looks up edtAddress and txtSearch in the source view, failing if
 * either is missing or has the wrong type. It routes debounced clicks on txtSearch to
 * onBtnSearchClick.
 */
package tech.melsavio.ttqhhcm.new_ui.search.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.melsavio.ttqhhcm.R;

public class AddressSeachFragment_ViewBinding implements Unbinder {
  private AddressSeachFragment target;

  /**
   * Kept so unbind can still reach the view and remove its listener after the fragment's fields
   * are cleared.
   */
  private View txtSearchView;

  public AddressSeachFragment_ViewBinding(final AddressSeachFragment target, View source) {
    this.target = target;

    View view;
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtSearch, "field 'txtSearch' and method 'onBtnSearchClick'");
    target.txtSearch = Utils.castView(view, R.id.txtSearch, "field 'txtSearch'", TextView.class);
    txtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddressSeachFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAddress = null;
    target.txtSearch = null;

    txtSearchView.setOnClickListener(null);
    txtSearchView = null;
  }
}
