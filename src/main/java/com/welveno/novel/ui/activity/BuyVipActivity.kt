/*
 * Drives the VIP purchase screen. initView fills the header from UserCache and sets up the
 * payment-method list, the horizontal plan list, the throttled buy and entry buttons, and the
 * agreement, help and privacy texts. Buying depends on two pieces of shared state. agreedToTerms
 * must be true, and selectedComboIndex must have been set through selectCombo. Only after both
 * checks is PayOrderTask launched on the IO dispatcher. Two EventBus handlers finish the flow: a
 * login event re-renders the header, and a type-3 WeChatAuthEvent locks the back button, runs a
 * five-step countdown and then starts VipExpireJob with the cached token.
 */
package com.welveno.novel.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.welveno.novel.adapter.PayWayAdapter
import com.welveno.novel.adapter.VipComboAdapter
import com.welveno.novel.bean.PayWayBean
import com.welveno.novel.bean.UserBean
import com.welveno.novel.bean.VipComboBean
import com.welveno.novel.databinding.ActivityBuyVipBinding
import com.welveno.novel.event.IsLoginEvent
import com.welveno.novel.event.RefreshRewardFragmentEvent
import com.welveno.novel.event.WeChatAuthEvent
import com.welveno.novel.ui.base.BaseActivity
import com.czxsxkkykj.xkkykjczxs.R
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.UserCache
import actions.AgreementSpan
import app.actions.loadVipCombos
import app.actions.ClickDispatcher
import app.shelf.CountDownCoroutine
import app.actions.HelpLinkSpan
import actions.PayOrderTask
import actions.PrivacySpan
import actions.ViewClickDispatcher
import app.actions.VipExpireJob
import span.SpanDsl
import toast.ToastUtils
import click.ClickUtils
import util.LeadGoReadUtils

class BuyVipActivity : BaseActivity<ActivityBuyVipBinding>() {
    /**
     * Starts false, so the buy button only shows a toast until something sets it to true;
     * initAgreement copies its value onto ivAgree's selected state once at setup and does not
     * track later changes.
     */
    var agreedToTerms = false

    private val payWayAdapter by lazy {
        PayWayAdapter(mutableListOf())
    }
    val vipComboAdapter by lazy {
        VipComboAdapter(mutableListOf())
    }
    private val payWayList: MutableList<PayWayBean> by lazy {
        mutableListOf()
    }
    val vipComboList: MutableList<VipComboBean> by lazy {
        mutableListOf()
    }
    /**
     * The value -1 makes initBuyVip return without a message; any other value is passed to
     * PayOrderTask as its decimal string.
     */
    private var selectedComboIndex = -1 // 当前选中的套餐

    override fun getLayoutId(): Int = R.layout.activity_buy_vip

    override fun dataObserver() {}

    override fun initView() {
        // 设置标题
        binding!!.includeTitle.findViewById<TextView>(R.id.tv_title).run {
            text = "会员中心"
            setTextColor(Color.parseColor("#FFFFFF"))
        }
        // 设置返回按钮
        binding!!.includeTitle.findViewById<ImageView>(R.id.iv_back).run {
            setOnClickListener(ClickDispatcher(this@BuyVipActivity, 1))
            setImageResource(R.mipmap.ic_left_white)
        }
        // 设置标题背景颜色为透明
        binding!!.includeTitle.setBackgroundColor(Color.TRANSPARENT)
        // 设置沉浸式状态栏
        ImmersionBar.with(this).run {
            statusBarView(R.id.top)
            titleBar(R.id.top)
            statusBarDarkFont(false)
            init()
        }
        initUserInfo()
        // 初始化支付
        initPayListWay()
        // 初始化vip套餐
        initVipCombo()
        // 开通会员
        initBuyVip()
        // 精选阅读
        initReadWell()
        // 活动入口
        initSatisfiedMember()
        // 初始化协议
        initAgreement()
    }


    private fun initUserInfo() {
        refreshUserInfo()
    }

    @SuppressLint("SetTextI18n")
    private fun refreshUserInfo() {
        if (UserCache.isLoggedIn(this)) {
            // 已登录
            val user = UserCache.getUser(this)
            binding!!.tvNickname.text = user.nickname
            if (UserCache.isVip(this)) {
                // 是会员
                binding!!.tvVipStatus.text =
                    UserCache.getUser(this).vipExpireTime.toString() + "到期"
                val icon = ResourcesCompat.getDrawable(
                    resources,
                    R.mipmap.icon_user_icon_gold,
                    null
                )
                binding!!.tvNickname.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    icon,
                    null
                )
            } else {
                binding!!.tvVipStatus.text = "你还不是会员，开通后立享会员权益"
            }
            if (!TextUtils.isEmpty(UserCache.getUser(this).headImgUrl)) {
                Glide
                    .with(this)
                    .load(UserCache.getUser(this).headImgUrl)
                    .placeholder(R.mipmap.ic_default_photo)
                    .into(binding!!.ivAvatar)
            }
        } else {
            binding!!.tvNickname.text = "未登录"
            binding!!.tvVipStatus.text = "你还不是会员，开通后立享会员权益"
        }
    }

    /**
     * 初始化支付方式
     */
    private fun initPayListWay() {
        // A single payment method, WeChat Pay, is added with its flag set to true.
        payWayList.add(PayWayBean(R.mipmap.ic_wechatpay, "微信支付", true))
        binding!!.rvPayWay.adapter = payWayAdapter
        payWayAdapter.setList(payWayList)
    }

    /**
     * 初始化vip套餐
     */
    private fun initVipCombo() {
        // The load runs on the IO dispatcher and is not awaited, so the adapter, click listener
        // and layout manager are attached while it may still be running.
        launch(Dispatchers.IO) { loadVipCombos(this@BuyVipActivity) }
        binding?.rvVipCombo?.adapter = vipComboAdapter
        vipComboAdapter.setOnItemClickListener(androidx.fragment.app.ItemClickDispatcher(this, 2))
        // Lays the plans out as one horizontal row.
        binding?.rvVipCombo?.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * 初始化协议
     */
    private fun initAgreement() {
        // 设置 CheckBox 的默认状态为 未选中
        binding!!.ivAgree.isSelected = agreedToTerms
        binding!!.llAgree.setOnClickListener(
            ViewClickDispatcher(
                this,
                1
            )
        )
        binding!!.tvAgreement.text = SpanDsl.build(AgreementSpan(this))
        binding!!.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        val sb = SpannableStringBuilder("如有其他疑问，请前往帮助与反馈 >>")
        val linkText = "帮助与反馈"
        // The literal contains the link text, so indexOf does not return -1 here; for example,
        // start is 10 and end is 15, which covers the five characters.
        val startIndex =
            sb.indexOf(linkText) // "帮助与反馈" 的起始索引
        val endIndex =
            startIndex + linkText.length // "帮助与反馈" 的结束索引

        // 设置点击事件
        binding!!.tvHelp.movementMethod = LinkMovementMethod.getInstance()
        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the range is not added to the
        // span.
        sb.setSpan(
            HelpLinkSpan(this),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding!!.tvHelp.setText(sb)

        binding!!.tvPrivacy.text = SpanDsl.build(PrivacySpan(this))
        binding!!.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }


    private fun initReadWell() {
        // Taps on glPre open the featured reading through LeadGoReadUtils, and ClickUtils
        // throttles repeated taps.
        ClickUtils.throttleClick(2000, binding!!.glPre) {
            LeadGoReadUtils.open(this)
        }
    }

    private fun initSatisfiedMember() {
        ClickUtils.throttleClick(2000, binding!!.ivActivity) {
            // Logged-in users go straight to MineGoldActivity; others are sent to the login
            // chooser with "mine_gold" and request code 2.
            if (UserCache.isLoggedIn(this)) {
                val intent = Intent(this, MineGoldActivity::class.java)
                startActivity(intent)
            } else {
                ChooseLoginMethodActivity.start(this, "mine_gold", 2)
            }
        }
    }

    /**
     * Stores the chosen position for initBuyVip and shows the given price struck through; OR-ing
     * keeps the existing paint flags, so repeat calls leave the same result.
     */
    fun selectCombo(position: Int, price: String) {
        selectedComboIndex = position
        binding!!.tvOriginalPrice.text = price
        // 给原价添加删除线
        binding!!.tvOriginalPrice.paintFlags =
            binding!!.tvOriginalPrice.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
    }

    private fun initBuyVip() {
        ClickUtils.throttleClick(2000, binding!!.rlVip){
            // The checks run in order: login, then agreement, then selection. Each failure returns
            // early; the first two show a toast and a missing selection is silent.
            if (!UserCache.isLoggedIn(this)) {
                ToastUtils.show("请先登录")
                ChooseLoginMethodActivity.start(
                    this,
                    null,
                    6
                )
                return@throttleClick
            }
            if (!agreedToTerms) {
                // 未同意协议, 提示用户同意协议
                ToastUtils.show("请同意服务协议")
                return@throttleClick // 终止方法执行
            }
            if (selectedComboIndex ==-1) return@throttleClick
            // PayOrderTask is passed as the coroutine body on the IO dispatcher, with the selected
            // index as text, this activity and null.
            launch(
                Dispatchers.IO,
                block = PayOrderTask(selectedComboIndex.toString(), this@BuyVipActivity, null)
            )
        }
    }

    //初始化是否可以返回，默认为可以
    private var backFlag = true

    override fun onBackPressed(){
        // While backFlag is false the back press is swallowed, so the activity stays open during
        // payment sync.
        if (backFlag){
            super.onBackPressed()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(isLogin: IsLoginEvent) {
        refreshUserInfo()// 刷新用户信息
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: WeChatAuthEvent){
        // Only type 3 is handled; events with other types are ignored.
        if (event.type == 3) {
            backFlag = false
            binding!!.layoutPaySuccess.visibility = View.VISIBLE
            EventBus.getDefault().post(RefreshRewardFragmentEvent())//刷新奖励fragment的UI
            // Receives each value the countdown emits and shows it as the remaining seconds.
            val onTick: (Int) -> Unit = {
                binding!!.tvCountdown.text = "正在同步支付信息请勿关闭该页面${it}秒后自动关闭"
            }
            // Uses the in-memory user if present, else the JSON saved in SharedPreferences; if
            // neither yields a user or token, an empty token is passed to VipExpireJob.
            val onFinish: () -> Unit = {
                // 内存中没有用户信息时从本地缓存读取
                if (UserCache.userBean == null) {
                    val json = getSharedPreferences("user_info_bean_json", MODE_PRIVATE)
                        .getString("user_info_bean_json", "")
                    if (!json.isNullOrEmpty()) {
                        UserCache.userBean = Gson().fromJson(json, UserBean::class.java)
                    }
                }
                val token = (UserCache.userBean ?: UserBean()).token ?: ""
                Log.d("BuyVipActivity", "开始获取会员状态")
                launch(Dispatchers.IO) { VipExpireJob(token, this@BuyVipActivity).run() }
            }
            // 倒计时结束后获取会员状态
            flow { CountDownCoroutine(5).countDown(this) }
                .flowOn(Dispatchers.IO)
                .onEach { onTick(it) }
                .onCompletion { onFinish() }
                .launchIn(lifecycleScope)
        }
    }
}
