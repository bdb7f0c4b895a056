/*
 * Binds the order screen's views to the fields of CommitOrderActivity and routes clicks on the
 * three picture slots and the submit button to its onclick method. bind looks up each id in the
 * given source through the Finder, casts it to the field's declared type and stores it on the
 * target. unbind clears the same fields. Every lookup is required, so bind has to run after the
 * layout holding these ids exists in the source.
 */
package asia.com.trailer.views.order;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import asia.com.trailer.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
public class CommitOrderActivity$$ViewBinder<T extends CommitOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view goes through two steps: findRequiredView locates it in source, and castView converts
   * it to the field's type. Butter Knife throws with the quoted description if the id is absent or
   * the view has another type, so a layout change must keep every id and type listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // The same view is stored in ibRelatedPic1 and also given a click listener, matching the field
    // and the onclick method named in the description.
    view = (View) finder.findRequiredView(source, R.id.ibRelatedPic1, "field 'ibRelatedPic1' and method 'onclick'");
    target.ibRelatedPic1 = (ImageView) finder.castView(view, R.id.ibRelatedPic1, "field 'ibRelatedPic1'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from a bound
    // view is still being handled, so a quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ibRelatedPic2, "field 'ibRelatedPic2' and method 'onclick'");
    target.ibRelatedPic2 = (ImageView) finder.castView(view, R.id.ibRelatedPic2, "field 'ibRelatedPic2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ibRelatedPic3, "field 'ibRelatedPic3' and method 'onclick'");
    target.ibRelatedPic3 = (ImageView) finder.castView(view, R.id.ibRelatedPic3, "field 'ibRelatedPic3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvTravleExpense, "field 'tvTravleExpense'");
    // castView checks against AppCompatEditText here, so the layout must use an edit text for this
    // id or binding fails. The activity reads the text of this field and the next two when
    // submitting.
    target.tvTravleExpense = (AppCompatEditText) finder.castView(view, R.id.tvTravleExpense, "field 'tvTravleExpense'");
    view = (View) finder.findRequiredView(source, R.id.tvPaidSum, "field 'tvPaidSum'");
    target.tvPaidSum = (AppCompatEditText) finder.castView(view, R.id.tvPaidSum, "field 'tvPaidSum'");
    view = (View) finder.findRequiredView(source, R.id.tvReceiptNum, "field 'tvReceiptNum'");
    target.tvReceiptNum = (AppCompatEditText) finder.castView(view, R.id.tvReceiptNum, "field 'tvReceiptNum'");
    view = (View) finder.findRequiredView(source, R.id.tvAccidentToDestinationDistance, "field 'tvAccidentToDestinationDistance'");
    target.tvAccidentToDestinationDistance = (AppCompatTextView) finder.castView(view, R.id.tvAccidentToDestinationDistance, "field 'tvAccidentToDestinationDistance'");
    view = (View) finder.findRequiredView(source, R.id.tvPaidStyle, "field 'tvPaidStyle'");
    target.tvPaidStyle = (AppCompatSpinner) finder.castView(view, R.id.tvPaidStyle, "field 'tvPaidStyle'");
    view = (View) finder.findRequiredView(source, R.id.tvAccidentToDestinationTime, "field 'tvAccidentToDestinationTime'");
    target.tvAccidentToDestinationTime = (AppCompatTextView) finder.castView(view, R.id.tvAccidentToDestinationTime, "field 'tvAccidentToDestinationTime'");
    view = (View) finder.findRequiredView(source, R.id.tvTrailChargeContent, "field 'tvTrailChargeContent'");
    target.tvTrailChargeContent = (AppCompatTextView) finder.castView(view, R.id.tvTrailChargeContent, "field 'tvTrailChargeContent'");
    view = (View) finder.findRequiredView(source, R.id.tvChargeStyleContent, "field 'tvChargeStyleContent'");
    target.tvChargeStyleContent = (AppCompatTextView) finder.castView(view, R.id.tvChargeStyleContent, "field 'tvChargeStyleContent'");
    view = (View) finder.findRequiredView(source, R.id.tvPayStyleContent, "field 'tvPayStyleContent'");
    target.tvPayStyleContent = (AppCompatTextView) finder.castView(view, R.id.tvPayStyleContent, "field 'tvPayStyleContent'");
    view = (View) finder.findRequiredView(source, R.id.tvRescuedCarNumber, "field 'tvRescuedCarNumber'");
    target.tvRescuedCarNumber = (AppCompatTextView) finder.castView(view, R.id.tvRescuedCarNumber, "field 'tvRescuedCarNumber'");
    view = (View) finder.findRequiredView(source, R.id.tvReceiptNumTitle, "field 'tvReceiptNumTitle'");
    target.tvReceiptNumTitle = (AppCompatTextView) finder.castView(view, R.id.tvReceiptNumTitle, "field 'tvReceiptNumTitle'");
    // The submit button has only a click binding and no field, which is why unbind has nothing to
    // clear for it.
    view = (View) finder.findRequiredView(source, R.id.btCommitOrder, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds the views. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ibRelatedPic1 = null;
    target.ibRelatedPic2 = null;
    target.ibRelatedPic3 = null;
    target.tvTravleExpense = null;
    target.tvPaidSum = null;
    target.tvReceiptNum = null;
    target.tvAccidentToDestinationDistance = null;
    target.tvPaidStyle = null;
    target.tvAccidentToDestinationTime = null;
    target.tvTrailChargeContent = null;
    target.tvChargeStyleContent = null;
    target.tvPayStyleContent = null;
    target.tvRescuedCarNumber = null;
    target.tvReceiptNumTitle = null;
  }
}
