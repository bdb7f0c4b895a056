/*
 * Dagger component in @PerFragment scope, built on AppComponent and FragmentModule; the inject
 * methods fill @Inject fields of the four fragments named, and the getters expose its bindings.
 */
package asia.com.trailer.injector.component;

import android.app.Activity;
import android.content.Context;

import asia.com.trailer.injector.moudle.FragmentModule;
import asia.com.trailer.injector.scopes.ContextLife;
import asia.com.trailer.injector.scopes.PerFragment;
import asia.com.trailer.views.mine.messageFragment.MessageFragment;
import asia.com.trailer.views.mine.myFragment.MyFragment;
import asia.com.trailer.views.order.myState.MyStateFragment;
import asia.com.trailer.views.user.index.fragment.IndexFragment;

import dagger.Component;

/**
 * Per-fragment graph layered on AppComponent.
 */
@PerFragment
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    void inject(IndexFragment indexFragment);
    void inject(MyStateFragment myStateFragment);
    void inject(MessageFragment messageFragment);
    void inject(MyFragment myFragment);

    /**
     * The ContextLife qualifiers keep the two Context bindings apart; the Application one must
     * come from AppComponent, as FragmentModule provides only the Activity one.
     */
    @ContextLife("Application")
    Context getContext();
    @ContextLife("Activity")
    Context getActivityContext();

    Activity getActivity();
}
