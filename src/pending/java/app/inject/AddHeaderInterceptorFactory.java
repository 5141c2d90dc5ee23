/*
 * Builds an AddHeaderInterceptor for injection. create wraps a Context provider qualified as the
 * application context, and each get() takes a Context from it and passes it to NetworkModule's
 * createAddHeaderInterceptor. The Singleton scope is only recorded as metadata, and this class
 * keeps no instance between calls.
 */
package app.inject;

import android.content.Context;

import javax.inject.Provider;

import com.norribex.core.http.AddHeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AddHeaderInterceptorFactory implements Factory<AddHeaderInterceptor> {



    @Override
    public AddHeaderInterceptor get() {
        // The Context is resolved only when an interceptor is requested, not when the factory is
        // built.
        return provideAddHeaderInterceptor(contextProvider.get());
    }

    public static AddHeaderInterceptorFactory create(Provider<Context> contextProvider) {
        return new AddHeaderInterceptorFactory(contextProvider);
    }

    public static AddHeaderInterceptor provideAddHeaderInterceptor(Context context) {
        // If the module returns null, checkNotNullFromProvides throws rather than letting null be
        // injected.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createAddHeaderInterceptor(context));
    }

    public final Provider<Context> contextProvider;

    public AddHeaderInterceptorFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
