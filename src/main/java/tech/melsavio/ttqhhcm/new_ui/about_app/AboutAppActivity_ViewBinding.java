/*
 * Wires the about screen's toolbar to AboutAppActivity.toolbarClick(): the constructor finds the
 * toolbar in the given root view and gives it a debounced click listener, and unbind() removes
 * that listener and drops both references, so it can run only once.
 */
package tech.melsavio.ttqhhcm.new_ui.about_app;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.melsavio.ttqhhcm.R;

public class AboutAppActivity_ViewBinding implements Unbinder {
    private AboutAppActivity target;

    private View toolbarView;

    public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no toolbar; the quoted text only names the failing binding in
        // that error.
        view = Utils.findRequiredView(source, R.id.toolbar, "method 'toolbarClick'");
        toolbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toolbarClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        toolbarView.setOnClickListener(null);
        toolbarView = null;
    }
}
