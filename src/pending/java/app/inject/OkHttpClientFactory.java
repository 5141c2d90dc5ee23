/*
 * Produces a UserApi, not a client, by combining a logging interceptor and a header interceptor
 * through NetworkModule.provideUserApi. create stores the two providers. Each get() draws one
 * value from each provider and passes them, logging first, to the static provider method. No built
 * object is kept, so every get() asks the module again.
 */
package app.inject;

import api.UserApi;

import javax.inject.Provider;

import com.norribex.core.http.AddHeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OkHttpClientFactory implements Factory<UserApi> {



    @Override
    public UserApi get() {
        return provideOkHttpClient(provider.get(), addHeaderInterceptorProvider.get());
    }

    public static OkHttpClientFactory create(
        final Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
        Provider<AddHeaderInterceptor> addHeaderInterceptorProvider
    ) {
        return new OkHttpClientFactory(loggingInterceptorProvider, addHeaderInterceptorProvider);
    }

    public static UserApi provideOkHttpClient(final HttpLoggingInterceptor loggingInterceptor,
        AddHeaderInterceptor addHeaderInterceptor) {
        // A null result from provideUserApi raises an exception here instead of being injected.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUserApi(loggingInterceptor, addHeaderInterceptor));
    }

    /**
     * This field holds the HttpLoggingInterceptor provider despite its generic name, and get()
     * passes its value as the first argument.
     */
    public final Provider<HttpLoggingInterceptor> provider;

    public final Provider<AddHeaderInterceptor> addHeaderInterceptorProvider;

    public OkHttpClientFactory(Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
        Provider<AddHeaderInterceptor> addHeaderInterceptorProvider) {
        // The constructor's loggingInterceptorProvider parameter lands in the field named
        // provider.
        this.provider = loggingInterceptorProvider;
        this.addHeaderInterceptorProvider = addHeaderInterceptorProvider;
    }
}
