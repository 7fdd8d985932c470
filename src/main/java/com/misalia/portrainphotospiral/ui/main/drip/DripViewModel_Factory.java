/*
 * Creates DripViewModel objects by pulling a repository from the held provider in get and handing
 * it to newInstance, which invokes the constructor.
 */
package com.misalia.portrainphotospiral.ui.main.drip;

import com.misalia.portrainphotospiral.data.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DripViewModel_Factory implements Factory<DripViewModel> {
  private final Provider<Repository> repositoryProvider;

  public DripViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DripViewModel get() {
    // A fresh DripViewModel results from each get. Sharing of the repository is up to the
    // provider's scoping.
    return newInstance(repositoryProvider.get());
  }

  public static DripViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new DripViewModel_Factory(repositoryProvider);
  }

  public static DripViewModel newInstance(Repository repository) {
    return new DripViewModel(repository);
  }
}
