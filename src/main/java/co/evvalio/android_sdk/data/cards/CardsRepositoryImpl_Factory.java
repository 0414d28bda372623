/*
 * Assembles CardsRepositoryImpl from a Context and a CachedCardTokenMapper, both obtained through
 * providers. create stores the providers. get resolves them, context first and mapper second, and
 * passes the results to newInstance, which calls the constructor directly, so each get yields a
 * new repository.
 */
package co.evvalio.android_sdk.data.cards;

import android.content.Context;

import co.evvalio.android_sdk.data.cards.mapper.CachedCardTokenMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardsRepositoryImpl_Factory implements Factory<CardsRepositoryImpl> {
  /**
   * The factory passes on whatever Context this provider returns and does not check what kind of
   * Context it is.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<CachedCardTokenMapper> cachedCardTokenMapperProvider;

  public CardsRepositoryImpl_Factory(Provider<Context> appContextProvider,
      Provider<CachedCardTokenMapper> cachedCardTokenMapperProvider) {
    this.appContextProvider = appContextProvider;
    this.cachedCardTokenMapperProvider = cachedCardTokenMapperProvider;
  }

  @Override
  public CardsRepositoryImpl get() {
    return newInstance(appContextProvider.get(), cachedCardTokenMapperProvider.get());
  }

  public static CardsRepositoryImpl_Factory create(Provider<Context> appContextProvider,
      Provider<CachedCardTokenMapper> cachedCardTokenMapperProvider) {
    return new CardsRepositoryImpl_Factory(appContextProvider, cachedCardTokenMapperProvider);
  }

  /**
   * Argument order matches the repository constructor: context first, mapper second.
   */
  public static CardsRepositoryImpl newInstance(Context appContext,
      CachedCardTokenMapper cachedCardTokenMapper) {
    return new CardsRepositoryImpl(appContext, cachedCardTokenMapper);
  }
}
