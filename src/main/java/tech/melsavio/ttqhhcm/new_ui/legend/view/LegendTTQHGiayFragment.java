/*
 * Shows the BDGiay legend list loaded by LegendPresenter.loadBdGiayLegends, with an iv_legend tap
 * target that opens the legend detail dialog. onCreateView binds the views and starts the load.
 * showLegends fills the adapter and hides the spinner, while showError shows a toast, and both are
 * skipped once the view is destroyed. The host context saved in onAttach feeds both the adapter
 * and the dialog builder.
 */
package tech.melsavio.ttqhhcm.new_ui.legend.view;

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
import tech.melsavio.ttqhhcm.new_ui.legend.adapter.LegendAdapter;
import tech.melsavio.ttqhhcm.new_ui.legend.model.LegendItem;
import tech.melsavio.ttqhhcm.new_ui.legend.presenter.LegendPresenter;

public class LegendTTQHGiayFragment extends Fragment implements LegendPresenter.LegendView {
    @BindView(R.id.lv_legend)
    ListView lvLegend;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private Context context;
    Unbinder unbinder;

    private LegendAdapter legendAdapter;

    /**
     * The backing list for the adapter, created fresh in each onCreateView.
     */
    private ArrayList<LegendItem> legendItems;

    private void loadLegends() {
        LegendPresenter presenter = new LegendPresenter(LegendTTQHGiayFragment.this);
        // A new presenter for each load, pointed at the BDGiay endpoints.
        presenter.loadBdGiayLegends();
    }

    @Override
    public void showError(String message) {
        // A result for a view that is gone is dropped.
        if (getView() == null) return;
        // Shows the resource string, not the passed message.
        ToastUtils.showLong(getString(R.string.legend_loading_error));
    }

    @Override
    public void showLegends(List<LegendItem> legendItems) {
        if (getView() == null) return;
        legendAdapter.addAll(legendItems);
        legendAdapter.notifyDataSetChanged();
        // Hidden only after a successful load.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_legend_ttqh, container, false);
        unbinder = ButterKnife.bind(this, view);

        legendItems = new ArrayList<>();
        legendAdapter = new LegendAdapter(context, legendItems);
        lvLegend.setAdapter(legendAdapter);
        // Only the enqueue happens on this thread; the response comes back through Retrofit's
        // callback.
        new Thread(() -> LegendTTQHGiayFragment.this.loadLegends()).start();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, views are null, and any response that arrives late is dropped.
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
        // Truncated to whole pixels: 1440 px becomes 1008 px, and 1366 px becomes 956 px.
        layoutParams.width = (int)(deviceWidth * 0.7f);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(layoutParams);
    }
}
