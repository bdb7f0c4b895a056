/*
 * Base for the app's activities: onCreate records the activity in the shared static list, builds
 * its Dagger component from TrailerApp's app component, sets and binds the layout when getLayoutId
 * is non-zero, then calls initInjector and initData; onDestroy drops it from the list.
 */
package asia.com.trailer.baseMvp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import asia.com.trailer.injector.component.ActivityComponent;
import asia.com.trailer.injector.component.DaggerActivityComponent;
import asia.com.trailer.injector.moudle.ActivityModule;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * Base activity: sets the layout, binds the views, then runs initInjector and initData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    //所有打开的Activity
    public static List<Activity> sAllActivitys = new ArrayList<>();

    /**
     * Ready before initInjector runs, so subclasses can inject from it there.
     */
    protected ActivityComponent mActivityComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sAllActivitys.add(this);
        mActivityComponent = DaggerActivityComponent.builder()
                .appComponent(TrailerApp.mAppComponent)
                .activityModule(new ActivityModule(this))
                .build();
        // A layout id of 0 leaves the content view to the subclass.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        }
        // Runs after binding and before initData, so data setup can use both injected fields and
        // bound views.
        initInjector();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sAllActivitys.remove(this);
    }

    protected int getLayoutId() {
        return 0;
    }

    public abstract void initInjector();

    public void initData() {
    }
}
