/*
 * Profile screen that shows the user's login state, VIP status, gold balance and reading time, and
 * opens login, web, VIP, feedback and settings screens from its entries. Display state is read
 * from UserCache in refreshLoginState, which runs from initViews, on every onResume and on
 * IsLoginEvent. Gold figures come from the UserViewModel wallet observer, which is attached in
 * onFirstResume; refresh calls elsewhere only start a fetch. EventBus handlers patch single views
 * in place, for example gold after LeftMoneyChangedEvent, reading time after RefreshEvent and VIP
 * expiry after VipExpireTimeEvent, or reset the logged-out look after LogoutEvent.
 */
package com.welveno.novel.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.welveno.novel.databinding.FragmentMineBinding
import com.welveno.novel.event.CurrentGoldEvent
import com.welveno.novel.event.IsLoginEvent
import com.welveno.novel.event.LeftMoneyChangedEvent
import com.welveno.novel.event.LogoutEvent
import com.welveno.novel.event.RefreshEvent
import com.welveno.novel.event.RefreshGoldEvent
import com.welveno.novel.event.VipExpireTimeEvent
import com.welveno.novel.ui.activity.FeedBackActivity as FeedbackActivity
import com.welveno.novel.ui.activity.ChooseLoginMethodActivity as LoginActivity
import com.welveno.novel.ui.activity.BuyVipActivity as OpenVipActivity
import com.welveno.novel.ui.activity.SettingsActivity
import com.welveno.novel.ui.activity.WebActivity
import com.welveno.novel.ui.base.BaseFragment
import com.welveno.novel.util.AppUtil
import com.welveno.novel.util.Constants
import com.welveno.novel.util.Conversion
import com.welveno.novel.util.H5DirectCache
import com.welveno.novel.util.H5LinkCache
import com.welveno.novel.util.WebConstants
import com.welveno.novel.viewmodel.UserViewModel
import com.czxsxkkykj.xkkykjczxs.R
import app.coroutines.internal.GsonProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.UserCache
import app.common.AppConfig
import click.ClickUtils
import util.Preferences
import java.net.URLEncoder

class MineFragment: BaseFragment<FragmentMineBinding>() {

    /**
     * Fragment-scoped view model created on first access; initViews, refreshGold and
     * refreshUserInfo call refresh on it, and the onFirstResume observer receives the resulting
     * wallet.
     */
    private val userViewModelLazy by viewModels<UserViewModel>()


    companion object {
        private const val DEFAULT_TYPE = 0
    }



    override fun getLayoutId(): Int =
        R.layout.fragment_mine

    override fun isEventBusEnabled() = true

    override fun initData() {}

    override fun initViews() {

        if (arguments != null) {
            requireArguments().getInt("TYPE_KEY", -1)
        }
        // The same channel check also hides the VIP badge in refreshLoginState and
        // refreshVipExpireTime, so the two places must change together.
        if(AppConfig.channel == "002" ){
           binding.llVip.visibility = View.GONE
        }

        // The two gold entries and the two VIP entries are wrapped in ClickUtils.throttleClick
        // with a 2000 ms window; the entries further down use plain click listeners.
        ClickUtils.throttleClick(2000L, binding.llUser){
            if (!isUserLoggedIn()) {
                toActivity<LoginActivity>()
                return@throttleClick
            }
            // The action is recorded only after the login check here, whereas the llMineGold entry
            // records it before, so logged-out taps count there but not here.
            Conversion.setAction("yuebutton_mine")
            // The whole URL is percent-encoded into the extra, so for example ':' becomes %3A and
            // '/' becomes %2F; the one-argument encode uses the platform default charset.
            val encryUrl = URLEncoder.encode(H5LinkCache.getGold())
            startActivity(
                Intent(requireContext(), WebActivity::class.java).putExtra(
                    WebConstants.H5_URL_KAY, encryUrl
                ).putExtra(WebConstants.WEB_TITLE_KAY, getString(R.string.mine_gold)).putExtra(Constants.FROM_MINE, "")
            )

        }
        //点击去充值
        ClickUtils.throttleClick(2000L, binding.llMineGold){
            Conversion.setAction("Zmoneybutton_mine")
            if(!isUserLoggedIn()){
                toActivity<LoginActivity>()
                return@throttleClick
            }
            // The URL comes from H5DirectCache, not H5LinkCache as in the other web entries.
            val encryUrl = URLEncoder.encode(H5DirectCache.getGoldGift())
            startActivity(
                Intent(requireContext(), WebActivity::class.java).putExtra(
                    WebConstants.H5_URL_KAY, encryUrl
                ).putExtra(WebConstants.WEB_TITLE_KAY, getString(R.string.gift_gold)).putExtra(Constants.FROM_MINE, "")
            )

        }
        //VIP购买
        ClickUtils.throttleClick(2000L, binding.llVip){
            // Unlike tvGetVip, this entry sends existing VIPs to the VIP URL with vip=2 rather than
            // to the my-VIP URL.
            if (isUserLoggedIn()) {
                if (UserCache.isVip(requireContext())) {//是vip
                    // Existing VIPs get the general VIP URL with a vip=2 parameter added before
                    // encoding.
                    val vipUrl = AppUtil.addUrlParam(H5LinkCache.getVipUrl(), "vip", "2")
                    val encodeUrl = URLEncoder.encode(vipUrl)
                    toActivity<WebActivity> {
                        putExtra(WebConstants.H5_URL_KAY, encodeUrl)
                        putExtra(WebConstants.WEB_TITLE_KAY, getString(R.string.is_already_vip))
                    }
                } else {
                    startActivity(Intent(requireContext(), OpenVipActivity::class.java))
                }
            } else {
                toActivity<LoginActivity>()
            }
        }
        //开通vip
        ClickUtils.throttleClick(2000L, binding.tvGetVip) {
            //如果没有登录，则跳转登录
            if (!isUserLoggedIn()) {
                toActivity<LoginActivity>()
            } else {
                if (UserCache.isVip(requireContext())) {
                    //如果是vip，则跳转已开通vip页面
                    val encodeUrl=  URLEncoder.encode(H5LinkCache.getMyVipUrl())
                    startActivity(
                        Intent(requireContext(), WebActivity::class.java).putExtra(
                            WebConstants.H5_URL_KAY, encodeUrl
                        ).putExtra(WebConstants.WEB_TITLE_KAY, getString(R.string.is_already_vip))
                    )
                }else{
                    //如果不是vip，则跳转开通vip页面
                    startActivity(Intent(requireContext(), OpenVipActivity::class.java))
                }
            }
        }



        //点击问题反馈
        binding.tvSettings.setOnClickListener {
            if (!isUserLoggedIn()) {
                toActivity<LoginActivity>()
            }else{
                 // The view named tvSettings opens the feedback screen, and the type extra is the
                 // String "1", not an Int.
                 val intent = Intent(requireContext(), FeedbackActivity::class.java)
                val type = "1"
                intent.putExtra("type", type)
                startActivity(intent)
            }
        }
        //点击用户等级
        binding.tvFeedback.setOnClickListener{
            if (!isUserLoggedIn()) {
                toActivity<LoginActivity>()
            }else{
                // The view named tvFeedback opens the user-level web page.
                val encodeUrl=  URLEncoder.encode(H5LinkCache.getUserUrl())
                val intent = Intent(requireContext(), WebActivity::class.java)
                intent.putExtra(WebConstants.H5_URL_KAY, encodeUrl)
                intent.putExtra(WebConstants.WEB_TITLE_KAY, "用户等级")
                startActivity(intent)
            }

        }
        binding.tvLike.setOnClickListener {
            if (!isUserLoggedIn()) {
                toActivity<LoginActivity>()
                return@setOnClickListener
            } else {
                // The view named tvLike opens the settings-centre web page.
                val encodeUrl=  URLEncoder.encode(H5LinkCache.getSetUrl())
                val intent = Intent(requireContext(), WebActivity::class.java)
                intent.putExtra(WebConstants.H5_URL_KAY, encodeUrl)
                intent.putExtra(WebConstants.WEB_TITLE_KAY, "设置中心")
                startActivity(intent)
            }
        }
        // This view is looked up by id on the root rather than through a binding field.
        binding.root.findViewById<View>(R.id.tv_edit).setOnClickListener {
            if (!isUserLoggedIn()) toActivity<LoginActivity>() else toActivity<SettingsActivity>()
        }
        //点击邀请有礼
        binding.tvMark.setOnClickListener{
            if (!isUserLoggedIn()) {
                toActivity<LoginActivity>()
                return@setOnClickListener
            } else {
                Conversion.setAction("invite_mine")
                val encryptedUrl = URLEncoder.encode(H5LinkCache.getInviteGiftUrl())
                startActivity(
                    Intent(requireContext(), WebActivity::class.java).putExtra(
                        WebConstants.H5_URL_KAY, encryptedUrl
                    ).putExtra(WebConstants.WEB_TITLE_KAY, "邀请有礼")
                )
            }
        }

        //点击退出登录
        binding.tvContact.setOnClickListener{
            // Logged-out taps do nothing. If this fragment is registered, EventBus calls logout()
            // synchronously during post, because this click runs on the main thread and that
            // handler uses ThreadMode.MAIN. The lines after post then also clear reading time
            // whatever isSignOut holds.
            if (isUserLoggedIn()) {
                UserCache.logout()
                // 发送登出事件
                EventBus.getDefault().post(LogoutEvent())
                // 刷新UI
                binding.ivPhoto.setImageResource(R.mipmap.ic_default_photo)
                binding.tvUserLoginState.text = "未登录"
                binding.ivVip.visibility = View.GONE
                binding.tvReadingTotalTime.text = "--"
                binding.tvTodayGold.text = "--"
                binding.tvMineGold.text = "--"
                binding.tvGetVip.visibility = View.VISIBLE
            }
        }
        // Starts the wallet fetch; the gold texts change only when the userWallet observer from
        // onFirstResume sees the result.
        userViewModelLazy.refresh(requireContext())
        //更新用户信息
        refreshLoginState()
        //初始化阅读时长
        binding.tvReadingTotalTime.text = if (UserCache.readTimeInfo().time > 0) "${UserCache.readTimeInfo().time}分钟" else "--"
    }



    /**
     * Rebuilds every login-dependent view from UserCache. In the logged-in branch the gold texts
     * are left alone, because the wallet observer owns them; only the logged-out branch resets
     * them to "--".
     */
    @SuppressLint("SetTextI18n")
    fun refreshLoginState() {
        if (UserCache.isLoggedIn(requireContext())) {
            if (UserCache.readTimeInfo().time > 0) {
                binding.tvReadingTotalTime.text = "${UserCache.readTimeInfo().time}分钟"
            } else {
                binding.tvReadingTotalTime.text = "--"
            }
            //设置VIP角标
            binding.ivVip.visibility =
                if (UserCache.isVip(requireContext()) && AppConfig.channel != "002") View.VISIBLE else View.GONE
            //设置开通VIP
            binding.tvGetVip.visibility =
                if (UserCache.isVip(requireContext())) View.GONE else View.VISIBLE
            //vip有效时间
            binding.tvExpire.visibility =
                if (UserCache.isVip(requireContext())) View.VISIBLE else View.GONE
            // Without an expiry time, tvExpire keeps whatever text it showed before.
            if (UserCache.getUser(requireContext()).vipExpireTime != null) {
                binding.tvExpire.text =
                    "${UserCache.getUser(requireContext()).vipExpireTime}" + "到期"
            }
            //隐藏未登录提示
            binding.tvUserLoginState.visibility = View.GONE
            //登录成功，设置昵称不为空
            binding.tvUserName.visibility = View.VISIBLE
            binding.tvUserName.text = UserCache.getUser(requireContext()).nickname
            // The default photo shows while the avatar URL loads.
            Glide.with(requireContext())
                .load(UserCache.getUser(requireContext()).headImgUrl)
                .placeholder(R.mipmap.ic_default_photo)
                .into(binding.ivPhoto)

        } else {
            // 未登录状态
            //阅读时长
            if (UserCache.readTimeInfo().time > 0) {
                // Reading time is shown even when logged out, using the same minutes rule as the
                // logged-in branch.
                binding.tvReadingTotalTime.text = "${UserCache.readTimeInfo().time}分钟"
            } else {
                binding.tvReadingTotalTime.text = "--"
            }
            //未登录提示
            binding.tvUserLoginState.visibility = View.VISIBLE
            binding.tvUserLoginState.text = "未登录"
            //隐藏昵称
            binding.tvUserName.visibility = View.GONE
            //未登录,开通vip按钮显示，vip过期时间按钮隐藏
            binding.tvGetVip.visibility = View.VISIBLE
            binding.tvExpire.visibility = View.GONE
            //VIP角标隐藏
            binding.ivVip.visibility = View.GONE
            //未登录，设置默认头像
            binding.ivPhoto.setImageResource(R.mipmap.ic_default_photo)
            binding.tvTodayGold.text = "--"
            binding.tvMineGold.text = "--"
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logout(event: LogoutEvent) {
        // Resets the logged-out look; reading time is cleared only when event.isSignOut is true,
        // so otherwise the minutes stay on screen.
        binding.ivPhoto.setImageResource(R.mipmap.ic_default_photo)
        binding.tvUserLoginState.text = "未登录"
        if (event.isSignOut) {
            binding.tvReadingTotalTime.text = "--"
        }
        binding.tvUserLoginState.visibility = View.VISIBLE

        //隐藏VIP角标
        binding.ivVip.visibility = View.GONE
        //隐藏昵称
        binding.tvUserName.visibility = View.GONE
        binding.tvTodayGold.text = "--"
        binding.tvMineGold.text = "--"
        //开通vip按钮显示，vip过期时间按钮隐藏
        binding.tvGetVip.visibility = View.VISIBLE
        binding.tvExpire.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so login or VIP changes made on other screens show when the user
        // returns.
        refreshLoginState()

    }

    override fun onFirstResume() {

        //广告
        binding.flAd.loadBannerAd(onLoaded = {
        }, onShow = {
        }, onClose = {
        })
        // The observer uses the fragment as lifecycle owner. A null wallet or point gives "--" for
        // both texts and CurrentGoldEvent(0). For example, currentPoint 120 and todayPoints 15
        // show "120" and "15" and post CurrentGoldEvent(120).
        userViewModelLazy.userWallet.observe(this) {
            binding.tvMineGold.text = it?.point?.currentPoint?.toString() ?: "--"
            binding.tvTodayGold.text = it?.point?.todayPoints?.toString() ?: "--"
            //发送当前金币总数
            EventBus.getDefault().post(CurrentGoldEvent(it?.point?.currentPoint?:0))
            if (it != null) {
                // Only non-null wallets are serialized with Gson and stored under "user_wallet",
                // so a null update leaves the stored copy unchanged.
                val json =  GsonProvider.gson.toJson(it)
                Preferences.put(json, "user_wallet")
            }
        }
    }





    /**
     * 刷新当前金币数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCurrentGold(refresh: LeftMoneyChangedEvent) {
        // Shows the posted money text as it is, without a new wallet fetch.
        binding.tvMineGold.text = refresh.money
    }


    /**
     * 重新获取用户钱包
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshGold(refresh: RefreshGoldEvent) {
        // Only starts a fetch; the new numbers arrive through the userWallet observer.
        userViewModelLazy.refresh(requireContext())

    }


    /**
     * 阅读时长实时刷新UI
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshReadTime(refresh: RefreshEvent) {
        // The posted text is shown verbatim, without the 分钟 suffix that refreshLoginState adds.
        binding.tvReadingTotalTime.text = refresh.time
    }


    /**
     * 更新用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(refresh: IsLoginEvent) {
            // This starts an asynchronous fetch, so refreshLoginState below reads UserCache before
            // the fetch has finished.
            userViewModelLazy.refresh(requireContext())
       // The handler already runs on the main thread, where runOnUiThread runs the block
       // immediately.
       requireActivity().runOnUiThread {
            refreshLoginState()
       }

    }


    /**
     * 更新VIP时间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshVipExpireTime(time: VipExpireTimeEvent) {
        // Switches to the VIP look from the event alone, without checking UserCache; for example a
        // time value T becomes "T到期".
        binding.tvExpire.text = time.time + "到期"
        if (AppConfig.channel != "002") {
            binding.ivVip.visibility = View.VISIBLE
        }
        binding.tvExpire.visibility = View.VISIBLE
        binding.tvGetVip.visibility = View.GONE
    }
}
