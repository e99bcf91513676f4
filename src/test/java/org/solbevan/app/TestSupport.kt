/*
 * Shared polling helper for the Robolectric tests: it idles the main looper, tests done, and
 * sleeps 20 ms between rounds until done holds or the timeout passes.
 */
package org.solbevan.app

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds: network calls finish on other threads, their results land on the main one. */
fun waitUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        Thread.sleep(20)
    }
}
