/*
 * Connects IndexActivity to its layout with ButterKnife. bind looks up the title and the four tab
 * buttons in source, stores three of them in the activity's fields and routes clicks on all four
 * to tabSelected. unbind clears those fields again.
 */
package asia.com.trailer.views.user.index.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import asia.com.trailer.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class IndexActivity$$ViewBinder<T extends IndexActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout, and its last argument
        // names the field or method in that error. castView throws if the view is of another type.
        view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.radioCurrentStatus, "field 'radioCurrentStatus' and method 'tabSelected'");
        target.radioCurrentStatus = (RadioButton) finder.castView(view, R.id.radioCurrentStatus, "field 'radioCurrentStatus'");
        // The debouncing listener drops a click that arrives right after another one, so a quick
        // double tap calls tabSelected once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tabSelected(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.radioIndex, "field 'radioIndex' and method 'tabSelected'");
        target.radioIndex = (RadioButton) finder.castView(view, R.id.radioIndex, "field 'radioIndex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tabSelected(p0);
            }
        });
        // radioMyMessage and radioMenu get only the listener, since the activity has no fields for
        // them.
        view = (View) finder.findRequiredView(source, R.id.radioMyMessage, "method 'tabSelected'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tabSelected(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.radioMenu, "method 'tabSelected'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tabSelected(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay set on the views.
        target.tvTitle = null;
        target.radioCurrentStatus = null;
        target.radioIndex = null;
    }
}
