/*
 * Collects a land id and passes it to PlanningInfoLoader. The district and ward are held as
 * indices into the lists MainContainerActivity exposes, with -1 for none, and choosing a district
 * clears the ward. updateForms shows the ward field once a district is set; once a ward is set, it
 * shows either the sheet and parcel fields or the lot field, depending on the planning layer.
 * search checks the fields the current layer needs and joins the ward code with them.
 */
package tech.melsavio.ttqhhcm.new_ui.search.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;

import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.main_container.view.MainContainerActivity;
import tech.melsavio.ttqhhcm.new_ui.search.callback.SearchCallback;
import tech.melsavio.ttqhhcm.new_ui.search.util.PlanningInfoLoader;
import tech.melsavio.ttqhhcm.new_ui.settings.AppSettings;
import tech.melsavio.ttqhhcm.new_ui.settings.MapTypes;

/**
 * Search by land id: a district and ward from the loaded lists, then the sheet and parcel
 * numbers on the digital map, or the lot code on the paper maps. The id is
 * "ward-sheet-parcel" or "ward-lot".
 */
public class LandIDSearchFragment extends Fragment implements SearchCallback {
    TextView txtChooseDistrict;
    TextView txtChooseWard;
    EditText edtSoThua;
    EditText edtSoTo;
    LinearLayout formPhuongXa;
    LinearLayout formSoThua;
    LinearLayout formSoTo;
    EditText edtMaLoDat;
    LinearLayout formMaOPho;
    TextView txtSearch;

    /**
     * -1 means not chosen; otherwise district indexes getDistrictNames and the first level of
     * getWardNames and getWardCodes, and ward indexes the second level.
     */
    private int district = -1;
    private int ward = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_land_id_search, container, false);
        ButterKnife.bind(this, view);
        // The fields follow the planning layer, which can change while the form is filled.
        view.getViewTreeObserver().addOnGlobalLayoutListener(this::updateForms);
        return view;
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtChooseDistrict:
                choose(MainContainerActivity.getDistrictNames(), (dialog, i) -> {
                    district = i;
                    // The ward index belongs to the previous district's list, so it is cleared
                    // along with its text.
                    ward = -1;
                    txtChooseDistrict.setText(MainContainerActivity.getDistrictNames()[i]);
                    txtChooseWard.setText("");
                    updateForms();
                });
                break;
            case R.id.txtChooseWard:
                // Ward names are listed per district, so the picker does nothing until a district
                // is chosen.
                if (district < 0) break;
                choose(MainContainerActivity.getWardNames()[district], (dialog, i) -> {
                    ward = i;
                    txtChooseWard.setText(MainContainerActivity.getWardNames()[district][i]);
                    updateForms();
                });
                break;
            case R.id.txtRewrite:
                district = -1;
                ward = -1;
                txtChooseDistrict.setText("");
                txtChooseWard.setText("");
                edtSoTo.setText("");
                edtSoThua.setText("");
                edtMaLoDat.setText("");
                updateForms();
                break;
            case R.id.txtSearch:
                search();
                break;
        }
    }

    private void choose(String[] names, DialogInterface.OnClickListener listener) {
        // A null list is treated as no connection: a toast is shown in place of the dialog.
        if (names == null) {
            ToastUtils.showShort(R.string.no_connect_error);
            return;
        }
        new AlertDialog.Builder(getContext(), R.style.CustomAlertDialog).setItems(names, listener).show();
    }

    private boolean digitalMap() {
        // Only FG_TTQH_SO counts as the digital map; every other layer, FG_CDN_SO included, takes
        // the lot code.
        return AppSettings.foregroundLayer == MapTypes.LandTypeKind.FG_TTQH_SO;
    }

    private void updateForms() {
        formPhuongXa.setVisibility(district >= 0 ? View.VISIBLE : View.GONE);
        formSoTo.setVisibility(ward >= 0 && digitalMap() ? View.VISIBLE : View.GONE);
        formSoThua.setVisibility(ward >= 0 && digitalMap() ? View.VISIBLE : View.GONE);
        formMaOPho.setVisibility(ward >= 0 && !digitalMap() ? View.VISIBLE : View.GONE);
    }

    private void search() {
        String sheet = edtSoTo.getText().toString().trim();
        String parcel = edtSoThua.getText().toString().trim();
        String lot = edtMaLoDat.getText().toString().trim();
        // ward < 0 also covers a missing district, since a ward can only be chosen under a
        // district and choosing a district clears it; fields of the other map kind are not
        // checked.
        if (ward < 0 || (digitalMap() ? sheet.isEmpty() || parcel.isEmpty() : lot.isEmpty())) {
            ToastUtils.showShort(R.string.txt_empty_field);
            return;
        }
        String wardCode = MainContainerActivity.getWardCodes()[district][ward];
        // With ward code 26734, sheet 99 and parcel 99 the id is "26734-99-99"; on a paper map
        // with lot A1 it is "26734-A1".
        new PlanningInfoLoader(this).loadByLandId(digitalMap() ? wardCode + "-" + sheet + "-" + parcel : wardCode + "-" + lot);
    }

    public interface OnSearchActionListener {
    }
}
