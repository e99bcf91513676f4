package unnamed

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {

    @LayoutRes
    abstract fun getLayoutId(): Int

    lateinit var binding: T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        // Resets the status bar to white on every view creation; override applyStatusBarColor to
        // change this.
        applyStatusBarColor(Color.WHITE)

        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    open fun onViewReleased() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView, where subclasses drop their view references.
        onViewReleased()
    }

    open fun applyStatusBarColor(@ColorInt color: Int) {
        // Applied only on API 23 and above; the assignment replaces any other UI flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            this.activity?.window?.statusBarColor = color
        }
    }
}
