/*
 * Wires CoorSearchFragment's recycler view, two text views and an import form to its layout, and
 * routes their debounced clicks to the fragment's handlers. A click on txtRewrite calls
 * onViewClicked with no argument, and txtSearch calls txtSearchClicked. formImportFile calls the
 * overload that takes the clicked view. unbind clears the three fields and all three listeners,
 * and throws if called a second time.
 */
package tech.melsavio.ttqhhcm.new_ui.search.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.melsavio.ttqhhcm.R;

public class CoorSearchFragment_ViewBinding implements Unbinder {
  private CoorSearchFragment target;

  private View txtRewriteView;

  private View txtSearchView;

  private View formImportFileView;

  public CoorSearchFragment_ViewBinding(final CoorSearchFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewCoordinate = Utils.findRequiredViewAsType(source, R.id.recycler_view_coordinate, "field 'recyclerViewCoordinate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtRewrite, "field 'txtRewrite' and method 'onViewClicked'");
    target.txtRewrite = Utils.castView(view, R.id.txtRewrite, "field 'txtRewrite'", TextView.class);
    txtRewriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSearch, "field 'txtSearch' and method 'txtSearchClicked'");
    target.txtSearch = Utils.castView(view, R.id.txtSearch, "field 'txtSearch'", TextView.class);
    txtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.txtSearchClicked();
      }
    });
    // formImportFile has no field in the fragment and is looked up only for its click, yet the
    // lookup is still required, so a layout without it throws.
    view = Utils.findRequiredView(source, R.id.formImportFile, "method 'onViewClicked'");
    formImportFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CoorSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCoordinate = null;
    target.txtRewrite = null;
    target.txtSearch = null;

    // Each listener is detached so the views no longer reach the fragment through it once bindings
    // are cleared.
    txtRewriteView.setOnClickListener(null);
    txtRewriteView = null;
    txtSearchView.setOnClickListener(null);
    txtSearchView = null;
    formImportFileView.setOnClickListener(null);
    formImportFileView = null;
  }
}
