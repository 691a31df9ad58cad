/*
 * Shows a legend list filled from the BDGiay endpoints through loadBdGiayLegendsAlt. onCreateView
 * binds the views, creates an empty adapter and starts the load. The presenter then calls
 * showLegends, which adds rows and hides the spinner, or showError, which shows a toast. The
 * context saved in onAttach feeds the adapter, and the fragment lifecycle runs onAttach before
 * onCreateView.
 */
package tech.melsavio.ttqhhcm.new_ui.legend.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.legend.adapter.LegendAdapter;
import tech.melsavio.ttqhhcm.new_ui.legend.model.LegendItem;
import tech.melsavio.ttqhhcm.new_ui.legend.presenter.LegendPresenter;

public class LegendCDNFragment extends Fragment implements LegendPresenter.LegendView {
    @BindView(R.id.lv_legend)
    ListView lvLegend;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private Context context;
    Unbinder unbinder;

    private LegendAdapter legendAdapter;

    /**
     * The backing list passed to the adapter; it is rebuilt empty on each onCreateView.
     */
    private ArrayList<LegendItem> legendItems;

    private void loadLegends() {
        // A new presenter for each load; it holds this fragment as its view until the callback
        // fires.
        LegendPresenter presenter = new LegendPresenter(LegendCDNFragment.this);
        presenter.loadBdGiayLegendsAlt();
    }

    @Override
    public void showError(String message) {
        // A result for a view that is gone is dropped.
        if (getView() == null) return;
        // The passed message is ignored. The toast text comes from a string resource, so it
        // follows the app's resource locale.
        ToastUtils.showLong(getString(R.string.legend_loading_error));
    }

    @Override
    public void showLegends(List<LegendItem> legendItems) {
        if (getView() == null) return;
        // Items are appended to what the adapter already holds. The list starts empty on each
        // onCreateView and is loaded once there, so it fills once.
        legendAdapter.addAll(legendItems);
        legendAdapter.notifyDataSetChanged();
        // The spinner hides only on success; after an error it stays visible.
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
        // The thread only creates the presenter and enqueues the call; the request itself runs on
        // Retrofit's executor.
        new Thread(() -> LegendCDNFragment.this.loadLegends()).start();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. A response arriving after this point is dropped.
        unbinder.unbind();
    }
}
