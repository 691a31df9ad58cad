/*
 * Connects a DownloadFile to the views of its inflated layout. It looks up each view by id, stores
 * the typed ones in the fragment's fields and attaches click listeners that call the fragment's
 * handler methods. Every view that has a listener is also kept here, so that unbind can later
 * detach the listeners and null the fragment's fields. The constructor must run once per inflated
 * view, and unbind at most once after it.
 */
package tech.melsavio.ttqhhcm.new_ui.land_info.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.melsavio.ttqhhcm.R;

public class DownloadFile_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and used to detect a second unbind.
     */
    private DownloadFile target;

    /**
     * Kept only so unbind can remove each click listener; btnFeedback2View and btnShareLinkView
     * have no matching field in DownloadFile.
     */
    private View btnPdfView;
    private View btnTxtView;
    private View btnCancelView;
    private View btnImageView;
    private View btnFeedbackView;
    private View btnQdpdView;
    private View btnFeedback2View;
    private View btnShareLinkView;

    public DownloadFile_ViewBinding(final DownloadFile target, View source) {
        this.target = target;

        // This is a typed lookup, so the view must exist and be a LinearLayout or binding throws.
        target.ll_download_ttc = Utils.findRequiredViewAsType(source, R.id.ll_download_ttc, "field 'll_download_ttc'", LinearLayout.class);
        target.ll_download_qhpk = Utils.findRequiredViewAsType(source, R.id.ll_download_qhpk, "field 'll_download_qhpk'", LinearLayout.class);
        // findRequiredView throws an exception naming the field and method from this text when the
        // id is absent from the layout, so a layout change that drops a view breaks binding at
        // once.
        View view = Utils.findRequiredView(source, R.id.btnDownloadFilePDF, "field 'btnDownloadFilePDF' and method 'onbtnDownloadFilePDFClicked'");
        target.btnDownloadFilePDF = Utils.castView(view, R.id.btnDownloadFilePDF, "field 'btnDownloadFilePDF'", Button.class);
        btnPdfView = view;
        // DebouncingOnClickListener drops any further tap on a debounced view until its posted
        // reset runs, so a quick double tap fires the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures the constructor's target parameter, not the field, so
                // clearing the field alone would not stop calls; this is why unbind removes the
                // listeners.
                target.onbtnDownloadFilePDFClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDownloadFileTXT, "field 'btnDownloadFileTXT' and method 'onbtnDownloadFileTXTClicked'");
        target.btnDownloadFileTXT = Utils.castView(view, R.id.btnDownloadFileTXT, "field 'btnDownloadFileTXT'", Button.class);
        btnTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onbtnDownloadFileTXTClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.bnt_cancel_download, "field 'bnt_cancel_download' and method 'onbtnCancelClicked'");
        target.bnt_cancel_download = Utils.castView(view, R.id.bnt_cancel_download, "field 'bnt_cancel_download'", Button.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onbtnCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDownloadImageBDG, "field 'btnDownloadImageBDG' and method 'onbtnDownloadImageClicked'");
        target.btnDownloadImageBDG = Utils.castView(view, R.id.btnDownloadImageBDG, "field 'btnDownloadImageBDG'", Button.class);
        btnImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onbtnDownloadImageClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_feedback, "field 'btnFeedback' and method 'onbtnFeedBackClicked'");
        target.btnFeedback = Utils.castView(view, R.id.btn_feedback, "field 'btnFeedback'", Button.class);
        btnFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onbtnFeedBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDownloadQDPD, "field 'btnDownloadQDPD' and method 'onbtnDownloadQDPDClicked'");
        target.btnDownloadQDPD = Utils.castView(view, R.id.btnDownloadQDPD, "field 'btnDownloadQDPD'", Button.class);
        btnQdpdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onbtnDownloadQDPDClicked();
            }
        });
        // btn_feedback2 gets no field, only a listener that calls the same handler as
        // btn_feedback.
        view = Utils.findRequiredView(source, R.id.btn_feedback2, "method 'onbtnFeedBackClicked'");
        btnFeedback2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onbtnFeedBackClicked();
            }
        });
        // btnShareLink is likewise listener-only.
        view = Utils.findRequiredView(source, R.id.btnShareLink, "method 'onbtnShareLinkClicked'");
        btnShareLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onbtnShareLinkClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DownloadFile target = this.target;
        // A second unbind finds the field already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any field is touched, so an exception later in unbind still leaves the
        // object marked as unbound.
        this.target = null;

        // Releases the fragment's references to its views.
        target.ll_download_ttc = null;
        target.ll_download_qhpk = null;
        target.btnDownloadFilePDF = null;
        target.btnDownloadFileTXT = null;
        target.bnt_cancel_download = null;
        target.btnDownloadImageBDG = null;
        target.btnFeedback = null;
        target.btnDownloadQDPD = null;

        // Listeners are removed before the stored views are released, because each listener still
        // references the fragment through its captured target.
        btnPdfView.setOnClickListener(null);
        btnPdfView = null;
        btnTxtView.setOnClickListener(null);
        btnTxtView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnImageView.setOnClickListener(null);
        btnImageView = null;
        btnFeedbackView.setOnClickListener(null);
        btnFeedbackView = null;
        btnQdpdView.setOnClickListener(null);
        btnQdpdView = null;
        btnFeedback2View.setOnClickListener(null);
        btnFeedback2View = null;
        btnShareLinkView.setOnClickListener(null);
        btnShareLinkView = null;
    }
}
