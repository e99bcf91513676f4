/*
 * Runs one exercise app in a WebView and reports it complete to the server. The App arrives as a
 * Parcelable extra through launch. Its type name becomes the title and its url is loaded with
 * JavaScript on. Each page-finished event calls the view model, which sends the request at most
 * once per screen.
 */
package org.solbevan.app.ui.activity.webApp

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import org.solbevan.app.R
import org.solbevan.app.model.response.App
import unnamed.ActivityWebAppBinding
import unnamed.BaseActivity

/**
 * Runs one exercise app: shows its URL in a web view and, once the page has loaded, reports the
 * app complete to the server.
 */
class ActivityWebApp : BaseActivity<ActivityWebAppBinding>() {

    override fun getLayoutId() = R.layout.activity_web_app

    private val viewModel: ActivityWebAppViewModel by viewModels()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the extra is missing. The title is then empty, nothing loads, and no URL is
        // ever opened.
        val app = intent.getParcelableExtra<App>(EXTRA_APP)
        binding.toolbar.txtTitle.text = app?.type?.name
        binding.toolbar.btnBack.setOnClickListener { finish() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // This can fire more than once, for redirects and later navigation, so it relies on
            // the view model ignoring repeat calls.
            override fun onPageFinished(view: WebView?, url: String?) {
                viewModel.completeApp(app?.id)
            }
        }
        app?.url?.let { binding.webView.loadUrl(it) }
    }

    companion object {
        const val EXTRA_APP = "_EXTRA.APP"

        fun launch(context: Context, app: App) {
            // EXTRA_APP must match the key read in onCreate.
            context.startActivity(Intent(context, ActivityWebApp::class.java).putExtra(EXTRA_APP, app))
        }
    }
}
