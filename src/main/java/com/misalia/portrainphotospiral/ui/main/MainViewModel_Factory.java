package com.misalia.portrainphotospiral.ui.main;

import dagger.internal.Factory;

/**
 * MainViewModel takes no dependencies, so one shared factory object serves every request. Each
 * get() still returns a new MainViewModel.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  @Override
  public MainViewModel get() {
    return newInstance();
  }

  public static MainViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainViewModel newInstance() {
    return new MainViewModel();
  }

  // Created on the first create() call, because Java initialises a nested class on first use.
  private static final class InstanceHolder {
    private static final MainViewModel_Factory INSTANCE = new MainViewModel_Factory();
  }
}
