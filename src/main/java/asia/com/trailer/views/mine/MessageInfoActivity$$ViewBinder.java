/*
 * Generated ButterKnife binder that fills MessageInfoActivity's four TextView fields from the
 * inflated layout and clears them again on unbind.
 */
package asia.com.trailer.views.mine;

import android.view.View;
import android.widget.TextView;

import asia.com.trailer.R;

import butterknife.ButterKnife;

public class MessageInfoActivity$$ViewBinder<T extends asia.com.trailer.views.mine.MessageInfoActivity> implements butterknife.ButterKnife.ViewBinder<T> {
	/**
	 * Each findRequiredView fails with an error naming the field when its id is not found in the
	 * source, so all four views must exist in the layout. castView then assigns each one to the
	 * field's type.
	 */
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.tvMsgTitle, "field 'tvMsgTitle'");
		target.tvMsgTitle = finder.castView(view, R.id.tvMsgTitle, "field 'tvMsgTitle'");
		view = finder.findRequiredView(source, R.id.tvMsgInfo, "field 'tvMsgInfo'");
		target.tvMsgInfo = finder.castView(view, R.id.tvMsgInfo, "field 'tvMsgInfo'");
		view = finder.findRequiredView(source, R.id.tvMsgTime, "field 'tvMsgTime'");
		target.tvMsgTime = finder.castView(view, R.id.tvMsgTime, "field 'tvMsgTime'");
	}

	/**
	 * Nulls the same four fields, so the target no longer holds references to the views.
	 */
	@Override public void unbind(T target) {
		target.tvTitle = null;
		target.tvMsgTitle = null;
		target.tvMsgInfo = null;
		target.tvMsgTime = null;
	}
}
