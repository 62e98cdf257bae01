/*
 * Empty Hilt module installed in the activity-retained component; it adds no bindings.
 */
package com.calnotec.ndproxy.app.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

@Module
@InstallIn(ActivityRetainedComponent::class)
object ActivityModule {}
