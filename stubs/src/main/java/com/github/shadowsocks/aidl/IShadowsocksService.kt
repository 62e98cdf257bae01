// Stand-in for shadowsocks-android's AIDL interface com.github.shadowsocks.aidl.IShadowsocksService,
// reduced to the member this app calls (state). The stand-in engine runs in the app process, so
// the "binder" is a local Binder and no real IPC happens.
package com.github.shadowsocks.aidl

import android.os.IInterface
import android.os.RemoteException

interface IShadowsocksService : IInterface {
    /** Ordinal of the current com.github.shadowsocks.bg.BaseService.State. */
    @get:Throws(RemoteException::class)
    val state: Int
}
