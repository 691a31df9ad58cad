/*
 * Looks up planning information for a land parcel, either by parcel ID or by coordinate, through
 * asynchronous Retrofit calls and hands every outcome to PlanningMapController's static methods.
 * Both lookups pick the Vietnamese endpoint when AppSettings.language is "vi" and the English one
 * for any other value. A response counts as found only with HTTP 200, a body, and data other than
 * "{}" in any letter case; all else, network failure included, goes to the error display. The ID
 * lookup also logs a tracking event and, for the two paper foreground layers, queries the map at
 * the parcel's returned point.
 */
package tech.melsavio.ttqhhcm.new_ui.search.util;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tech.melsavio.ttqhhcm.Application.MyApplication;
import tech.melsavio.ttqhhcm.new_ui.Helper.ApiServiceFactory;
import tech.melsavio.ttqhhcm.new_ui.Helper.CoordinateFormatter;
import tech.melsavio.ttqhhcm.new_ui.Retrofit.PlanningInfoService;
import tech.melsavio.ttqhhcm.new_ui.land_info.model.PlanningInfo;
import tech.melsavio.ttqhhcm.new_ui.map.planning.PlanningMapController;
import tech.melsavio.ttqhhcm.new_ui.search.callback.SearchCallback;
import tech.melsavio.ttqhhcm.new_ui.settings.AppSettings;
import tech.melsavio.ttqhhcm.new_ui.settings.MapTypes;

public class PlanningInfoLoader {
    private PlanningInfoService planningService;
    private static SearchCallback listener;

    public PlanningInfoLoader(SearchCallback listener) {
        // The callback is kept in a static field, so each new loader replaces it for every
        // instance.
        PlanningInfoLoader.listener = listener;
        planningService = ApiServiceFactory.getPlanningInfoService();
    }

    public void loadByLandId(String landId) {
        // The event is logged before the request is sent, so it is recorded even when the lookup
        // fails.
        MyApplication.getInstance().trackEvent("FIND_LAND", MyApplication.clientId, MyApplication.userName + "::" + landId);

        Call<PlanningInfo> call = AppSettings.language.equals("vi")
                ? ApiServiceFactory.getPlanningInfoService().getPlanningInfoByLandId(landId)
                : ApiServiceFactory.getPlanningInfoService().getPlanningInfoByLandIdEnglish(landId);

        call.enqueue(new Callback<PlanningInfo>() {
            @Override
            public void onResponse(Call<PlanningInfo> call, Response<PlanningInfo> response) {
                if (response.code() == 200 && response.body() != null && !response.body().getData().equalsIgnoreCase("{}")) {
                    String point = "";
                    // For the two paper layers, the map is also queried at the returned point. If
                    // the JSON parse fails, that query is skipped and only the info is shown.
                    if (AppSettings.foregroundLayer == MapTypes.LandTypeKind.FG_TTQH_GIAY
                            || AppSettings.foregroundLayer == MapTypes.LandTypeKind.FG_CDN_GIAY) {
                        try {
                            point = CoordinateFormatter.toPointString(
                                    new JSONArray(response.body().getXValues()),
                                    new JSONArray(response.body().getYValues())
                            );

                            // The point string is split on commas and its first two fields read as
                            // x and y: "106.7,10.8" gives x = 106.7 and y = 10.8.
                            double x = Double.parseDouble(point.split(",")[0]);
                            double y = Double.parseDouble(point.split(",")[1]);
                            PlanningMapController.queryPlanningListByCoordinates(x, y);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // The info is shown whether or not the point query ran.
                    PlanningMapController.showPlanningInfo(response.body());
                } else {
                    PlanningMapController.showErrorMessage("");
                }
            }

            @Override
            public void onFailure(Call<PlanningInfo> call, Throwable t) {
                // Retrofit calls onFailure for transport errors, so these and bad responses end in
                // the same error display.
                PlanningMapController.showErrorMessage("");
            }
        });


    }

    public void loadByCoordinate(String coordinate) {
        Call<PlanningInfo> call = AppSettings.language.equals("vi")
                ? planningService.getPlanningInfoByCoordinate(coordinate)
                : planningService.getPlanningInfoByCoordinateEnglish(coordinate);

        call.enqueue(new Callback<PlanningInfo>() {
            @Override
            public void onResponse(Call<PlanningInfo> call, Response<PlanningInfo> response) {
                // Same test as the ID lookup; here no map query follows.
                if (response.code() == 200 && response.body() != null && !response.body().getData().equalsIgnoreCase("{}")) {
                    PlanningMapController.showPlanningInfo(response.body());
                } else {
                    PlanningMapController.showErrorMessage("");
                }
            }

            @Override
            public void onFailure(Call<PlanningInfo> call, Throwable t) {
                PlanningMapController.showErrorMessage("");
            }
        });
    }
}
