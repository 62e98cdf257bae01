/*
 * Shows the browsing history screen by inflating its layout binding and installing it as the
 * content view.
 */
package com.example.proxy_vpn.presentation.browser.history

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.proxy_vpn.databinding.ActivityHistoryBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_HistoryActivity from AppCompatActivity, so this class extends that generated
 * base.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class HistoryActivity : Hilt_HistoryActivity() {

    /**
     * This is first touched in setContentView, after super.onCreate, so layoutInflater is ready.
     */
    private val binding: ActivityHistoryBinding by lazy {
        ActivityHistoryBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt performs injection in super.onCreate, so it must run first.
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
    }
}
