/*
 * Connects MyStateFragment's annotated fields and click handler to the views of an inflated
 * layout, and clears those fields again on unbind. bind looks up each view by id, casts it into
 * the matching field, and attaches a debounced listener to the four clickable ids. Each listener
 * forwards to the fragment's single onclick method, which tells the views apart by id. unbind
 * nulls the fields but leaves the listeners in place.
 */
package asia.com.trailer.views.order.myState;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import asia.com.trailer.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets the binder serve subclasses of MyStateFragment too; ButterKnife locates
 * it by the $$ViewBinder suffix on the target class name.
 */
public class MyStateFragment$$ViewBinder<T extends MyStateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the description string, when the id is missing from the
    // layout, so a layout lacking any of these ids cannot bind.
    view = finder.findRequiredView(source, R.id.llGetOrder, "field 'llGetOrder'");
    target.llGetOrder = finder.castView(view, R.id.llGetOrder, "field 'llGetOrder'");
    // btnRescueState is both stored in a field and clickable, which is why its description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.btnRescueState, "field 'btnRescueState' and method 'onclick'");
    target.btnRescueState = finder.castView(view, R.id.btnRescueState, "field 'btnRescueState'");
    // DebouncingOnClickListener drops clicks that arrive before the previous debounced click is
    // released on the next main-thread pass, so a double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvContactName, "field 'tvContactName'");
    target.tvContactName = finder.castView(view, R.id.tvContactName, "field 'tvContactName'");
    view = finder.findRequiredView(source, R.id.tvCarNum, "field 'tvCarNum'");
    target.tvCarNum = finder.castView(view, R.id.tvCarNum, "field 'tvCarNum'");
    view = finder.findRequiredView(source, R.id.tvChargetype, "field 'tvChargetype'");
    target.tvChargetype = finder.castView(view, R.id.tvChargetype, "field 'tvChargetype'");
    view = finder.findRequiredView(source, R.id.tvVehicleType, "field 'tvVehicleType'");
    target.tvVehicleType = finder.castView(view, R.id.tvVehicleType, "field 'tvVehicleType'");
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
    view = finder.findRequiredView(source, R.id.tvTaskStatus, "field 'tvTaskStatus'");
    target.tvTaskStatus = finder.castView(view, R.id.tvTaskStatus, "field 'tvTaskStatus'");
    view = finder.findRequiredView(source, R.id.tvMyposition, "field 'tvMyposition'");
    target.tvMyposition = finder.castView(view, R.id.tvMyposition, "field 'tvMyposition'");
    view = finder.findRequiredView(source, R.id.ivDriverPortrait, "field 'ivDriverPortrait'");
    target.ivDriverPortrait = finder.castView(view, R.id.ivDriverPortrait, "field 'ivDriverPortrait'");
    // btnShowMap, btnPauseService and ibDialNumber have no fields; they are looked up only to
    // receive the click listener.
    view = finder.findRequiredView(source, R.id.btnShowMap, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnPauseService, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ibDialNumber, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared, so the fragment stops holding views; the click listeners set
   * in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.llGetOrder = null;
    target.btnRescueState = null;
    target.tvUserName = null;
    target.tvContactName = null;
    target.tvCarNum = null;
    target.tvChargetype = null;
    target.tvVehicleType = null;
    target.tvContactNumber = null;
    target.tvRescueType = null;
    target.tvChargeAmount = null;
    target.tvPayType = null;
    target.tvDestination = null;
    target.tvDestinationTitle = null;
    target.tvDescribtion = null;
    target.tvRescueDestination = null;
    target.tvTaskStatus = null;
    target.tvMyposition = null;
    target.ivDriverPortrait = null;
  }
}
