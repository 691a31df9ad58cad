/*
 * Lets the user pick one of four foreground layers, FG_TTQH_GIAY, FG_TTQH_SO, FG_CDN_GIAY and
 * FG_CDN_SO, kept in the shared AppSettings.foregroundLayer. Tapping an option that differs from
 * the stored one writes the new kind to AppSettings, repaints the highlights through
 * updateSelection, then tells the host through ChooseStyleForceMapListener. updateSelection also
 * reports a screen name for the current layer to MyApplication, both when the view is created and
 * on each change. The bound widget fields are valid only between onCreateView and onDestroyView.
 */
package tech.melsavio.ttqhhcm.new_ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.melsavio.ttqhhcm.Application.MyApplication;
import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.land_info.view.LandInfoFragment;
import tech.melsavio.ttqhhcm.new_ui.settings.AppSettings;
import tech.melsavio.ttqhhcm.new_ui.settings.MapTypes;

public class ChooseStyleFoceMapFragment extends Fragment {

	/**
	 * Host activity, set in onAttach; it is told of a foreground change only after AppSettings has
	 * been updated.
	 */
	private ChooseStyleForceMapListener listener;

	/**
	 * The activity from the last onAttach.
	 */
	private Activity activity;

	private LandInfoFragment.LandInfoListener landInfoListener;

	@BindView(R.id.imgBanDoGiay)
	RoundedImageView imgBanDoGiay;
	@BindView(R.id.txtBanDoGiay)
	TextView txtBanDoGiay;
	@BindView(R.id.imgBanDoSo)
	RoundedImageView imgBanDoSo;
	@BindView(R.id.txtBanDoSo)
	TextView txtBanDoSo;
	@BindView(R.id.imgCdnGiay)
	RoundedImageView imgCdnGiay;
	@BindView(R.id.txtCdnGiay)
	TextView txtCdnGiay;
	@BindView(R.id.imgCdnSo)
	RoundedImageView imgCdnSo;
	@BindView(R.id.txtCdnSo)
	TextView txtCdnSo;

	@BindView(R.id.scroll_view)
	NestedScrollView scrollView;

	Unbinder unbinder;

	/**
	 * Puts all four cards back to the unselected look. The two Giay images keep a fixed 3f border
	 * in the neutral colour, while the two So images get none, so the Giay options stay outlined
	 * even when not chosen.
	 */
	private void resetBorders() {
		imgBanDoSo.setBorderWidth(0f);
		imgBanDoGiay.setBorderWidth(3f);
		imgCdnSo.setBorderWidth(0f);
		imgCdnGiay.setBorderWidth(3f);
		txtBanDoGiay.setTextColor(Color.parseColor("#313336"));
		txtBanDoSo.setTextColor(Color.parseColor("#313336"));
		txtCdnGiay.setTextColor(Color.parseColor("#313336"));
		txtCdnSo.setTextColor(Color.parseColor("#313336"));

		imgCdnGiay.setBorderColor(Color.parseColor("#bfc1c2"));
		imgBanDoGiay.setBorderColor(Color.parseColor("#bfc1c2"));

		txtBanDoGiay.setTypeface(Typeface.DEFAULT);
		txtBanDoSo.setTypeface(Typeface.DEFAULT);
		txtCdnGiay.setTypeface(Typeface.DEFAULT);
		txtCdnSo.setTypeface(Typeface.DEFAULT);
	}

	/**
	 * Driven by AppSettings.foregroundLayer, so callers set the layer first. A null value throws
	 * NullPointerException, and a kind other than the four leaves the views and tracking
	 * untouched. Each case resets every card before highlighting one, so at most one looks
	 * selected.
	 */
	public void updateSelection() {
		switch (AppSettings.foregroundLayer) {
			case FG_TTQH_GIAY:
				resetBorders();
				imgBanDoGiay.setBorderWidth(this.getResources().getDimension(R.dimen.border));
				imgBanDoGiay.setBorderColor(Color.parseColor("#1666A8"));
				txtBanDoGiay.setTextColor(Color.parseColor("#1666A8"));
				txtBanDoGiay.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				// Reported on every call, including the one from onCreateView, so rebuilding the
				// view logs the screen again with no user change.
				MyApplication.getInstance().trackScreen("(New) Ban Do TTQH Giay");
				break;
			case FG_TTQH_SO:
				resetBorders();
				// The So branches set only the border width, so the border keeps whatever colour
				// the image already has. Only the Giay branches set the highlight border colour.
				imgBanDoSo.setBorderWidth(this.getResources().getDimension(R.dimen.border));
				txtBanDoSo.setTextColor(Color.parseColor("#1666A8"));
				txtBanDoSo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				MyApplication.getInstance().trackScreen("(New) Ban Do TTQH So");
				break;
			case FG_CDN_GIAY:
				resetBorders();
				imgCdnGiay.setBorderWidth(this.getResources().getDimension(R.dimen.border));
				imgCdnGiay.setBorderColor(Color.parseColor("#1666A8"));
				txtCdnGiay.setTextColor(Color.parseColor("#1666A8"));
				txtCdnGiay.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				MyApplication.getInstance().trackScreen("(New) Ban Do CDN Giay");
				break;
			case FG_CDN_SO:
				resetBorders();
				imgCdnSo.setBorderWidth(this.getResources().getDimension(R.dimen.border));
				txtCdnSo.setTextColor(Color.parseColor("#1666A8"));
				txtCdnSo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				MyApplication.getInstance().trackScreen("(New) Ban Do CDN So");
				break;
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host must implement LandInfoListener and ChooseStyleForceMapListener and must be an
		// Activity. Only the last cast's failure is rethrown with the host's name in the message.
		landInfoListener = (LandInfoFragment.LandInfoListener) context;
		activity = (Activity) context;
		try {
			listener = (ChooseStyleForceMapListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString()
					+ " must implement OnChangeStyleListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_blank_fore, container, false);
		unbinder = ButterKnife.bind(this, view);

		// Repaints from the shared setting each time the view is rebuilt, which also sends one
		// tracking event.
		updateSelection();
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the bound widgets; updateSelection must not be called after this until the next
		// onCreateView.
		unbinder.unbind();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@OnClick({R.id.form_ban_do_giay, R.id.form_ban_do_so, R.id.form_cdn_giay, R.id.form_cdn_so})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.form_ban_do_giay:
				// Only a change repaints and notifies, so tapping the option that is already
				// selected does nothing.
				if (AppSettings.foregroundLayer != MapTypes.LandTypeKind.FG_TTQH_GIAY) {
					AppSettings.foregroundLayer = MapTypes.LandTypeKind.FG_TTQH_GIAY;
					updateSelection();
					listener.onForegroundChanged(MapTypes.LandTypeKind.FG_TTQH_GIAY);
				}
				break;
			case R.id.form_ban_do_so:
				if (AppSettings.foregroundLayer != MapTypes.LandTypeKind.FG_TTQH_SO) {
					AppSettings.foregroundLayer = MapTypes.LandTypeKind.FG_TTQH_SO;
					updateSelection();
					listener.onForegroundChanged(MapTypes.LandTypeKind.FG_TTQH_SO);


				}
				break;
			case R.id.form_cdn_giay:
				if (AppSettings.foregroundLayer != MapTypes.LandTypeKind.FG_CDN_GIAY) {
					AppSettings.foregroundLayer = MapTypes.LandTypeKind.FG_CDN_GIAY;
					updateSelection();
					listener.onForegroundChanged(MapTypes.LandTypeKind.FG_CDN_GIAY);
				}
				break;
			case R.id.form_cdn_so:
				if (AppSettings.foregroundLayer != MapTypes.LandTypeKind.FG_CDN_SO) {
					AppSettings.foregroundLayer = MapTypes.LandTypeKind.FG_CDN_SO;
					updateSelection();
					listener.onForegroundChanged(MapTypes.LandTypeKind.FG_CDN_SO);
				}
				break;
		}
	}

	public interface ChooseStyleForceMapListener {
		public void onForegroundChanged(MapTypes.LandTypeKind foregroundLayer);
	}
}
