/*
 * Entry screen that restores the saved app language and shows a splash layout for one second. It
 * then opens MainContainerActivity, passing along any deep-link URI the activity was started with.
 * Finally it finishes itself so it is not left in the back stack.
 */
package tech.melsavio.ttqhhcm.new_ui.splash_screen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import java.util.Locale;

import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.main_container.view.MainContainerActivity;
import tech.melsavio.ttqhhcm.new_ui.settings.AppSettings;

public class SplashScreenActivity extends AppCompatActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved value takes priority; with none saved, the current AppSettings.language is kept
        // as the default.
        AppSettings.language = getSharedPreferences("Setting", Context.MODE_PRIVATE).getString("My_lang", AppSettings.language);

        // Any value other than "en" falls back to "vi", and setLanguage saves the chosen code, so
        // an unrecognized stored value gets replaced. This runs before setContentView so the
        // layout is inflated with the chosen locale's resources.
        if ( AppSettings.language.equals("en") ) {
            setLanguage("en");
        } else {
            setLanguage("vi");
        }

        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);

        // Holds the activity for one second; if it is finished earlier, nothing opens when the
        // delay ends.
        new Handler().postDelayed(()-> openMainContainer(), 1000);
    }

    private void setLanguage(String languageCode){
        Locale locale = new Locale(languageCode);
        // Also setting the JVM default makes locale-dependent formatting follow the chosen
        // language.
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        // Save change
        SharedPreferences.Editor editor = getSharedPreferences("Setting", Context.MODE_PRIVATE).edit();
        editor.putString("My_lang", languageCode);
        editor.apply();
    }

    private void openMainContainer() {
        if (isFinishing()) return;
        Intent intent = new Intent(this, MainContainerActivity.class);
        // The deep link is forwarded as its string form under the "deeplink" extra, not as the new
        // intent's data.
        Uri data = getIntent().getData();
        if(data != null) {
            intent.putExtra("deeplink", data.toString());
        }
        startActivity(intent);
        finish();
    }
}
