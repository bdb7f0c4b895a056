/*
 * Builds the singleton NetworkApi: a Retrofit client with the shared base URL, Gson converter and
 * RxJava adapter. It runs over the OkHttpClient that NetworkModule provides.
 */
package asia.com.trailer.injector.moudle;

import asia.com.trailer.injector.network.CommonUrl;
import asia.com.trailer.injector.network.NetworkApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ApiModule {

    @Singleton
    @Provides
    public NetworkApi provideNetworkApi(OkHttpClient okHttpClient){
        // The RxJava adapter lets NetworkApi methods return Observables, as DetectOrderService
        // relies on. Gson turns response bodies into beans such as TransMsgBean.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(CommonUrl.BASEURL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        return retrofit.create(NetworkApi.class);
    }

}
