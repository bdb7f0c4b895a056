/*
 * Binds RegisterActivity's six text fields and five service check boxes to their layout views and
 * sends clicks on the register image button to the activity's onClick. Every lookup is required,
 * so bind fails before the screen is usable if the layout lacks any of these ids or holds a view
 * of another type. unbind clears only the field references, and the click listener stays on the
 * button.
 */
package asia.com.trailer.views.user.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import asia.com.trailer.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each field is found by id and then cast to its declared type, EditText here; the
		// description names the field in any error.
		view = finder.findRequiredView(source, R.id.etCompanyName, "field 'etCompanyName'");
		target.etCompanyName = finder.castView(view, R.id.etCompanyName, "field 'etCompanyName'");
		view = finder.findRequiredView(source, R.id.etCarNo, "field 'etCarNo'");
		target.etCarNo = finder.castView(view, R.id.etCarNo, "field 'etCarNo'");
		view = finder.findRequiredView(source, R.id.etUserName, "field 'etUserName'");
		target.etUserName = finder.castView(view, R.id.etUserName, "field 'etUserName'");
		view = finder.findRequiredView(source, R.id.etPhoneNo, "field 'etPhoneNo'");
		target.etPhoneNo = finder.castView(view, R.id.etPhoneNo, "field 'etPhoneNo'");
		view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
		target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
		view = finder.findRequiredView(source, R.id.etPassword2, "field 'etPassword2'");
		target.etPassword2 = finder.castView(view, R.id.etPassword2, "field 'etPassword2'");
		// These check boxes decide which service codes RegisterActivity.setRegisterData adds to
		// its request.
		view = finder.findRequiredView(source, R.id.cbTrailer, "field 'cbTrailer'");
		target.cbTrailer = finder.castView(view, R.id.cbTrailer, "field 'cbTrailer'");
		view = finder.findRequiredView(source, R.id.cbElectric, "field 'cbElectric'");
		target.cbElectric = finder.castView(view, R.id.cbElectric, "field 'cbElectric'");
		view = finder.findRequiredView(source, R.id.cbChangeTire, "field 'cbChangeTire'");
		target.cbChangeTire = finder.castView(view, R.id.cbChangeTire, "field 'cbChangeTire'");
		view = finder.findRequiredView(source, R.id.cbQuickRepair, "field 'cbQuickRepair'");
		target.cbQuickRepair = finder.castView(view, R.id.cbQuickRepair, "field 'cbQuickRepair'");
		view = finder.findRequiredView(source, R.id.cbUnlock, "field 'cbUnlock'");
		target.cbUnlock = finder.castView(view, R.id.cbUnlock, "field 'cbUnlock'");
		view = finder.findRequiredView(source, R.id.imgBtnRegister, "method 'onClick'");
		// The debouncing listener ignores further clicks until it re-enables itself, so a rapid
		// second tap is dropped instead of calling onClick again.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Nulling the fields drops the activity's references to its views.
	 */
	@Override public void unbind(T target) {
		target.etCompanyName = null;
		target.etCarNo = null;
		target.etUserName = null;
		target.etPhoneNo = null;
		target.etPassword = null;
		target.etPassword2 = null;
		target.cbTrailer = null;
		target.cbElectric = null;
		target.cbChangeTire = null;
		target.cbQuickRepair = null;
		target.cbUnlock = null;
	}
}
