/*
 * Fills the bottom-sheet panel for whichever item the host activity passes through the
 * MainContainerView methods, then reveals that item's block with showBlock. For a parcel with a
 * functional zone, it starts two loads in LandInfoLoader. Their results come back through the
 * LoadCallback methods to fill the zone block and indicator table, and the zone's geometry goes on
 * to the host through LandInfoListener. The static context, planningInfo, planType and planCode
 * outlive the instance so the static download, mail and share methods work without it, but a show
 * method must run first to set them.
 */
package tech.melsavio.ttqhhcm.new_ui.land_info.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.github.paolorotolo.expandableheightlistview.ExpandableHeightListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tech.melsavio.ttqhhcm.Application.MyApplication;
import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.Helper.DownloadHelper;
import tech.melsavio.ttqhhcm.new_ui.Helper.NumberFormatter;
import tech.melsavio.ttqhhcm.new_ui.land_info.model.FunctionInfo;
import tech.melsavio.ttqhhcm.new_ui.land_info.model.IndicatorItem;
import tech.melsavio.ttqhhcm.new_ui.land_info.model.LandInfoResponse;
import tech.melsavio.ttqhhcm.new_ui.land_info.model.PlanningInfo;
import tech.melsavio.ttqhhcm.new_ui.land_info.network.LandInfoLoader;
import tech.melsavio.ttqhhcm.new_ui.land_info.network.MailSender;
import tech.melsavio.ttqhhcm.new_ui.main_container.a.MainContainerView;
import tech.melsavio.ttqhhcm.new_ui.main_container.view.MainContainerActivity;
import tech.melsavio.ttqhhcm.new_ui.map.a.DistrictPlan;
import tech.melsavio.ttqhhcm.new_ui.map.a.PlanDecision;
import tech.melsavio.ttqhhcm.new_ui.map.a.PlanProject;
import tech.melsavio.ttqhhcm.new_ui.map.view.MapFragment;

/**
 * The info panel of the bottom sheet: a parcel with its functional zone, a district plan, a local
 * adjustment or an elevation plan, each in its own block. The download sheet acts on the item
 * shown last, which the static state keeps.
 */
public class LandInfoFragment extends Fragment implements MainContainerView, LandInfoLoader.LoadCallback {
    TextView tvMaOChucNang, tvChucNang, tvDanSo, tvHeSoSdd, tvDienTichOCN, tvMatDo, tvChieuCao, tvTangCao;
    TableRow trTangCao, trChieuCao;
    NestedScrollView scrollViewOChucNang, scrollView, scrollViewBDG;
    ExpandableHeightListView lvQHPK, lvLoGioi;
    TextView tvTinh, tvQuan, tvPhuong, tvSoThua, tvSoTo, tvDienTich, tvQHPK, tvQHN, tvThongTinThuaDat;
    TableRow trSoThua, trSoTo, trQHPK, trQHN;
    TableLayout tvLoGioi, tl_chitieu;
    ImageButton btnBackToLandInfo, btnFullRaster, btnDownloadPDF, btnRemoveFullRaster;
    TextView txtHeaderInfoTitle;
    ProgressBar indicator;
    FrameLayout includeLayoutLandInfo, includeLayoutOCNInfo, includeLayoutQHNInfo, includeLayoutQHPKInfo,
            includeLayoutLandInfoGiay, include_layout_info_dccb_detail;
    TextView txtTenDuAn, txtChucNang, txtDienTichQHN, txtChuDauTu, txtViTri, txtCoQuanPD, txtSoQD, txtNgayDuyet;
    LinearLayout panelLanInfo, ll_chitieu, ll_dcccb_detail, ll_dcccb_each_detail;
    TextView tv_ten_do_an, tv_quan_huyen, tv_so_quyet_dinh, tv_cqpd, tv_ngay_duyet, txt_type_chitieu;
    ImageView iv_legend_chitieu;
    TextView tv_ten_do_an_giay, tv_quan_huyen_giay, tv_so_quyet_dinh_giay, tv_cqpd_giay, tv_ngay_duyet_giay;
    TextView tv_ten_do_an_dccb, tv_quan_huyen_dccb, tv_so_quyet_dinh_dccb, tv_cqpd_dccb, tv_ngay_duyet_dccb, tv_ten_do_an_dccb_giay;
    TextView trDanSo, trHeSoSdd, trDienTichOCN, trMatDo, txtTouchToSeeDetail;

    /**
     * Static so the static methods below can reach a Context; it is replaced on each attach.
     */
    private static Context context;
    /**
     * Set only by showLandParcel and read by landInfo(), so parcel downloads need a parcel shown
     * first.
     */
    private static PlanningInfo planningInfo;
    /** "ttc" for a parcel, else "qhpk", "dccb" or "cdn", with the code of the plan shown. */
    private static String planType = "ttc";
    /**
     * Set by the three plan show methods and empty until one of them runs.
     */
    private static String planCode = "";

    private Unbinder unbinder;
    private LandInfoListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LandInfoFragment.context = context;
        // The host must implement LandInfoListener and be a MainContainerActivity, or these casts
        // throw ClassCastException. Registering here routes the host's show calls to this
        // fragment.
        listener = (LandInfoListener) context;
        ((MainContainerActivity) context).setMainContainerView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_land_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Exactly one of the six blocks stays visible, and the back button appears only on the zone
     * block.
     */
    private void showBlock(FrameLayout block) {
        for (FrameLayout each : new FrameLayout[]{includeLayoutLandInfo, includeLayoutOCNInfo, includeLayoutQHNInfo,
                includeLayoutQHPKInfo, includeLayoutLandInfoGiay, include_layout_info_dccb_detail}) {
            each.setVisibility(each == block ? View.VISIBLE : View.GONE);
        }
        btnBackToLandInfo.setVisibility(block == includeLayoutOCNInfo ? View.VISIBLE : View.GONE);
        // Reads planType, so callers set it before calling; the full-raster toggle is offered for
        // plans only, never for a parcel ("ttc").
        boolean plan = !planType.equals("ttc");
        btnFullRaster.setVisibility(plan ? View.VISIBLE : View.GONE);
        // Every block switch resets the toggle to its "show full" state.
        btnRemoveFullRaster.setVisibility(View.GONE);
        hideLoading();
    }

    @Override
    public void showLandParcel(PlanningInfo info) {
        planningInfo = info;
        planType = "ttc";
        try {
            // optString yields "" for a missing key, so with "{}" data every field is blank, the
            // zone is empty and the zone panel hides. A malformed Data string ends in the catch.
            JSONObject data = new JSONObject(info.getData());
            // For example, SoTo "12", SoThua "34" and Phuong "Ward 1" give "<lbl_sheet> 12 -
            // <lbl_parcel_no> 34, Ward 1".
            txtHeaderInfoTitle.setText(getString(R.string.lbl_sheet) + " " + data.optString("SoTo") + " - "
                    + getString(R.string.lbl_parcel_no) + " " + data.optString("SoThua") + ", " + data.optString("Phuong"));
            tvTinh.setText(data.optString("Tinh"));
            tvQuan.setText(data.optString("Quan"));
            tvPhuong.setText(data.optString("Phuong"));
            tvSoTo.setText(data.optString("SoTo"));
            tvSoThua.setText(data.optString("SoThua"));
            // optDouble gives NaN for a missing area, and the formatter receives that NaN.
            tvDienTich.setText(NumberFormatter.formatWithCommas(data.optDouble("DienTich")) + " m²");
            tvQHPK.setText(data.optString("QHPK"));
            tvQHN.setText(data.optString("QHN"));
            trQHN.setVisibility(data.optString("QHN").isEmpty() ? View.GONE : View.VISIBLE);
            JSONArray lots = data.optJSONArray("LoGioi");
            List<String> lotList = new ArrayList<>();
            // A missing LoGioi array leaves the list empty.
            for (int i = 0; lots != null && i < lots.length(); i++) lotList.add(lots.getString(i));
            lvLoGioi.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, lotList));
            lvLoGioi.setExpanded(true);
            String zone = data.optString("MaOChucNang");
            panelLanInfo.setVisibility(zone.isEmpty() ? View.GONE : View.VISIBLE);
            if (!zone.isEmpty()) {
                // A fresh loader is made for each parcel, with this fragment as callback. The zone
                // block fills when onFunctionInfoLoaded and onIndicatorsLoaded fire.
                LandInfoLoader loader = new LandInfoLoader(this);
                loader.loadFunctionInfo(zone);
                loader.loadIndicators(zone);
            }
        } catch (JSONException e) {
            ToastUtils.showShort(R.string.txt_loi_thu_lai);
        }
        // Runs even after a parse error, so the parcel block shows with whatever fields were set.
        showBlock(includeLayoutLandInfo);
    }

    @Override
    public void showDistrictPlan(DistrictPlan plan) {
        planType = "qhpk";
        // Later decision downloads and mail calls use this code with the "qhpk" type.
        planCode = plan.getPlanCode();
        txtHeaderInfoTitle.setText(plan.getProjectName());
        tv_ten_do_an.setText(plan.getProjectName());
        tv_quan_huyen.setText(plan.getDistrictName());
        tv_so_quyet_dinh.setText(plan.getDecisionNumber());
        tv_cqpd.setText(plan.getApprovingAgency());
        tv_ngay_duyet.setText(plan.getApprovalDate());
        List<String> adjustments = new ArrayList<>();
        // With no land-use decisions the list stays empty; each decision adds only its project
        // name.
        if (plan.getLandUseDecisions() != null) {
            for (PlanDecision decision : plan.getLandUseDecisions()) adjustments.add(decision.getProjectName());
        }
        lvQHPK.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, adjustments));
        lvQHPK.setExpanded(true);
        showBlock(includeLayoutQHPKInfo);
    }

    /** The values arrive as the paper map's tap hands them on: plan, district, adjustment, decision, agency, date, code, boundary. */
    @Override
    public void showLandInfo(String planName, String district, String adjustmentName, String decisionNumber, String agency,
                             String date, String adjustmentCode, String boundary) {
        planType = "dccb";
        // Downloads and mail then use the adjustment's code, not the parent plan's.
        planCode = adjustmentCode;
        txtHeaderInfoTitle.setText(adjustmentName);
        tv_ten_do_an_dccb_giay.setText(planName);
        tv_ten_do_an_dccb.setText(adjustmentName);
        tv_quan_huyen_dccb.setText(district);
        tv_so_quyet_dinh_dccb.setText(decisionNumber);
        tv_cqpd_dccb.setText(agency);
        tv_ngay_duyet_dccb.setText(date);
        showBlock(include_layout_info_dccb_detail);
    }

    @Override
    public void showPlanProject(PlanProject project) {
        planType = "cdn";
        // Elevation plans share planCode, so the decision download then gets the project code.
        planCode = project.getProjectCode();
        txtHeaderInfoTitle.setText(project.getProjectName());
        tv_ten_do_an_giay.setText(project.getProjectName());
        tv_quan_huyen_giay.setText(project.getDistrictName());
        tv_so_quyet_dinh_giay.setText(project.getDecisionNumber());
        tv_cqpd_giay.setText(project.getApprovingAgency());
        tv_ngay_duyet_giay.setText(project.getApprovalDate());
        showBlock(includeLayoutLandInfoGiay);
    }

    @Override
    public void setLoading(boolean loading) {
        // Does nothing while indicator is null.
        if (indicator != null) indicator.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideLoading() {
        setLoading(false);
    }

    @Override
    public void showTitle(String title) {
        txtHeaderInfoTitle.setText(title);
    }

    @Override
    public void onFunctionInfoLoaded(FunctionInfo info) {
        tvMaOChucNang.setText(info.getCode());
        tvChucNang.setText(info.getFunction());
        tvDanSo.setText(info.getPopulation());
        tvHeSoSdd.setText(info.getLandUseCoefficient());
        tvDienTichOCN.setText(info.getArea());
        tvMatDo.setText(info.getDensity());
        tvChieuCao.setText(info.getHeight());
        tvTangCao.setText(info.getStoreys());
        // Forwards the zone outline only when the server sent one.
        if (info.getGeometry() != null) listener.onGeometry(info.getGeometry());
    }

    @Override
    public void onIndicatorsLoaded(List<IndicatorItem> indicators) {
        // Cleared first so a second load does not append to the earlier rows.
        tl_chitieu.removeAllViews();
        for (IndicatorItem item : indicators) {
            TableRow row = new TableRow(context);
            TextView name = new TextView(context);
            TextView value = new TextView(context);
            // Right padding from label_gap separates the name column from the value column.
            name.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.label_gap), 0);
            name.setText(item.getName());
            value.setText(item.getValue());
            row.addView(name);
            row.addView(value);
            tl_chitieu.addView(row);
        }
        // An empty list hides the whole indicator section.
        ll_chitieu.setVisibility(indicators.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLoadError() {
        ToastUtils.showShort(R.string.txt_loi_thu_lai);
    }

    @Override
    public void onLoadErrorMessage(String message) {
        ToastUtils.showShort(message);
    }

    void btnBackToLandInfoClicked() {
        showBlock(includeLayoutLandInfo);
    }

    void onPanelLanInfo() {
        // Opens the zone block, which the loads started in showLandParcel have filled.
        showBlock(includeLayoutOCNInfo);
    }

    void onBtnShowFulRasterClicked() {
        // Static call into MapFragment; the two buttons swap so only the opposite action is
        // offered.
        MapFragment.reloadMapLayers();
        btnFullRaster.setVisibility(View.GONE);
        btnRemoveFullRaster.setVisibility(View.VISIBLE);
    }

    void onBtnRemoveFulRasterClicked() {
        MapFragment.removeFullLayers();
        btnRemoveFullRaster.setVisibility(View.GONE);
        btnFullRaster.setVisibility(View.VISIBLE);
    }

    void onbtnDownloadPDFClicked() {
        // The sheet receives the planType of the item shown last.
        new DownloadFile(planType, 0).show(getFragmentManager(), "download");
    }

    void onLegendClicked(View view) {
        // The legend dialog inflates its own layout; nothing from it is bound here.
        new AlertDialog.Builder(context, R.style.CustomAlertDialog)
                .setView(R.layout.fragment_legend_detail).show();
    }

    void onViewClicked() {
        // Asks the host to open or close the bottom sheet.
        listener.toggleBottomSheet();
    }

    private static LandInfoResponse landInfo() {
        // Parses the stored parcel's LandInfo JSON with the app-wide Gson. It throws
        // NullPointerException if no parcel has been shown, since planningInfo is still null.
        return MyApplication.gson.fromJson(planningInfo.getLandInfo(), LandInfoResponse.class);
    }

    /** The parcel's PDF. */
    public static void downloadPdfFile() {
        DownloadHelper.openPdfFromServer(context, landInfo().getId());
    }

    /** The parcel's coordinates as a text file. */
    public static void downloadTextFile() {
        DownloadHelper.saveCoordinateFile(landInfo());
    }

    /** The plan's decision. */
    public static void downloadDecisionFile() {
        // Uses planCode, so it refers to the last plan shown.
        DownloadHelper.openPdfViewer(context, planCode, "");
    }

    /** The plan's raster, mailed by the server. */
    public static void sendImageByEmail(String email) {
        // Uses the static planCode and planType of the item shown last.
        MailSender.sendFileByEmail(planCode, email, planType);
    }

    /** The id of the parcel a share link points at. */
    public static String getGeoId() {
        // The same parcel id the PDF download uses, so it also needs a parcel shown first.
        return landInfo().getId();
    }

    /**
     * Callbacks the host activity supplies, reached by casting the attached context; onGeometry
     * receives a zone's GeoJSON geometry text from onFunctionInfoLoaded.
     */
    public interface LandInfoListener {
        void toggleBottomSheet();

        void onGeometry(String geometry);

        void onError(String message);
    }
}
