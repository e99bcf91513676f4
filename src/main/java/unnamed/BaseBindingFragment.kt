/*
 * A base fragment that inflates a data-binding layout, gives view models a factory taken from an
 * injection component, and offers hooks around the view's life. On each view creation it sets a
 * white status bar, inflates into binding, and then calls onBindViews. onDestroyView calls
 * onViewReleased after the view is torn down.
 */
package unnamed

import android.content.Context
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
import androidx.lifecycle.ViewModelProvider

abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Reading this before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    /** The context of the host the fragment is attached to. */
    val hostContext: Context
        get() = requireContext()

    /**
     * This is built once, on first use, and needs the fragment to be attached. It uses the host's
     * own component if the host is a BaseActivity, or else has the application build one. first()
     * throws if no factory is supplied.
     */
    private val viewModelFactory by lazy {
        val host = requireActivity()
        val activityComponent = (host as? BaseActivity<*>)?.activityComponent
            ?: (host.application as BaseApplication).activityComponent(host)
        activityComponent.FragmentComponentImpl(this, null).getFragmentViewModelFactory().first()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory = viewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        applyStatusBarColor(Color.WHITE)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindViews()
    }

    /** Runs once the view and [binding] exist: the place to wire views, listeners and observers. */
    open fun onBindViews() {

    }

    open fun onViewReleased() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        onViewReleased()
    }

    /**
     * Does nothing below API 23 or when detached. Assigning systemUiVisibility replaces all other
     * flags with the light-status-bar flag, which gives dark icons on the given color.
     */
    open fun applyStatusBarColor(@ColorInt color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            this.activity?.window?.statusBarColor = color
        }
    }
}
