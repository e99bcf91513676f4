package unnamed

import android.content.res.Resources

/** Converts density-independent pixels to pixels. */
fun dp(value: Float): Float = value * Resources.getSystem().displayMetrics.density
