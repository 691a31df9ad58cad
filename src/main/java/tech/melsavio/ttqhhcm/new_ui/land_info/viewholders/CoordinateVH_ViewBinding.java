/*
 * Binds a CoordinateVH row holder to its layout: the row number text, the X and Y coordinate edit
 * fields, the delete, expand and insert-above/insert-under icons, and the button group. Taps on
 * the expand icon go to onBtnExpandClick. The constructor fills the holder's fields; unbind
 * reverses this and may run only once.
 */
package tech.melsavio.ttqhhcm.new_ui.land_info.viewholders;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.melsavio.ttqhhcm.R;

public class CoordinateVH_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, and that null is what marks the
   * bindings as cleared.
   */
  private CoordinateVH target;

  /**
   * Kept apart from the holder's field so unbind can still remove the click listener after that
   * field has been nulled.
   */
  private View icExpandView;

  public CoordinateVH_ViewBinding(final CoordinateVH target, View source) {
    this.target = target;

    View view;
    target.txtRowNumber = Utils.findRequiredViewAsType(source, R.id.txtRowNumber, "field 'txtRowNumber'", TextView.class);
    target.edtXCoordinate = Utils.findRequiredViewAsType(source, R.id.edtXCoordinate, "field 'edtXCoordinate'", EditText.class);
    target.edtYCoordinate = Utils.findRequiredViewAsType(source, R.id.edtYCoordinate, "field 'edtYCoordinate'", EditText.class);
    target.icDelete = Utils.findRequiredViewAsType(source, R.id.ic_delete, "field 'icDelete'", ImageView.class);
    // One lookup serves both the field and the click handler, so the description names both. A
    // layout missing ic_expand then reports every member that needs it.
    view = Utils.findRequiredView(source, R.id.ic_expand, "field 'icExpand' and method 'onBtnExpandClick'");
    target.icExpand = Utils.castView(view, R.id.ic_expand, "field 'icExpand'", ImageView.class);
    icExpandView = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat taps, so a quick double tap
    // reaches onBtnExpandClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnExpandClick();
      }
    });
    target.groupBtnCoor = Utils.findRequiredViewAsType(source, R.id.group_btn_coor, "field 'groupBtnCoor'", LinearLayout.class);
    target.icInsertAbove = Utils.findRequiredViewAsType(source, R.id.ic_insert_above, "field 'icInsertAbove'", ImageView.class);
    target.icInsertUnder = Utils.findRequiredViewAsType(source, R.id.ic_insert_under, "field 'icInsertUnder'", ImageView.class);
  }

  @Override
  public void unbind() {
    CoordinateVH target = this.target;
    // A second unbind fails loudly here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRowNumber = null;
    target.edtXCoordinate = null;
    target.edtYCoordinate = null;
    target.icDelete = null;
    target.icExpand = null;
    target.groupBtnCoor = null;
    target.icInsertAbove = null;
    target.icInsertUnder = null;

    // Detaching the listener drops the anonymous class's reference to the holder.
    icExpandView.setOnClickListener(null);
    icExpandView = null;
  }
}
