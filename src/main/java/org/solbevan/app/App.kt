package org.solbevan.app

import unnamed.BaseApplication
import unnamed.DebugTree
import unnamed.Logger

class App : BaseApplication() {
    override fun onCreate() {
        // The base class setup runs first; the logger is planted only after it returns.
        super.onCreate()

        //Init Logger
        Logger.plant(DebugTree())
    }
}
