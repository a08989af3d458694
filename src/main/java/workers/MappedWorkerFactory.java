package workers;

import android.content.Context;

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

/**
 * Creates a worker through the assisted factory mapped to its class name. Unknown names give null,
 * so WorkManager falls back to its default factory.
 */
public final class MappedWorkerFactory extends WorkerFactory {
    public final WorkerFactory hiltWorkerFactory;

    public MappedWorkerFactory(Map map) {
        this.hiltWorkerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(map);
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName,
            WorkerParameters workerParameters) {
        return hiltWorkerFactory.createWorker(appContext, workerClassName, workerParameters);
    }
}
