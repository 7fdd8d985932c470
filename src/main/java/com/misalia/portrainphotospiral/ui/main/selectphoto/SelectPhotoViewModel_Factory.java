/*
 * Supplies SelectPhotoViewModel instances. get obtains a repository from the stored provider and
 * forwards it to newInstance, which constructs the view model. create is a static shortcut that
 * wraps a provider.
 */
package com.misalia.portrainphotospiral.ui.main.selectphoto;

import com.misalia.portrainphotospiral.data.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectPhotoViewModel_Factory implements Factory<SelectPhotoViewModel> {
  private final Provider<Repository> repositoryProvider;

  public SelectPhotoViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectPhotoViewModel get() {
    // Each call yields a distinct view model, while the repository instance depends on how the
    // provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static SelectPhotoViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new SelectPhotoViewModel_Factory(repositoryProvider);
  }

  public static SelectPhotoViewModel newInstance(Repository repository) {
    return new SelectPhotoViewModel(repository);
  }
}
