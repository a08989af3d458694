/*
 * Creates NotificationWorker instances for WorkManager. The context and parameters of each run
 * come from WorkManager. The ApiService and TokenManager come from the singleton component,
 * reached through the switching provider.
 */
package app.navigation;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.torsator.online.data.local.TokenManager;
import com.torsator.online.data.network.ApiService;
import com.torsator.online.worker.NotificationWorker;

/**
 * Assisted factory of NotificationWorker: WorkManager supplies the context and parameters, the
 * singleton component the ApiService and TokenManager.
 */
public final class NotificationWorkerAssistedFactory implements WorkerAssistedFactory<NotificationWorker> {
    public final SingletonSwitchingProvider switchingProvider;

    public NotificationWorkerAssistedFactory(SingletonSwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }

    @Override
    public NotificationWorker create(Context context, WorkerParameters workerParameters) {
        SingletonComponentImpl singletonImpl = switchingProvider.singletonImpl;
        // Each create() call asks the singleton providers again. Every new worker therefore gets
        // whatever instances those providers currently return, cast to the constructor's types.
        return new NotificationWorker(context, workerParameters, (ApiService) singletonImpl.apiServiceProvider.get(), (TokenManager) singletonImpl.tokenManagerProvider.get());
    }
}
