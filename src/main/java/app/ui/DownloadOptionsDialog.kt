/*
 * Shows a full-screen menu, on a transparent background, of actions on the media currently
 * selected in the activity-scoped view model. Share, copy-caption, copy-hashtag and repost each
 * read selectedMedia at click time and hand it to ShareHelper or the clipboard. If nothing is
 * selected, the action is skipped but the dialog still closes. Delete does no deleting here: it
 * raises deleteRequested on the shared view model and leaves the work to whatever observes it. The
 * binding is built by hand in onCreateView and cleared in onDestroyView, so binding may only be
 * read between those calls.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.DialogFragment as o_2
import androidx.viewbinding.ViewBindings
import app.share.ShareHelper
import app.ui.binding.DownloadOptionsBinding
import extensions.onClick
import app.vms.InsMediaViewModel as MediaViewModel
import com.bumptech.glide.manager.g_2
import ins.freevideodownload.pro.R

class DownloadOptionsDialog : o_2() {

    private var _binding: DownloadOptionsBinding? = null

    /**
     * Non-null access to _binding; it throws if read before onCreateView assigns it or after
     * onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * Taken from the activity's store with its default factory, so selectedMedia and
     * deleteRequested are the same objects the activity and its other fragments see.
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

        arguments?.getLong("key_ins_media_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout using ViewBinding
        val view = inflater.inflate(R.layout.dialog_download_options, container, false)
        // Id of the view looked up last, named in the error if it is missing
        var missingId = R.id.action_layout
        // Lookups run in a fixed order and missingId is set before each one, so the first absent
        // view names the error; for example, with btn_repost missing, the throw reports
        // R.id.btn_repost. action_layout is required but is not stored in the binding.
        if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.action_layout) != null) {
            missingId = R.id.btn_copy_caption
            val btnCopyCaption = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btn_copy_caption)
            if (btnCopyCaption != null) {
                missingId = R.id.btn_copy_hashtag
                val btnCopyHashtag = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btn_copy_hashtag)
                if (btnCopyHashtag != null) {
                    missingId = R.id.btn_delete_file
                    val btnDeleteFile = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btn_delete_file)
                    if (btnDeleteFile != null) {
                        missingId = R.id.btn_repost
                        val btnRepost = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btn_repost)
                        if (btnRepost != null) {
                            missingId = R.id.btn_share
                            val btnShare = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btn_share)
                            if (btnShare != null) {
                                // The root is cast only after all buttons are found; a root that
                                // is not a ConstraintLayout throws ClassCastException instead of
                                // the missing-view error.
                                val root = view as ConstraintLayout
                                missingId = R.id.empty_view
                                val emptyView = ViewBindings.findChildViewById<View>(view, R.id.empty_view)
                                if (emptyView != null) {
                                    // Argument order must match DownloadOptionsBinding's
                                    // constructor; the five buttons share one type, so a swap
                                    // would still compile but wire the wrong button.
                                    _binding = DownloadOptionsBinding(
                                        root,
                                        btnCopyCaption,
                                        btnCopyHashtag,
                                        btnDeleteFile,
                                        btnRepost,
                                        btnShare,
                                        emptyView
                                    )
                                    // A transparent window background lets the layout draw its own
                                    // shapes over the screen; the ?. calls skip this when there is
                                    // no dialog.
                                    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                                    return binding.root
                                }
                            }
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

        // Tapping emptyView closes the dialog without running any action.
        binding.emptyView.onClick {
            dismiss()
        }

        // Passes the whole selected record to ShareHelper.shareMedia, then closes whether or not
        // anything was selected.
        binding.btnShare.onClick {
            mediaViewModel
                .selectedMedia
                .value?.let {
                    mediaWithItems ->
                    ShareHelper.shareMedia(requireContext(), mediaWithItems)
                }
            dismiss()
        }

        binding.btnCopyCaption.onClick {
            mediaViewModel
                .selectedMedia
                .value?.let {
                    mediaWithItems ->
                    val context = requireContext()
                    // The caption copied is media.describe of the selected record.
                    val text = mediaWithItems.media.describe
                    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // newPlainText takes a label and then the text, so the caption is used as
                    // both.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(text, text))
                    g_2.o(context, R.string.download_caption_copied)
                }
            dismiss()
        }

        // Extracting and copying the hashtags is left entirely to ShareHelper.copyHashtags.
        binding.btnCopyHashtag.onClick {
            mediaViewModel
                .selectedMedia
                .value?.let {
                        mediaWithItems ->
                    ShareHelper.copyHashtags(requireContext(), mediaWithItems)
                }
            dismiss()
        }

        // Repost uses ShareHelper.shareFiles, a different path from the share button's shareMedia.
        binding.btnRepost.onClick {
            mediaViewModel
                .selectedMedia
                .value?.let { mediaWithItems ->
                    ShareHelper.shareFiles(requireContext(), mediaWithItems)
                }
            dismiss()
        }

        binding.btnDeleteFile.onClick {
            // Unlike the other actions, this one does not check selectedMedia, so the flag is
            // raised and the dialog closes even when nothing is selected.
            mediaViewModel.deleteRequested.setValue(true)
            dismiss()
        }

    }
}
