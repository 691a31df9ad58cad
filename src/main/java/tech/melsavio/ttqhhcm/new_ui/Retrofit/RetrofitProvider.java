package tech.melsavio.ttqhhcm.new_ui.Retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {
    /**
     * Retrofit requires baseUrl to end with "/" or build() throws; responses are parsed with Gson.
     */
    public static Retrofit createClient(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

    }
}
