/*
 * Binds a LandInfoFragment to its inflated layout. The constructor looks up each required view
 * under the source root by resource id, casts it, and stores it into the matching fragment field.
 * It also hooks nine views to fragment click handlers through debouncing listeners, and keeps
 * those nine views here so unbind() can detach the listeners later. Construct it once per inflated
 * view tree, after inflation and before the fragment reads its view fields. Call unbind() once,
 * when that tree is discarded; afterwards the fragment's bound view fields are null again.
 */
package tech.melsavio.ttqhhcm.new_ui.land_info.view;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.paolorotolo.expandableheightlistview.ExpandableHeightListView;

import tech.melsavio.ttqhhcm.R;

public class LandInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set in the constructor and cleared by unbind(),
   * which treats null here as the already-unbound marker.
   */
  private LandInfoFragment target;

  /**
   * This and the fields below hold the clickable views only so unbind() can remove their
   * listeners, each of which holds the fragment.
   */
  private View viewBtnBackToLandInfo;

  private View viewBtnFullRaster;

  private View viewBtnDownloadPDF;

  private View viewIvLegendChitieu;

  private View viewPanelLanInfo;

  /**
   * draggerView has no fragment field, so this reference is the only handle left for clearing its
   * listener.
   */
  private View viewDraggerView;

  /**
   * Like draggerView, iv_legend and iv_legend_cn are bound only for their clicks. These fields are
   * their only remaining handles.
   */
  private View viewIvLegend;

  private View viewIvLegendCn;

  private View viewBtnRemoveFullRaster;

  /**
   * source must already contain every id used below. Each required lookup throws an exception
   * whose message includes the description string if the id is absent, or if the view is not of
   * the stated class. A layout change that drops or retypes a view therefore fails here, not later
   * with a null field.
   */
  public LandInfoFragment_ViewBinding(final LandInfoFragment target, View source) {
    // Stored for unbind(). The anonymous listeners below capture the final parameter rather than
    // this field, so clearing the field alone does not stop them from calling the fragment.
    this.target = target;

    // Scratch reference reused for each clickable view, from lookup through listener registration.
    View view;
    // Plain fields use findRequiredViewAsType, which finds and casts in one call. The quoted
    // string is only used to build the error message.
    target.tvMaOChucNang = Utils.findRequiredViewAsType(source, R.id.tv_ma_o, "field 'tvMaOChucNang'", TextView.class);
    target.tvChucNang = Utils.findRequiredViewAsType(source, R.id.tv_chuc_nang, "field 'tvChucNang'", TextView.class);
    target.tvDanSo = Utils.findRequiredViewAsType(source, R.id.tv_dan_so, "field 'tvDanSo'", TextView.class);
    target.tvHeSoSdd = Utils.findRequiredViewAsType(source, R.id.tv_he_so_sdd, "field 'tvHeSoSdd'", TextView.class);
    target.tvDienTichOCN = Utils.findRequiredViewAsType(source, R.id.tv_dien_tichOCN, "field 'tvDienTichOCN'", TextView.class);
    target.tvMatDo = Utils.findRequiredViewAsType(source, R.id.tv_mat_do, "field 'tvMatDo'", TextView.class);
    target.tvChieuCao = Utils.findRequiredViewAsType(source, R.id.tv_chieu_cao, "field 'tvChieuCao'", TextView.class);
    target.tvTangCao = Utils.findRequiredViewAsType(source, R.id.tv_tang_cao, "field 'tvTangCao'", TextView.class);
    // The tr fields here are bound as TableRow, so these ids must name TableRow views in the
    // layout or binding throws.
    target.trTangCao = Utils.findRequiredViewAsType(source, R.id.tr_tang_cao, "field 'trTangCao'", TableRow.class);
    target.trChieuCao = Utils.findRequiredViewAsType(source, R.id.tr_chieu_cao, "field 'trChieuCao'", TableRow.class);
    target.scrollViewOChucNang = Utils.findRequiredViewAsType(source, R.id.scroll_viewOCN, "field 'scrollViewOChucNang'", NestedScrollView.class);
    target.lvQHPK = Utils.findRequiredViewAsType(source, R.id.lv_QHPK, "field 'lvQHPK'", ExpandableHeightListView.class);
    target.lvLoGioi = Utils.findRequiredViewAsType(source, R.id.lv_lo_gioi, "field 'lvLoGioi'", ExpandableHeightListView.class);
    target.tvTinh = Utils.findRequiredViewAsType(source, R.id.tvTinh, "field 'tvTinh'", TextView.class);
    target.tvQuan = Utils.findRequiredViewAsType(source, R.id.tvQuan, "field 'tvQuan'", TextView.class);
    target.tvPhuong = Utils.findRequiredViewAsType(source, R.id.tvPhuong, "field 'tvPhuong'", TextView.class);
    target.tvSoThua = Utils.findRequiredViewAsType(source, R.id.tvSoThua, "field 'tvSoThua'", TextView.class);
    target.trSoThua = Utils.findRequiredViewAsType(source, R.id.trSoThua, "field 'trSoThua'", TableRow.class);
    target.tvSoTo = Utils.findRequiredViewAsType(source, R.id.tvSoTo, "field 'tvSoTo'", TextView.class);
    target.trSoTo = Utils.findRequiredViewAsType(source, R.id.trSoTo, "field 'trSoTo'", TableRow.class);
    target.tvDienTich = Utils.findRequiredViewAsType(source, R.id.tvDienTich, "field 'tvDienTich'", TextView.class);
    target.tvQHPK = Utils.findRequiredViewAsType(source, R.id.tvQHPK, "field 'tvQHPK'", TextView.class);
    target.trQHPK = Utils.findRequiredViewAsType(source, R.id.trQHPK, "field 'trQHPK'", TableRow.class);
    // tvLoGioi is bound as a TableLayout despite its prefix, so the fragment must declare it with
    // a compatible type.
    target.tvLoGioi = Utils.findRequiredViewAsType(source, R.id.tv_lo_gioi, "field 'tvLoGioi'", TableLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // Clickable views are looked up untyped and cast separately, because the same View object is
    // needed for the field, the listener and the reference kept for unbind(). The description
    // names both the field and the handler it feeds.
    view = Utils.findRequiredView(source, R.id.btnBackToLandInfo, "field 'btnBackToLandInfo' and method 'btnBackToLandInfoClicked'");
    target.btnBackToLandInfo = Utils.castView(view, R.id.btnBackToLandInfo, "field 'btnBackToLandInfo'", ImageButton.class);
    viewBtnBackToLandInfo = view;
    // The debouncing listener drops a click that arrives before its previous click has been
    // released, so quick repeated taps reach btnBackToLandInfoClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBackToLandInfoClicked();
      }
    });
    // Handler names are called directly as spelled, so renaming a fragment method means changing
    // the matching call here.
    view = Utils.findRequiredView(source, R.id.btnFullRaster, "field 'btnFullRaster' and method 'onBtnShowFulRasterClicked'");
    target.btnFullRaster = Utils.castView(view, R.id.btnFullRaster, "field 'btnFullRaster'", ImageButton.class);
    viewBtnFullRaster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnShowFulRasterClicked();
      }
    });
    target.txtHeaderInfoTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderInfoTitle, "field 'txtHeaderInfoTitle'", TextView.class);
    // Tapping btnDownloadPDF calls onbtnDownloadPDFClicked with no arguments; the handler gets no
    // reference to the tapped view.
    view = Utils.findRequiredView(source, R.id.btnDownloadPDF, "field 'btnDownloadPDF' and method 'onbtnDownloadPDFClicked'");
    target.btnDownloadPDF = Utils.castView(view, R.id.btnDownloadPDF, "field 'btnDownloadPDF'", ImageButton.class);
    viewBtnDownloadPDF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onbtnDownloadPDFClicked();
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ProgressBar.class);
    target.tvThongTinThuaDat = Utils.findRequiredViewAsType(source, R.id.tvThongTinThuaDat, "field 'tvThongTinThuaDat'", TextView.class);
    target.tvQHN = Utils.findRequiredViewAsType(source, R.id.tvQHN, "field 'tvQHN'", TextView.class);
    target.trQHN = Utils.findRequiredViewAsType(source, R.id.trQHN, "field 'trQHN'", TableRow.class);
    // Each include_layout id must resolve to a FrameLayout. These are the containers of the
    // included info sections, which the fragment can show or hide as a unit.
    target.includeLayoutLandInfo = Utils.findRequiredViewAsType(source, R.id.include_layout_land_info, "field 'includeLayoutLandInfo'", FrameLayout.class);
    target.includeLayoutOCNInfo = Utils.findRequiredViewAsType(source, R.id.include_layout_OCN_info, "field 'includeLayoutOCNInfo'", FrameLayout.class);
    target.includeLayoutQHNInfo = Utils.findRequiredViewAsType(source, R.id.include_layout_QHN_info, "field 'includeLayoutQHNInfo'", FrameLayout.class);
    target.includeLayoutQHPKInfo = Utils.findRequiredViewAsType(source, R.id.include_layout_OQHPK_info, "field 'includeLayoutQHPKInfo'", FrameLayout.class);
    target.includeLayoutLandInfoGiay = Utils.findRequiredViewAsType(source, R.id.include_layout_land_info_giay, "field 'includeLayoutLandInfoGiay'", FrameLayout.class);
    target.include_layout_info_dccb_detail = Utils.findRequiredViewAsType(source, R.id.include_layout_info_dccb_detail, "field 'include_layout_info_dccb_detail'", FrameLayout.class);
    target.txtTenDuAn = Utils.findRequiredViewAsType(source, R.id.txtTenDuAn, "field 'txtTenDuAn'", TextView.class);
    target.txtChucNang = Utils.findRequiredViewAsType(source, R.id.txtChucNang, "field 'txtChucNang'", TextView.class);
    target.txtDienTichQHN = Utils.findRequiredViewAsType(source, R.id.txtDienTichQHN, "field 'txtDienTichQHN'", TextView.class);
    target.txtChuDauTu = Utils.findRequiredViewAsType(source, R.id.txtChuDauTu, "field 'txtChuDauTu'", TextView.class);
    target.txtViTri = Utils.findRequiredViewAsType(source, R.id.txtViTri, "field 'txtViTri'", TextView.class);
    target.txtCoQuanPD = Utils.findRequiredViewAsType(source, R.id.txtCoQuanPD, "field 'txtCoQuanPD'", TextView.class);
    target.txtSoQD = Utils.findRequiredViewAsType(source, R.id.txtSoQD, "field 'txtSoQD'", TextView.class);
    target.txtNgayDuyet = Utils.findRequiredViewAsType(source, R.id.txtNgayDuyet, "field 'txtNgayDuyet'", TextView.class);
    // The whole panelLanInfo layout is clickable. Taps anywhere in it that no clickable child
    // consumes reach onPanelLanInfo.
    view = Utils.findRequiredView(source, R.id.panelLanInfo, "field 'panelLanInfo' and method 'onPanelLanInfo'");
    target.panelLanInfo = Utils.castView(view, R.id.panelLanInfo, "field 'panelLanInfo'", LinearLayout.class);
    viewPanelLanInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPanelLanInfo();
      }
    });
    target.tv_ten_do_an = Utils.findRequiredViewAsType(source, R.id.tv_ten_do_an, "field 'tv_ten_do_an'", TextView.class);
    target.tv_quan_huyen = Utils.findRequiredViewAsType(source, R.id.tv_quan_huyen, "field 'tv_quan_huyen'", TextView.class);
    target.tv_so_quyet_dinh = Utils.findRequiredViewAsType(source, R.id.tv_so_quyet_dinh, "field 'tv_so_quyet_dinh'", TextView.class);
    target.tv_cqpd = Utils.findRequiredViewAsType(source, R.id.tv_cqpd, "field 'tv_cqpd'", TextView.class);
    target.tv_ngay_duyet = Utils.findRequiredViewAsType(source, R.id.tv_ngay_duyet, "field 'tv_ngay_duyet'", TextView.class);
    target.tl_chitieu = Utils.findRequiredViewAsType(source, R.id.tl_chitieu, "field 'tl_chitieu'", TableLayout.class);
    target.txt_type_chitieu = Utils.findRequiredViewAsType(source, R.id.txt_type_chitieu, "field 'txt_type_chitieu'", TextView.class);
    target.ll_chitieu = Utils.findRequiredViewAsType(source, R.id.ll_chitieu, "field 'll_chitieu'", LinearLayout.class);
    // iv_legend_chitieu is the only legend icon that is also stored in a fragment field. The other
    // two legend icons are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.iv_legend_chitieu, "field 'iv_legend_chitieu' and method 'onLegendClicked'");
    target.iv_legend_chitieu = Utils.castView(view, R.id.iv_legend_chitieu, "field 'iv_legend_chitieu'", ImageView.class);
    viewIvLegendChitieu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onLegendClicked is the only handler here that receives the tapped view. Three legend
        // icons share it, and the argument lets the fragment tell them apart.
        target.onLegendClicked(v);
      }
    });
    target.tv_ten_do_an_giay = Utils.findRequiredViewAsType(source, R.id.tv_ten_do_an_giay, "field 'tv_ten_do_an_giay'", TextView.class);
    target.tv_quan_huyen_giay = Utils.findRequiredViewAsType(source, R.id.tv_quan_huyen_giay, "field 'tv_quan_huyen_giay'", TextView.class);
    target.tv_so_quyet_dinh_giay = Utils.findRequiredViewAsType(source, R.id.tv_so_quyet_dinh_giay, "field 'tv_so_quyet_dinh_giay'", TextView.class);
    target.tv_cqpd_giay = Utils.findRequiredViewAsType(source, R.id.tv_cqpd_giay, "field 'tv_cqpd_giay'", TextView.class);
    target.tv_ngay_duyet_giay = Utils.findRequiredViewAsType(source, R.id.tv_ngay_duyet_giay, "field 'tv_ngay_duyet_giay'", TextView.class);
    target.tv_ten_do_an_dccb = Utils.findRequiredViewAsType(source, R.id.tv_ten_do_an_dccb, "field 'tv_ten_do_an_dccb'", TextView.class);
    target.tv_quan_huyen_dccb = Utils.findRequiredViewAsType(source, R.id.tv_quan_huyen_dccb, "field 'tv_quan_huyen_dccb'", TextView.class);
    target.tv_so_quyet_dinh_dccb = Utils.findRequiredViewAsType(source, R.id.tv_so_quyet_dinh_dccb, "field 'tv_so_quyet_dinh_dccb'", TextView.class);
    target.tv_cqpd_dccb = Utils.findRequiredViewAsType(source, R.id.tv_cqpd_dccb, "field 'tv_cqpd_dccb'", TextView.class);
    target.tv_ngay_duyet_dccb = Utils.findRequiredViewAsType(source, R.id.tv_ngay_duyet_dccb, "field 'tv_ngay_duyet_dccb'", TextView.class);
    target.tv_ten_do_an_dccb_giay = Utils.findRequiredViewAsType(source, R.id.tv_ten_do_an_dccb_giay, "field 'tv_ten_do_an_dccb_giay'", TextView.class);
    // Both ids contain dcccb with three c's, unlike the dccb ids above, and must match the layout
    // exactly as written.
    target.ll_dcccb_detail = Utils.findRequiredViewAsType(source, R.id.ll_dcccb_detail, "field 'll_dcccb_detail'", LinearLayout.class);
    target.ll_dcccb_each_detail = Utils.findRequiredViewAsType(source, R.id.ll_dcccb_each_detail, "field 'll_dcccb_each_detail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRemoveFullRaster, "field 'btnRemoveFullRaster' and method 'onBtnRemoveFulRasterClicked'");
    target.btnRemoveFullRaster = Utils.castView(view, R.id.btnRemoveFullRaster, "field 'btnRemoveFullRaster'", ImageButton.class);
    viewBtnRemoveFullRaster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnRemoveFulRasterClicked();
      }
    });
    target.scrollViewBDG = Utils.findRequiredViewAsType(source, R.id.scroll_view_BDG, "field 'scrollViewBDG'", NestedScrollView.class);
    // These four tr fields are bound as TextView, not TableRow, so their ids must name TextViews
    // or the lookup throws.
    target.trDanSo = Utils.findRequiredViewAsType(source, R.id.tr_dan_so, "field 'trDanSo'", TextView.class);
    target.trHeSoSdd = Utils.findRequiredViewAsType(source, R.id.tr_he_so_sdd, "field 'trHeSoSdd'", TextView.class);
    target.trDienTichOCN = Utils.findRequiredViewAsType(source, R.id.tr_dien_tichOCN, "field 'trDienTichOCN'", TextView.class);
    target.trMatDo = Utils.findRequiredViewAsType(source, R.id.tr_mat_do, "field 'trMatDo'", TextView.class);
    target.txtTouchToSeeDetail = Utils.findRequiredViewAsType(source, R.id.txt_touch_to_see_detail, "field 'txtTouchToSeeDetail'", TextView.class);
    // draggerView has no fragment field, so its description names only the method; a missing id
    // still throws.
    view = Utils.findRequiredView(source, R.id.draggerView, "method 'onViewClicked'");
    viewDraggerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_legend, "method 'onLegendClicked'");
    viewIvLegend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLegendClicked(v);
      }
    });
    // The third view routed to onLegendClicked; v here is iv_legend_cn itself.
    view = Utils.findRequiredView(source, R.id.iv_legend_cn, "method 'onLegendClicked'");
    viewIvLegendCn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLegendClicked(v);
      }
    });
  }

  /**
   * Releases the fragment's view references and click listeners. Call it after the view tree is
   * torn down and before the fragment could bind a new one.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the copy is used for the assignments
    // below.
    LandInfoFragment target = this.target;
    // A second call finds target null and throws, instead of silently clearing fields of a
    // fragment this object no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the detached views be garbage-collected while the fragment object lives
    // on. Any later stale access fails with a NullPointerException instead of touching old views.
    target.tvMaOChucNang = null;
    target.tvChucNang = null;
    target.tvDanSo = null;
    target.tvHeSoSdd = null;
    target.tvDienTichOCN = null;
    target.tvMatDo = null;
    target.tvChieuCao = null;
    target.tvTangCao = null;
    target.trTangCao = null;
    target.trChieuCao = null;
    target.scrollViewOChucNang = null;
    target.lvQHPK = null;
    target.lvLoGioi = null;
    target.tvTinh = null;
    target.tvQuan = null;
    target.tvPhuong = null;
    target.tvSoThua = null;
    target.trSoThua = null;
    target.tvSoTo = null;
    target.trSoTo = null;
    target.tvDienTich = null;
    target.tvQHPK = null;
    target.trQHPK = null;
    target.tvLoGioi = null;
    target.scrollView = null;
    target.btnBackToLandInfo = null;
    target.btnFullRaster = null;
    target.txtHeaderInfoTitle = null;
    target.btnDownloadPDF = null;
    target.indicator = null;
    target.tvThongTinThuaDat = null;
    target.tvQHN = null;
    target.trQHN = null;
    target.includeLayoutLandInfo = null;
    target.includeLayoutOCNInfo = null;
    target.includeLayoutQHNInfo = null;
    target.includeLayoutQHPKInfo = null;
    target.includeLayoutLandInfoGiay = null;
    target.include_layout_info_dccb_detail = null;
    target.txtTenDuAn = null;
    target.txtChucNang = null;
    target.txtDienTichQHN = null;
    target.txtChuDauTu = null;
    target.txtViTri = null;
    target.txtCoQuanPD = null;
    target.txtSoQD = null;
    target.txtNgayDuyet = null;
    target.panelLanInfo = null;
    target.tv_ten_do_an = null;
    target.tv_quan_huyen = null;
    target.tv_so_quyet_dinh = null;
    target.tv_cqpd = null;
    target.tv_ngay_duyet = null;
    target.tl_chitieu = null;
    target.txt_type_chitieu = null;
    target.ll_chitieu = null;
    target.iv_legend_chitieu = null;
    target.tv_ten_do_an_giay = null;
    target.tv_quan_huyen_giay = null;
    target.tv_so_quyet_dinh_giay = null;
    target.tv_cqpd_giay = null;
    target.tv_ngay_duyet_giay = null;
    target.tv_ten_do_an_dccb = null;
    target.tv_quan_huyen_dccb = null;
    target.tv_so_quyet_dinh_dccb = null;
    target.tv_cqpd_dccb = null;
    target.tv_ngay_duyet_dccb = null;
    target.tv_ten_do_an_dccb_giay = null;
    target.ll_dcccb_detail = null;
    target.ll_dcccb_each_detail = null;
    target.btnRemoveFullRaster = null;
    target.scrollViewBDG = null;
    target.trDanSo = null;
    target.trHeSoSdd = null;
    target.trDienTichOCN = null;
    target.trMatDo = null;
    target.txtTouchToSeeDetail = null;

    // Each anonymous listener captured the fragment. Without removing it, a view that outlives
    // unbind() would keep the fragment reachable and could still invoke its handlers.
    viewBtnBackToLandInfo.setOnClickListener(null);
    viewBtnBackToLandInfo = null;
    viewBtnFullRaster.setOnClickListener(null);
    viewBtnFullRaster = null;
    viewBtnDownloadPDF.setOnClickListener(null);
    viewBtnDownloadPDF = null;
    viewPanelLanInfo.setOnClickListener(null);
    viewPanelLanInfo = null;
    viewIvLegendChitieu.setOnClickListener(null);
    viewIvLegendChitieu = null;
    viewBtnRemoveFullRaster.setOnClickListener(null);
    viewBtnRemoveFullRaster = null;
    // The last three views have no fragment field, so these stored references are the only path to
    // clearing their listeners; nulling them afterwards drops this object's hold on the views.
    viewDraggerView.setOnClickListener(null);
    viewDraggerView = null;
    viewIvLegend.setOnClickListener(null);
    viewIvLegend = null;
    viewIvLegendCn.setOnClickListener(null);
    viewIvLegendCn = null;
  }
}
