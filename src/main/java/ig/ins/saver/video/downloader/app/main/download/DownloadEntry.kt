package ig.ins.saver.video.downloader.app.main.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download.observers.DeleteConfirmListener
import app.download.observers.DownloadItemClickListener
import app.download.observers.StorageLessVisibilityListener
import app.download.observers.observeDownloadList
import app.download.observers.observeNativeAd
import app.ui.binding.RecyclerGroupBinding
import app.vms.BooleanStateViewModel
import app.vms.InsMediaViewModel
import app.vms.InsMediaViewModelFactory
import ig.ins.saver.video.downloader.app.app.App
import ins.freevideodownload.pro.R
import kotlinx.coroutines.launch

/** The Downloads tab's fragment under the name its Kotlin observers use. */
typealias DownloadFragment = DownloadEntry

/**
 * The Downloads tab (MainPagerAdapter's third page): the saved posts, newest first, from
 * InsMediaViewModel's media list, or the empty group when there are none. A click on a finished
 * post opens DownloadOptionsDialog on it; the dialog's delete asks DeleteConfirmDialog. The view
 * model is the activity's, so the list and both dialogs share one selection.
 */
class DownloadEntry : Fragment() {

    lateinit var binding: RecyclerGroupBinding

    val adapter = DownloadListAdapter()

    val viewModel: InsMediaViewModel by activityViewModels {
        val app = requireContext().applicationContext as App
        InsMediaViewModelFactory(app, app.getAppRepository(), app.getFeatureRepository())
    }

    /** The activity's flags; Home's network and storage check sets storageLess. */
    private val guideViewModel by activityViewModels<BooleanStateViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_download, container, false)
        binding = RecyclerGroupBinding(
            view as ConstraintLayout,
            view.findViewById<FrameLayout>(R.id.ad_container),
            view.findViewById<Group>(R.id.group),
            view.findViewById<RecyclerView>(R.id.list),
            view.findViewById<ConstraintLayout>(R.id.storage_less_layout)
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        adapter.setOnItemClickListener(DownloadItemClickListener(this))
        val deleteConfirm = DeleteConfirmListener(this)
        viewModel.showDeleteConfirm.observe(viewLifecycleOwner) { deleteConfirm.invoke(it) }
        // The low-storage banner, as on Home.
        val storageLess = StorageLessVisibilityListener(this)
        guideViewModel.storageLess.observe(viewLifecycleOwner) { storageLess.invoke(it) }
        viewLifecycleOwner.lifecycleScope.launch { observeDownloadList() }
        viewLifecycleOwner.lifecycleScope.launch { observeNativeAd() }
    }

    companion object {
        const val MODE = 0
    }
}
