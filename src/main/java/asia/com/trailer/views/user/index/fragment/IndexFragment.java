/*
 * Shows the logged-in driver's summary and a notice on the home screen. Dagger fills the presenter
 * in initInjector, which then attaches this fragment as the presenter's view. initData asks the
 * presenter for driver info and for the notice. The presenter calls back into the show methods
 * with results or errors, and only those callbacks read the bound widget fields.
 */
package asia.com.trailer.views.user.index.fragment;

import android.support.annotation.NonNull;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import asia.com.trailer.R;
import asia.com.trailer.baseMvp.BaseFragment;
import asia.com.trailer.bean.DriverMain;

import butterknife.Bind;

import javax.inject.Inject;

public class IndexFragment extends BaseFragment implements IndexFragmentContract.MvpView {

    @Bind(R.id.tvUserName)
    TextView                   tvUserName;
    @Bind(R.id.tvUserCompanyName)
    TextView                   tvUserCompanyName;
    @Bind(R.id.tvSavedTimes)
    TextView                   tvSavedTimes;
    @Bind(R.id.tvSavedSuccessTimes)
    TextView                   tvSavedSuccessTimes;
    @Bind(R.id.tvSavedFailedTimes)
    TextView                   tvSavedFailedTimes;
    @Bind(R.id.tvSavedSuccessRates)
    TextView                   tvSavedSuccessRates;
    @Bind(R.id.rbServiceAttitude)
    RatingBar                  rbServiceAttitude;
    @Bind(R.id.tvDisclaimer)
    TextView                   tvDisclaimer;
    /**
     * Null until initInjector runs, so initData depends on that call having happened first.
     */
    @Inject
    IndexFragmentPresenter     indexFragmentPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public void initData() {
        indexFragmentPresenter.getDriverInfo();
        indexFragmentPresenter.getNotice();
    }

    @Override
    public void initInjector() {
        // Injection has to come before attachView, because attachView is called on the injected
        // presenter.
        fragmentComponent.inject(this);
        indexFragmentPresenter.attachView(this);
    }


    @Override
    public void showEmptyOrder() {
        Toast.makeText(getContext(), getText(R.string.empty_order), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNotice(String notice) {
        tvDisclaimer.setText(notice);
    }

    @Override
    public void showDriverInfo(@NonNull DriverMain driverInfo) {
        // Success rate as a whole percent, truncated by the int cast: 7 successes out of 9 rescues
        // gives 0.777… × 100 = 77.7, shown as 77. With zero rescues and zero successes the float
        // division yields NaN, which the cast turns into 0.
        int savedRate = (int) ((driverInfo.getSuccessTime() / (float) driverInfo.getRescueTime()) * 100);
        // Each line fills a format string resource with one value from driverInfo.
        tvUserName.setText(String.format(getString(R.string.driver_name), driverInfo.getName()));
        tvUserCompanyName.setText(String.format(getString(R.string.belong_company_name), driverInfo.getCompany()));
        tvSavedTimes.setText(String.format(getString(R.string.saved_times), driverInfo.getRescueTime()));
        tvSavedSuccessTimes.setText(String.format(getString(R.string.successed_times), driverInfo.getSuccessTime()));
        tvSavedFailedTimes.setText(String.format(getString(R.string.failed_times), driverInfo.getFailTime()));
        tvSavedSuccessRates.setText(String.format(getString(R.string.successed_rate), savedRate));
        rbServiceAttitude.setRating(driverInfo.getAttitude());
    }

    @Override
    public void showError() {
        Toast.makeText(getContext(), getText(R.string.operation_error), Toast.LENGTH_SHORT).show();
    }
}
