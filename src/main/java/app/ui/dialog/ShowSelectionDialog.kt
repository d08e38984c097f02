/*
 * Shows media items in a full-screen, transparent, three-column grid dialog where the user checks
 * items and saves the checked ones. onCreateView checks each required child of the layout and
 * builds the binding; onViewCreated then wires the grid, the observers on the activity-scoped view
 * model and the three buttons. Items from mediaItemsLiveData arrive all checked, and
 * updateSelectionUi recomputes the count and button labels after each bulk change. Download writes
 * the checked items back into userLiveData's list, starts the save coroutine on the IO dispatcher
 * and dismisses.
 */
package app.ui.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.DialogFragment as o_2
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ShowSelectionBinding
import ig.ins.saver.video.downloader.app.app.App
import ins.freevideodownload.pro.R
import app.beldarix.InsViewModel as DownloadViewModel
import app.beldarix.InsViewModelFactory
import app.beldarix.SaveUserAndInsMediaCoroutine
import kotlinx.coroutines.launch
import logging.Logger
import kotlinx.coroutines.Dispatchers
import app.utils.DensityUtil
import widget.GridSpacingDecoration
import extensions.click as clicks
import app.ui.dialog.SelectionClickListener as ShowSelectionDialogClickListener

/**
 * Description: 图片选择
 */
class ShowSelectionDialog : o_2() {

    /**
     * Non-null only from onCreateView until onDestroyView; every binding!! below relies on being
     * called inside that window.
     */
    var binding: ShowSelectionBinding? = null

    /**
     * Scoped to the host activity, so the same instance is shared with it; the factory lambda runs
     * only when no instance exists yet and builds one from the App's repositories.
     */
    val viewModel: DownloadViewModel by activityViewModels {
        val app = requireContext().applicationContext as App
        val repository = (requireContext().applicationContext as App).getAppRepository()
        InsViewModelFactory(
            app,
            repository,
            (requireContext().applicationContext as App).getFeatureRepository()
        )
    }

    /**
     * Created with the fragment object rather than its view, so it lives as long as the fragment
     * instance does.
     */
    @JvmField
    val adapter = SelectionAdapter(
        mutableListOf()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style must be set before the dialog is built, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.TransparentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_show_selection, container, false)
        // id of the view that is checked next, reported if it is missing
        var missingId = R.id.action_layout
        // Children are checked in a fixed order and missingId is moved ahead of each lookup, so
        // the first absent view is the one reported; e.g. with btn_close absent, missingId still
        // holds btn_close when control falls out.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.action_layout) != null) {
            missingId = R.id.btn_close
            val btnClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btn_close)
            if (btnClose != null) {
                missingId = R.id.btn_download
                val btnDownload = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btn_download)
                if (btnDownload != null) {
                    missingId = R.id.btnSelectAll
                    val btnSelectAll = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btnSelectAll)
                    if (btnSelectAll != null) {
                        val root = view as ConstraintLayout
                        missingId = R.id.recycler_view
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                        if (recyclerView != null) {
                            missingId = R.id.tv_selection_title
                            // The title is required to exist but is not kept in the binding.
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_selection_title) != null) {
                                binding = ShowSelectionBinding(root, btnClose, btnDownload, btnSelectAll, recyclerView)
                                // Clears the window background so only the layout's own drawing is
                                // visible.
                                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                                return binding!!.root
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/name form, which makes the error readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // -1 is MATCH_PARENT for width and height, making the dialog fill the screen; the window
        // exists only once the dialog is created, hence onStart.
        requireDialog().window?.setLayout(-1, -1)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.btnClose.clicks { dismiss() }
        binding!!.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding!!.recyclerView.addItemDecoration(GridSpacingDecoration(DensityUtil.dpToPx(12f)))//间距 12dp
        binding!!.recyclerView.adapter = adapter

        // Observing with viewLifecycleOwner stops delivery after onDestroyView, so these blocks
        // never touch a null binding.
        viewModel.userLiveData.observe(viewLifecycleOwner) {
            adapter.setItems(it.items)
            adapter.notifyItemRangeChanged(0, it.items.size)
        }
        viewModel.mediaItemsLiveData.observe(viewLifecycleOwner) {
            Logger.debug("selection dialog size = ${it.size}")
            // Every incoming item is checked before display, so with 5 items the dialog opens
            // showing the download label with (5) and the unselect label.
            it.forEach { it.isChecked = true }
            adapter.setItems(it)
            adapter.notifyItemRangeChanged(0, it.size)
            updateSelectionUi()
        }

        // The listener is handed this dialog instance.
        val checkClickListener = ShowSelectionDialogClickListener(
            this
        )
        var clickListeners: SparseArray<Any>? = null
        if (clickListeners == null) {
            clickListeners = SparseArray(2)
        }
        clickListeners.put(R.id.btn_item_check, checkClickListener)
        adapter.addOnItemChildClickListener(R.id.btn_item_check, checkClickListener)

        binding!!.btnDownload.clicks {
            // Snapshot of the checked items, e.g. 2 of 6 checked gives a list of 2.
            val checkedList = adapter.items.toList().filter { it.isChecked }
            // Replaces the contents of the list held by userLiveData in place; no new value is
            // set, so its observers are not notified.
            viewModel.userLiveData.value?.let {
                it.items.clear()
                it.items.addAll(checkedList)
            }

            // Both values must be non-null for the save to start; otherwise nothing is launched,
            // but the dialog is still dismissed.
            viewModel.mediaLiveData.value?.let { user ->
                viewModel.userLiveData.value?.let { media ->
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = SaveUserAndInsMediaCoroutine(viewModel, user, media, "", null)
                    )
                }
            }
            dismiss()
        }

        // 全选/取消 按钮
        binding!!.btnSelectAll.clicks {
            val items = adapter.items.toList()
            // all() is true on an empty list, so with no items a click runs the unselect branch.
            val isAllSelected = items.all { it.isChecked }

            // Toggle: 3 of 4 checked makes all 4 checked; 4 of 4 checked makes none checked.
            if (isAllSelected) {
                // 如果全选了，点击就是“取消全选”
                items.forEach { it.isChecked = false }
            } else {
                // 否则是“全选”
                items.forEach { it.isChecked = true }
            }

            // Redraws every row so the check marks match the changed flags.
            adapter.notifyItemRangeChanged(0, items.size)
            updateSelectionUi()
        }
    }

    /**
     * 统一处理界面更新
     */
    @SuppressLint("SetTextI18n")
    fun updateSelectionUi() {
        val items = adapter.items.toList()

        val selectedCount = items.count { it.isChecked }
        // With 0 items, selectedCount is 0 and isAllSelected is true: download is disabled and the
        // select-all button shows the unselect label.
        val isAllSelected = items.all { it.isChecked }

        binding!!.btnDownload.isEnabled = selectedCount > 0
        // E.g. 3 checked items give the download label followed by (3).
        var title = getString(R.string.selection_btn_download) + "(" + selectedCount + ")"
        binding!!.btnDownload.text = title

        if (isAllSelected) {
            binding!!.btnSelectAll.setText(R.string.selection_unselect)
        } else {
            binding!!.btnSelectAll.setText(R.string.selection_select_all)
        }
    }
}
