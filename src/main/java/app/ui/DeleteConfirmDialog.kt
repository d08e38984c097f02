/*
 * Shows a full-screen confirmation dialog with a transparent background for deleting the media
 * currently selected in an activity-scoped view model. Both view models come from the activity's
 * store, so selectedMedia holds whatever the activity or its other fragments put there.
 * onCreateView builds the binding by hand, onViewCreated wires the taps, and onDestroyView clears
 * the binding, so binding may only be read between those calls. Confirming starts the deletion on
 * the IO dispatcher in a view-model scope and closes the dialog without waiting for it to finish.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.DialogFragment as o_2
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import app.ui.binding.DeleteConfirmBinding
import extensions.onClick
import app.vms.InsMediaViewModel as MediaViewModel
import app.vms.deleteInsMediaWithItems
import app.vms.InsMediaViewModel
import app.vms.InsMediaViewModelFactory
import ig.ins.saver.video.downloader.app.app.App
import ins.freevideodownload.pro.R
import kotlinx.coroutines.Dispatchers

class DeleteConfirmDialog : o_2() {

    private var _binding: DeleteConfirmBinding? = null

    /**
     * Non-null access to _binding; it throws if read before onCreateView assigns it or after
     * onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * Built with the app's two repositories through InsMediaViewModelFactory and kept in the
     * activity's store, so it outlives the dialog; its viewModelScope is what carries the delete
     * coroutine after dismiss().
     */
    private val insMediaViewModel: InsMediaViewModel by createViewModelLazy(
        InsMediaViewModel::class,
        { requireActivity().viewModelStore },
        {
            // This lambda runs only when the view model is first created, which needs the fragment
            // attached; an application context that is not App makes the cast throw
            // ClassCastException.
            val application = requireActivity().applicationContext as App
            val insUserRepository =
                (requireContext().applicationContext as App).getAppRepository()
            val insMediaRepository =
                (requireContext().applicationContext as App).getFeatureRepository()

            InsMediaViewModelFactory(application, insUserRepository, insMediaRepository)
        }
    )

    /**
     * Same class and same activity store, but with the activity's default factory; this dialog
     * reads only its selectedMedia.
     */
    private val mediaViewModel: MediaViewModel by createViewModelLazy(
        MediaViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle is called in onCreate because it must run before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.TransparentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout using ViewBinding
        val view = inflater.inflate(R.layout.dialog_delete_confirm, container, false)
        // Id of the view looked up last, named in the error if it is missing
        var missingId = R.id.action_layout
        // Each required child is looked up in turn, and its id is recorded just before the lookup,
        // so the first missing view decides the error; for example, if btn_delete is absent,
        // missingId is R.id.btn_delete when the throw below is reached.
        val actionLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.action_layout)
        if (actionLayout != null) {
            missingId = R.id.btn_cancel
            val btnCancel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btn_cancel)
            if (btnCancel != null) {
                missingId = R.id.btn_delete
                val btnDelete = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btn_delete)
                if (btnDelete != null) {
                    val root = view as ConstraintLayout
                    missingId = R.id.empty_view
                    val emptyView = ViewBindings.findChildViewById<View>(view, R.id.empty_view)
                    if (emptyView != null) {
                        missingId = R.id.tv_title
                        // tv_title must exist but is not kept in the binding.
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_title) != null) {
                            _binding = DeleteConfirmBinding(root, actionLayout, btnCancel, btnDelete, emptyView)
                            // A transparent window background lets the layout draw its own shapes
                            // over the screen; the ?. calls skip this when there is no dialog.
                            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name turns the int id into
        // readable text for the error.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clean up binding reference
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then; it fills the screen in both
        // directions.
        requireDialog().window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping emptyView closes the dialog without deleting anything.
        binding.emptyView.onClick {
            dismiss()
        }

        binding.actionLayout.setOnClickListener(ViewClickListener())

        binding.btnCancel.onClick {
            dismiss()
        }

        // The selection is read at click time; if it is null nothing is deleted, but the dialog
        // still closes.
        binding.btnDelete.onClick {
            mediaViewModel.selectedMedia
                .value?.let {
                    // Because the scope belongs to the activity-scoped view model, deletion keeps
                    // running after dismiss() tears this fragment down; no result or error comes
                    // back to this dialog.
                    insMediaViewModel.viewModelScope.launch(Dispatchers.IO) {
                        deleteInsMediaWithItems(it)
                    }
                }

            dismiss()
        }

    }

    companion object {
        const val NONE = 0
        const val MODE = 0
    }
}
