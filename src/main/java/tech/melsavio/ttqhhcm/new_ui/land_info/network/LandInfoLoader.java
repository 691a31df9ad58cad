/*
 * Fetches planning-cell data for a code string over Retrofit and hands each outcome to the single
 * LoadCallback given at construction. The Vietnamese or English endpoint is chosen from
 * AppSettings.language. A success needs both a non-null body and HTTP 200; anything else,
 * including a network failure, goes to an error callback. Function info reports errors through
 * onLoadError, while indicators use onLoadErrorMessage with a fixed Vietnamese text.
 */
package tech.melsavio.ttqhhcm.new_ui.land_info.network;

import android.annotation.SuppressLint;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tech.melsavio.ttqhhcm.new_ui.Helper.ApiServiceFactory;
import tech.melsavio.ttqhhcm.new_ui.Retrofit.OChucNangInfoService;
import tech.melsavio.ttqhhcm.new_ui.settings.AppSettings;
import tech.melsavio.ttqhhcm.new_ui.land_info.model.FunctionInfo;
import tech.melsavio.ttqhhcm.new_ui.land_info.model.IndicatorItem;

/**
 * Requests run asynchronously through Retrofit; results are reported only through the listener
 * of the loader that made the request.
 */
public class LandInfoLoader {
    /**
     * Receives every result from both loaders; the callbacks call it without a null check, so it
     * must be non-null by the time a response arrives.
     */
    private LoadCallback listener;

    public LandInfoLoader(LoadCallback listener) {
        this.listener = listener;
    }

    public void loadFunctionInfo(String maOchuc) {
        // Only the exact value "vi" selects the Vietnamese call; any other language gets the
        // English one, and a null AppSettings.language throws here.
        Call<FunctionInfo> call = AppSettings.language.equals("vi") ? ApiServiceFactory.getOChucNangInfoService().getOChucNang(maOchuc) : ApiServiceFactory.getOChucNangInfoService().getOChucNangEnglish(maOchuc);

        call.enqueue(new Callback<FunctionInfo>() {
            @Override
            public void onResponse(Call<FunctionInfo> call, Response<FunctionInfo> response) {
                // The code must be exactly 200, so a 201 or 204 is reported as an error even when
                // it has a body.
                if (response.body() != null && response.code() == 200) {
                    listener.onFunctionInfoLoaded(response.body());
                } else {
                    listener.onLoadError();
                }
            }

            @Override
            public void onFailure(Call<FunctionInfo> call, Throwable t) {
                listener.onLoadError();
            }
        });
    }

    public void loadIndicators(String maOchuc) {
        OChucNangInfoService indicatorService = ApiServiceFactory.getOChucNangInfoService();
        Call<List<IndicatorItem>> call;
        if (AppSettings.language.equals("vi")) {
             call = indicatorService.getChiTieuHonHop(maOchuc);
        } else {
             call = indicatorService.getChiTieuHonHopEnglish(maOchuc);
        }
        call.enqueue(new Callback<List<IndicatorItem>>() {
            @SuppressLint("LogNotTimber")
            @Override
            public void onResponse(Call<List<IndicatorItem>> call, Response<List<IndicatorItem>> response) {
                List<IndicatorItem> items = response.body();
                if (response.body() != null && response.code() == 200) {
                    listener.onIndicatorsLoaded(items);
                } else {
                    // Unlike loadFunctionInfo, errors here carry a user-facing message, and the
                    // text is the same for a bad response and a network failure.
                    listener.onLoadErrorMessage("Gặp lỗi khi lấy thông tin. Vui lòng thử lại.");
                }
            }

            @Override
            public void onFailure(Call<List<IndicatorItem>> call, Throwable t) {
                listener.onLoadErrorMessage("Gặp lỗi khi lấy thông tin. Vui lòng thử lại.");
            }
        });
    }

    public interface LoadCallback {
        void onFunctionInfoLoaded(FunctionInfo info);

        void onIndicatorsLoaded(List<IndicatorItem> indicators);

        void onLoadError();

        void onLoadErrorMessage(String message);
    }
}
