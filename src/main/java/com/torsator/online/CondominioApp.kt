package com.torsator.online

import app.hilt.ComponentManagerHolder
import app.navigation.HiltApplicationBase
import app.work.WorkerFactoryMap
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * Hilt generates the application component from this class and injects fields during onCreate.
 */
@HiltAndroidApp
class CondominioApp : HiltApplicationBase(), ComponentManagerHolder {
    @Inject lateinit var androidInjector: WorkerFactoryMap
}
