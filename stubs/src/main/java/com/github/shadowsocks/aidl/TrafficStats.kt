// Stand-in for shadowsocks-android's parcelable com.github.shadowsocks.aidl.TrafficStats: byte
// rates (per second) and totals of the current session, sent to ShadowsocksConnection.Callback.
package com.github.shadowsocks.aidl

import android.os.Parcel
import android.os.Parcelable

data class TrafficStats(
    var txRate: Long = 0L,
    var rxRate: Long = 0L,
    var txTotal: Long = 0L,
    var rxTotal: Long = 0L,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(txRate)
        dest.writeLong(rxRate)
        dest.writeLong(txTotal)
        dest.writeLong(rxTotal)
    }

    companion object CREATOR : Parcelable.Creator<TrafficStats> {
        override fun createFromParcel(source: Parcel): TrafficStats =
            TrafficStats(source.readLong(), source.readLong(), source.readLong(), source.readLong())

        override fun newArray(size: Int): Array<TrafficStats?> = arrayOfNulls(size)
    }
}
