/*
 * Bottom-sheet menu of actions for the land information currently shown: download PDF, text or
 * decision files, email an image, share a link, or open feedback. onCreateView binds the views
 * with ButterKnife, then shows or hides the TTC and QHPK sections based on
 * AppSettings.foregroundLayer and the type passed in. The handlers hold no data of their own; each
 * forwards to static methods of LandInfoFragment, ShareHelper or PlanningMapController.
 */
package tech.melsavio.ttqhhcm.new_ui.land_info.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.regex.Pattern;

import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.settings.MapTypes;
import tech.melsavio.ttqhhcm.new_ui.settings.AppSettings;
import tech.melsavio.ttqhhcm.new_ui.land_info.network.ShareHelper;
import tech.melsavio.ttqhhcm.new_ui.map.planning.PlanningMapController;

@SuppressLint("ValidFragment")
public class DownloadFile extends BottomSheetDialogFragment {
    @BindView(R.id.ll_download_ttc)
    LinearLayout ll_download_ttc;
    @BindView(R.id.ll_download_qhpk)
    LinearLayout ll_download_qhpk;
    @BindView(R.id.btnDownloadFilePDF)
    Button btnDownloadFilePDF;
    @BindView(R.id.btnDownloadFileTXT)
    Button btnDownloadFileTXT;
    @BindView(R.id.bnt_cancel_download)
    Button bnt_cancel_download;
    @BindView(R.id.btnDownloadImageBDG)
    Button btnDownloadImageBDG;
    @BindView(R.id.btn_feedback)
    Button btnFeedback;
    @BindView(R.id.btnDownloadQDPD)
    Button btnDownloadQDPD;

    /**
     * Holds the binding made in onCreateView, which can clear the bound fields and listeners.
     */
    private Unbinder unbinder;
    /**
     * Chooses between the TTC and QHPK sections in onCreateView; only the value "ttc" is tested
     * for.
     */
    private String type = "";


    /**
     * Only type is kept; param2 is ignored. Expected values for type are "ttc" or others,
     * which show the QHPK section.
     */
    @SuppressLint("ValidFragment")
    public DownloadFile(String type, int param2) {
        this.type = type;
    }

    public static boolean isValidEmail(String target) {
        Pattern VALID_EMAIL_ADDRESS_REGEX = Pattern.compile("^[\\w\\.+-]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE);
        return VALID_EMAIL_ADDRESS_REGEX.matcher(target).matches();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Layer FG_TTQH_SO shows one section, chosen by type, and in the QHPK case it hides the
        // decision-file button.
        if (AppSettings.foregroundLayer == MapTypes.LandTypeKind.FG_TTQH_SO) {
            if (type.equals("ttc")) {
                ll_download_ttc.setVisibility(View.VISIBLE);
                ll_download_qhpk.setVisibility(View.GONE);

            } else {
                ll_download_ttc.setVisibility(View.GONE);
                ll_download_qhpk.setVisibility(View.VISIBLE);

                btnDownloadQDPD.setVisibility(View.GONE);
            }

        } else if (AppSettings.foregroundLayer == MapTypes.LandTypeKind.FG_TTQH_GIAY || AppSettings.foregroundLayer == MapTypes.LandTypeKind.FG_CDN_GIAY) {
            ll_download_ttc.setVisibility(View.GONE);
            btnDownloadQDPD.setVisibility(View.VISIBLE);
            ll_download_qhpk.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @OnClick(R.id.btnDownloadFilePDF)
    public void onbtnDownloadFilePDFClicked() {
        // Forwards to LandInfoFragment, which holds the land data, and this sheet stays open
        // afterwards.
        LandInfoFragment.downloadPdfFile();

    }

    @OnClick(R.id.btnDownloadFileTXT)
    public void onbtnDownloadFileTXTClicked() {
        LandInfoFragment.downloadTextFile();
    }

    @OnClick(R.id.bnt_cancel_download)
    public void onbtnCancelClicked() {
        this.dismiss();
    }

    @OnClick(R.id.btnDownloadImageBDG)
    public void onbtnDownloadImageClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CustomAlertDialog);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.fragment_send_email, null);
        final EditText edt_email = (EditText) dialogView.findViewById(R.id.edt_email);
        final TextView tv_send = (TextView) dialogView.findViewById(R.id.tv_send);
        final TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // Send validates first: an address that fails isValidEmail keeps the dialog open and marks
        // the field with an error, while a valid one is sent and the dialog closes.
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidEmail(edt_email.getText().toString())) {
                    LandInfoFragment.sendImageByEmail(edt_email.getText().toString());

                    dialog.dismiss();
                } else {
                    edt_email.setError(getActivity().getString(R.string.text_error_emaill));
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

    }


    /**
     * Both feedback buttons share this handler; the dialog is dismissed before the feedback
     * panel is shown.
     */
    @OnClick({R.id.btn_feedback, R.id.btn_feedback2})
    public void onbtnFeedBackClicked() {
        this.dismiss();
        PlanningMapController.showEmptyState();
    }

    @OnClick(R.id.btnDownloadQDPD)
    public void onbtnDownloadQDPDClicked() {
        // Reachable only where btnDownloadQDPD is visible, as set in onCreateView.
        LandInfoFragment.downloadDecisionFile();
    }

    @OnClick(R.id.btnShareLink)
    public void onbtnShareLinkClicked() {
        String geoId = LandInfoFragment.getGeoId();
        // The id is wrapped in literal double quotes before the request, so id 123 is sent as
        // "123" with the quotes included; the link type is fixed to "vector".
        ShareHelper.shareLink("\"" + geoId + "\"", "vector");
    }

}
