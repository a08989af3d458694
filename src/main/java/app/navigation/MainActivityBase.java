/*
 * Base for the main activity that connects it to the dependency graph. It arranges field injection
 * through MainActivityInjector, exposes the activity component through a lazily created manager,
 * and supplies a view model factory that is routed through that component. onCreate links the
 * saved state handle holder to the view model creation extras, and onDestroy clears it.
 */
package app.navigation;

import android.os.Bundle;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import com.torsator.online.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class MainActivityBase extends activitybase.BaseComponentActivity implements GeneratedComponentManagerHolder {
 public MainActivityBase()
 {
   super();
   // The injector runs now if a context is already attached, and it is also added to the context
   // callback listeners; its injected check turns any second call into a no-op.
   MainActivityInjector injector = new MainActivityInjector((MainActivity)this);
   if(contextCallbacks.context != null) {
   injector.inject();
   }
   contextCallbacks.listeners.add(injector);
 }
public boolean injected = false;
public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Builds the saved state factory once and reuses it; with no intent, the default arguments are
    // null.
    if (defaultViewModelFactory == null) {
      defaultViewModelFactory = new SavedStateViewModelFactory(getApplication(), this, getIntent() != null ? getIntent().getExtras() : null);

    }
    // Returns the base factory wrapped for this activity rather than the bare saved state factory.
    return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelFactory);

  }

  /**
   * Hands this activity's creation extras to the saved state handle holder when it is invalid.
   */
 public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Skipped when the application is not a component manager, which leaves savedStateHandleHolder
    // null; onDestroy checks for that.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());

      }
    }
  }

  /**
   * Clears the saved state handle holder, if one was set up.
   */
 public final void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();

    }
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Returns the activity component manager, creating it once under a lock.
   */
  public final ActivityComponentManager componentManager() {
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again inside the lock because another thread may have set the manager between
        // the first check and taking the lock; the field is volatile, so the first check sees a
        // fully built object.
        if (activityComponentManager == null) {
          activityComponentManager = new ActivityComponentManager(this);
        }
      }
    }
    return activityComponentManager;
  }

  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
