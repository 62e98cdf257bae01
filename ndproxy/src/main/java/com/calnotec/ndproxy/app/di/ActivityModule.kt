package com.calnotec.ndproxy.app.di

import dagger.Module

/**
 * It holds no bindings, so it adds nothing to the dependency graph.
 */
@Module
object ActivityModule {}
