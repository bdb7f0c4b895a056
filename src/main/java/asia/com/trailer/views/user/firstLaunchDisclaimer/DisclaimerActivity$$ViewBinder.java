/*
 * Binds DisclaimerActivity's title and disclaimer TextViews into its fields, and routes a click on
 * btnAgree to target.onclick. Binding fails if any of these ids is missing from the layout. The
 * click listener drops a repeat click until the main looper's next pass. unbind nulls both fields
 * so the activity no longer references those views.
 */
package asia.com.trailer.views.user.firstLaunchDisclaimer;

import android.view.View;

import asia.com.trailer.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DisclaimerActivity$$ViewBinder<T extends DisclaimerActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.tvDisclaimer, "field 'tvDisclaimer'");
		target.tvDisclaimer = finder.castView(view, R.id.tvDisclaimer, "field 'tvDisclaimer'");
		view = finder.findRequiredView(source, R.id.btnAgree, "method 'onclick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onclick();
			}
		});
	}

	@Override public void unbind(T target) {
		target.tvTitle = null;
		target.tvDisclaimer = null;
	}
}
