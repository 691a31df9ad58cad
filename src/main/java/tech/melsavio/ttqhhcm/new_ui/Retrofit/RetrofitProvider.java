package tech.melsavio.ttqhhcm.new_ui.Retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {
    /**
     * Retrofit requires baseUrl to end with "/" or build() throws; responses are parsed with Gson.
     * Callbacks run on the main thread, as Retrofit does on a phone.
     */
    public static Retrofit createClient(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();

    }
}
