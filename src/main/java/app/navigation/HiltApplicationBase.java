/*
 * Base for the application class. It owns the application component manager, and in onCreate it
 * sets the application's worker factory from the singleton component before the platform's own
 * onCreate runs. The injected flag limits that setup to one pass.
 */
package app.navigation;

import android.app.Application;

import com.torsator.online.CondominioApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.internal.Preconditions;

import suppliers.ApplicationContextSupplier;

import java.util.Collections;
import java.util.Map;

public abstract class HiltApplicationBase extends Application implements GeneratedComponentManagerHolder {
    /**
     * Injects the application's worker factory once, before the application is created.
     */
    @Override
    public final void onCreate() {
        // Guards against a second injection if onCreate runs again.
        if (!injected) {
            injected = true;
            AppSingletonEntryPoint entryPoint = (AppSingletonEntryPoint) generatedComponent();
            CondominioApp app = UnsafeCasts.unsafeCast(this);
            // The map is keyed by the worker's full class name, and this is the only worker
            // mapped.
            Map map = Collections.singletonMap("com.torsator.online.worker.NotificationWorker", ((SingletonComponentImpl) entryPoint).notificationWorkerFactoryProvider);
            app.workerFactory = Preconditions.checkNotNullFromProvides(new workers.MappedWorkerFactory(map));
        }
        super.onCreate();
    }

    /**
     * Created during field initialisation, before onCreate, so generatedComponent can be used
     * inside onCreate.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ApplicationContextSupplier(this));

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        return componentManager;
    }

    public boolean injected = false;
}
