/*
 * Looks up the two text views that MyDisclaimerActivity shows and stores them in its fields
 * through ButterKnife's Finder. The bind method fills both fields and unbind clears them.
 */
package asia.com.trailer.views.mine.myDisclaimer;

import android.view.View;
import android.widget.TextView;

import asia.com.trailer.R;

import butterknife.ButterKnife;

public class MyDisclaimerActivity$$ViewBinder<T extends asia.com.trailer.views.mine.myDisclaimer.MyDisclaimerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view must exist in the source. The quoted field name only labels the lookup if it fails.
    view = finder.findRequiredView(source, R.id.tvDisclaimer, "field 'tvDisclaimer'");
    target.tvDisclaimer = finder.castView(view, R.id.tvDisclaimer, "field 'tvDisclaimer'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  /**
   * Nulls both fields so the activity no longer holds references to its views.
   */
  @Override public void unbind(T target) {
    target.tvDisclaimer = null;
    target.tvTitle = null;
  }
}
