/*
 * Marker type for premium screen UI state; it declares no members.
 */
package com.calnotec.ndproxy.presentation.views.core.premium

interface PremiumUiState
