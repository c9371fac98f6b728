/*
 * Exposes one shared DeviceApi, built by DeviceApi.create() on first access.
 */
package com.eldatix.xyxtzc.http

val device_api : DeviceApi by lazy { DeviceApi.create() }
