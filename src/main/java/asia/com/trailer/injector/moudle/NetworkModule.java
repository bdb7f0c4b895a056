/*
 * Provides the single OkHttpClient that ApiModule's Retrofit uses for every request.
 */
package asia.com.trailer.injector.moudle;

import android.support.annotation.NonNull;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@Module
public class NetworkModule {

    @NonNull
    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(){
        OkHttpClient okHttpClient = new OkHttpClient();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // newBuilder returns a second client that copies the first one's settings and adds the
        // interceptor. At Level.NONE, the interceptor passes requests through without logging
        // anything.
        okHttpClient =  okHttpClient.newBuilder().addInterceptor(httpLoggingInterceptor).build();

        return okHttpClient;
    }
}
