package tech.melsavio.ttqhhcm.new_ui.dialog_email;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.Helper.ApiServiceFactory;

/**
 * Dialog that asks for an email address and requests a raster file for one planning code to be
 * sent to it.
 */
public class DialogEmailGetFile extends DialogFragment {

    private Unbinder unbinder;

    @BindView(R.id.edtEmail)
    EditText edtEmail;
    /**
     * Empty means unset. At most one code is used per request, in the order QHPK, DCCB, CDN. They
     * come from the arguments the dialog is shown with, under the fields' names.
     */
    private String qhpkCode = "";
    private String dccbCode = "";
    private String cdnCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            qhpkCode = getArguments().getString("qhpkCode", "");
            dccbCode = getArguments().getString("dccbCode", "");
            cdnCode = getArguments().getString("cdnCode", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_email_get_file, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here nulls edtEmail, so nothing may touch it after the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        Window window = getDialog().getWindow();
        // Only checked when assertions are on; otherwise a null window fails on the next line.
        assert window != null;
        // The dialog spans the full width and fits its content in height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @OnClick(R.id.btnSendEmail)
    public void onViewClicked() {

        String email = edtEmail.getText().toString().trim();

        // The empty check runs first, so RegexUtils.isEmail only sees non-empty input.
        if (!email.isEmpty() && RegexUtils.isEmail(email)) {
            Call<Void> mCall;

            // Request the file for whichever code has been set
            if (!qhpkCode.isEmpty()) {
                mCall = ApiServiceFactory.getHcmApiService().downloadRasterQHPK(email, qhpkCode);
            } else if (!dccbCode.isEmpty()) {
                mCall = ApiServiceFactory.getHcmApiService().downloadRasterDCCB(email, dccbCode);
            } else {
                // Also taken when all three codes are empty, which sends an empty CDN code.
                mCall = ApiServiceFactory.getHcmApiService().downloadRasterCDN(email, cdnCode);
            }

            mCall.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // A reply for a dialog that is gone is dropped.
                    if (!isAdded()) return;

                    // Only an exact 200 counts as success and dismisses. Any other status shows
                    // the error and leaves the dialog open.
                    if (response.code() == 200) {
                        ToastUtils.showShort(getString(R.string.send_email_success));
                        dismiss();
                    } else {
                        ToastUtils.showShort(getString(R.string.send_email_error));
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    // Only transport failures reach here; server error codes come back through
                    // onResponse.
                    if (!isAdded()) return;
                    ToastUtils.showShort(getString(R.string.send_email_error));
                }
            });
        } else {
            ToastUtils.showShort("Email không hợp lệ");
        }
    }
}
