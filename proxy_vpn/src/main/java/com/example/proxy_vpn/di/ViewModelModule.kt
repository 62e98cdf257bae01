/*
 * Provides the language and onboarding repositories inside ViewModelComponent with no scope, so
 * each injection creates a new implementation that lives only as long as the ViewModel holding it.
 */
package com.example.proxy_vpn.di

import com.example.proxy_vpn.data.repository.OnBoardingRepoImpl
import com.example.proxy_vpn.data.repository.SelectLanguageRepoImpl
import com.example.proxy_vpn.domain.repository.OnBoardingRepo
import com.example.proxy_vpn.domain.repository.SelectLanguageRepo
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object ViewModelModule {

    @Provides
    fun provideLanguageRepo(): SelectLanguageRepo {
        return SelectLanguageRepoImpl()
    }

    @Provides
    fun provideOnBoardingRepo(): OnBoardingRepo {
        return OnBoardingRepoImpl()
    }
}
