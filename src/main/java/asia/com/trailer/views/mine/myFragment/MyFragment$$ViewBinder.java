/*
 * Connects MyFragment's layout to its click handler. bind looks up the order-history, disclaimer,
 * help, exit and logout views in source and routes a click on each one to target.onclick, passing
 * the clicked view. findRequiredView fails when an id is missing from the layout. Each listener is
 * a DebouncingOnClickListener, so a second click before the main looper's next pass is dropped.
 * unbind has nothing to clear, because no view is stored in a field.
 */
package asia.com.trailer.views.mine.myFragment;

import android.view.View;

import asia.com.trailer.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tvOrderHistory, "method 'onclick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tvMyDisclaimer, "method 'onclick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tvHelp, "method 'onclick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.btnExit, "method 'onclick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.btnLogout, "method 'onclick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onclick(p0);
			}
		});
	}

	@Override public void unbind(T target) {
	}
}
