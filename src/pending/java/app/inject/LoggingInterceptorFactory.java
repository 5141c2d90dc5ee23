/*
 * Supplies an HttpLoggingInterceptor from NetworkModule without any inputs. Because of that, one
 * shared factory object is enough: create returns it from InstanceHolder, and get() forwards to
 * the static provider method.
 */
package app.inject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {



    @Override
    public HttpLoggingInterceptor get() {
        return provideLoggingInterceptor();
    }

    public static LoggingInterceptorFactory create() {
        return InstanceHolder.getInstance();
    }

    public static HttpLoggingInterceptor provideLoggingInterceptor() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createLoggingInterceptor());
    }

    /**
     * The nested holder delays building INSTANCE until getInstance is first used, and JVM class
     * initialization runs that step only once.
     */
    public static final class InstanceHolder {
        public static final LoggingInterceptorFactory INSTANCE = new LoggingInterceptorFactory();

        public static LoggingInterceptorFactory getInstance() {
            return INSTANCE;
        }
    }
}
