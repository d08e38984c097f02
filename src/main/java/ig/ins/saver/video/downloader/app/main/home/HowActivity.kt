/*
 * Shows a fixed list of three guide strings, one at a time. createContentView finds the views,
 * initViews draws step 0, and each Next click either moves on and redraws or ends the guide. The
 * other two steps read views that are lateinit and set only in createContentView, so it has to run
 * first.
 */
package ig.ins.saver.video.downloader.app.main.home

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import ig.ins.saver.video.downloader.app.base.BaseActivity
import ig.ins.saver.video.downloader.app.main.HomeActivity
import ins.freevideodownload.pro.R

/**
 * The how-to screen: the guide's steps one at a time; Next moves on, and the last step closes the
 * guide, opening Home when nothing lies beneath it (as after the language screen).
 */
class HowActivity : BaseActivity() {

    /**
     * A zero-based index into GUIDE_STEPS. Only the Next click changes it, and it never goes past
     * the last index, 2.
     */
    var step = 0
        private set

    private lateinit var stepView: TextView

    private lateinit var guideView: TextView

    private lateinit var nextButton: Button

    override fun createContentView(): View {
        val root = layoutInflater.inflate(R.layout.activity_how, null, false)
        stepView = root.findViewById(R.id.tv_step)!!
        guideView = root.findViewById(R.id.tv_guide)!!
        nextButton = root.findViewById(R.id.btn_next)!!
        return root
    }

    override fun initViews() = showStep()

    override fun initListeners() {
        nextButton.setOnClickListener {
            // With three steps the last index is 2: clicks at steps 0 and 1 move on, and a click
            // at step 2 leaves.
            if (step < GUIDE_STEPS.size - 1) {
                step++
                showStep()
            } else {
                // Home starts only when this screen is its task's root, so finishing still leaves
                // a screen behind.
                if (isTaskRoot) startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }
        }
    }

    private fun showStep() {
        // The count shown is one-based: at step 0 the how_step string is filled with 1 and 3.
        stepView.text = getString(R.string.how_step, step + 1, GUIDE_STEPS.size)
        guideView.setText(GUIDE_STEPS[step])
        // The last step's button reads how_done, which fits the click that then closes the guide.
        nextButton.setText(if (step < GUIDE_STEPS.size - 1) R.string.how_next else R.string.how_done)
    }

    companion object {
        private val GUIDE_STEPS = intArrayOf(R.string.how_guide_1, R.string.how_guide_2, R.string.how_guide_3)
    }
}
