/*
 * Lets the user choose the base map background between BG_NEN_BAN_DO and BG_NEN_VE_TINH, and keeps
 * the highlighted option in step with the shared AppSettings.backgroundLayer. A tap first writes
 * the new kind into AppSettings, then repaints the two option cards, then tells the host activity
 * through ChooseStyleBaseMapListener, so the host sees a setting that already matches the event.
 * The widgets are bound in onCreateView and released in onDestroyView, so the bound fields can be
 * used only between those two calls.
 */
package tech.melsavio.ttqhhcm.new_ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.land_info.view.LandInfoFragment;
import tech.melsavio.ttqhhcm.new_ui.settings.AppSettings;
import tech.melsavio.ttqhhcm.new_ui.settings.MapTypes;

public class ChooseStyleBaseMapFragment extends Fragment {
	/**
	 * Host activity, set in onAttach; it receives layer events only after AppSettings has been
	 * updated.
	 */
	private ChooseStyleBaseMapListener listener;
	private LandInfoFragment.LandInfoListener landInfoListener;

	private int styleIndex = 0;

	private Activity activity;
	@BindView(R.id.imgNenBanDo)
	RoundedImageView imgNenBanDo;
	@BindView(R.id.txtNenBanDo)
	TextView txtNenBanDo;
	@BindView(R.id.imgNemVeTinh)
	RoundedImageView imgNemVeTinh;
	@BindView(R.id.txtNenVeTinh)
	TextView txtNenVeTinh;
	@BindView(R.id.iv_bando)
	ImageButton iv_bando;
	@BindView(R.id.iv_vetinh)
	ImageButton iv_vetinh;

	Unbinder unbinder;

	/**
	 * Returns both option cards to the unselected look: no image border, neutral text colour and
	 * plain typeface. The two ImageButton backgrounds are left alone here, so updateStyleViews
	 * sets both of them in every case.
	 */
	private void resetStyleViews() {
		imgNenBanDo.setBorderWidth(0f);
		imgNemVeTinh.setBorderWidth(0f);
		txtNenBanDo.setTextColor(Color.parseColor("#313336"));
		txtNenVeTinh.setTextColor(Color.parseColor("#313336"));

		txtNenBanDo.setTypeface(Typeface.DEFAULT);
		txtNenVeTinh.setTypeface(Typeface.DEFAULT);
	}

	/**
	 * Repaints from AppSettings.backgroundLayer rather than from a parameter, so callers must
	 * write the setting first. A null setting throws NullPointerException at the switch, and any
	 * kind other than the two background kinds leaves the views as they are.
	 */
	private void updateStyleViews() {
		switch (AppSettings.backgroundLayer) {
			case BG_NEN_BAN_DO:
				resetStyleViews();
				txtNenBanDo.setTextColor(Color.parseColor("#1666A8"));
				// getDimension returns the border size already converted to pixels for this
				// screen.
				imgNenBanDo.setBorderWidth(this.getResources().getDimension(R.dimen.border));
				txtNenBanDo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				// Exactly one ImageButton gets the checked circle and the other the plain circle,
				// so the two never both appear selected.
				iv_bando.setBackgroundResource(R.drawable.boder_circle_check);
				iv_vetinh.setBackgroundResource(R.drawable.border_circle);
				break;
			case BG_NEN_VE_TINH:
				resetStyleViews();
				imgNemVeTinh.setBorderWidth(this.getResources().getDimension(R.dimen.border));
				txtNenVeTinh.setTextColor(Color.parseColor("#1666A8"));
				txtNenVeTinh.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				iv_bando.setBackgroundResource(R.drawable.border_circle);
				iv_vetinh.setBackgroundResource(R.drawable.boder_circle_check);
				break;
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host must implement LandInfoListener and ChooseStyleBaseMapListener and must be an
		// Activity. Only the last cast is wrapped, so only its failure is rethrown with the host's
		// name in the message.
		landInfoListener = (LandInfoFragment.LandInfoListener) context;
		activity = (Activity) context;
		try {
			listener = (ChooseStyleBaseMapListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString()
					+ " must implement OnChangeStyleListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_blank_base, container, false);
		unbinder = ButterKnife.bind(this, view);

		// Runs on every view creation, so coming back to this fragment shows a layer that was
		// changed while its view did not exist.
		updateStyleViews();

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound widgets and their click listeners; updateStyleViews must not run again
		// until the next onCreateView binds a new view.
		unbinder.unbind();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@OnClick({R.id.form_nen_ban_do, R.id.form_nen_ve_tinh})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.form_nen_ban_do:
				// Only a real change repaints and notifies, so tapping the option that is already
				// selected sends no onBackgroundChanged.
				if (AppSettings.backgroundLayer != MapTypes.LandTypeKind.BG_NEN_BAN_DO) {
					AppSettings.backgroundLayer = MapTypes.LandTypeKind.BG_NEN_BAN_DO;
					updateStyleViews();
					listener.onBackgroundChanged(MapTypes.LandTypeKind.BG_NEN_BAN_DO);
				}
				// This check sits outside the change test. Whenever this option is tapped while
				// the foreground is FG_TTQH_GIAY, the host gets onForegroundChanged again, even if
				// the background did not change. The other option has no such step.
				if(AppSettings.foregroundLayer == MapTypes.LandTypeKind.FG_TTQH_GIAY)
					listener.onForegroundChanged(MapTypes.LandTypeKind.FG_TTQH_GIAY);
				break;
			case R.id.form_nen_ve_tinh:
				if (AppSettings.backgroundLayer != MapTypes.LandTypeKind.BG_NEN_VE_TINH) {
					AppSettings.backgroundLayer = MapTypes.LandTypeKind.BG_NEN_VE_TINH;
					updateStyleViews();
					listener.onBackgroundChanged(MapTypes.LandTypeKind.BG_NEN_VE_TINH);
				}
				break;
		}
	}

	public interface ChooseStyleBaseMapListener {
		public void onBackgroundChanged(MapTypes.LandTypeKind backgroundLayer);
		public void onForegroundChanged(MapTypes.LandTypeKind foregroundLayer);
	}
}
