package com.welveno.novel.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import toast.ToastUtils

abstract class BaseActivity<VB : ViewDataBinding> : AppCompatActivity(), CoroutineScope by MainScope() {

    lateinit var binding: VB

    abstract fun getLayoutId(): Int

    open fun initView() {}

    open fun dataObserver() {}

    open fun initObserver() {}

    open fun initListeners() {}

    open fun initData() {}

    open fun loadData() {}

    open fun onAfterInit() {}

    /** EventBus refuses a subscriber without @Subscribe methods, so only such screens register. */
    open fun isEventBusEnabled(): Boolean =
        javaClass.declaredMethods.any { it.isAnnotationPresent(Subscribe::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        if (isEventBusEnabled()) EventBus.getDefault().register(this)
        initView()
        dataObserver()
        initObserver()
        initListeners()
        initData()
        loadData()
        onAfterInit()
    }

    fun showToast(msg: String?) = ToastUtils.show(msg)

    override fun onDestroy() {
        if (isEventBusEnabled()) EventBus.getDefault().unregister(this)
        cancel()
        super.onDestroy()
    }
}
