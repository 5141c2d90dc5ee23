/*
 * Supplies the app's data.AppInfoRepository by calling StorageModule's provideCache, which takes
 * no inputs. For that reason a single factory object from InstanceHolder serves every create call.
 */
package app.inject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceFactory implements Factory<data.AppInfoRepository> {



    @Override
    public data.AppInfoRepository get() {
        return provideService();
    }

    public static ServiceFactory create() {
        return InstanceHolder.getInstance();
    }

    public static data.AppInfoRepository provideService() {
        // checkNotNullFromProvides stops a null repository from the module before it reaches any
        // injection site.
        return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideCache());
    }

    public static final class InstanceHolder {
        public static final ServiceFactory INSTANCE = new ServiceFactory();

        public static ServiceFactory getInstance() {
            return INSTANCE;
        }
    }
}
