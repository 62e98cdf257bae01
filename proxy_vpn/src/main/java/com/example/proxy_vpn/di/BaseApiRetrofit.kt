/*
 * Dagger qualifier that tells one binding apart from others of its type.
 */
package com.example.proxy_vpn.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BaseApiRetrofit
