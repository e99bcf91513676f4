/*
 * Base for every activity. onCreate inflates the layout named by getLayoutId and keeps its
 * binding. View models from `by viewModels()` are created through the factory that the activity's
 * DI component supplies; the component itself comes from BaseApplication on first use.
 */
package unnamed

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

/**
 * The one base activity: sets the content view through its binding and builds its view models
 * (`by viewModels()`) through the DI component.
 */
abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Set in onCreate; reading it before super.onCreate of this class runs throws, because it is
     * lateinit.
     */
    lateinit var binding: B

    /** This activity's component, built from the application's one. */
    val activityComponent by lazy { (application as BaseApplication).activityComponent(this) }

    /**
     * Lazy, so the component is not built while the activity is still being constructed and has no
     * application attached.
     */
    private val viewModelFactory by lazy { activityComponent.getActivityViewModelFactory().first() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
    }

    /**
     * The default factory is what `by viewModels()` uses, so every view model of a subclass goes
     * through the component.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory = viewModelFactory

    fun showSnackBarValue(value: String) {
        MessageUtil.showSnackBar(this, value)
    }
}
