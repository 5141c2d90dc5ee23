/*
 * Builds FamilyLocalRepository, which has no dependencies. get() makes a new instance on each
 * call, while create() hands out one shared factory kept in a nested holder class.
 */
package com.norribex.cemhealth.ui.family;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class FamilyLocalRepositoryFactory implements Factory<FamilyLocalRepository> {
  @Override
  public FamilyLocalRepository get() {
    return newInstance();
  }

  public static FamilyLocalRepositoryFactory create() {
    return FamilyLocalRepositoryFactoryHolder.getInstance();
  }

  /**
   * Called by get() with no arguments, since the repository's constructor takes none.
   */
  public static FamilyLocalRepository newInstance() {
    return new FamilyLocalRepository();
  }

  public static final class FamilyLocalRepositoryFactoryHolder {
    /**
     * Built when the holder class is first loaded, which the JVM does once and thread-safely on
     * the first getInstance() call.
     */
    public static final FamilyLocalRepositoryFactory INSTANCE = new FamilyLocalRepositoryFactory();

    public static FamilyLocalRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
