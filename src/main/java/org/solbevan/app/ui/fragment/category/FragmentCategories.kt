/*
 * Shows the categories under one object. It takes an id and a name from the arguments, binds the
 * categories list to a RecyclerView, and asks FragmentCategoriesViewModel for the data each time
 * the view is created, with a loading dialog shown around the request.
 */
package org.solbevan.app.ui.fragment.category

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import org.solbevan.app.R
import org.solbevan.app.model.response.CategoryInfo
import unnamed.BaseBindingFragment
import unnamed.CategoriesObserver
import unnamed.CategoryItemBinder
import unnamed.CategoryItemFactory
import unnamed.FragmentCategoriesBinding
import unnamed.MediaItemAdapter
import unnamed.PodcastCallback
import unnamed.createLoadingDialog

@AndroidEntryPoint
class FragmentCategories : BaseBindingFragment<FragmentCategoriesBinding>(), View.OnClickListener {

    companion object {
        const val EXTRA_OBJECT_ID          = "_EXTRA.OBJECT_ID"
        const val EXTRA_OBJECT_NAME        = "_EXTRA.OBJECT_NAME"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_categories
    }

    private val model: FragmentCategoriesViewModel by viewModels()

    private var objectId : String? = null
    private var objectName : String? = null
    private var loadingDialog: Dialog? = null

    var categories : ArrayList<CategoryInfo> = ArrayList()

    override fun onClick(v: View?) {
        when (v?.id ?: return) {
            R.id.btn_back -> {
                activity?.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both keys are read every time, and a missing id stays null and is passed to the request
        // unchanged.
        arguments?.run {

            objectId = getString(EXTRA_OBJECT_ID)
            objectName = getString(EXTRA_OBJECT_NAME)

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = requireActivity().createLoadingDialog()

        binding.titleView.text = objectName
        binding.recyclerView.adapter = MediaItemAdapter(
            requireContext(),
            categories,
            arrayOf(R.layout.item_category),
            CategoryItemFactory,
            CategoryItemBinder)
        binding.includedLayout.btnBack.setOnClickListener(this)
        // The observer is registered before the fetch and against viewLifecycleOwner, so it is
        // attached to this view's lifetime when the result is posted.
        model.categoriesLiveData.value.observe(viewLifecycleOwner, CategoriesObserver(this))
        // Because this runs in onViewCreated, each new view, for example on return from the back
        // stack, fetches again, and the view model disposes any earlier request first.
        model.getCategories(objectId, loadingCallbacks)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The first lambda hides the list and shows the dialog, and the second dismisses it; both
     * reach binding only when they are invoked.
     */
    private val loadingCallbacks = PodcastCallback(
        {
            binding.recyclerView.isGone = true
            loadingDialog?.show()
        },
        { loadingDialog?.dismiss()}
    )

}
