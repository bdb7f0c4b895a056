/*
 * Base for the app's fragments: onCreate builds the Dagger component from TrailerApp's app
 * component, then onCreateView inflates the subclass layout, binds it with ButterKnife and calls
 * initInjector and initData before returning the view.
 */
package asia.com.trailer.baseMvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import asia.com.trailer.injector.component.DaggerFragmentComponent;
import asia.com.trailer.injector.component.FragmentComponent;
import asia.com.trailer.injector.moudle.FragmentModule;

import butterknife.ButterKnife;

/**
 * Base fragment: inflates the layout, binds the views, then runs initInjector and initData.
 */
public abstract class BaseFragment extends Fragment {

    protected FragmentComponent fragmentComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentComponent = DaggerFragmentComponent.builder()
                .appComponent(TrailerApp.mAppComponent)
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Runs on every view creation, so it runs again when the view is rebuilt, e.g. after
        // returning from the back stack.
        initInjector();
        initData();
        return view;
    }

    protected abstract int getLayoutId();

    public abstract void initInjector();

    public abstract void initData();
}
