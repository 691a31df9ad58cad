/*
 * Runs the main map screen. A left drawer holds menu fragments, and a bottom sheet shows one of
 * seven frames: land info, either of two legends, the two style pickers, search, or feedback.
 * Fragments and PlanningMapController call back into it, and it forwards the results to the
 * MainContainerView, MainContainerListener and MapDrawListener that are set from outside. It also
 * makes four network requests: district and ward lists into static arrays on create, an update and
 * maintenance check on each resume, a delayed rating prompt, and a QHPK lookup when a tap falls
 * outside the area. Static AppSettings fields (language, foregroundLayer, selectedMode) are read
 * and written here as shared state.
 */
package tech.melsavio.ttqhhcm.new_ui.main_container.view;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tech.melsavio.ttqhhcm.Application.MyApplication;
import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.Helper.ApiServiceFactory;
import tech.melsavio.ttqhhcm.new_ui.about_app.AboutAppActivity;
import tech.melsavio.ttqhhcm.new_ui.settings.MapTypes.LandTypeKind;
import tech.melsavio.ttqhhcm.new_ui.settings.AppSettings;
import tech.melsavio.ttqhhcm.new_ui.fqa.view.FAQActivity;
import tech.melsavio.ttqhhcm.new_ui.fragment.ChooseStyleBaseMapFragment;
import tech.melsavio.ttqhhcm.new_ui.fragment.ChooseStyleFoceMapFragment;
import tech.melsavio.ttqhhcm.new_ui.fragment.MainMenuFragment;
import tech.melsavio.ttqhhcm.new_ui.instruction.view.InstructionActivity;
import tech.melsavio.ttqhhcm.new_ui.land_info.network.ShareHelper;
import tech.melsavio.ttqhhcm.new_ui.land_info.model.DistrictWardResponse;
import tech.melsavio.ttqhhcm.new_ui.land_info.model.DistrictWardResponse.DistrictItem;
import tech.melsavio.ttqhhcm.new_ui.land_info.model.DistrictWardResponse.WardItem;
import tech.melsavio.ttqhhcm.new_ui.land_info.model.PlanningInfo;
import tech.melsavio.ttqhhcm.new_ui.land_info.view.LandInfoFragment;
import tech.melsavio.ttqhhcm.new_ui.main_container.AndroidSettings;
import tech.melsavio.ttqhhcm.new_ui.main_container.a.MainContainerListener;
import tech.melsavio.ttqhhcm.new_ui.main_container.a.MainContainerView;
import tech.melsavio.ttqhhcm.new_ui.main_container.a.MapDrawListener;
import tech.melsavio.ttqhhcm.new_ui.map.a.PlanProject;
import tech.melsavio.ttqhhcm.new_ui.map.a.DistrictPlan;
import tech.melsavio.ttqhhcm.new_ui.map.planning.PlanningMapController;
import tech.melsavio.ttqhhcm.new_ui.map.view.MapFragment;
import tech.melsavio.ttqhhcm.new_ui.suggest_feedback.view.SuggestActivity;

public class MainContainerActivity extends AppCompatActivity implements ChooseStyleBaseMapFragment.ChooseStyleBaseMapListener,
        ChooseStyleFoceMapFragment.ChooseStyleForceMapListener,
        MainMenuFragment.MainMenuListener,
        LandInfoFragment.LandInfoListener,
        PlanningMapController.MapUiCallback {
    /**
     * Filled in onCreate from the district/ward response and null until that response arrives. The
     * four arrays share one index order: districtNames[i] and districtCodes[i] describe district
     * i, and wardNames[i][j] and wardCodes[i][j] describe ward j of that district.
     */
    private static String[] districtNames;
    private static String[][] wardNames;
    private static String[] districtCodes;
    private static String[][] wardCodes;
    @BindView(R.id.btn_background_map)
    ImageButton btn_background_map;

    private MainContainerListener mainContainerListener;
    private MainContainerView mainContainerView;
    private MapDrawListener mapDrawListener;
    private int screenHeight;
    private BottomSheetBehavior bottomSheetBehavior;
    @BindView(R.id.containerLeftFragment)
    FrameLayout containerLeftFragment;
    @BindView(R.id.containerBottomSheet)
    FrameLayout containerBottomSheet;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ll_frameShowChoosenStyleBaseMap)
    LinearLayout ll_frameShowChoosenStyleBaseMap;
    @BindView(R.id.ll_frameShowLegendBDG)
    LinearLayout ll_frameShowLegendBDG;
    @BindView(R.id.ll_frameShowLegendBDS)
    LinearLayout ll_frameShowLegendBDS;
    @BindView(R.id.ll_frameShowChoosenStyleMap)
    LinearLayout ll_frameShowChoosenStyleMap;

    @BindView(R.id.ll_frameShowSearch)
    LinearLayout llFrameShowSearch;
    @BindView(R.id.ll_frameShowFeedBack)
    LinearLayout llFrameShowFeedBack;

    @BindView(R.id.ll_frameInfo)
    LinearLayout ll_frameInfo;
    @BindView(R.id.fbtnSearch)
    ImageView fbtnSearch;
    @BindView(R.id.fbtnLegend)
    ImageView fbtnLegend;
    /**
     * Only results that come back with this request code and RESULT_OK are handled in
     * onActivityResult.
     */
    private final int requestCode = 1133;

    /**
     * Used as the cancel action of the change dialog; it closes the dialog and nothing else.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Replaces the drawer's left container and records the transaction in the back stack under
     * fragmentName, so back pops it off. It then slides the drawer open from the start edge.
     */
    private void showFragment(Fragment fragment, String fragmentName) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.containerLeftFragment, fragment);
        transaction.addToBackStack(fragmentName);
        transaction.commit();
        drawerLayout.openDrawer(Gravity.START);
    }

    /**
     * The change dialog can be requested from a network callback, so it is posted to the UI thread
     * before it is built.
     */
    private void postChangeDialog(LatLng center) {
        runOnUiThread(() -> showChangeDialog(center));
    }

    /**
     * The setting is written before the layer changes. onForegroundChanged hides the sheet and
     * loads tiles, and later checks such as hideLoading and the legend button read
     * AppSettings.foregroundLayer, so they see the new layer. The planning list is then queried at
     * the same point the QHPK lookup used.
     */
    private void onChangeConfirmed(LatLng center, DialogInterface dialog, int which) {
        AppSettings.foregroundLayer = LandTypeKind.FG_TTQH_GIAY;
        onForegroundChanged(LandTypeKind.FG_TTQH_GIAY);
        PlanningMapController.queryPlanningList(center);
    }

    /**
     * The map fragment is looked up by id each time. If it is absent, the call does nothing.
     * isBase picks between restyling the base map and loading a foreground tile layer.
     */
    private void updateMapLayer(LandTypeKind layer, boolean isBase) {
        MapFragment mapFragment = (MapFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContentMap);
        if (mapFragment != null) {
            if (isBase) {
                mapFragment.setBaseMapStyle(layer);
            } else {
                mapFragment.loadTileLayer(layer);
            }
        }
    }

    /**
     * Returns the shared array itself, so callers see whatever the last district/ward response
     * wrote, or null before any response.
     */
    public static String[] getDistrictNames() {
        return districtNames;
    }

    public static String[][] getWardNames() {
        return wardNames;
    }

    /**
     * The maintenance dialog's only button, so confirming it always ends this activity.
     */
    private void dismissAndFinish(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch. The user must pick switching to
     * the FG_TTQH_GIAY layer at center, or cancel.
     */
    private void showChangeDialog(LatLng center) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        builder.setTitle(R.string.title_data_updating);
        builder.setMessage(R.string.txt_change);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.txt_chuyen, (dialog, which) -> onChangeConfirmed(center, dialog, which));
        builder.setNegativeButton(R.string.text_cancel, (dialog, which) -> dismissDialog(dialog, which));
        builder.show();
    }

    public static String[] getDistrictCodes() {
        return districtCodes;
    }

    public static String[][] getWardCodes() {
        return wardCodes;
    }

    /**
     * Positions 1 to 4 map to the about, instruction, FAQ and suggestion screens. Any other
     * position, such as 0 or 5, leaves intent null, so nothing starts and no transition plays.
     */
    private void openScreen(int position) {
        Intent intent = null;
        switch (position) {
            case 1:
                intent = new Intent(this, AboutAppActivity.class);
                break;
            case 2:
                intent = new Intent(this, InstructionActivity.class);
                break;
            case 3:
                intent = new Intent(this, FAQActivity.class);
                break;
            case 4:
                intent = new Intent(this, SuggestActivity.class);
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
            overridePendingTransition(R.anim.right_to_left, 0);
        }
    }

    /**
     * Sets the process default locale and updates the base context's resources, so later inflation
     * and getString use the chosen language.
     */
    private void setLanguage(String languageToLoad) {
        Locale myLocale = new Locale(languageToLoad);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        // The choice is also stored under "My_lang" in the private "Setting" preferences. apply
        // writes it asynchronously.
        SharedPreferences.Editor editor = getSharedPreferences("Setting", MODE_PRIVATE).edit();
        editor.putString("My_lang", languageToLoad);
        editor.apply();
    }

    /**
     * Called from the worker thread that onMenuItemSelected starts.
     */
    private void openScreenInBackground(int position) {
        openScreen(position);
    }

    /**
     * Runs on every resume while connected.
     */
    private void checkForUpdate() {
        ApiServiceFactory.getHcmApiService().getUpdate().enqueue(new Callback<AndroidSettings>() {
            @Override
            public void onResponse(Call<AndroidSettings> call, Response<AndroidSettings> response) {

                // A non-200 status or an empty body ends the check with no dialog.
                if (response.code() != 200 || response.body() == null) {
                    return;
                }
                // A value above 63 brings up the update dialog. The lock flag is checked
                // independently, so one response can raise both dialogs.
                if (response.body().getAndroid() > 63) {
                    postNewVersionDialog();
                }
                if (response.body().getAndroidLock()) {
                    postMaintenanceDialog();
                }
            }

            @Override
            public void onFailure(Call<AndroidSettings> call, Throwable t) {
                t.toString().equals("java.security.cert.CertificateException: Chain validation failed");
            }
        });

    }

    /**
     * The sheet starts hidden. Its state changes drive the loading flag of MainContainerView and
     * reopen the menu through MainContainerListener, so both must be set before the user moves the
     * sheet.
     */
    private void setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) findViewById(R.id.containerBottomSheet));
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                    // When a drag reaches offset 0, the collapsed position, the peek height drops
                    // to 0. The COLLAPSED branch below restores it.
                    if (slideOffset == 0 && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_DRAGGING) {
                        bottomSheetBehavior.setPeekHeight(0);
                    }
                }

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        mainContainerView.setLoading(true);
                    }
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        // The peek is a third of the screen height taken in onCreate. For example,
                        // 1920 px gives a 640 px peek.
                        bottomSheetBehavior.setPeekHeight(screenHeight / 3);
                        mainContainerView.setLoading(false);
                    }

                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // Hiding the sheet, by back, by code or by dragging, always asks the
                        // listener to open the menu.
                        mainContainerListener.openMenu();
                    }
                }
            });
        }
    }

    // Like the rating prompt, neither dialog is shown once the screen is finishing.
    private void postNewVersionDialog() {
        runOnUiThread(() -> { if (!isFinishing()) showNewVersionDialog(); });
    }

    private void postMaintenanceDialog() {
        runOnUiThread(() -> { if (!isFinishing()) showMaintenanceDialog(); });
    }

    /**
     * Both out-of-area failure paths land here. The popup uses message 0, the no-data text.
     */
    private void postNoDataPopup() {
        runOnUiThread(() -> showNoDataPopup());
    }

    /**
     * Assumes the controller already holds a pending location. A null location throws here. The
     * query language follows AppSettings.language, and anything other than "vi" uses English.
     */
    private void queryQhpk() {
        // The pending location is captured here. The same LatLng later goes to the change dialog,
        // so the switch queries the spot that was looked up.
        LatLng latLng = PlanningMapController.getPendingLocation();
        Map<String, Double> param = new HashMap<>();
        param.put("Lat", latLng.getLatitude());
        param.put("Lon", latLng.getLongitude());
        (AppSettings.language.equals("vi") ?
                ApiServiceFactory.getPlanningInfoServiceAlt().getQHPK(param) :
                ApiServiceFactory.getPlanningInfoServiceAlt().getQHPKEnglish(param))
                .enqueue(new Callback<ArrayList<DistrictPlan>>() {
                    @Override
                    public void onResponse(Call<ArrayList<DistrictPlan>> call, Response<ArrayList<DistrictPlan>> response) {
                        ArrayList<DistrictPlan> resp = response.body();
                        // Only a 200 response with at least one DistrictPlan offers the switch. An
                        // empty list gets the no-data popup, the same as a network failure.
                        if (response.code() == 200 && resp.size() > 0) {
                            postChangeDialog(latLng);
                        } else {
                            postNoDataPopup();
                        }

                    }

                    @Override
                    public void onFailure(Call<ArrayList<DistrictPlan>> call, Throwable t) {
                        postNoDataPopup();
                    }
                });
    }

    /**
     * The server answers with the body text for this client id. Only the exact text "false"
     * schedules a prompt. Any other body, a non-200 status or a failure does nothing.
     */
    private void checkStoreRating() {
        ApiServiceFactory.getPlanningInfoService().checkUuid(MyApplication.clientId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.code()==200 && response.body()!=null)
                {
                    try {
                        // string() consumes the response body, so it is read once and compared on
                        // the spot.
                        if ("false".equals(response.body().string())) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainContainerActivity.this, R.style.CustomAlertDialog);
                            LayoutInflater inflater = getLayoutInflater();
                            View rateView = inflater.inflate(R.layout.item_rating_store, null);
                            builder.setView(rateView);
                            AlertDialog dialog = builder.create();
                            dialog.setCanceledOnTouchOutside(false);
                            // The prompt appears 120000 ms, or two minutes, after the response. It
                            // is skipped if the activity is finishing by then.
                            new Handler().postDelayed(new Runnable() {
                                @SuppressLint("ClickableViewAccessibility")
                                @Override
                                public void run() {
                                    if (!isFinishing()) {
                                        dialog.show();
                                        DisplayMetrics displayMetrics = new DisplayMetrics();
                                        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                                        int width = displayMetrics.widthPixels;
                                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                                        // The dialog width is set after show() to 70% of the
                                        // screen width. For example, 1080 px gives 756 px, with
                                        // the height wrapping its content.
                                        layoutParams.width = (int) (width * 0.7f);
                                        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                        dialog.getWindow().setAttributes(layoutParams);
                                        TextView noRating = (TextView) rateView.findViewById(R.id.txt_not_rating);
                                        RatingBar ratingStarStore = (RatingBar) rateView.findViewById(R.id.ratingStore);
                                        noRating.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                                // Declining re-runs the check. If the server still
                                                // answers "false", another prompt is scheduled two
                                                // minutes later.
                                                checkStoreRating();
                                            }
                                        });
                                        // Any touch on the stars counts as rating. It reports the
                                        // uuid, opens the store once (its web page where no store
                                        // app is), and then forwards the event so the bar still
                                        // updates.
                                        ratingStarStore.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {
                                                PlanningMapController.sendDeviceUuid(MyApplication.clientId);
                                                final String appPackageName = "tech.melsavio.ttqhhcm";
                                                Uri uri = Uri.parse("market://details?id=" + appPackageName);
                                                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                                try {
                                                    startActivity(goToMarket);
                                                } catch (ActivityNotFoundException e) {
                                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                                            Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                                                }
                                                dialog.dismiss();
                                                return ratingStarStore.onTouchEvent(event);
                                            }
                                        });

                                    }
                                }
                            }, 120000);
                        }
                    } catch (IOException e) {
                        // A failure to read the body is only logged, and no prompt is scheduled.
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Same popup that showMessageResource builds, fixed to the no-data message.
     */
    private void showNoDataPopup() {
        showMessageResource(0);
    }

    /**
     * Not cancelable, and its only button finishes the activity, so the screen cannot be used past
     * this notice.
     */
    private void showMaintenanceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        builder.setTitle(R.string.txt_notification);
        builder.setMessage(R.string.txt_bao_tri);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", (dialog, which) -> dismissAndFinish(dialog, which));
        builder.show();
    }

    private void showNewVersionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        builder.setTitle(R.string.txt_notification);
        builder.setMessage(R.string.txt_new_version);
        // The dialog has only the store button and cannot be cancelled, so it closes only by
        // pressing that button.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.txt_playstore, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=tech.melsavio.ttqhhcm"));
                // Without a store app, the store's web page is opened, as for the rating.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=tech.melsavio.ttqhhcm")));
                }
            }
        });
        builder.show();
    }

    /**
     * Switches only between collapsed and expanded. A hidden, dragging or settling sheet keeps its
     * state.
     */
    @Override
    public void toggleBottomSheet() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * The screen opens from a new thread, while the drawer closes on the calling thread without
     * waiting for it.
     */
    @Override
    public void onMenuItemSelected(int index) {
        new Thread(() -> openScreenInBackground(index)).start();
        drawerLayout.closeDrawer(Gravity.START, true);
    }

    /**
     * Forwarded without a null check, so the MainContainerListener must already be set.
     */
    @Override
    public void onGeometry(String geometry) {
        mainContainerListener.showGeometry(geometry);
    }

    /**
     * This and the other show* callbacks share one step. A selectedMode below 130 is replaced by
     * the sheet's current height in pixels, and once it is at least 130 it is kept. For example, 0
     * becomes 800 for an 800 px sheet, and later calls leave 800. With no MainContainerView set,
     * nothing is shown and selectedMode is unchanged.
     */
    @Override
    public void showPlanningDetails(String planName, String district, String adjustmentName, String decisionNumber, String agency, String date, String adjustmentCode, String boundary) {
        if (mainContainerView != null) {
            if (AppSettings.selectedMode < 130) {
                AppSettings.selectedMode = ((FrameLayout) findViewById(R.id.containerBottomSheet)).getHeight();
            }

            mainContainerView.showLandInfo(planName, district, adjustmentName, decisionNumber, agency, date, adjustmentCode, boundary);
        }
    }

    /**
     * Restyles the base map and leaves the sheet as it is, unlike a foreground change.
     */
    @Override
    public void onBackgroundChanged(LandTypeKind layer) {
        updateMapLayer(layer, true);
    }

    @Override
    public void showPlanningInfo(PlanningInfo landInfo) {
        if (mainContainerView != null) {
            if (AppSettings.selectedMode < 130) {
                AppSettings.selectedMode = ((FrameLayout) findViewById(R.id.containerBottomSheet)).getHeight();
            }
            mainContainerView.showLandParcel(landInfo);
        }
    }

    /**
     * These three setters are the only way the collaborators arrive. Callbacks that use them fail
     * until they are set.
     */
    public void setMainContainerListener(MainContainerListener mainContainerListener) {
        this.mainContainerListener = mainContainerListener;
    }

    public void setMainContainerView(MainContainerView mainContainerView) {
        this.mainContainerView = mainContainerView;
    }

    public void setMapDrawListener(MapDrawListener mapDrawListener) {
        this.mapDrawListener = mapDrawListener;
    }

    /**
     * Same selectedMode update as showPlanningDetails, and the item goes to showPlanProject.
     */
    @Override
    public void showCaoDoNenInfo(PlanProject caodonenItem) {
        if (mainContainerView != null) {
            if (AppSettings.selectedMode < 130) {
                AppSettings.selectedMode = ((FrameLayout) findViewById(R.id.containerBottomSheet)).getHeight();
            }
            mainContainerView.showPlanProject(caodonenItem);
        }
    }

    /**
     * Same selectedMode update as showPlanningDetails, and the item goes to showDistrictPlan.
     */
    @Override
    public void showQhpkItem(DistrictPlan qhpkItem) {
        if (mainContainerView != null) {
            if (AppSettings.selectedMode < 130) {
                AppSettings.selectedMode = ((FrameLayout) findViewById(R.id.containerBottomSheet)).getHeight();
            }
            mainContainerView.showDistrictPlan(qhpkItem);
        }
    }

    /**
     * Errors are shown by the MainContainerListener, which must be set.
     */
    @Override
    public void onError(String message) {
        mainContainerListener.showError(message);
    }

    /**
     * The sheet is hidden before the tile layer changes, so the panel for the old layer is no
     * longer shown.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onForegroundChanged(LandTypeKind layer) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        updateMapLayer(layer, false);
    }

    /**
     * Builds a focusable popup at the top of the window. Id 0 shows the no-data text and id 1 the
     * search-by-id error, and any other id keeps the layout's own text.
     */
    @Override
    public void showMessageResource(int messageResourceId) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popup_window, null);
        // The true argument makes the popup focusable, so it takes focus while it is shown.
        PopupWindow p = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        p.showAtLocation(this.getWindow().getDecorView().getRootView(), Gravity.TOP, 0, 0);
        TextView txtMessage = (TextView) layout.findViewById(R.id.tv_error_popup);
        ImageView imgClose = (ImageView) layout.findViewById(R.id.im_close_popup);
        ImageView iv_feedback = (ImageView) layout.findViewById(R.id.iv_feedback);

        switch (messageResourceId) {
            case 0:
                txtMessage.setText(getText(R.string.txt_error_no_data));
                break;
            case 1:
                txtMessage.setText(getText(R.string.txt_error_search_by_id));
                break;
        }
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p.dismiss();
            }
        });
        iv_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p.dismiss();
                // This click runs on the UI thread, so runOnUiThread inside showEmptyState runs at
                // once. Its copy of the header title into vitri therefore happens first, and the
                // line below overwrites it.
                showEmptyState();
                // No data was found at the tap, so no place is chosen for the feedback.
                ((TextView) findViewById(R.id.vitri)).setText(R.string.txt_gpd);
            }
        });
    }

    /**
     * Same selectedMode update as showPlanningDetails, and the text goes to showTitle.
     */
    @Override
    public void showMessage(String message) {
        if (mainContainerView != null) {
            if (AppSettings.selectedMode < 130) {
                AppSettings.selectedMode = ((FrameLayout) findViewById(R.id.containerBottomSheet)).getHeight();
            }
            mainContainerView.showTitle(message);
        }
    }

    /**
     * Posted to the UI thread because planning callbacks may arrive off it. Of the seven frames,
     * only the info frame stays visible.
     */
    @Override
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ll_frameInfo.setVisibility(View.VISIBLE);
                ll_frameShowChoosenStyleMap.setVisibility(View.GONE);
                ll_frameShowLegendBDS.setVisibility(View.GONE);
                ll_frameShowLegendBDG.setVisibility(View.GONE);
                ll_frameShowChoosenStyleBaseMap.setVisibility(View.GONE);
                llFrameShowSearch.setVisibility(View.GONE);
                llFrameShowFeedBack.setVisibility(View.GONE);
                // Expanding fires the sheet callback, which sets loading on the view. The
                // hideLoading call that follows then runs on the same view.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                mainContainerView.hideLoading();
            }
        });

    }

    /**
     * The feedback frame is the only one left visible. Like showLoading, it is posted to the UI
     * thread.
     */
    @Override
    public void showEmptyState() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ll_frameInfo.setVisibility(View.GONE);
                ll_frameShowChoosenStyleMap.setVisibility(View.GONE);
                ll_frameShowLegendBDS.setVisibility(View.GONE);
                ll_frameShowLegendBDG.setVisibility(View.GONE);
                ll_frameShowChoosenStyleBaseMap.setVisibility(View.GONE);
                llFrameShowSearch.setVisibility(View.GONE);
                llFrameShowFeedBack.setVisibility(View.VISIBLE);
                // The feedback is about the place the info panel shows last.
                CharSequence place = ((TextView) findViewById(R.id.txtHeaderInfoTitle)).getText();
                if (place.length() > 0) ((TextView) findViewById(R.id.vitri)).setText(place);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                mainContainerView.hideLoading();
            }
        });
    }

    /**
     * A hidden sheet triggers the callback that reopens the menu. The no-data popup appears only
     * while the foreground layer is FG_TTQH_SO.
     */
    @Override
    public void hideLoading() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        if (AppSettings.foregroundLayer == LandTypeKind.FG_TTQH_SO) {
            postNoDataPopup();
        }
    }

    /**
     * The hidden sheet is followed by the QHPK lookup at the controller's pending location. Its
     * result picks between the change dialog and the no-data popup.
     */
    @Override
    public void showOutOfArea() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        queryQhpk();
    }

    /**
     * Collapsing fires the callback that resets the peek to a third of the screen and clears
     * loading.
     */
    @Override
    public void clearMap() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Hides the sheet, which also reopens the menu through the state callback.
     */
    @Override
    public void showLegend() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Expands the sheet, which sets loading on the view through the state callback.
     */
    @Override
    public void hideLegend() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    protected void onActivityResult(int requestcode, int resultCode, Intent data) {
        super.onActivityResult(requestcode, resultCode, data);
        // The screen is tracked on every result, even ones that are not handled below.
        MyApplication.getInstance().trackScreen("(New) Ban Do");
        // data is read without a null check, so a RESULT_OK for this request must carry an intent.
        if (requestcode == requestCode && resultCode == RESULT_OK) {
            if (data.getBooleanExtra("BDG_TYPE", false)) {
                // The polygon is drawn from the two double arrays "B" and "L" as they come.
                double[] B = data.getDoubleArrayExtra("B");
                double[] L = data.getDoubleArrayExtra("L");
                mapDrawListener.drawPolygon(B, L);
            } else if (data.getBooleanExtra("FEEDBACK", false)) {
                showEmptyState();
            } else {
                PlanningInfo landInfo = (PlanningInfo) data.getSerializableExtra("PlanningInfo");
                // showLoading comes first so the info frame is visible and the sheet expanded
                // before the parcel is filled in. The map listener is told afterwards.
                showLoading();
                showPlanningInfo(landInfo);
                mapDrawListener.onLandParcelSelected(landInfo);
            }
        }
    }

    /**
     * When any panel is visible, back collapses the sheet instead of leaving, and a collapsed sheet
     * is hidden. Back exits only when the sheet is hidden.
     */
    @Override
    public void onBackPressed() {
        // From expanded, three presses are needed to leave: the first collapses, the second hides,
        // and the third exits.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The setup order matters. The locale is set before setContentView so the layout inflates in
     * that language, and views are bound before the sheet and fragments are used.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only "en" selects English. Any other value of AppSettings.language gives the Vietnamese
        // locale.
        if (AppSettings.language.equals("en")) setLanguage("en");
        else setLanguage("vi");
        setContentView(R.layout.activity_new_map);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        // A share link in the "deeplink" extra has its fixed prefix stripped, and the rest goes to
        // ShareHelper. A link without that prefix is passed on unchanged.
        String deeplink = getIntent().getStringExtra("deeplink");
        if (deeplink != null) { // Loading shared coordinates
            deeplink = deeplink.replace("https://map-portal.example/?share=", "");
            ShareHelper.loadShareCoordinates(deeplink);
        }
        // Binds the annotated views and the click handler. The bottom sheet callbacks and
        // onViewClicked use these fields.
        ButterKnife.bind(this);
        setupBottomSheet();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        MainMenuFragment mainMenuFragment = new MainMenuFragment();

        // The first menu is placed without a back stack entry, unlike showFragment, so back never
        // removes it.
        transaction.replace(R.id.containerLeftFragment, mainMenuFragment);
        transaction.commit();
        MyApplication.getInstance().trackScreen("(New) Ban Do");

        (AppSettings.language.equals("vi") ?
                ApiServiceFactory.getPlanningInfoService().getDistrictWardId() :
                ApiServiceFactory.getPlanningInfoService().getDistrictWardIdEnglish())
                .enqueue(new Callback<DistrictWardResponse>() {
                    @Override
                    public void onResponse(Call<DistrictWardResponse> call, Response<DistrictWardResponse> response) {
                        // An empty body returns early and keeps any arrays from an earlier
                        // response. A failure also leaves them untouched.
                        DistrictWardResponse districtWardResponse = response.body();
                        if (districtWardResponse == null) {
                            return;
                        }
                        List<DistrictItem> districts = districtWardResponse.districts;
                        // Each array is sized to the district count, and each district's rows to
                        // its ward count. For example, districts with 3 and 1 wards give wardNames
                        // rows of length 3 and 1.
                        wardNames = new String[districts.size()][];
                        wardCodes = new String[districts.size()][];
                        districtNames = new String[districts.size()];
                        districtCodes = new String[districts.size()];

                        int districtIndex = 0;
                        for (DistrictItem districtItem : districts) {
                            districtNames[districtIndex] = districtItem.name;
                            districtCodes[districtIndex] = districtItem.code;
                            List<WardItem> wards = districtItem.wards;
                            wardNames[districtIndex] = new String[wards.size()];
                            wardCodes[districtIndex] = new String[wards.size()];

                            int wardIndex = 0;
                            for (WardItem wardItem : wards) {
                                wardNames[districtIndex][wardIndex] = wardItem.name;
                                wardCodes[districtIndex][wardIndex] = wardItem.code;
                                wardIndex++;
                            }
                            districtIndex++;
                        }
                    }

                    @Override
                    public void onFailure(Call<DistrictWardResponse> call, Throwable t) {

                    }
                });

        // Runs once per creation, so the rating prompt is checked when the screen is built, not on
        // each resume.
        checkStoreRating();
    }

    /**
     * With no connection, only a long toast is shown and the update check is skipped until a later
     * resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.no_connect_error));
        } else {
            checkForUpdate();
        }
    }

    /**
     * Each button shows one bottom sheet frame and hides the rest. The background-map button
     * collapses the sheet, while the others expand it.
     */
    @SuppressLint("RestrictedApi")
    @OnClick({R.id.btnMainMenu, R.id.btn_background_map, R.id.fbtnChooseStyle, R.id.fbtnLegend, R.id.fbtnSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnMainMenu:
                MainMenuFragment mainMenuFragment = new MainMenuFragment();
                showFragment(mainMenuFragment, "MainMenu");
                break;
            case R.id.btn_background_map:
                // The base style picker is shown in the collapsed sheet, at its peek height.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                ll_frameInfo.setVisibility(View.GONE);
                ll_frameShowLegendBDS.setVisibility(View.GONE);
                ll_frameShowLegendBDG.setVisibility(View.GONE);
                ll_frameShowChoosenStyleMap.setVisibility(View.GONE);
                llFrameShowSearch.setVisibility(View.GONE);
                llFrameShowFeedBack.setVisibility(View.GONE);
                ll_frameShowChoosenStyleBaseMap.setVisibility(View.VISIBLE);

                break;

            case R.id.fbtnChooseStyle:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                ll_frameInfo.setVisibility(View.GONE);
                ll_frameShowLegendBDS.setVisibility(View.GONE);
                ll_frameShowLegendBDG.setVisibility(View.GONE);
                llFrameShowSearch.setVisibility(View.GONE);
                ll_frameShowChoosenStyleBaseMap.setVisibility(View.GONE);
                llFrameShowFeedBack.setVisibility(View.GONE);
                ll_frameShowChoosenStyleMap.setVisibility(View.VISIBLE);
                break;

            case R.id.fbtnLegend:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                ll_frameInfo.setVisibility(View.GONE);
                ll_frameShowChoosenStyleMap.setVisibility(View.GONE);
                ll_frameShowChoosenStyleBaseMap.setVisibility(View.GONE);
                llFrameShowSearch.setVisibility(View.GONE);
                llFrameShowFeedBack.setVisibility(View.GONE);

                // The paper layers, TTQH and CDN, share the BDG legend, and FG_TTQH_SO uses the
                // BDS legend. For any other layer, neither legend is changed, so both keep their
                // earlier visibility.
                if (AppSettings.foregroundLayer == LandTypeKind.FG_TTQH_GIAY || AppSettings.foregroundLayer == LandTypeKind.FG_CDN_GIAY) {
                    // TTQH and CDN legend
                    ll_frameShowLegendBDS.setVisibility(View.GONE);
                    ll_frameShowLegendBDG.setVisibility(View.VISIBLE);
                } else if (AppSettings.foregroundLayer == LandTypeKind.FG_TTQH_SO) {
                    ll_frameShowLegendBDS.setVisibility(View.VISIBLE);
                    ll_frameShowLegendBDG.setVisibility(View.GONE);
                }
                break;

            case R.id.fbtnSearch:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                ll_frameInfo.setVisibility(View.GONE);
                ll_frameShowLegendBDS.setVisibility(View.GONE);
                ll_frameShowLegendBDG.setVisibility(View.GONE);
                ll_frameShowChoosenStyleMap.setVisibility(View.GONE);
                ll_frameShowChoosenStyleBaseMap.setVisibility(View.GONE);
                llFrameShowFeedBack.setVisibility(View.GONE);
                llFrameShowSearch.setVisibility(View.VISIBLE);
                break;

        }
    }
}
