/*
 * Models the home screen's four outcomes: loading, loaded mural data, an error message, or
 * unauthorized.
 */
package com.torsator.online.ui.home

import com.torsator.online.data.network.MuralData

/** Estados possíveis do Home */
sealed class HomeState {
    object Loading : HomeState()
    data class Success(val muralData: MuralData) : HomeState()
    data class Error(val message: String) : HomeState()
    object Unauthorized : HomeState()
}
