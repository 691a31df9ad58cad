/*
 * Shows the main menu: two language buttons, where full opacity marks the language in
 * AppSettings.language, and four entries that the host activity handles through MainMenuListener.
 * Choosing a different language updates the shared setting, the process default locale, the app's
 * resource configuration and a stored preference. It then relaunches the app's start activity so
 * screens load with the new strings.
 */
package tech.melsavio.ttqhhcm.new_ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.Locale;

import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.settings.AppSettings;

public class MainMenuFragment extends Fragment {
	@BindView(R.id.english)
	ImageView english;
	@BindView(R.id.vietnamese)
	ImageView vietnamese;
	Unbinder unbinder;

	private MainMenuListener listener;

	/**
	 * Starts the package's own launch intent with CLEAR_TOP and NEW_TASK, so activities above the
	 * launch activity are cleared and the app restarts from its entry screen.
	 */
	private void restartApp() {
		Intent mStartActivity = getContext().getPackageManager().getLaunchIntentForPackage(getContext().getPackageName());
		mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(mStartActivity);
	}

	/**
	 * Applies the language in memory and saves it under My_lang in the Setting preferences. apply
	 * writes to disk in the background, but the new value is already visible in this process
	 * before restartApp runs.
	 */
	private void changeLanguage(String language) {
		Locale locale = new Locale(language);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;

		getContext().getResources().updateConfiguration(config, getContext().getResources().getDisplayMetrics());

		SharedPreferences.Editor editor = getActivity().getSharedPreferences("Setting", Context.MODE_PRIVATE).edit();
		editor.putString("My_lang", language);
		editor.apply();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host must implement MainMenuListener, or this cast throws ClassCastException on
		// attach.
		listener = (MainMenuListener) context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_main_menu, container, false);
		unbinder = ButterKnife.bind(this, view);

		// Any value other than "vi" is shown as English, with 0.4 alpha dimming the unselected
		// button. AppSettings.language must not be null here.
		if (AppSettings.language.equals("vi")) {
			english.setAlpha(0.4f);
			vietnamese.setAlpha(1f);
		} else {
			english.setAlpha(1f);
			vietnamese.setAlpha(0.4f);
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@OnClick({R.id.english, R.id.vietnamese, R.id.layout_intro, R.id.layout_guide, R.id.layout_fqa, R.id.layout_feedback})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.english:
				// Tapping the current language does nothing. Otherwise the preference is saved by
				// changeLanguage before restartApp relaunches, so the new start activity can read
				// it.
				if (!AppSettings.language.equals("en")) {
					english.setAlpha(1f);
					vietnamese.setAlpha(0.4f);
					AppSettings.language = "en";

					changeLanguage("en");
					restartApp();
				}
				break;
			case R.id.vietnamese:
				if (!AppSettings.language.equals("vi")) {
					vietnamese.setAlpha(1f);
					english.setAlpha(0.4f);
					AppSettings.language = "vi";

					changeLanguage("vi");
					restartApp();
				}
				break;
			case R.id.layout_intro:
				// Values 1 to 4 stand for intro, guide, fqa and feedback in that order; the host
				// decides what each one opens.
				listener.onMenuItemSelected(1);
				break;
			case R.id.layout_guide:
				listener.onMenuItemSelected(2);
				break;
			case R.id.layout_fqa:
				listener.onMenuItemSelected(3);
				break;
			case R.id.layout_feedback:
				listener.onMenuItemSelected(4);
				break;
		}
	}

	public interface MainMenuListener {
		public void onMenuItemSelected(int index);
	}
}
