/*
 * Shows the main legend list, loaded through LegendPresenter.loadLegends, plus a legend image that
 * opens a detail dialog. onAttach captures the host as context, as activity and as two listener
 * types. onCreateView binds the views, builds an empty adapter and starts the load. The
 * presenter's callbacks then fill the list or show an error toast, and any callback arriving after
 * onDestroyView is ignored through the getView check.
 */
package tech.melsavio.ttqhhcm.new_ui.legend.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.fragment.ChooseStyleFoceMapFragment;
import tech.melsavio.ttqhhcm.new_ui.land_info.view.LandInfoFragment;
import tech.melsavio.ttqhhcm.new_ui.legend.adapter.LegendAdapter;
import tech.melsavio.ttqhhcm.new_ui.legend.model.LegendItem;
import tech.melsavio.ttqhhcm.new_ui.legend.presenter.LegendPresenter;

public class LegendTTQHFragment extends Fragment implements LegendPresenter.LegendView {
    @BindView(R.id.lv_legend)
    ListView lvLegend;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.iv_legend)
    ImageView ivlegend;

    private Context context;
    Unbinder unbinder;

    private LegendAdapter legendAdapter;
    private Activity activity;

    private ArrayList<LegendItem> legendItems;
    /**
     * Set in onAttach from the host context.
     */
    private ChooseStyleFoceMapFragment.ChooseStyleForceMapListener styleListener;
    private LandInfoFragment.LandInfoListener landInfoListener;
    private int index = 0;

    private void loadLegends() {
        LegendPresenter presenter = new LegendPresenter(LegendTTQHFragment.this);
        // Requests the main legend set, not the BDGiay one.
        presenter.loadLegends();
    }

    @Override
    public void showError(String message) {
        // A result for a view that is gone is dropped.
        if (getView() == null) return;
        // The message argument is not shown; the toast uses the legend_loading_error resource.
        ToastUtils.showLong(getString(R.string.legend_loading_error));
    }

    @Override
    public void showLegends(List<LegendItem> legendItems) {
        if (getView() == null) return;
        legendAdapter.addAll(legendItems);
        legendAdapter.notifyDataSetChanged();
        // Reached only on success, so after an error the spinner keeps spinning.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must implement LandInfoListener. Otherwise this cast throws a plain
        // ClassCastException before the checked cast below runs.
        landInfoListener = (LandInfoFragment.LandInfoListener) context;
        activity = (Activity) context;
        // Rethrown with a message naming the host, so a host that lacks the listener is easy to
        // identify.
        try {
            styleListener = (ChooseStyleFoceMapFragment.ChooseStyleForceMapListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnChangeStyleListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_legend_ttqh, container, false);
        unbinder = ButterKnife.bind(this, view);

        legendItems = new ArrayList<>();
        legendAdapter = new LegendAdapter(context, legendItems);
        lvLegend.setAdapter(legendAdapter);
        // The thread only enqueues the request; Retrofit runs it and posts the result back.
        new Thread(() -> LegendTTQHFragment.this.loadLegends()).start();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views become null here, so a callback arriving afterwards is dropped.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_legend)
    public void onLegendlicked() {
        Rect rectangle = new Rect();
        AlertDialog.Builder builder =
                new AlertDialog.Builder(context, R.style.CustomAlertDialog);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.fragment_legend_detail, null);

        builder.setView(dialogView);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Dialog takes 70% of the screen width
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);
        int deviceWidth = displayMetrics.widthPixels;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
        // The fractional part is truncated: a 1080 px wide screen gives 756 px, and a 1366 px one
        // gives 956.2, so 956 px.
        layoutParams.width = (int)(deviceWidth * 0.7f);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(layoutParams);
    }
}
