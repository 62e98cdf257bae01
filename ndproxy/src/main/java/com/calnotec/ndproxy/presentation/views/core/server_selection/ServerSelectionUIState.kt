/*
 * The three states of the server-selection screen: a loaded server list, loading, or error.
 * Because the interface is sealed, a `when` over it can cover every case with no else branch.
 */
package com.calnotec.ndproxy.presentation.views.core.server_selection

import com.calnotec.ndproxy.domain.model.ServerModel

sealed interface ServerSelectionUIState {
    data class AllServers(val serversList : List<ServerModel>) : ServerSelectionUIState
    data object Loading : ServerSelectionUIState
    data object Error : ServerSelectionUIState
}
