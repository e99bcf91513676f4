/*
 * Shows the splash, then picks the next screen. onResume waits for both a two-second timer
 * carrying whether a token is stored and the server config, then pairs them into configResult.
 * ConfigObserver either blocks an outdated build or calls navigateNext. The observer is registered
 * in onCreate, before any result can be published.
 */
package org.solbevan.app.ui.activity.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.solbevan.app.BuildConfig
import org.solbevan.app.R
import org.solbevan.app.model.response.ResponseConfig
import org.solbevan.app.ui.activity.intro.ActivityIntro
import org.solbevan.app.ui.activity.main.ActivityMain
import unnamed.ActivitySplashBinding
import unnamed.Akerce
import unnamed.BaseActivity
import unnamed.MessageUtil
import unnamed.ThrowableReporter
import unnamed.UserPreferences

class ActivitySplash: BaseActivity<ActivitySplashBinding>() {

    private val viewModel: ActivitySplashViewModel by viewModels()

    /**
     * A server minimum version above this build's VERSION_CODE blocks the app instead of
     * navigating.
     */
    private class ConfigObserver(private val activitySplash: ActivitySplash): Observer<Pair<Boolean, ResponseConfig>> {

        override fun onChanged(value: Pair<Boolean, ResponseConfig>) {
            // minimumVersion is trimmed and parsed, and null, blank or non-numeric values fall
            // back to 0. For example, " 42 " against VERSION_CODE 40 blocks, while 40 or 39
            // navigates.
            if ((value.second.minimumVersion?.trim()?.toIntOrNull() ?: 0) > BuildConfig.VERSION_CODE) {
                Akerce.widget.setColor(null)
                Akerce.init(activitySplash.application)

                MessageUtil.showBlockingIndeterminateMessage(R.string.deprecated_api)
                activitySplash.viewModel.repository.prefs.clear()
            } else {
                activitySplash.navigateNext(value.first)
            }
        }

    }

    /**
     * Opens ActivityMain when logged in and ActivityIntro otherwise. finishAffinity closes the
     * splash and the activities beneath it.
     */
    fun navigateNext(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            startActivity(Intent(this, ActivityMain::class.java))
        } else {
            startActivity(Intent(this, ActivityIntro::class.java))
        }
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.configResult.observe(this, ConfigObserver(this))
    }

    override fun getLayoutId() = R.layout.activity_splash

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning here repeats the delay and the config request. A
        // missing token becomes empty through orEmpty and counts as logged out.
        viewModel.requestApi {
            // Waits at least two seconds and for the remote config before publishing the login state
            return@requestApi Observable.zip(
                Observable.just(
                    viewModel.repository.prefs.getValue(UserPreferences.PrefKey.Token).orEmpty().isNotEmpty()
                ).delay(2, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
                viewModel.executeSingle(viewModel.repository.api
                    .service()
                    .config)
                    .toObservable(),
                {
                        // zip emits only after both sides emit, and the config Single becomes a
                        // one-item Observable, so at most one pair is produced.
                        isLoggedIn: Boolean, config: ResponseConfig -> Pair(isLoggedIn, config)
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewModel.configResult::setValue, ThrowableReporter)
        }
    }
}
