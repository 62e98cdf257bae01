/*
 * Records one download by file name, folder and date, all as plain text.
 */
package com.example.proxy_vpn.domain.model

data class DownloadData(
    var downloadFileName: String,
    var downloadFolder: String,
    var downloadDate: String
)
