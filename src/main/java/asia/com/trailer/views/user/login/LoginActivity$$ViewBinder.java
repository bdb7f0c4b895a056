/*
 * Binds LoginActivity's account and password fields to their layout views and routes clicks on the
 * register and logon buttons to the activity's single onclick handler. bind must run after the
 * layout is set, and unbind clears only the field references.
 */
package asia.com.trailer.views.user.login;

import android.view.View;
import android.widget.EditText;

import asia.com.trailer.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.etUserAccount, "field 'etUserAccount'");
		target.etUserAccount = finder.castView(view, R.id.etUserAccount, "field 'etUserAccount'");
		view = finder.findRequiredView(source, R.id.etUserPassword, "field 'etUserPassword'");
		target.etUserPassword = finder.castView(view, R.id.etUserPassword, "field 'etUserPassword'");
		view = finder.findRequiredView(source, R.id.btnRegister, "method 'onclick'");
		// Both buttons share target.onclick, which tells them apart by view id. The debouncing
		// listener drops a rapid repeat tap that arrives before it re-enables itself.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.btnLogon, "method 'onclick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onclick(p0);
			}
		});
	}

	@Override public void unbind(T target) {
		target.etUserAccount = null;
		target.etUserPassword = null;
	}
}
