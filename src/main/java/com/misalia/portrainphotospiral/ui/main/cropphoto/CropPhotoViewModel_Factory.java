/*
 * Produces CropPhotoViewModel instances. get takes a repository from the stored provider and
 * passes it to newInstance, which calls the constructor. create only wraps a provider.
 */
package com.misalia.portrainphotospiral.ui.main.cropphoto;

import com.misalia.portrainphotospiral.data.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CropPhotoViewModel_Factory implements Factory<CropPhotoViewModel> {
  private final Provider<Repository> repositoryProvider;

  public CropPhotoViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CropPhotoViewModel get() {
    // Every call builds a new view model. Whether the repository is shared depends on the
    // provider.
    return newInstance(repositoryProvider.get());
  }

  public static CropPhotoViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new CropPhotoViewModel_Factory(repositoryProvider);
  }

  public static CropPhotoViewModel newInstance(Repository repository) {
    return new CropPhotoViewModel(repository);
  }
}
