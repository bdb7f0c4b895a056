/*
 * Wires OrderHistoryActivity's views for ButterKnife. bind looks up the title text and order list
 * in the given source and stores them in the activity's fields, then gives each of the four period
 * buttons a debouncing click listener that calls onTabSelected. Every id goes through
 * findRequiredView, so a layout lacking any of them fails when bind runs. unbind clears only the
 * two view fields.
 */
package asia.com.trailer.views.order.orderHistory;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import asia.com.trailer.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OrderHistoryActivity$$ViewBinder<T extends OrderHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lvOrderHistory, "field 'lvOrderHistory'");
    target.lvOrderHistory = finder.castView(view, R.id.lvOrderHistory, "field 'lvOrderHistory'");
    // All four buttons share one handler; onTabSelected tells them apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.rbHistoryOrderToday, "method 'onTabSelected'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTabSelected(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbHistoryOrderThreeDays, "method 'onTabSelected'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTabSelected(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbHistoryOrderSevenDays, "method 'onTabSelected'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTabSelected(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbHistoryOrderOneMonth, "method 'onTabSelected'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTabSelected(p0);
      }
    });
  }

  /**
   * The click listeners stay attached to their views; only the activity's references are dropped.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.lvOrderHistory = null;
  }
}
