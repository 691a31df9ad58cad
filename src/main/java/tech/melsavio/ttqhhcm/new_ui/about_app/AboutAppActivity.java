package tech.melsavio.ttqhhcm.new_ui.about_app;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import me.imid.swipebacklayout.lib.Utils;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import tech.melsavio.ttqhhcm.Application.MyApplication;
import tech.melsavio.ttqhhcm.R;

/**
 * Screen for the about-app intro layout; the base class comes from the swipe-back library and
 * supplies scrollToFinishActivity().
 */
public class AboutAppActivity extends SwipeBackActivity {
    @Override
    public void onBackPressed() {
        // Back press and toolbar tap both go through scrollToFinishActivity(), so the two exits behave the same.
        scrollToFinishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and before setContentView, ahead of the layout and bindings.
        Utils.convertActivityToTranslucent(this);
        setContentView(R.layout.layout_intro);
        ButterKnife.bind(this);
        // The screen name string is sent as given to screen tracking.
        MyApplication.getInstance().trackScreen("(New) Gioi Thieu");
    }

    @OnClick(R.id.toolbar)
    public void toolbarClick() {
        scrollToFinishActivity();
    }
}
