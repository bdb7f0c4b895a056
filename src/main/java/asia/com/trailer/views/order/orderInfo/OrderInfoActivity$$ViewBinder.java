/*
 * Connects OrderInfoActivity's TextView fields and its click handler to the views of an inflated
 * layout, and clears those fields again. bind looks each id up in the source through the Finder,
 * casts the view to the field's type and stores it on the target. The dial button instead gets a
 * listener that forwards to target.onclick. unbind is the reverse step for the fields only, so it
 * belongs after bind, once the views are no longer needed.
 */
package asia.com.trailer.views.order.orderInfo;

import android.view.View;
import android.widget.TextView;

import asia.com.trailer.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife ViewBinder
 */
public class OrderInfoActivity$$ViewBinder<T extends OrderInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView gets the same id and description, so a view of the wrong type is reported under
        // the field's name.
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvRescueTime, "field 'tvRescueTime'");
        target.tvRescueTime = finder.castView(view, R.id.tvRescueTime, "field 'tvRescueTime'");
        view = finder.findRequiredView(source, R.id.tvContactName, "field 'tvContactName'");
        target.tvContactName = finder.castView(view, R.id.tvContactName, "field 'tvContactName'");
        view = finder.findRequiredView(source, R.id.tvCarNum, "field 'tvCarNum'");
        target.tvCarNum = finder.castView(view, R.id.tvCarNum, "field 'tvCarNum'");
        view = finder.findRequiredView(source, R.id.tvContactNumber, "field 'tvContactNumber'");
        target.tvContactNumber = finder.castView(view, R.id.tvContactNumber, "field 'tvContactNumber'");
        view = finder.findRequiredView(source, R.id.tvRescueType, "field 'tvRescueType'");
        target.tvRescueType = finder.castView(view, R.id.tvRescueType, "field 'tvRescueType'");
        view = finder.findRequiredView(source, R.id.tvChargeAmount, "field 'tvChargeAmount'");
        target.tvChargeAmount = finder.castView(view, R.id.tvChargeAmount, "field 'tvChargeAmount'");
        view = finder.findRequiredView(source, R.id.tvPayType, "field 'tvPayType'");
        target.tvPayType = finder.castView(view, R.id.tvPayType, "field 'tvPayType'");
        view = finder.findRequiredView(source, R.id.tvDestination, "field 'tvDestination'");
        target.tvDestination = finder.castView(view, R.id.tvDestination, "field 'tvDestination'");
        view = finder.findRequiredView(source, R.id.tvDestinationTitle, "field 'tvDestinationTitle'");
        target.tvDestinationTitle = finder.castView(view, R.id.tvDestinationTitle, "field 'tvDestinationTitle'");
        view = finder.findRequiredView(source, R.id.tvDescribtion, "field 'tvDescribtion'");
        target.tvDescribtion = finder.castView(view, R.id.tvDescribtion, "field 'tvDescribtion'");
        view = finder.findRequiredView(source, R.id.tvRescueDestination, "field 'tvRescueDestination'");
        target.tvRescueDestination = finder.castView(view, R.id.tvRescueDestination, "field 'tvRescueDestination'");
        view = finder.findRequiredView(source, R.id.tvPayState, "field 'tvPayState'");
        target.tvPayState = finder.castView(view, R.id.tvPayState, "field 'tvPayState'");
        view = finder.findRequiredView(source, R.id.tvRescueStatus, "field 'tvRescueStatus'");
        target.tvRescueStatus = finder.castView(view, R.id.tvRescueStatus, "field 'tvRescueStatus'");
        // ibDialNumber is looked up only to attach the listener. No field keeps it, which is why
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.ibDialNumber, "method 'onclick'");
        // The debouncing listener suppresses rapid repeat clicks, so a double tap reaches onclick,
        // and so dials, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvRescueTime = null;
        target.tvContactName = null;
        target.tvCarNum = null;
        target.tvContactNumber = null;
        target.tvRescueType = null;
        target.tvChargeAmount = null;
        target.tvPayType = null;
        target.tvDestination = null;
        target.tvDestinationTitle = null;
        target.tvDescribtion = null;
        target.tvRescueDestination = null;
        target.tvPayState = null;
        target.tvRescueStatus = null;
    }
}
