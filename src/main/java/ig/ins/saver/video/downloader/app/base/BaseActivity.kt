/*
 * Gives every screen one onCreate sequence built from overridable hooks, where each default
 * forwards along a chain of alternative names until it reaches an empty body, a null or a throw.
 * Overriding an earlier link in a chain cuts off the later ones. The base also applies the
 * status-bar font colour through ImmersionBar, offers two helpers that open a fixed web page
 * through a VIEW intent, and exposes a main-thread Handler.
 */
package ig.ins.saver.video.downloader.app.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.manager.g_2
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.OSUtils

import ins.freevideodownload.pro.R

import viewtask.ViewPostTask

/**
 * Subclasses supply the views and init steps; onCreate runs them in a fixed order: content view,
 * status bar, initViews, initBinding, loading-view post, initData, initListeners, initObservers.
 * Each step also goes by the other names that subclasses override (readIntentExtras, inflateLayout,
 * setupViews, loadData, setupListeners, observeData, ...); a subclass overrides one name per step.
 */
abstract class BaseActivity : AppCompatActivity() {
    
    companion object {
        const val STATUS_NONE = 0
    }
    
    val mainHandler = Handler(Looper.getMainLooper())
    
    /**
     * 状态栏颜色，true为深色字体，false为浅色字体
     */
    var darkStatusBar = false
    
    /**
     * 创建ViewBinding或返回contentView
     */
    open fun createContentView(): View = inflateContentView()

    open fun inflateContentView(): View = inflateLayout()

    /**
     * End of the content-view chain: a subclass that overrides none of createContentView,
     * inflateContentView or inflateLayout fails in onCreate with an IllegalStateException naming
     * its class.
     */
    open fun inflateLayout(): View = throw IllegalStateException("${javaClass.name} has no content view")

    /**
     * 获取需在窗口布局后处理的View，可为空
     */
    open fun getLoadingView(): View? = getContentView()

    open fun getContentView(): View? = getRootView()

    open fun getRootView(): View? = createRootView()

    /**
     * End of the loading-view chain; with this default null, onCreate posts nothing to the decor
     * view.
     */
    open fun createRootView(): View? = null

    /**
     * 初始化视图
     */
    open fun initViews() = setupViews()

    open fun setupViews() {}

    /**
     * 初始化ViewBinding
     */
    open fun initBinding() = readIntentExtras()

    open fun readIntentExtras() = readArguments()

    open fun readArguments() = onPrepareData()

    open fun onPrepareData() {}

    /**
     * 初始化数据
     */
    open fun initData() = loadInitialUrl()

    open fun loadInitialUrl() = loadData()

    open fun loadData() = onRetry()

    open fun onRetry() {}

    /**
     * 初始化事件监听器
     */
    open fun initListeners() = setupListeners()

    open fun setupListeners() = bindClickListeners()

    open fun bindClickListeners() {}

    /**
     * 初始化数据观察者
     */
    open fun initObservers() = observeData()

    open fun observeData() = observeState()

    open fun observeState() {}

    /**
     * 打开隐私政策
     */
    fun openPrivacyPolicy() {
        // Any failure to start the viewer, such as no installed app handling the VIEW intent, is
        // caught here; the stack trace is printed and g_2.n receives the operation_failed string.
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
        // darkStatusBar is read only here, and this runs once from onCreate, so a subclass must
        // set it before super.onCreate; later changes apply only if setupStatusBar is called
        // again.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(darkStatusBar)
        if (darkStatusBar && !OSUtils.isMIUI6Later()) {
            OSUtils.isFlymeOS4Later()
        }
        immersionBar.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置内容视图
        setContentView(createContentView())

        setupStatusBar()

        initViews()

        // 初始化ViewBinding
        initBinding()

        // Posting to the decor view defers ViewPostTask until the current main-thread message has
        // finished, so it runs after initData, initListeners and initObservers below.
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
     * Final, so subclasses cannot hook onPause; it only forwards to the superclass.
     */
    final override fun onPause() {
        super.onPause()

    }
}
