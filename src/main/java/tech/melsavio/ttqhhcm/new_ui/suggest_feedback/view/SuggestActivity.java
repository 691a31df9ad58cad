/*
 * Runs a full-screen app-rating screen that closes with a swipe from the bottom edge, carries a
 * menu for moving to other screens, and posts the user's rating and message. onCreate makes the
 * window translucent and configures the swipe layout before inflating and binding the views the
 * handlers use. The menu card and its dimmed background are shown and hidden together, except that
 * the instruction entry hides only the card before leaving. btnSuggestClick hides the keyboard,
 * runs validateForm and then sendSuggestion; on success a thanks popup appears, and dismissing it
 * finishes the activity.
 */
package tech.melsavio.ttqhhcm.new_ui.suggest_feedback.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.Utils;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tech.melsavio.ttqhhcm.Application.MyApplication;
import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.Helper.ApiServiceFactory;
import tech.melsavio.ttqhhcm.new_ui.Helper.EmailValidator;
import tech.melsavio.ttqhhcm.new_ui.fqa.view.FAQActivity;
import tech.melsavio.ttqhhcm.new_ui.instruction.view.InstructionActivity;

public class SuggestActivity extends SwipeBackActivity {
    private SwipeBackLayout swipeBackLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ratingApp)
    RatingBar ratingApp;
    @BindView(R.id.edtInfo)
    EditText edtInfo;
    @BindView(R.id.edtFullName)
    EditText edtFullName;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.btnSuggest)
    Button btnSuggest;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.cv_menu)
    CardView cvMenu;
    @BindView(R.id.iv_close_menu)
    ImageView ivClose;
    @BindView(R.id.layout_home)
    LinearLayout layoutHome;
    @BindView(R.id.layout_introduction)
    LinearLayout layoutIntroduction;
    @BindView(R.id.layout_map)
    LinearLayout layoutMap;
    @BindView(R.id.layout_suggest)
    LinearLayout layoutSuggest;
    @BindView(R.id.background)
    LinearLayout background;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Utils.convertActivityToTranslucent runs on this activity before the swipe layout is configured.
        Utils.convertActivityToTranslucent(SuggestActivity.this);
        swipeBackLayout = getSwipeBackLayout();
        // Only swipes that start at the bottom edge are tracked, and setEdgeSize below widens that
        // starting zone to 400.
        swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_BOTTOM);
        swipeBackLayout.setEnableGesture(true);
        swipeBackLayout.setEdgeSize(400);
        // setContentView comes after the swipe setup and before ButterKnife.bind, which needs the
        // inflated views to fill the fields.
        setContentView(R.layout.activity_suggest);
        ButterKnife.bind(this);

        // Sets this screen's menu entries: home and map are shown, introduction and suggest are
        // hidden.
        showHomeLayout();

        //Ẩn bàn phím nếu người dùng lỡ click.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //Custom Actionbar
        setSupportActionBar(toolbar);

        MyApplication.getInstance().trackScreen("(New) Gop Y");

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Back goes through scrollToFinishActivity, the same path as a toolbar tap, so both close the
     * screen the same way.
     */
    @Override
    public void onBackPressed() {
        scrollToFinishActivity();
    }

    @OnClick(R.id.toolbar)
    public void toolbarClick() {
        scrollToFinishActivity();
    }

    /**
     * A tap on the dimmed background closes the menu just as the close icon does.
     */
    @OnClick(R.id.background)
    public void onViewClicked() {
        cvMenu.setVisibility(View.GONE);
        background.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_close_menu)
    public void ivCloseMenuClick() {
        cvMenu.setVisibility(View.GONE);
        background.setVisibility(View.GONE);
    }

    /**
     * Starting the next screen and then finishing this one replaces it rather than stacking on it,
     * so Back from the new screen does not return here.
     */
    @OnClick(R.id.layout_instruction)
    public void layoutInstructionClick() {
        cvMenu.setVisibility(View.GONE);
        Intent intent = new Intent(this, InstructionActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * cvMenu is not hidden here; finish removes the whole screen instead.
     */
    @OnClick(R.id.layout_faq)
    public void layoutFAQClick() {
        Intent intent = new Intent(this, FAQActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Leaves this screen for whatever lies beneath it in the back stack.
     */
    @OnClick(R.id.layout_home)
    public void layoutHomeClick() {
        finish();
    }

    @OnClick(R.id.iv_hamburgur)
    public void btnHamburgurClick() {
        // Toggles on the card's visibility; the background always follows the card so both are
        // shown or hidden together.
        if (cvMenu.getVisibility() == View.VISIBLE) {
            cvMenu.setVisibility(View.GONE);
            background.setVisibility(View.GONE);
        } else {
            cvMenu.setVisibility(View.VISIBLE);
            background.setVisibility(View.VISIBLE);
        }
    }

    private void showHomeLayout() {
        layoutHome.setVisibility(View.VISIBLE);
        layoutIntroduction.setVisibility(View.GONE);
        layoutMap.setVisibility(View.VISIBLE);
        layoutSuggest.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnSuggest)
    public void btnSuggestClick() {
        // The focused view is read once, before focus is cleared, so its window token is still at
        // hand for hiding the keyboard.
        View view = this.getCurrentFocus();
        if (view != null) {
            view.clearFocus();
        }

        // Hide keyboard
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Check user's input
        if (!validateForm()) {
            return;
        }
        // Send suggestion to server
        sendSuggestion();
    }

    @OnClick(R.id.btnCancel)
    public void btnCancelClick() {
        finish();
    }

    /**
     * Rules are checked in the order rating, full name, empty email, email format, content, and
     * the first failure returns false. The messages are literal strings rather than resources.
     */
    private boolean validateForm() {
        // Truncating cast: ratings below one full star, e.g. 0.5, become 0 and are rejected.
        int score_App = (int) ratingApp.getRating();
        if (score_App == 0) {
            ToastUtils.showLong("Vui lòng đánh giá mức độ hài lòng " +
                    "về ứng dụng");
            ratingApp.requestFocus();
            return false;
        } else if (edtFullName.getText().toString().trim().isEmpty()) {
            edtFullName.setError("Vui lòng nhập họ tên.");
            edtFullName.requestFocus();
            return false;
        } else if (edtEmail.getText().toString().trim().isEmpty()) {
            edtEmail.setError("Vui lòng nhập email.");
            edtEmail.requestFocus();
            return false;
        } else if (!EmailValidator.isValidEmail(edtEmail.getText().toString().trim())) {
            edtEmail.setError("Địa chỉ email không hợp lệ. VD: nva@gmail.com");
            edtEmail.requestFocus();
            return false;
        } else if (edtInfo.getText().toString().trim().isEmpty()) {
            edtInfo.setError("Hãy nhập nội dung.");
            edtInfo.requestFocus();
            return false;
        }
        return true;
    }

    private void sendSuggestion() {
        // Rounded to the nearest star, e.g. 4.5 becomes 5; validateForm has already ensured at
        // least one full star.
        Integer rating = Math.round(ratingApp.getRating());

        // Unlike the fragment's request, no agreement or location values are sent, and the last
        // argument is fixed to "android".
        Call<Object> suggestRp = ApiServiceFactory.getHcmApiService().postRatingApp(rating, edtInfo.getText().toString().trim(),
                edtFullName.getText().toString().trim(), edtEmail.getText().toString().trim(), "android");
        suggestRp.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // A status the server refuses the suggestion with is reported as a failure.
                if (!response.isSuccessful()) {
                    // onFailure ignores its Throwable, so null is enough to show the error toast.
                    onFailure(call, null);
                    return;
                }
                MyApplication.getInstance().trackEvent("Góp ý", "Gửi góp ý " + response + " thành công", "");
                ToastUtils.showLong(R.string.text_thanks);
                // The popup is shown first; the screen is finished when it is dismissed.
                showThanksPopup();

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Toast.makeText(getApplicationContext(), getString(R.string.send_suggest_error), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Builds a new popup from R.layout.popup_thanks on every call, sized to its content.
     */
    private void showThanksPopup() {
        PopupWindow popupWindow;
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_thanks, null);
        // The last argument makes the popup focusable, so it receives key events such as Back,
        // which dismisses it.
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // Placed at the top of the window and shifted 50 down from it.
        popupWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.TOP, 0, 50);
        // Every way of dismissing the popup ends the screen, including the close icon below.
        popupWindow.setOnDismissListener(() -> finish());
        //Close popup
        ImageView ivClose = popupView.findViewById(R.id.im_close_popup);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }
}
