/*
 * Tests the Hilt components as MainActivity reaches them: the activity and HomeViewModel get the
 * same TokenManager, each ViewModel key in the activity component yields a ViewModel of exactly
 * that class, and a View inside the activity gets a ViewComponent.
 */
package com.torsator.online

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.navigation.ActivityComponentImpl
import com.torsator.online.ui.home.HomeViewModel
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.internal.managers.ViewComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The hand-written Hilt components, as MainActivity reaches them. */
class WiringTest : AppTest() {
    @Test
    fun activityAndViewModelsShareTheInjectedTokenManager() {
        launch().onActivity { activity ->
            val homeViewModel = ViewModelProvider(activity)[HomeViewModel::class.java]
            assertSame(activity.tokenManager, homeViewModel.tokenManager)
        }
    }

    @Test
    fun everyViewModelKeyCreatesThatViewModel() {
        launch().onActivity { activity ->
            val keys = (activity.generatedComponent() as ActivityComponentImpl).viewModelKeys
            // Eight keys, each a class name; the provider must return an instance of exactly that
            // class, so a key wired to the wrong factory fails the name comparison.
            assertEquals(8, keys.size)
            for (key in keys) {
                @Suppress("UNCHECKED_CAST")
                val viewModelClass = Class.forName(key as String) as Class<ViewModel>
                assertEquals(key, ViewModelProvider(activity)[viewModelClass].javaClass.name)
            }
        }
    }

    @Test
    fun viewInTheActivityGetsAViewComponent() {
        launch().onActivity { activity ->
            val component = ViewComponentManager(View(activity), false).generatedComponent()
            assertTrue(component is ViewComponent)
        }
    }
}
