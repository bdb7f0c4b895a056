/*
 * Empty marker type, accepted by IPresenter.attachView as its view argument.
 */
package asia.com.trailer.baseMvp;

public interface IView {
}
