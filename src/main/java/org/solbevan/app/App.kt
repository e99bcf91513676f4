/*
 * Application subclass that runs the base startup and then plants a debug logging tree.
 */
package org.solbevan.app

import unnamed.BaseApplication
import timber.log.Timber
import timber.log.Timber.DebugTree

class App : BaseApplication() {
    override fun onCreate() {
        super.onCreate()

        //Init Logger
        Timber.plant(DebugTree())
    }
}
