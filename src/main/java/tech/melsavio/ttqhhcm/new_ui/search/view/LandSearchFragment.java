/*
 * Fragment form of the search screen. It inflates the same layout as LandSearchActivity and sets
 * up the same three pages, tabs and titles, but it has no swipe-back, no touch-based keyboard
 * hiding and no screen tracking. Its pages are child fragments, so they follow this fragment's
 * lifecycle. Selecting a tab hides the keyboard through the hosting activity and moves the pager.
 */
package tech.melsavio.ttqhhcm.new_ui.search.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;

import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.search.util.ActivityTranslucent;

public class LandSearchFragment extends Fragment implements TabLayout.OnTabSelectedListener , LandIDSearchFragment.OnSearchActionListener{
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Applies translucency to the hosting activity's window, not only to this fragment's view.
        new ActivityTranslucent(getActivity()).makeTranslucent();
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.activity_land_search, container, false);
        // Binding must happen before the tabLayout and viewPager fields are used below.
        ButterKnife.bind(this,view);

        // The nested pages belong to this fragment's child manager.
        viewPager.setAdapter(new FragmentTabAdapter(getChildFragmentManager(), tabLayout.getTabCount()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(this);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 3 keeps all three child pages alive while switching tabs.
        viewPager.setOffscreenPageLimit(3);

        // Titles come after setupWithViewPager, which rebuilds the tabs with the adapter's null
        // page titles.
        tabLayout.getTabAt(0).setText(getString(R.string.tim_toa_do));
        tabLayout.getTabAt(1).setText(getString(R.string.tim_land_id));
        tabLayout.getTabAt(2).setText(getString(R.string.tim_address));


        tabLayout.setBackgroundResource(R.drawable.new_bg_menu);

        return view;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The hosting activity is passed because hiding the keyboard needs a window, which a
        // fragment does not have.
        KeyboardUtils.hideSoftInput(getActivity());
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
     * Serves the same three pages as the activity's adapter. getItem makes a new fragment only
     * when the child manager holds none for that position, and any position past 2 gets null.
     */
    public class FragmentTabAdapter extends FragmentPagerAdapter {
        int tabCount;
        FragmentTabAdapter(FragmentManager fm, int numberOfTabs) {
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
