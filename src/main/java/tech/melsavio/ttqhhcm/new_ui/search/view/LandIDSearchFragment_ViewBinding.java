/*
 * Connects LandIDSearchFragment to its inflated layout. The constructor looks up each view by id
 * and stores it in the fragment's fields. Clicks on the district, ward, search and rewrite views
 * all go to the fragment's single onViewClicked(View), which can tell them apart by the view
 * passed in. The four clickable views are also kept here so unbind can detach their listeners.
 * unbind may run once, after the constructor; it clears the fragment's view fields and the
 * listeners so the fragment no longer holds the layout.
 */
package tech.melsavio.ttqhhcm.new_ui.search.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.melsavio.ttqhhcm.R;

public class LandIDSearchFragment_ViewBinding implements Unbinder {
  private LandIDSearchFragment target;

  /**
   * Kept only so unbind can remove its click listener; the same holds for the other View fields
   * below.
   */
  private View chooseDistrictView;

  private View chooseWardView;

  private View searchView;

  private View rewriteView;

  public LandIDSearchFragment_ViewBinding(final LandIDSearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.txtChooseDistrict, "field 'txtChooseDistrict' and method 'onViewClicked'");
    target.txtChooseDistrict = Utils.castView(view, R.id.txtChooseDistrict, "field 'txtChooseDistrict'", TextView.class);
    chooseDistrictView = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtChooseWard, "field 'txtChooseWard' and method 'onViewClicked'");
    target.txtChooseWard = Utils.castView(view, R.id.txtChooseWard, "field 'txtChooseWard'", TextView.class);
    chooseWardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are looked up and cast to their type in one step.
    target.edtSoThua = Utils.findRequiredViewAsType(source, R.id.edtSoThua, "field 'edtSoThua'", EditText.class);
    target.edtSoTo = Utils.findRequiredViewAsType(source, R.id.edtSoTo, "field 'edtSoTo'", EditText.class);
    target.formPhuongXa = Utils.findRequiredViewAsType(source, R.id.formPhuongXa, "field 'formPhuongXa'", LinearLayout.class);
    target.formSoThua = Utils.findRequiredViewAsType(source, R.id.formSoThua, "field 'formSoThua'", LinearLayout.class);
    target.formSoTo = Utils.findRequiredViewAsType(source, R.id.formSoTo, "field 'formSoTo'", LinearLayout.class);
    target.edtMaLoDat = Utils.findRequiredViewAsType(source, R.id.edtMaLoDat, "field 'edtMaLoDat'", EditText.class);
    target.formMaOPho = Utils.findRequiredViewAsType(source, R.id.formMaOPho, "field 'formMaOPho'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txtSearch, "field 'txtSearch' and method 'onViewClicked'");
    target.txtSearch = Utils.castView(view, R.id.txtSearch, "field 'txtSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rewrite view gets a click handler but has no fragment field, so it is looked up without
    // a cast.
    view = Utils.findRequiredView(source, R.id.txtRewrite, "method 'onViewClicked'");
    rewriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LandIDSearchFragment target = this.target;
    // A second unbind fails here instead of writing to fields of a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtChooseDistrict = null;
    target.txtChooseWard = null;
    target.edtSoThua = null;
    target.edtSoTo = null;
    target.formPhuongXa = null;
    target.formSoThua = null;
    target.formSoTo = null;
    target.edtMaLoDat = null;
    target.formMaOPho = null;
    target.txtSearch = null;

    // Detaching the listeners matters because each anonymous listener captures target, so the
    // views would otherwise keep the fragment reachable.
    chooseDistrictView.setOnClickListener(null);
    chooseDistrictView = null;
    chooseWardView.setOnClickListener(null);
    chooseWardView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    rewriteView.setOnClickListener(null);
    rewriteView = null;
  }
}
