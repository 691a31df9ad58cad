/*
 * Fills the four view fields of one FAQ row holder from that row's inflated view, and empties them
 * again on unbind(). The holder's constructor reaches this class through ButterKnife.bind. Each
 * lookup throws if the id is absent or the view is not of the stated type, so a row layout must
 * hold all four.
 */
package tech.melsavio.ttqhhcm.new_ui.fqa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tech.melsavio.ttqhhcm.R;

public class FAQListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FAQListAdapter.ViewHolder target;

    public FAQListAdapter$ViewHolder_ViewBinding(FAQListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
        target.layoutQuestion = Utils.findRequiredViewAsType(source, R.id.layout_question, "field 'layoutQuestion'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FAQListAdapter.ViewHolder target = this.target;
        // A holder can be unbound once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQuestion = null;
        target.tvAnswer = null;
        target.arrow = null;
        target.layoutQuestion = null;
    }
}
