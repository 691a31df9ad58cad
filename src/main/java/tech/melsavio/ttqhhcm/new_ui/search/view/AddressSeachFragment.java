/*
 * Lets the user type a street address, geocodes it with a remote planning-info service, and puts a
 * map marker at the first match. A tap on txtSearch, wired by the binding class, runs
 * onBtnSearchClick. That method rejects empty input, raises the static pendingSearch flag and
 * sends an asynchronous request. The callback then hides the loading indicator and either shows
 * the marker or a not-found toast. Whoever calls consumePendingSearch reads the flag and resets it
 * in one step.
 */
package tech.melsavio.ttqhhcm.new_ui.search.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.Helper.ApiServiceFactory;
import tech.melsavio.ttqhhcm.new_ui.land_info.model.GeocodeResponse;
import tech.melsavio.ttqhhcm.new_ui.map.planning.PlanningMapController;
import tech.melsavio.ttqhhcm.new_ui.map.view.MapFragment;

public class AddressSeachFragment extends Fragment {
    private Context context;
    private LandIDSearchFragment.OnSearchActionListener listener;

    @BindView(R.id.txtSearch)
    TextView txtSearch;

    @BindView(R.id.edtAddress)
    EditText edtAddress;

    /**
     * Static, so every instance shares one value; it is set only when a non-empty search is sent
     * and cleared only by consumePendingSearch.
     */
    private static boolean pendingSearch;

    // Reports whether a search was started since the last call and clears the flag.
    public static boolean consumePendingSearch() {
        boolean oldVal = pendingSearch;
        pendingSearch = false;
        return oldVal;
    }

    public AddressSeachFragment() {
        this.listener = (LandIDSearchFragment.OnSearchActionListener)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address_search, container, false);
        // Fills edtAddress and txtSearch and hooks the click, so onBtnSearchClick can only run
        // after the view has been created and bound.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.txtSearch)
    public void onBtnSearchClick() {
        // Only an exactly empty string is rejected; input made of spaces still goes to the
        // geocoder.
        if("".equals(edtAddress.getText().toString()))
        {
            ToastUtils.showShort(getText(R.string.txt_error_street));
        }
        else
        {
            // Raised before the request, so it stays true even if the lookup later fails.
            pendingSearch = true;
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // getView() is non-null here because the click comes from a view inside this
            // fragment's layout.
            inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            // Appends the city name to the typed text and sends it asynchronously; edtAddress is
            // read again inside the callbacks, so a toast shows whatever the field holds when the
            // reply arrives.
            ApiServiceFactory.getPlanningInfoService().getStreet(edtAddress.getText()+",hồ chí minh","5", "YOUR_API_KEY","10.75","106.66667").enqueue(new Callback<GeocodeResponse>() {
                @Override
                public void onResponse(Call<GeocodeResponse> call, Response<GeocodeResponse> response) {
                    // Only HTTP 200 with at least one result is treated as success; no body or
                    // no result means the address was not found.
                    if (response.code() == 200 && response.body() != null && !response.body().getResults().isEmpty()){
                        List<GeocodeResponse.GeocodeResult> geocodeResults = response.body().getResults();
                        // The first result's coordinates come as text of the form "[a, b]".
                        String coordinates = String.valueOf(geocodeResults.get(0).getGeometry().getCoordinates());
                        // For "[106.7, 10.8]" this yields "[106.7" and "10.8]", which are stripped
                        // and parsed to 106.7 and 10.8; text without a comma-space leaves one
                        // element, and lnglat[1] then throws.
                        String[] lnglat = coordinates.split(", ");
                        String longitudeText = lnglat[0].replace("[","");
                        double longitude = Double.parseDouble(longitudeText);
                        String latitudeText = lnglat[1].replace("]","");
                        double latitude = Double.parseDouble(latitudeText);
                        // The geocoder gives longitude first, and LatLng takes latitude first.
                        LatLng coordinateLatLng = new LatLng(latitude,longitude);
                        // Loading is hidden on all three paths (found, not found and call
                        // failure), so each outcome ends the loading state.
                        PlanningMapController.hideLoading();
                        MapFragment.showMarkerAt(coordinateLatLng);
                    } else {
                        PlanningMapController.hideLoading();
                        ToastUtils.showShort(getString(R.string.txt_address_not_found) + edtAddress.getText().toString());
                    }
                }

                @Override
                public void onFailure(Call<GeocodeResponse> call, Throwable t) {
                    // Retrofit sends network errors and response-conversion errors here, and both
                    // are reported the same way as an empty result.
                    PlanningMapController.hideLoading();
                    ToastUtils.showShort(getString(R.string.txt_address_not_found) + edtAddress.getText().toString());
                }
            });
        }
    }
}
