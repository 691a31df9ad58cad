/*
 * Binds LandSearchActivity's tab layout and pager fields to views in the given source. Clicks on
 * the dragger view go to onViewClicked(), which takes no view argument. unbind clears those fields
 * and the dragger's click listener, and it may be called only once.
 */
package tech.melsavio.ttqhhcm.new_ui.search.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.melsavio.ttqhhcm.R;

public class LandSearchActivity_ViewBinding implements Unbinder {
  private LandSearchActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View draggerView;

  public LandSearchActivity_ViewBinding(final LandSearchActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // The dragger view has a click handler but no activity field, so it is looked up without a
    // cast.
    view = Utils.findRequiredView(source, R.id.draggerView, "method 'onViewClicked'");
    draggerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LandSearchActivity target = this.target;
    // A repeated unbind throws instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    draggerView.setOnClickListener(null);
    draggerView = null;
  }
}
