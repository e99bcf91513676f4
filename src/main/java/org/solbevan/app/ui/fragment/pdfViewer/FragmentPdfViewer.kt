package org.solbevan.app.ui.fragment.pdfViewer

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import org.solbevan.app.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import permissions.dispatcher.PermissionUtils
import unnamed.BaseBindingFragment
import unnamed.FragmentPdfViewerBinding
import unnamed.LoadPdfPermissionRequest
import unnamed.PdfDownloader
import unnamed.PdfLoadErrorConsumer
import unnamed.PdfLoadedConsumer
import unnamed.PdfViewerBackPressedCallback
import unnamed.PdfViewerPermissions
import unnamed.PermissionDeniedDialogAction
import unnamed.PermissionRequestDialogAction
import unnamed.showDialog

/**
 * Fragment PDF Viewer
 */
class FragmentPdfViewer : BaseBindingFragment<FragmentPdfViewerBinding>(), View.OnClickListener {

    /**
     * Scoped to this fragment and created lazily on first access, so it survives configuration
     * changes along with the fragment.
     */
    private val viewModel: FragmentPdfViewerViewModel by viewModels()

    /**
     * Both stay null until onCreate reads the arguments, and nothing is loaded unless both are
     * set.
     */
    private var pdfName: String? = null
    private var pdfUri: String? = null

    private var disposable: Disposable? = null

    override fun onBindViews() {
    }

    /**
     * Return the layout id
     * @return Int
     */
    override fun getLayoutId() = R.layout.fragment_pdf_viewer

    /**
     * Called when the fragment is created
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /* Get the argument bundle from the instance bundle */
        arguments?.let {
            // These keys must match the ones the navigating caller puts in the arguments bundle,
            // or both fields stay null.
            pdfName = it.getString("_EXTRA.NAME")
            pdfUri = it.getString("_EXTRA.URI")
        }
    }

    /**
     * Called immediately after onCreateView has returned, but before any saved state has been restored in to the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* assign the back button callback */
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, PdfViewerBackPressedCallback(this, true))

        /* init the progressbar */
        binding.lytProgress.visibility = View.VISIBLE
        /* init listeners */
        binding.toolbar.btnBack.setOnClickListener(this)

        /* check if name or uri arguments are not nulls */
        val name = pdfName
        val uri = pdfUri
        // If either argument is missing, no permission request or download starts and the progress
        // layout set above stays visible.
        if (name != null && uri != null) {

            /* request to get the permissions */
            RequestPdfDownloadPermission(name, uri)

        }
    }

    /**
     * Call loadPdf to process the download of the PDF file
     *
     * @param name,uri a tuple internal name of the file to save and the uri of the pdf to download
     */
    private fun RequestPdfDownloadPermission(name: String, uri: String) {
        /* check if we have the right permissions*/
        when {
            PermissionUtils.hasSelfPermissions(requireActivity(), *PdfViewerPermissions.storagePermissions) -> {
                /* we have the permission execute download */
                loadPdf(name, uri)
            }

            else -> {
                /* we don't have the permission yet, save the arguments in local for later use*/
                PdfViewerPermissions.pendingRequest = LoadPdfPermissionRequest(this, name, uri)

                /* request permissions */
                when (PermissionUtils.shouldShowRequestPermissionRationale(this, *PdfViewerPermissions.storagePermissions)) {
                    // pendingRequest was assigned just above, so this let block always runs; the
                    // dialog listeners hold the request so either button can act on it.
                    true -> {
                        /* perform requesting permissions workflow */
                        PdfViewerPermissions.pendingRequest?.let { request ->

                            /* format the rationale text and highlight the permission name */
                            val text = getString(R.string.permission_request_body).format("Storage")
                            // The same start and end are used for both spans. For example, if text
                            // is "Allow Storage access", start = 6 and end = 6 + 7 = 13.
                            val message = SpannableString(text)
                            // Only the first occurrence of the word gets the highlight.
                            val start = text.indexOf("Storage")
                            val font = ResourcesCompat.getFont(requireContext(), R.font.lato_bold)
                            val end = start + "Storage".length
                            message.setSpan(font, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            message.setSpan(
                                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPrimary)),
                                start,
                                end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            /* show a dialog asking the user to authorize the permission */
                            requireContext().showDialog(
                                cancellable = false,
                                title = R.string.permission_request_title,
                                message = message,
                                positiveAction = R.string.action_allow,
                                negativeAction = R.string.action_deny,
                                positiveActionListener = PermissionRequestDialogAction(0, request),
                                cancelActionListener = PermissionRequestDialogAction(1, request),
                            ).show()
                        }
                    }

                    else -> {
                        /* directly ask for the permission */
                        requestPermissions(PdfViewerPermissions.storagePermissions, REQUEST_STORAGE_PERMISSION)
                    }
                }

            }
        }

    }

    /**
     * Load the PDF file
     *
     * @param name,url a tuple internal name of the file to save and the url of the pdf to download
     */
    fun loadPdf(name: String, url: String) {

        /* load the pdf file */
        val downloader = PdfDownloader(this, name, url)

        // Each call disposes the load before it, and the latest one is disposed in onDestroy.
        disposable?.dispose()
        disposable = Single.just(url).map(downloader)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PdfLoadedConsumer(this), PdfLoadErrorConsumer(this))
    }

    /**
     * Pop Back to the previous fragment
     */
    fun popBack() {
        // The NavController is looked up from the root view, so this needs the view binding to
        // still exist.
        binding.root.findNavController().popBackStack()
    }

    /**
     * Handle onclick
     */
    override fun onClick(view: View?) {
        // Only btn_back is handled; other ids and a null view are ignored.
        when (view?.id) {
            R.id.btn_back -> {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Results are handled by hand here, so the lint check for a generated result handler is
     * silenced.
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_STORAGE_PERMISSION -> {
                // An empty result array happens when the request is interrupted, and it counts as
                // a denial; every requested permission must be granted.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {

                    // This resumes the stored load; the request is cleared below whichever branch
                    // runs.
                    PdfViewerPermissions.pendingRequest?.proceed()
                } else {

                    /* test if the user have clicked on don't ask again */
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(
                            this,
                            *PdfViewerPermissions.storagePermissions
                        )
                    ) {

                        /* format text and highlight the permission name */
                        val text = getString(R.string.permissions_request_never_ask).format("Storage")
                        val message = SpannableString(text)
                        // The highlight is built the same way as in the rationale dialog.
                        val start = text.indexOf("Storage")
                        val font = ResourcesCompat.getFont(requireContext(), R.font.lato_bold)
                        val end = start + "Storage".length
                        message.setSpan(font, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        message.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPrimary)),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        /* show the permission denied dialog */
                        requireContext().showDialog(
                            cancellable = false,
                            title = R.string.permission_request_denied,
                            message = message,
                            positiveAction = R.string.action_close,
                            negativeAction = R.string.action_settings,
                            positiveActionListener = PermissionDeniedDialogAction(0, this),
                            cancelActionListener = PermissionDeniedDialogAction(1, this),
                        ).show()
                    } else {
                        /* call pop back fragment / activity */
                        popBack()
                    }
                }

                /* unset the permission request payload */
                PdfViewerPermissions.pendingRequest = null
            }
        }

    }

    /**
     * Called when the view previously created by onCreateView has been detached from the fragment. The next time the fragment needs to be displayed, a new view will be created. This is called after onStop() and before onDestroy()
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called when the fragment is no longer in use. This is called after onStop() and before onDetach().
     */
    override fun onDestroy() {
        // The load started in loadPdf is disposed only here, not in onDestroyView.
        super.onDestroy()
        /* dispose disposables */
        disposable?.dispose()
    }

    /**
     * REQUEST_STORAGE_PERMISSION is the code passed to requestPermissions and matched in
     * onRequestPermissionsResult.
     */
    companion object {

        /* request code for storage access */
        const val REQUEST_STORAGE_PERMISSION = 0

    }
}
