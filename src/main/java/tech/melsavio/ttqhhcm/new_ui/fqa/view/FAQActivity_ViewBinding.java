/*
 * Connects FAQActivity's six view fields and seven click handlers to the root view it is given,
 * which ButterKnife.bind(this) supplies in onCreate. Each lookup throws if an id is missing or a
 * field's view has the wrong type. Each clickable view is kept in its own field so unbind() can
 * later detach its listener. Clicks arrive through debounced listeners that call the matching
 * activity method.
 */
package tech.melsavio.ttqhhcm.new_ui.fqa.view;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.melsavio.ttqhhcm.R;

public class FAQActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind(); a non-null value means the bindings are live.
     */
    private FAQActivity target;

    /**
     * Kept so unbind() can remove the listener; only this one and backgroundView also back
     * activity fields.
     */
    private View closeMenuView;
    private View backgroundView;
    private View toolbarView;
    private View hamburgurView;
    private View homeView;
    private View suggestView;
    private View instructionView;

    public FAQActivity_ViewBinding(final FAQActivity target, View source) {
        this.target = target;

        View view;
        target.listFAQ = Utils.findRequiredViewAsType(source, R.id.lv_faq, "field 'listFAQ'", ListView.class);
        target.cvMenu = Utils.findRequiredViewAsType(source, R.id.cv_menu, "field 'cvMenu'", CardView.class);
        // One lookup serves both the ivClose field and the click handler, and the text names both
        // in the error raised if the id is absent.
        view = Utils.findRequiredView(source, R.id.iv_close_menu, "field 'ivClose' and method 'onIvCloseMenuClicked'");
        // castView throws if the view is not an ImageView.
        target.ivClose = Utils.castView(view, R.id.iv_close_menu, "field 'ivClose'", ImageView.class);
        closeMenuView = view;
        // After a click, the debounced listener ignores further clicks, on this or any other view
        // using the same kind of listener, until the main thread has handled the one it took.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvCloseMenuClicked();
            }
        });
        target.layoutIntro = Utils.findRequiredViewAsType(source, R.id.layout_introduction, "field 'layoutIntro'", LinearLayout.class);
        target.layoutFAQ = Utils.findRequiredViewAsType(source, R.id.layout_faq, "field 'layoutFAQ'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.background, "field 'background' and method 'onViewClicked'");
        target.background = Utils.castView(view, R.id.background, "field 'background'", LinearLayout.class);
        backgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The toolbar only needs a listener, so it gets no field in the activity.
        view = Utils.findRequiredView(source, R.id.toolbar, "method 'onToolbarClicked'");
        toolbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToolbarClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_hamburgur, "method 'onBtnHamburgurClicked'");
        hamburgurView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnHamburgurClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_home, "method 'layoutHomeClick'");
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layoutHomeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_suggest, "method 'layoutSuggestClick'");
        suggestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layoutSuggestClick();
            }
        });
        // Last of the seven handlers; unbind() detaches them in this same order.
        view = Utils.findRequiredView(source, R.id.layout_instruction, "method 'layoutInstructionClick'");
        instructionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layoutInstructionClick();
            }
        });
    }

    @Override
    public void unbind() {
        FAQActivity target = this.target;
        // A second unbind() throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared first, then each stored view loses its listener.
        target.listFAQ = null;
        target.cvMenu = null;
        target.ivClose = null;
        target.layoutIntro = null;
        target.layoutFAQ = null;
        target.background = null;

        // Setting null detaches the handler, so a click after unbind() does nothing.
        closeMenuView.setOnClickListener(null);
        closeMenuView = null;
        backgroundView.setOnClickListener(null);
        backgroundView = null;
        toolbarView.setOnClickListener(null);
        toolbarView = null;
        hamburgurView.setOnClickListener(null);
        hamburgurView = null;
        homeView.setOnClickListener(null);
        homeView = null;
        suggestView.setOnClickListener(null);
        suggestView = null;
        instructionView.setOnClickListener(null);
        instructionView = null;
    }
}
