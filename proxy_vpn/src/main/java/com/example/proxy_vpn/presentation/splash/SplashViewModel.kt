/*
 * Splash-screen view model that starts a server fetch with a hard refresh as soon as it is
 * created, and offers a remote config fetch. Both run on the IO dispatcher in viewModelScope, so
 * they are cancelled when the view model is cleared. The other methods answer synchronously: a
 * fixed English language entry and two flags read from AppPrefs.
 */
package com.example.proxy_vpn.presentation.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.proxy_vpn.R
import com.example.proxy_vpn.domain.repository.AppPrefs
import com.example.proxy_vpn.domain.repository.RemoteConfigRepository
import com.example.proxy_vpn.domain.repository.ServersRepository
import com.github.shadowsocks.preference.LanguageModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val appPrefs: AppPrefs,
    private val serversRepository: ServersRepository,
    private val remoteConfigRepository: RemoteConfigRepository
) : ViewModel() {

    init {
        // Runs once per view model instance, so an activity recreation that keeps this view model
        // does not start another fetch.
        getServers(true)
    }

    private fun getServers(hardRefresh: Boolean): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            serversRepository.getServers(hardRefresh)
        }
    }

    fun getDefaultLanguage(): LanguageModel {
        return LanguageModel(
            languageName = "English",
            languageLocalName = "English",
            languageCode = "en",
            flagDrawable = R.drawable.en
        )
    }

    fun getRemoteConfig(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            remoteConfigRepository.getRemoteResponse()
        }
    }

    fun isLanguageShown(): Boolean {
        return appPrefs.getBoolean("IS_LANGUAGE_SHOWN")
    }

    fun isOnboardingShown(): Boolean {
        return appPrefs.getBoolean("IS_ON_BOARDING_SHOWN")
    }
}
