/*
 * Hilt module in the ViewModel component that provides OnBoardingRepo and SelectLanguageRepo.
 * Neither provider has a scope annotation, so each injection builds a new instance and no two
 * ViewModels share one.
 */
package com.calnotec.ndproxy.app.di

import com.calnotec.ndproxy.data.repository.OnBoardingRepoImpl
import com.calnotec.ndproxy.data.repository.SelectLanguageRepoImpl
import com.calnotec.ndproxy.domain.repository.OnBoardingRepo
import com.calnotec.ndproxy.domain.repository.SelectLanguageRepo

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object ViewModelModule {
    @Provides
    fun provideOnBoardingRepo(): OnBoardingRepo {
        return OnBoardingRepoImpl()
    }

    @Provides
    fun provideLanguageRepo(): SelectLanguageRepo{
        return SelectLanguageRepoImpl()
    }

}
