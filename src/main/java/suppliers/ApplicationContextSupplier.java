/*
 * get() wraps the stored Application in an ApplicationContextModule and builds
 * SingletonComponentImpl from it.
 */
package suppliers;

import android.app.Application;

import app.navigation.SingletonComponentImpl;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * ApplicationComponentManager calls this once to build the application's singleton component.
 */
public final class ApplicationContextSupplier implements ComponentSupplier {
    public final Application application;

    public ApplicationContextSupplier(Application application) {
        this.application = application;
    }

    @Override
    public Object get() {
        // Creates a new component on each call, so keeping a single instance depends on the
        // caller.
        return new SingletonComponentImpl(new ApplicationContextModule(application));
    }
}
