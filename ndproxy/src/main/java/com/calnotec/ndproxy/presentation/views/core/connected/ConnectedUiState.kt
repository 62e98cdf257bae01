/*
 * Sealed state type that the connected screen's fragment is typed with.
 */
package com.calnotec.ndproxy.presentation.views.core.connected

sealed interface ConnectedUiState {

}
