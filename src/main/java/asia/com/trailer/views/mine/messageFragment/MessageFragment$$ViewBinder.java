/*
 * Generated ButterKnife binder that looks up the required lvMyMessage list in the fragment's view,
 * failing if the id is absent, and nulls the field again on unbind.
 */
package asia.com.trailer.views.mine.messageFragment;

import android.view.View;
import android.widget.ListView;

import asia.com.trailer.R;

import butterknife.ButterKnife;

public class MessageFragment$$ViewBinder<T extends asia.com.trailer.views.mine.messageFragment.MessageFragment> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.lvMyMessage, "field 'lvMyMessage'");
		target.lvMyMessage = finder.castView(view, R.id.lvMyMessage, "field 'lvMyMessage'");
	}

	@Override public void unbind(T target) {
		target.lvMyMessage = null;
	}
}
