package com.torsator.online

import androidx.work.Configuration
import app.navigation.HiltApplicationBase
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import workers.MappedWorkerFactory

/**
 * Hilt generates the application component from this class and injects fields during onCreate.
 * WorkManager configures itself on demand from this application, with the injected worker factory.
 */
@HiltAndroidApp
class CondominioApp : HiltApplicationBase(), Configuration.Provider {
    @Inject lateinit var workerFactory: MappedWorkerFactory

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
