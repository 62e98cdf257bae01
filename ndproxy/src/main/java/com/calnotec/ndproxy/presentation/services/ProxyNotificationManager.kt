/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.calnotec.ndproxy.presentation.services

class ProxyNotificationManager
