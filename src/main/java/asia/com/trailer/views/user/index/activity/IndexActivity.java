/*
 * Hosts the main screen: four tab buttons over one container, where each tab shows its own
 * fragment and sets the title. On start it injects and attaches the presenter and reconnects
 * fragments the manager kept. It then opens the home tab, or the current-status tab when the
 * intent carries isGetOrder, and has the presenter start its services. Clicks go through
 * tabSelected, which maps the clicked id to a tab number for setChioceItem. exitApp finishes the
 * recorded activities and stops the two services started at launch.
 */
package asia.com.trailer.views.user.index.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import asia.com.trailer.R;
import asia.com.trailer.baseMvp.BaseActivity;
import asia.com.trailer.services.location.GetLocationService;
import asia.com.trailer.services.order.DetectOrderService;
import asia.com.trailer.views.mine.messageFragment.MessageFragment;
import asia.com.trailer.views.mine.myFragment.MyFragment;
import asia.com.trailer.views.order.myState.MyStateFragment;
import asia.com.trailer.views.user.index.fragment.IndexFragment;

import butterknife.Bind;
import butterknife.OnClick;

import javax.inject.Inject;

/**
 * Index Activity
 */

public class IndexActivity extends BaseActivity implements IndexActivityContract.MvpView {
    /**
     * Holds a clicked view id, not a tab index. Each instance starts at 0, which matches no clicked
     * view, so its first click always switches.
     */
    private int currentIndexId = 0;    //记住打开tab页的Id

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.radioCurrentStatus)
    RadioButton radioCurrentStatus;

    @Bind(R.id.radioIndex)
    RadioButton radioIndex;

    // 定义FragmentTransaction对象
    private FragmentTransaction transaction;

    /**
     * Each tab's fragment is created on its first selection and then kept, so later switches only
     * hide and show it; null means it has not been added yet.
     */
    private IndexFragment indexFragment;
    private MyStateFragment myStateFragment;
    private MessageFragment messageFragment;
    private MyFragment myFragment;

    @Inject
    public IndexActivityPresenter indexActivityPresenter;

    FragmentManager fManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView, because the presenter field is null until the
        // component fills it.
        mActivityComponent.inject(this);
        indexActivityPresenter.attachView(this);
    }

    @Override
    public void initData() {
        fManager = getSupportFragmentManager();
        // Reconnects the fields to the fragments the manager restored by tag (none on a first
        // start), so setChioceItem shows them instead of adding second copies. This runs after
        // super.onCreate has restored them. The tags must match those passed to transaction.add.
        indexFragment = (IndexFragment) fManager.findFragmentByTag("indexFragment");
        myStateFragment = (MyStateFragment) fManager.findFragmentByTag("myStateFragment");
        messageFragment = (MessageFragment) fManager.findFragmentByTag("messageFragment");
        myFragment = (MyFragment) fManager.findFragmentByTag("myFragment");
        // Any non-null value of this extra opens the current-status tab; only a missing extra
        // opens the home tab. Neither path sets currentIndexId, so it stays 0 after start.
        String isGetOrder = getIntent().getStringExtra("isGetOrder");
        if (isGetOrder == null) {
            setChioceItem(0);
            radioIndex.setChecked(true);
        } else {
            setChioceItem(1);
            radioCurrentStatus.setChecked(true);
        }
        indexActivityPresenter.initService();
    }

    /**
     * Builds one transaction per switch. Every existing fragment is hidden, then the chosen one is
     * added the first time or shown after that, so only it is visible. Example: on a first start
     * with index 0, all four fields are null, so nothing is hidden and an IndexFragment is added
     * with the tag indexFragment. An index outside 0 to 3 hides every fragment, shows none and
     * leaves the title unchanged.
     */
    public void setChioceItem(int index) {
        transaction= fManager.beginTransaction();
        // Each switch is recorded on the back stack, but the back key does not pop it, because
        // onBackPressed sends the user home instead.
        transaction.addToBackStack(null);
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (indexFragment == null) {
                    // 若Fragment不存在，创建一个指定的Fragment
                    indexFragment = new IndexFragment();
                    transaction.add(R.id.content, indexFragment, "indexFragment");
                } else {
                    transaction.show(indexFragment);
                }
                tvTitle.setText("主页");
                break;

            case 1:
                if (myStateFragment == null) {
                    myStateFragment = new MyStateFragment();
                    transaction.add(R.id.content, myStateFragment, "myStateFragment");
                } else {
                    transaction.show(myStateFragment);
                }
                tvTitle.setText("当前状态");
                break;

            case 2:
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    transaction.add(R.id.content, messageFragment, "messageFragment");
                } else {
                    transaction.show(messageFragment);
                }
                tvTitle.setText("消息");
                break;

            case 3:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    transaction.add(R.id.content, myFragment, "myFragment");
                } else {
                    transaction.show(myFragment);
                }
                tvTitle.setText("我的");
                break;

            default:
                break;
        }

        // commitAllowingStateLoss commits even after the activity state is saved, accepting that
        // such a change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (indexFragment != null) {
            transaction.hide(indexFragment);
        }

        if (myStateFragment != null) {
            transaction.hide(myStateFragment);
        }

        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }

        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }

    /**
     * Maps the clicked id to a tab number. A click on the id already held in currentIndexId
     * becomes 0, which matches no case, so nothing changes. Example: from start, tapping
     * radioMyMessage finds currentIndexId at 0, calls setChioceItem(2) and records the id; tapping
     * it again then falls to default.
     */
    @OnClick ({R.id.radioIndex, R.id.radioCurrentStatus, R.id.radioMyMessage, R.id.radioMenu})
    public void tabSelected(View view) {
        // 再次点击当前tab时不切换
        switch (currentIndexId == view.getId() ? 0 : view.getId()) {
            case R.id.radioIndex:
                setChioceItem(0);
                break;

            case R.id.radioCurrentStatus:
                setChioceItem(1);
                break;

            case R.id.radioMyMessage:
                setChioceItem(2);
                break;

            case R.id.radioMenu:
                setChioceItem(3);
                break;

            default:
                break;
        }

        // The id is stored on every click, including one ignored as a repeat, so the next
        // comparison uses the latest id.
        currentIndexId = view.getId();
    }

    @Override
    public void onBackPressed() {
        // Starts the home screen as a new task instead of calling super, so this activity stays in
        // place and is not finished.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void working() {
        Toast.makeText(getApplicationContext(), getText(R.string.working), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void exitApp() {
        // Finishes each activity in sAllActivitys, then empties the list. The two stopService
        // calls end the services that the presenter's initService started.
        for (Activity activity : sAllActivitys) {
            activity.finish();
        }
        sAllActivitys.clear();
        stopService(new Intent(this, GetLocationService.class));
        stopService(new Intent(this, DetectOrderService.class));
    }

    @Override
    public void exitError() {
        Toast.makeText(getApplicationContext(), getText(R.string.exit_error), Toast.LENGTH_SHORT).show();
    }
}
