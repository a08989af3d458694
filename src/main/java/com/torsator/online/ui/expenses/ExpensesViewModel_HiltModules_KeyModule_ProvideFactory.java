/*
 * Supplies the String that the qualifier puts into Hilt's view-model key set for
 * ExpensesViewModel. get() and provide() both return
 * ExpensesViewModel_HiltModules.KeyModule.provide() after Preconditions.checkNotNullFromProvides,
 * which throws if it is null. create() returns one shared factory.
 */
package com.torsator.online.ui.expenses;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ExpensesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExpensesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExpensesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built when this holder is first initialized, on the first create() call. Class
   * initialization makes it a single object for all callers.
   */
  public static final class InstanceHolder {
    private static final ExpensesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExpensesViewModel_HiltModules_KeyModule_ProvideFactory();

    public static ExpensesViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
