/*
 * Hilt-injected launch activity that sets its Compose content to MainContent and hands it the
 * injected TokenManager.
 */
package com.torsator.online

import android.os.Bundle
import androidx.activity.compose.setContent
import app.navigation.MainActivityBase
import app.navigation.MainContent
import com.torsator.online.data.local.TokenManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : MainActivityBase() {

    @Inject
    lateinit var tokenManager: TokenManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hilt injects fields during super.onCreate, so tokenManager is set before this line reads
        // it.
        setContent { MainContent(tokenManager) }
    }
}
