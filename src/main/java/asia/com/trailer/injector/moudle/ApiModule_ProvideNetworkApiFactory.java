/*
 * Dagger Factory for NetworkApi: every get() first takes a client from okHttpClientProvider, then
 * hands it to ApiModule.provideNetworkApi, so whether clients are shared depends on that provider.
 * Nothing is cached here, and a null result fails with a NullPointerException carrying the message
 * shown.
 */
package asia.com.trailer.injector.moudle;

import asia.com.trailer.injector.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideNetworkApiFactory implements Factory<NetworkApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideNetworkApiFactory(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    // These asserts check only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public NetworkApi get() {
    return Preconditions.checkNotNull(
        module.provideNetworkApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkApi> create(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideNetworkApiFactory(module, okHttpClientProvider);
  }
}
