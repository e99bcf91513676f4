/*
 * Shows a list of apps, either passed in through the arguments or fetched by object id through
 * FragmentAppsViewModel. onCreate fills apps and reads the id, onViewCreated binds apps to the
 * RecyclerView and observes the view model's live data, and onResume starts the fetch only when an
 * id is held and apps is still empty. loadingCallbacks hides the list and shows a dialog, then
 * dismisses it.
 */
package org.solbevan.app.ui.fragment.apps

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import org.solbevan.app.R
import org.solbevan.app.model.response.App
import unnamed.AppItemBinder
import unnamed.AppItemFactory
import unnamed.BaseBindingFragment
import unnamed.AppsObserver
import unnamed.FragmentAppsBinding
import unnamed.MediaItemAdapter
import unnamed.PodcastCallback
import unnamed.createLoadingDialog

@AndroidEntryPoint
class FragmentApps : BaseBindingFragment<FragmentAppsBinding>(), View.OnClickListener {

    companion object {
        const val EXTRA_OBJECT_ID          = "_EXTRA.OBJECT_ID"
        const val EXTRA_OBJECT_NAME        = "_EXTRA.OBJECT_NAME"
        const val EXTRA_APPLICATIONS       = "_EXTRA.APPLICATIONS"

        fun createArgs(objectId: String?= null,
                       objectName: String?= null,
                       applications: ArrayList<App>? = null) : Bundle {
            return bundleOf(
                EXTRA_OBJECT_ID          to objectId,
                EXTRA_OBJECT_NAME        to objectName,
                EXTRA_APPLICATIONS       to applications
            )
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_apps
    }

    private val model: FragmentAppsViewModel by viewModels()

    private var objectId : String? = null
    private var objectName : String? = null
    private var loadingDialog: Dialog? = null

    var apps : ArrayList<App> = ArrayList()

    override fun onClick(v: View?) {
        when (v?.id ?: return) {
            R.id.btn_back -> {
                activity?.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // A missing list gives getParcelableArrayList null, which becomes an empty addAll, so
            // apps stays empty and the id path is taken.
            apps.addAll(getParcelableArrayList<App>(EXTRA_APPLICATIONS) ?: listOf())
            // Id and name are read only when no list was passed: with three preset apps, objectId
            // and objectName stay null, so the title is blank and onResume never fetches.
            if (apps.isEmpty()) {
                objectId = getString(EXTRA_OBJECT_ID)
                objectName = getString(EXTRA_OBJECT_NAME)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume while apps is empty, and getApps disposes the earlier request
        // in slot 0 before it starts a new one.
        objectId?.let { objectId ->
            if (apps.isEmpty()) {
                model.getApps(objectId, loadingCallbacks)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = requireActivity().createLoadingDialog()
        binding.titleView.text = objectName
        // With preset apps the list is shown at once; otherwise its visibility is not changed
        // here.
        if (apps.isNotEmpty()) {
            binding.recyclerView.isVisible = true
        }
        binding.recyclerView.adapter = MediaItemAdapter(
            requireContext(),
            apps,
            arrayOf(R.layout.item_app),
            AppItemFactory,
            AppItemBinder(this))
        binding.includedLayout.btnBack.setOnClickListener(this)
        // Reading value creates the lazy MutableLiveData on first access, and viewLifecycleOwner
        // ties the observer to this view, so a recreated view registers a fresh observer.
        model.appsLiveData.value.observe(viewLifecycleOwner, AppsObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * The lambdas read binding and loadingDialog only when they are invoked, and the fetch starts
     * in onResume, after onViewCreated has set both.
     */
    private val loadingCallbacks = PodcastCallback(
        {
            binding.recyclerView.isGone = true
            loadingDialog?.show()
        },
        { loadingDialog?.dismiss()}
    )

}
