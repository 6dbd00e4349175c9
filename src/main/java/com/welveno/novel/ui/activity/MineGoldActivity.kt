/*
 * Shows the user's gold balance and a two-column grid of VIP packages that can be bought with
 * gold. Totals are first filled from the wallet held in UserCache. They are overwritten whenever
 * UserViewModel publishes a new user bean, either from the request made at startup or from a
 * RefreshGoldEvent. Tapping a grid item's exchange button passes that package's id and price to
 * exchangeVip on the IO dispatcher.
 */
package com.welveno.novel.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.welveno.novel.adapter.ExchangeVipAdapter
import com.welveno.novel.bean.VipComboBean
import com.welveno.novel.databinding.ActivityMineGoldBinding
import com.welveno.novel.event.RefreshGoldEvent
import com.welveno.novel.ui.base.BaseActivity
import com.welveno.novel.viewmodel.UserViewModel
import com.czxsxkkykj.xkkykjczxs.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.UserCache
import app.common.AppConfig
import app.actions.ClickDispatcher
import com.welveno.novel.ui.activity.PointRecordActivity as GoldDetailActivity

class MineGoldActivity : BaseActivity<ActivityMineGoldBinding>() {
    /**
     * The adapter wraps the same list instance as vipComboList, so anything added to that list is
     * what the grid shows and what a click position indexes into.
     */
    val exchangeAdapter by lazy {
        ExchangeVipAdapter(vipComboList)
    }
    val vipComboList: MutableList<VipComboBean> by lazy { arrayListOf<VipComboBean>() }
    private val userViewModel: UserViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.activity_mine_gold
    }

    override fun initData() {

        // Runs each time the view model publishes user data and replaces all three totals. With a
        // null bean or point object, the two numeric fields get the text "null".
        userViewModel.userBean.observe(this) {
            binding.tvGoldCount.text = it?.point?.currentPoint.toString()
            binding.tvTodayPoints.text = it?.point?.todayPoints.toString()
            binding.tvSumPoints.text = it?.point?.sumPoints
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initListeners() {
        // On channel "002" the VIP area and the exchange grid are hidden, so no exchange can start
        // from this screen.
        if (AppConfig.channel=="002"){
            binding.llVipArea.visibility=View.GONE
            binding.rvExchange.visibility=View.GONE
        }


        binding.titleBar.apply {
            setBackgroundColor(Color.WHITE)
            findViewById<TextView>(R.id.tv_title).text = "我的金币"
            findViewById<TextView>(R.id.tv_right).run {
                text = "金币明细"
                setOnClickListener {
                    ActivityUtils.startActivity(GoldDetailActivity::class.java)
                }
            }
        }

        // Cached values show right away, before the network reply reaches the observer. A missing
        // wallet or point sets null text.
        binding.tvGoldCount.text = UserCache.getUserWallet()?.point?.currentPoint?.toString()
        binding.tvTodayPoints.text = UserCache.getUserWallet()?.point?.todayPoints?.toString()
        binding.tvSumPoints.text = UserCache.getUserWallet()?.point?.sumPoints

        binding.titleBar.findViewById<ImageView>(R.id.iv_back).setOnClickListener(ClickDispatcher(this, 2))

        binding.tvStrikeOne.paint.flags =  Paint.STRIKE_THRU_TEXT_FLAG//设置中划线
        binding.tvStrikeTwo.paint.flags =  Paint.STRIKE_THRU_TEXT_FLAG//设置中划线


        binding.layoutDetail.setOnClickListener {
            ActivityUtils.startActivity(GoldDetailActivity::class.java)
        }
        binding.btnRecharge.setOnClickListener {
            // 点击充值按钮不做处理
        }

        // Only taps on the exchange_1 child view reach the listener below.
        exchangeAdapter.addChildClickViewIds(R.id.exchange_1)
        exchangeAdapter.setOnItemChildClickListener { _, _, position ->
            val exchangeAction: () -> Unit = {
                val comboId = vipComboList[position].id.toString()
                val exchangePoints = vipComboList[position].exchange_points
                launch(Dispatchers.IO) {
                    // comboId and exchangePoints are read from the list on the main thread before
                    // the switch to IO. For example, tapping position 3 (second row, right column)
                    // sends the fourth package's id and exchange_points.
                    exchangeVip(this@MineGoldActivity, comboId, exchangePoints)
                }
            }
            exchangeAction()
        }

        binding.rvExchange.apply {
            adapter = exchangeAdapter
            layoutManager = GridLayoutManager(
                this@MineGoldActivity, 2
            )
        }

        val immersionBar = com.gyf.immersionbar.ImmersionBar.with(this)
        immersionBar.statusBarView(R.id.top)
        immersionBar.titleBar(R.id.top)
        immersionBar.init()

        // refreshWallet completes before loadExchangeCombos starts, because both run one after the
        // other in the same IO coroutine.
        launch(Dispatchers.IO) {
            refreshWallet(this@MineGoldActivity)
            loadExchangeCombos(this@MineGoldActivity)
        }
        // Starts the request whose result reaches the observer registered in initData.
        userViewModel.requestUserInfoData(this)
    }

    /** An exchange went through: the gold shown is fetched again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshGold(refresh: RefreshGoldEvent) = userViewModel.requestUserInfoData(this)
}
