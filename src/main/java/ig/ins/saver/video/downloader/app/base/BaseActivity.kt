package ig.ins.saver.video.downloader.app.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.manager.g_2
import com.gyf.immersionbar.OSUtils
import com.gyf.immersionbar.h_2

import ins.freevideodownload.pro.R

import viewtask.ViewPostTask

/**
 * Subclasses supply the views and init steps; onCreate runs them in a fixed order: content view,
 * status bar, initViews, initBinding, loading-view post, initData, initListeners, initObservers.
 */
abstract class BaseActivity : AppCompatActivity() {
    
    companion object {
        const val STATUS_NONE = 0
    }
    
    /**
     * Bound to the main looper, so work posted from any thread runs on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    
    /**
     * 状态栏颜色，true为深色字体，false为浅色字体
     */
    var darkStatusBar = false
    
    /**
     * 创建ViewBinding或返回contentView
     */
    abstract fun createContentView(): View
    
    /**
     * 获取需在窗口布局后处理的View，可为空
     */
    abstract fun getLoadingView(): View?
    
    /**
     * 初始化视图
     */
    abstract fun initViews()
    
    /**
     * 初始化ViewBinding
     */
    abstract fun initBinding()
    
    /**
     * 初始化数据
     */
    abstract fun initData()
    
    /**
     * 初始化事件监听器
     */
    abstract fun initListeners()
    
    /**
     * 初始化数据观察者
     */
    abstract fun initObservers()
    
    /**
     * 打开隐私政策
     */
    fun openPrivacyPolicy() {
        // startActivity throws if no app handles the VIEW intent; the catch reports
        // R.string.operation_failed instead of letting the Activity crash.
        try {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val contentUrl = Uri.parse("https://docs.example/privacy/")
            intent.data = contentUrl
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            g_2.n(this,R.string.operation_failed)
        }
    }

    /**
     * 打开服务条款
     */
    fun openTermsOfService() {
        // Same handling as openPrivacyPolicy: a missing handler reports R.string.operation_failed
        // instead of crashing.
        try {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val contentUrl = Uri.parse("https://docs.example/terms/")
            intent.data = contentUrl
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            g_2.n(this,R.string.operation_failed)
        }
    }

    /**
     * 状态栏配置
     */
    open fun setupStatusBar() {
        // darkStatusBar is read here during onCreate, so a subclass must set it before calling
        // super.onCreate.
        val immersionBar = h_2.l(this)
        immersionBar.G.C = darkStatusBar
        if (darkStatusBar && !OSUtils.isMIUI6Later()) {
            OSUtils.isFlymeOS4Later()
        }
        immersionBar.e()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置内容视图
        setContentView(createContentView())

        // Runs after setContentView, so the status bar is configured for a window that already has
        // its content.
        setupStatusBar()

        initViews()

        // 初始化ViewBinding
        initBinding()

        // Posting to the decor view delays the task until after onCreate returns, once the window
        // has been laid out; a null loading view posts nothing.
        getLoadingView()?.let {
            window.decorView.post(ViewPostTask(this,it))
        }

        initData()

        initListeners()

        initObservers()
    }
    
    override fun onResume() {
        super.onResume()

    }
    
    /**
     * Final, so subclasses cannot override onPause.
     */
    final override fun onPause() {
        super.onPause()

    }
}
