/*
 * Base for data-binding fragments: the binding is inflated in onCreateView and tied to the view's
 * lifecycle, the init hooks run in onViewCreated, and onFirstResume runs on the first resume of
 * the instance. EventBus registration, when enabled, follows the view, while the coroutine scope
 * lasts until the fragment itself is destroyed.
 */
package com.welveno.novel.ui.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import toast.ToastUtils
import user.UserCache

abstract class BaseFragment<VB : ViewDataBinding> : Fragment(), CoroutineScope by MainScope() {

    lateinit var binding: VB

    /**
     * A fragment field, so it outlives view recreation and onFirstResume fires once per instance.
     */
    private var resumedOnce = false

    abstract fun getLayoutId(): Int

    open fun initViews() {}

    open fun initListeners() {}

    open fun initData() {}

    /** Runs once the view is set up, to start the first loads. */
    open fun onViewReady() {}

    open fun onFirstResume() {}

    open fun isEventBusEnabled(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view can be created again for the same instance; the isRegistered check keeps
        // EventBus from being asked to register twice, which it rejects.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initViews()
        initListeners()
        initData()
        onViewReady()
    }

    override fun onResume() {
        super.onResume()
        if (!resumedOnce) {
            resumedOnce = true
            onFirstResume()
        }
    }

    override fun onDestroyView() {
        if (isEventBusEnabled()) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    fun showToast(msg: String?) = ToastUtils.show(msg)

    fun isUserLoggedIn(): Boolean = UserCache.isLoggedIn(requireContext())

    /**
     * Reified, so A's class is known at run time; block can add extras to the Intent before it
     * starts.
     */
    inline fun <reified A : Activity> toActivity(block: Intent.() -> Unit = {}) {
        startActivity(Intent(requireContext(), A::class.java).apply(block))
    }
}
