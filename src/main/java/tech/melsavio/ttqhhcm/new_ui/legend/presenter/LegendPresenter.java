/*
 * Fetches legend lists from the HCM API and hands them to a LegendView. Each load method picks a
 * Vietnamese or English endpoint from AppSettings.language, enqueues the Retrofit call, and
 * reports either showLegends with the body or showError with one fixed message. The calls are
 * asynchronous: each method returns before any result arrives. The presenter keeps no result
 * state, so callers create a new one for each load.
 */
package tech.melsavio.ttqhhcm.new_ui.legend.presenter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tech.melsavio.ttqhhcm.new_ui.Helper.ApiServiceFactory;
import tech.melsavio.ttqhhcm.new_ui.Retrofit.HCMAPIService;
import tech.melsavio.ttqhhcm.new_ui.legend.model.LegendItem;
import tech.melsavio.ttqhhcm.new_ui.settings.AppSettings;

public class LegendPresenter {
    /**
     * Receives every outcome. It is held until the callback runs, so the view itself must ignore
     * results once it is gone.
     */
    private LegendView legendView;
    private HCMAPIService apiService;

    public interface LegendView {
        void showLegends(List<LegendItem> legendItems);
        void showError(String message);
    }

    public LegendPresenter(LegendView view) {
        this.legendView = view;
        // The service comes from the shared factory once, at construction.
        this.apiService = ApiServiceFactory.getHcmApiService();
    }

    /**
     * Loads the main legend set.
     */
    public void loadLegends() {
        Call<List<LegendItem>> call;
        
        // Vietnamese endpoint for "vi", English endpoint otherwise
        if (AppSettings.language.equals("vi")) {
            call = apiService.getLegends();
        } else {
            call = apiService.getLegendsEnglish();
        }
        
        // enqueue runs the request off the calling thread. On Android, Retrofit delivers the
        // callback on the main thread, so the view can touch widgets in it.
        call.enqueue(new Callback<List<LegendItem>>() {
            @Override
            public void onResponse(Call<List<LegendItem>> call, Response<List<LegendItem>> response) {
                // Only status 200 with a parsed body counts as success; a 204 or a 500, for
                // example, falls to showError. An empty list still goes to showLegends.
                if (response.code() == 200 && response.body() != null) {
                    legendView.showLegends(response.body());
                } else {
                    legendView.showError("Gặp lỗi khi lấy thông tin chú giải. Vui lòng thử lại.");
                }
            }

            @Override
            public void onFailure(Call<List<LegendItem>> call, Throwable t) {
                // Network errors and bodies that cannot be parsed end here, with the same message
                // as a bad status.
                legendView.showError("Gặp lỗi khi lấy thông tin chú giải. Vui lòng thử lại.");
            }
        });
    }

    /**
     * Loads the BDGiay legend set. It uses the same language switch and success rule as
     * loadLegends.
     */
    public void loadBdGiayLegends() {
        Call<List<LegendItem>> call;
        
        if (AppSettings.language.equals("vi")) {
            call = apiService.getLegendsBDGiay();
        } else {
            call = apiService.getLegendsBDGiayEnglish();
        }
        
        call.enqueue(new Callback<List<LegendItem>>() {
            @Override
            public void onResponse(Call<List<LegendItem>> call, Response<List<LegendItem>> response) {
                if (response.code() == 200 && response.body() != null) {
                    legendView.showLegends(response.body());
                } else {
                    legendView.showError("Gặp lỗi khi lấy thông tin chú giải. Vui lòng thử lại.");
                }
            }

            @Override
            public void onFailure(Call<List<LegendItem>> call, Throwable t) {
                legendView.showError("Gặp lỗi khi lấy thông tin chú giải. Vui lòng thử lại.");
            }
        });
    }

    /**
     * Requests the same two BDGiay endpoints as loadBdGiayLegends and reports the same way;
     * LegendCDNFragment is the caller of this one.
     */
    public void loadBdGiayLegendsAlt() {
        Call<List<LegendItem>> call;
        
        if (AppSettings.language.equals("vi")) {
            call = apiService.getLegendsBDGiay();
        } else {
            call = apiService.getLegendsBDGiayEnglish();
        }
        
        call.enqueue(new Callback<List<LegendItem>>() {
            @Override
            public void onResponse(Call<List<LegendItem>> call, Response<List<LegendItem>> response) {
                if (response.code() == 200 && response.body() != null) {
                    legendView.showLegends(response.body());
                } else {
                    legendView.showError("Gặp lỗi khi lấy thông tin chú giải. Vui lòng thử lại.");
                }
            }

            @Override
            public void onFailure(Call<List<LegendItem>> call, Throwable t) {
                legendView.showError("Gặp lỗi khi lấy thông tin chú giải. Vui lòng thử lại.");
            }
        });
    }
}
