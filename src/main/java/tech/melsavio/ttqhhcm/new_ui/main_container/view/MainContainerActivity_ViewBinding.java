/*
 * Binds MainContainerActivity to its inflated layout using ButterKnife helpers. The constructor
 * looks up each view in source by id, checks its type, stores it in the activity's field, and
 * attaches debouncing click listeners to five views. All five listeners forward the clicked view
 * to the activity's single onViewClicked. Each clickable View is also kept here, because unbind
 * needs it to detach the listener. unbind clears every reference and may be called only once per
 * binding.
 */
package tech.melsavio.ttqhhcm.new_ui.main_container.view;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.melsavio.ttqhhcm.R;

public class MainContainerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null target is how a second unbind is detected.
     */
    private MainContainerActivity target;

    /**
     * Kept only so that unbind can clear this view's click listener; the other four View fields
     * below serve the same purpose.
     */
    private View fbtnSearchView;

    private View fbtnLegendView;

    private View btnBackgroundMapView;

    private View btnMainMenuView;

    private View fbtnChooseStyleView;

    public MainContainerActivity_ViewBinding(final MainContainerActivity target, View source) {
        this.target = target;

        // A scratch reference reused for each clickable view, so the stored field, the cast and
        // the listener all refer to the same View.
        View view;
        target.containerLeftFragment = Utils.findRequiredViewAsType(source, R.id.containerLeftFragment, "field 'containerLeftFragment'", FrameLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        // findRequiredView fails when source has no view with this id; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.fbtnSearch, "field 'fbtnSearch' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView before it is assigned, so a layout
        // with the wrong widget type fails here instead of at first use.
        target.fbtnSearch = Utils.castView(view, R.id.fbtnSearch, "field 'fbtnSearch'", ImageView.class);
        fbtnSearchView = view;
        // The debouncing listener suppresses further clicks until the main thread has run a posted
        // re-enable step, so a double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fbtnLegend, "field 'fbtnLegend' and method 'onViewClicked'");
        target.fbtnLegend = Utils.castView(view, R.id.fbtnLegend, "field 'fbtnLegend'", ImageView.class);
        fbtnLegendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_background_map, "field 'btn_background_map' and method 'onViewClicked'");
        target.btn_background_map = Utils.castView(view, R.id.btn_background_map, "field 'btn_background_map'", ImageButton.class);
        btnBackgroundMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These layout containers are bound by type only and get no listener.
        target.containerBottomSheet = Utils.findRequiredViewAsType(source, R.id.containerBottomSheet, "field 'containerBottomSheet'", FrameLayout.class);
        target.ll_frameInfo = Utils.findRequiredViewAsType(source, R.id.ll_frameInfo, "field 'll_frameInfo'", LinearLayout.class);
        target.ll_frameShowChoosenStyleBaseMap = Utils.findRequiredViewAsType(source, R.id.ll_frameShowChoosenStyleBaseMap, "field 'll_frameShowChoosenStyleBaseMap'", LinearLayout.class);
        target.ll_frameShowChoosenStyleMap = Utils.findRequiredViewAsType(source, R.id.ll_frameShowChoosenStyleMap, "field 'll_frameShowChoosenStyleMap'", LinearLayout.class);
        target.ll_frameShowLegendBDS = Utils.findRequiredViewAsType(source, R.id.ll_frameShowLegendBDS, "field 'll_frameShowLegendBDS'", LinearLayout.class);
        target.ll_frameShowLegendBDG = Utils.findRequiredViewAsType(source, R.id.ll_frameShowLegendBDG, "field 'll_frameShowLegendBDG'", LinearLayout.class);
        target.llFrameShowSearch = Utils.findRequiredViewAsType(source, R.id.ll_frameShowSearch, "field 'llFrameShowSearch'", LinearLayout.class);
        target.llFrameShowFeedBack = Utils.findRequiredViewAsType(source, R.id.ll_frameShowFeedBack, "field 'llFrameShowFeedBack'", LinearLayout.class);
        // btnMainMenu and fbtnChooseStyle have no field on the activity; only the View is stored
        // here, so its listener can be detached later.
        view = Utils.findRequiredView(source, R.id.btnMainMenu, "method 'onViewClicked'");
        btnMainMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fbtnChooseStyle, "method 'onViewClicked'");
        fbtnChooseStyleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local so that the field can be cleared before the activity's
        // fields are nulled.
        MainContainerActivity target = this.target;
        // A second call throws here, before any null view could be dereferenced below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, each of these activity fields reads as null, so activity code must not
        // use them once it has unbound.
        target.containerLeftFragment = null;
        target.drawerLayout = null;
        target.fbtnSearch = null;
        target.fbtnLegend = null;
        target.btn_background_map = null;
        target.containerBottomSheet = null;
        target.ll_frameInfo = null;
        target.ll_frameShowChoosenStyleBaseMap = null;
        target.ll_frameShowChoosenStyleMap = null;
        target.ll_frameShowLegendBDS = null;
        target.ll_frameShowLegendBDG = null;
        target.llFrameShowSearch = null;
        target.llFrameShowFeedBack = null;

        // Removing the listeners drops the anonymous classes' hold on the activity, and then the
        // stored View references are released.
        fbtnSearchView.setOnClickListener(null);
        fbtnSearchView = null;
        fbtnLegendView.setOnClickListener(null);
        fbtnLegendView = null;
        btnBackgroundMapView.setOnClickListener(null);
        btnBackgroundMapView = null;
        btnMainMenuView.setOnClickListener(null);
        btnMainMenuView = null;
        fbtnChooseStyleView.setOnClickListener(null);
        fbtnChooseStyleView = null;
    }
}
