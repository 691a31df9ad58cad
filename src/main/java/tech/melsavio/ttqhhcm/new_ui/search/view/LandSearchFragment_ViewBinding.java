/*
 * Binds LandSearchFragment's tab layout and pager fields to views in the inflated layout. No click
 * handlers are installed, so unbind only nulls those two fields; a second unbind throws.
 */
package tech.melsavio.ttqhhcm.new_ui.search.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tech.melsavio.ttqhhcm.R;

public class LandSearchFragment_ViewBinding implements Unbinder {
  private LandSearchFragment target;

  public LandSearchFragment_ViewBinding(LandSearchFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from source or the view found is not of the stated type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LandSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
