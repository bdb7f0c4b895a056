/*
 * Binds the upload-certification screen's views for ButterKnife: bind looks up each required view
 * in source by id, stores it in the matching field of target and wires click handling, while
 * unbind clears those fields. The five certificate image buttons all forward to target.onclick and
 * the confirm button forwards to target.onClick, so one handler on the activity tells the buttons
 * apart by view id.
 */
package asia.com.trailer.views.user;

import android.view.View;

import asia.com.trailer.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class UploadCertificationActivity$$ViewBinder<T extends UploadCertificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent, so each id bound here must
    // exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.ivUploadCompanyLicense, "field 'ivUploadCompanyLicense' and method 'onclick'");
    target.ivUploadCompanyLicense = finder.castView(view, R.id.ivUploadCompanyLicense, "field 'ivUploadCompanyLicense'");
    // The debouncing listener drops rapid repeat taps, so one tap opens at most one picker popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ivUploadCarLicense, "field 'ivUploadCarLicense' and method 'onclick'");
    target.ivUploadCarLicense = finder.castView(view, R.id.ivUploadCarLicense, "field 'ivUploadCarLicense'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ivUploadDriverLicense, "field 'ivUploadDriverLicense' and method 'onclick'");
    target.ivUploadDriverLicense = finder.castView(view, R.id.ivUploadDriverLicense, "field 'ivUploadDriverLicense'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ivTrafficAccidentLicense, "field 'ivTrafficAccidentLicense' and method 'onclick'");
    target.ivTrafficAccidentLicense = finder.castView(view, R.id.ivTrafficAccidentLicense, "field 'ivTrafficAccidentLicense'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ivCommercialLicense, "field 'ivCommercialLicense' and method 'onclick'");
    target.ivCommercialLicense = finder.castView(view, R.id.ivCommercialLicense, "field 'ivCommercialLicense'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // Only a listener is attached; the confirm button has no field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ibtnUploadCert, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Nulls every field bind set so the activity stops holding the views; the listeners stay on the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.ivUploadCompanyLicense = null;
    target.ivUploadCarLicense = null;
    target.ivUploadDriverLicense = null;
    target.ivTrafficAccidentLicense = null;
    target.ivCommercialLicense = null;
    target.tvTitle = null;
  }
}
