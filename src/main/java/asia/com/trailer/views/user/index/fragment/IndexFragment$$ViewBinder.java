/*
 * Wires the fragment's widget fields to views found in a layout, and clears them again. bind looks
 * up each required view by id in source, casts it to the field's type and stores it on the target.
 * unbind sets the same eight fields back to null. bind has to run before the fragment reads any of
 * these fields, and after unbind they are null again.
 */
package asia.com.trailer.views.user.index.fragment;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import asia.com.trailer.R;

import butterknife.ButterKnife;

public class IndexFragment$$ViewBinder<T extends IndexFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value is stored on target right after its
    // cast.
    View view;
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvUserCompanyName, "field 'tvUserCompanyName'");
    target.tvUserCompanyName = finder.castView(view, R.id.tvUserCompanyName, "field 'tvUserCompanyName'");
    view = finder.findRequiredView(source, R.id.tvSavedTimes, "field 'tvSavedTimes'");
    target.tvSavedTimes = finder.castView(view, R.id.tvSavedTimes, "field 'tvSavedTimes'");
    view = finder.findRequiredView(source, R.id.tvSavedSuccessTimes, "field 'tvSavedSuccessTimes'");
    target.tvSavedSuccessTimes = finder.castView(view, R.id.tvSavedSuccessTimes, "field 'tvSavedSuccessTimes'");
    view = finder.findRequiredView(source, R.id.tvSavedFailedTimes, "field 'tvSavedFailedTimes'");
    target.tvSavedFailedTimes = finder.castView(view, R.id.tvSavedFailedTimes, "field 'tvSavedFailedTimes'");
    view = finder.findRequiredView(source, R.id.tvSavedSuccessRates, "field 'tvSavedSuccessRates'");
    target.tvSavedSuccessRates = finder.castView(view, R.id.tvSavedSuccessRates, "field 'tvSavedSuccessRates'");
    view = finder.findRequiredView(source, R.id.rbServiceAttitude, "field 'rbServiceAttitude'");
    // castView infers the result type from the assignment, so this one yields a RatingBar while
    // the others yield TextViews.
    target.rbServiceAttitude = finder.castView(view, R.id.rbServiceAttitude, "field 'rbServiceAttitude'");
    view = finder.findRequiredView(source, R.id.tvDisclaimer, "field 'tvDisclaimer'");
    target.tvDisclaimer = finder.castView(view, R.id.tvDisclaimer, "field 'tvDisclaimer'");
  }

  @Override
  public void unbind(T target) {
    target.tvUserName = null;
    target.tvUserCompanyName = null;
    target.tvSavedTimes = null;
    target.tvSavedSuccessTimes = null;
    target.tvSavedFailedTimes = null;
    target.tvSavedSuccessRates = null;
    target.rbServiceAttitude = null;
    target.tvDisclaimer = null;
  }
}
