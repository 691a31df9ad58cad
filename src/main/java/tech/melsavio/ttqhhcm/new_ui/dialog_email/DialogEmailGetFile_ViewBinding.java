/*
 * Binds DialogEmailGetFile's email field and send button to the root view that the dialog passes
 * to ButterKnife.bind in onCreateView. The button's debounced listener calls onViewClicked().
 * unbind(), run from onDestroyView, clears the field and the listener, and a second call throws.
 */
package tech.melsavio.ttqhhcm.new_ui.dialog_email;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.melsavio.ttqhhcm.R;

public class DialogEmailGetFile_ViewBinding implements Unbinder {
    private DialogEmailGetFile target;

    private View sendEmailView;

    public DialogEmailGetFile_ViewBinding(final DialogEmailGetFile target, View source) {
        this.target = target;

        View view;
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnSendEmail, "method 'onViewClicked'");
        sendEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy keeps the dialog reachable for clearing its field after this.target is
        // nulled.
        DialogEmailGetFile target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtEmail = null;

        sendEmailView.setOnClickListener(null);
        sendEmailView = null;
    }
}
