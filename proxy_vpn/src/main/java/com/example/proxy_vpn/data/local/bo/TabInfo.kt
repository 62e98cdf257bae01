/*
 * Parcelable tab descriptor whose equality and hash depend on tag alone, so tabs that differ only
 * in title or uri count as the same in sets and maps.
 */
package com.example.proxy_vpn.data.local.bo

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class TabInfo(
	var tag: String? = null,
	var title: String? = null,

	var uri: Uri? = null
) : Parcelable {

	/**
	 * Fields are read in the order writeToParcel writes them, tag then title then uri, and
	 * changing one order without the other misreads the parcel.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readParcelable(Uri::class.java.classLoader)
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(tag)
		parcel.writeString(title)
		parcel.writeParcelable(uri, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TabInfo> {
		override fun createFromParcel(parcel: Parcel): TabInfo {
			return TabInfo(parcel)
		}

		override fun newArray(size: Int): Array<TabInfo?> {
			return arrayOfNulls(size)
		}

		fun create(tag: String, title: String, uri: Uri? = null): TabInfo {
			return TabInfo(tag, title, uri)
		}
	}

	// Two tabs are equal when their tags match.
	override fun equals(other: Any?): Boolean {
		return tag == if (other is TabInfo) other.tag else null
	}

	override fun hashCode(): Int {
		return if (tag != null) tag.hashCode() else 0
	}
}
