/*
 * Shows a feedback form inside a fragment, with a star rating, a pair of agree/disagree check
 * boxes, a content field, name, email and a location label. The click handlers keep the two check
 * boxes exclusive. The send button runs validateInput and, only if every rule passes, sendFeedback
 * posts the values through postRating and handles the reply asynchronously. All view fields are
 * filled by ButterKnife.bind in onCreateView, so every handler and the deferred scroll depend on
 * that call having run. A successful post finishes the hosting activity, while cancel only hands
 * off to PlanningMapController.
 */
package tech.melsavio.ttqhhcm.new_ui.suggest_feedback.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tech.melsavio.ttqhhcm.Application.MyApplication;
import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.Helper.ApiServiceFactory;
import tech.melsavio.ttqhhcm.new_ui.Helper.EmailValidator;
import tech.melsavio.ttqhhcm.new_ui.map.planning.PlanningMapController;

public class FeedBackFragment extends Fragment {
    @BindView(R.id.ratingInfo)
    RatingBar ratingInfo;
    @BindView(R.id.disagree)
    CheckBox disagree;
    @BindView(R.id.agree)
    CheckBox agree;
    @BindView(R.id.edtInfo)
    EditText edtInfo;
    @BindView(R.id.vitri)
    TextView vitri;
    @BindView(R.id.edtFullName)
    EditText edtFullName;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnSuggest)
    Button btnSuggest;
    @BindView(R.id.scroll_view_feedback)
    NestedScrollView scrollViewFeedBack;

    @SuppressLint("ValidFragment")
    public FeedBackFragment() {
    }

    /**
     * A CheckBox toggles itself before this listener runs, so forcing both states here means a
     * click on an already checked box leaves it checked; with onBtnAgreelClick, once either box
     * has been clicked exactly one of the two is checked.
     */
    @OnClick(R.id.disagree)
    public void onBtnDisAgreelClick() {
        disagree.setChecked(true);
        agree.setChecked(false);
    }

    @OnClick(R.id.agree)
    public void onBtnAgreelClick() {
        disagree.setChecked(false);
        agree.setChecked(true);
    }

    /**
     * Only calls PlanningMapController.hideLoading(); nothing here removes the fragment or clears
     * the form.
     */
    @OnClick(R.id.btnCancel)
    public void onBtnCancelClick() {
        PlanningMapController.hideLoading();
    }

    /**
     * Validation short-circuits: on the first failing rule the user sees a message and no request
     * is made.
     */
    @OnClick(R.id.btnSuggest)
    public void onBtnSuggestClick() {
        if (!validateInput()) {
            return;
        }
        sendFeedback();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);

        // Posting defers the scroll to a later message on the main thread's queue, which runs
        // after ButterKnife.bind below has assigned scrollViewFeedBack; calling
        // scrollToFeedbackForm directly here would read a null field.
        new Handler().post(() -> scrollToFeedbackForm());

        // Fills the @BindView fields and wires the @OnClick handlers from the inflated view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void sendFeedback() {
        // is_agree is 1 unless the disagree box is checked; validateInput has already required one
        // box to be checked, so 0 means disagree and 1 means agree.
        int is_agree = 0;
        if (!disagree.isChecked()) {
            is_agree = 1;
        }

        // Rounded to the nearest whole star, e.g. 3.5 becomes 4 and 2.4 becomes 2.
        Integer rating = Math.round(ratingInfo.getRating());

        // Sends trimmed copies of the content, name and email fields, followed by two fixed
        // trailing arguments.
        Call<Object> suggestRp = ApiServiceFactory.getHcmApiService().postRating(rating, is_agree, edtInfo.getText().toString().trim(),
                edtFullName.getText().toString().trim(), edtEmail.getText().toString().trim(), "android", "");
        // The callback is asynchronous. getContext() and getActivity() are read when it fires, so
        // a reply that comes after the fragment is detached is dropped.
        suggestRp.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (!isAdded()) return;
                // An error status is reported like a transport failure, and the form stays.
                if (!response.isSuccessful()) {
                    // onFailure ignores its Throwable argument, so passing null here only shows
                    // the error toast.
                    onFailure(call, null);
                    return;
                }
                // The tracked label embeds response.toString().
                MyApplication.getInstance().trackEvent("Góp ý", "Gửi góp ý " + response + " thành công", "");
                Toast.makeText(getContext(), getString(R.string.send_suggest_success), Toast.LENGTH_SHORT).show();
                // Finishing the activity closes the whole screen that hosts this fragment, not
                // just the fragment.
                getActivity().finish();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (!isAdded()) return;
                Toast.makeText(getContext().getApplicationContext(), getString(R.string.send_suggest_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rules are checked in a fixed order and the first failure returns false: rating, agreement
     * choice, content, full name, empty email, email format, location label. Text field failures
     * set an error on that field and focus it; the other failures show a long toast.
     */
    private boolean validateInput() {
        // The cast truncates, so any rating below one full star counts as zero: 0.5 gives 0 and is
        // rejected here, even though sendFeedback would round it to 1.
        int score_App = (int) ratingInfo.getRating();
        if (score_App == 0) {
            ToastUtils.showLong(R.string.txt_rating);
            ratingInfo.requestFocus();
            return false;
        }

        if (!disagree.isChecked() && !agree.isChecked()) {
            ToastUtils.showLong(R.string.txt_agree);
            return false;
        }
        if (edtInfo.getText().toString().trim().isEmpty()) {
            edtInfo.setError(getText(R.string.txt_noidung));
            edtInfo.requestFocus();
            return false;
        } else if (edtFullName.getText().toString().trim().isEmpty()) {
            edtFullName.setError(getText(R.string.txt_hoten));
            edtFullName.requestFocus();
            return false;
        } else if (edtEmail.getText().toString().trim().isEmpty()) {
            edtEmail.setError(getText(R.string.txt_email_1));
            edtEmail.requestFocus();
            return false;
        } else if (!EmailValidator.isValidEmail(edtEmail.getText().toString().trim())) {
            edtEmail.setError(getText(R.string.txt_diachi));
            edtEmail.requestFocus();
            return false;
        } else if (vitri.getText().toString().equals(getString(R.string.txt_gpd))) {
            ToastUtils.showLong(R.string.txt_vitri_phan_anh);
            return false;
        }

        return true;
    }

    /**
     * FOCUS_UP brings the top of the form into view.
     */
    private void scrollToFeedbackForm() {
        scrollViewFeedBack.fullScroll(NestedScrollView.FOCUS_UP);
    }
}
