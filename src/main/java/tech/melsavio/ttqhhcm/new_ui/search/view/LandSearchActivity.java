/*
 * Hosts three search pages (coordinate, land ID and address) in a ViewPager tied to a TabLayout,
 * inside a swipe-back activity that closes by sliding. onCreate binds the views and sets up the
 * bottom-edge swipe. It then builds the pager adapter from the tab count in the layout, links tabs
 * and pager both ways, and sets the tab titles last. Tab selection and any finger lift on a
 * focused EditText hide the soft keyboard. The back key and a click on the dragger view both close
 * the activity through the swipe layout's animated finish.
 */
package tech.melsavio.ttqhhcm.new_ui.search.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import tech.melsavio.ttqhhcm.Application.MyApplication;
import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.search.util.ActivityTranslucent;

public class LandSearchActivity extends SwipeBackActivity implements TabLayout.OnTabSelectedListener , LandIDSearchFragment.OnSearchActionListener{
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private SwipeBackLayout swipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        new ActivityTranslucent(this).makeTranslucent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_search);
        ButterKnife.bind(this);

        swipeBackLayout = getSwipeBackLayout();
        // The bottom edge starts the gesture; edge size 400 widens the area that starts it.
        swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_BOTTOM);
        swipeBackLayout.setEnableGesture(true);
        swipeBackLayout.setEdgeSize(400);

        // The page count is read from the tabs the layout declares before setupWithViewPager
        // replaces them with one tab per adapter page; getItem only covers positions 0 to 2.
        viewPager.setAdapter(new ActivityTabAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Tab changes run onTabSelected, which hides the keyboard and moves the pager; the page
        // listener keeps the tab in step with swipes.
        tabLayout.addOnTabSelectedListener(this);
        tabLayout.setupWithViewPager(viewPager);
        // With three pages, a limit of 3 keeps every page's fragment and views alive while
        // switching tabs, so input typed in one search form is not lost when another tab is shown.
        viewPager.setOffscreenPageLimit(3);

        // Titles are set after setupWithViewPager because it recreates the tabs with titles from
        // getPageTitle, which gives null here.
        tabLayout.getTabAt(0).setText(getString(R.string.tim_toa_do));
        tabLayout.getTabAt(1).setText(getString(R.string.tim_land_id));
        tabLayout.getTabAt(2).setText(getString(R.string.tim_address));

        tabLayout.setBackgroundResource(R.drawable.new_bg_menu);
        // Reports this screen view under the given name through the application's tracking.
        MyApplication.getInstance().trackScreen("(New) Tim Kiem");
    }

    @OnClick(R.id.draggerView)
    public void onViewClicked() {
        // Slides the activity off screen and finishes it when the animation ends.
        swipeBackLayout.scrollToFinishActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Replaces the default back handling so that back closes the screen with the same slide as the
     * swipe gesture.
     */
    @Override
    public void onBackPressed() {
        swipeBackLayout.scrollToFinishActivity();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Hiding the keyboard first stops a field on the previous page from leaving the keyboard
        // open over the new page.
        KeyboardUtils.hideSoftInput(this);
        int position =  tab.getPosition();
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Sees every touch before the views in the activity do.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();

        // Any finger lift while an EditText holds focus hides the keyboard, including a tap inside
        // that field; the event is still passed on unchanged.
        if (ev.getAction() == MotionEvent.ACTION_UP && v instanceof EditText) {
            KeyboardUtils.hideSoftInput(this);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * FragmentPagerAdapter calls getItem only when its manager holds no fragment for that
     * position, so each page is created once and then reused.
     */
    public class ActivityTabAdapter extends FragmentPagerAdapter {
        int tabCount;
        ActivityTabAdapter(FragmentManager fm, int numberOfTabs) {
            super(fm);
            this.tabCount = numberOfTabs;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new CoorSearchFragment();
                case 1:
                    return new LandIDSearchFragment();
                case 2:
                    return new AddressSeachFragment();
            }
            // Positions outside 0 to 2 yield null.
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return super.getPageTitle(position);
        }

        @Override
        public int getCount() {
            return tabCount;
        }

    }
}
