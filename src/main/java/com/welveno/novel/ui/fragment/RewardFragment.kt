/*
 * Runs the rewards screen. One server call supplies the sign-in streak, point balance, daily and
 * new-user task lists and six reading-time reward tiers, and the fragment paints them into the
 * bound views. Every request runs on Dispatchers.IO inside runCatching and switches to the main
 * thread before updating bound views. EventBus events for login, logout, gold changes, read
 * progress, VIP exchange, signing and refresh requests arrive on the main thread. They patch
 * views, click the current sign item, report a task or rerun the full load. Click handling goes to
 * action and listener objects that get this fragment and the latest response, and they call back
 * into reportDailyTask, getNewTaskReward and loadRewardData.
 */
package com.welveno.novel.ui.fragment

import app.actions.RewardOrSexClickListener
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.room.rxjava3.DailyTaskClickListener
import com.allen.library.shape.ShapeTextView
import com.czxsxkkykj.xkkykjczxs.R
import com.welveno.novel.adapter.TaskAdapter
import com.welveno.novel.bean.DailyTask
import com.welveno.novel.bean.NewTask
import com.welveno.novel.databinding.FragmentRewardBinding
import com.welveno.novel.event.CurrentGoldEvent
import com.welveno.novel.event.ExchangeVipSuccessEvent
import com.welveno.novel.event.IsLoginEvent
import com.welveno.novel.event.LogoutEvent
import com.welveno.novel.event.ReadProgressEvent
import com.welveno.novel.event.RefreshRewardFragmentEvent
import com.welveno.novel.event.SignEvent
import com.welveno.novel.event.SignSuccessEvent
import com.welveno.novel.event.UnSignEvent
import com.welveno.novel.net.api
import com.welveno.novel.ui.activity.ChooseLoginMethodActivity as LoginActivity
import com.welveno.novel.ui.activity.RechargeCenterActivity
import com.welveno.novel.ui.base.BaseFragment
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.OSUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import reward.ClaimAction
import reward.NewTaskClickListener
import reward.ReadAction
import reward.ShelfProgressTask
import user.UserCache
import app.common.AppConfig
import util.PointsDialog
import util.Preferences
import click.ClickUtils
import util.createShape

/**
 * Fragment for the rewards page. Most visible state is rebuilt by loadRewardData, so the other
 * handlers stay small and reload after anything changes on the server.
 */
class RewardFragment : BaseFragment<FragmentRewardBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_reward
    }

    /**
     * Number of consecutive sign days from the last successful load. It is also the index of the
     * sign item that gets the claim action and that performSign clicks. Before the first load it
     * is 0, so the first item is used.
     */
    var signDays = 0
    /**
     * Set on each load to whether any reading tier has status 2. This is the same condition that
     * makes tvToRead show the claim styling.
     */
    var canGetReward = false
    /**
     * The seven sign-day item views in day order, so index i is day i + 1. The list is cleared and
     * refilled in initViews.
     */
    val signItemViews = ArrayList<View>()
    /**
     * Per-tier views for the six reading tiers. They are cleared and refilled on every load so
     * that repeated loads do not pile up entries. Position i matches pointReadParams[i].
     */
    val readRewardText = ArrayList<TextView>()
    val readRewardImg = ArrayList<ImageView>()
    val readRewardLayout = ArrayList<LinearLayoutCompat>()
    val readRewardBtn = ArrayList<ShapeTextView>()

    /**
     * The adapters are lazy, so they are built on first access. The lists declared below are
     * initialized by then, even though their declarations come later. Each adapter holds the list
     * itself, so clear and addAll followed by notifyDataSetChanged updates what is shown.
     */
    private val dailyTaskAdapter by lazy { TaskAdapter(dailyTasks, this@RewardFragment) }
    private val newTaskAdapter by lazy { TaskAdapter(newTasks, this@RewardFragment) }
    private val dailyTasks: ArrayList<DailyTask> = ArrayList<DailyTask>()
    private val newTasks: ArrayList<NewTask> = ArrayList<NewTask>()
    /**
     * Type value that getNewTaskReward treats as a new-user task. Type 0 is the daily task, and
     * any other value does nothing.
     */
    private val newTaskType = 1
    /**
     * Sets up the status bar and title, wires the fixed click targets and collects the sign items.
     * It then starts the first data load and draws reading progress from the cached read time.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun initViews() {
        arguments?.getInt(TYPE_KEY, DEFAULT_TYPE)
        // Uses ll_top as both the status bar view and the title bar for ImmersionBar, with dark
        // status bar font and automatic dark-mode handling.
        ImmersionBar.with(this)
            .statusBarView(R.id.ll_top)
            .titleBar(R.id.ll_top)
            .apply {
                if (OSUtils.isMIUI6Later()) {
                    statusBarDarkFont(true)
                } else if (OSUtils.isFlymeOS4Later()) {
                    statusBarDarkFont(true)
                } else {
                    statusBarDarkFont(true)
                }
            }
            .autoDarkModeEnable(true)
            .init()
        //领金币 金额点击事件
        binding.tvReward.setOnClickListener({
            startActivity(Intent(requireContext(), RechargeCenterActivity::class.java))
        })
        // Clicks on tvToRead are throttled with a 2000 interval and handled by ReadAction.
        // ReadAction receives the fragment and can read canGetReward and the other public fields.
        ClickUtils.throttleClick(2000, binding.tvToRead, ReadAction(this))
        // The login prompt opens the login-method screen and passes FROM so that screen knows it
        // was opened from here.
        binding.tipLayout.setOnClickListener({
            startActivity(Intent(requireContext(), LoginActivity::class.java).apply {
                putExtra("FROM", "RewardFragment")
            })
        })
        val titleLayout = binding.titleLayout
        titleLayout.findViewById<TextView>(R.id.tv_title).text = "福利中心"
        titleLayout.findViewById<TextView>(R.id.tv_right).visibility = View.GONE
        titleLayout.findViewById<ImageView>(R.id.iv_back).visibility = View.GONE
        // Logged-out users get a prompt to log in. The login event later swaps this text without
        // that prompt.
        if (!UserCache.isLoggedIn(requireContext())) {
            binding.tvReward.text = "阅读可得大量金币，登录领取奖励，会员奖励翻倍>"
        }

        // Clears the list first so that a recreated view does not keep sign items from an earlier
        // binding.
        signItemViews.clear();

        // The order of adds must follow day order. loadRewardData pairs each item with
        // pointSignParams[index] and compares the index with signDays.
        signItemViews.add(binding.signItem1)
        signItemViews.add(binding.signItem2)
        signItemViews.add(binding.signItem3)
        signItemViews.add(binding.signItem4)
        signItemViews.add(binding.signItem5)
        signItemViews.add(binding.signItem6)
        signItemViews.add(binding.signItem7)




        // The login tip is only hidden here. The logout handler shows it again.
        if (UserCache.isLoggedIn(requireContext())) {
            binding.tipLayout.visibility = View.GONE
        }
        // The load switches to the main thread only after its request finishes. initViews is still
        // running on that thread at that point, so the adapters set below are attached before the
        // list data is applied.
        loadRewardData()
        // Draws the progress bar from the cached read time right away, before any
        // ReadProgressEvent arrives.
        refreshReadProgress(ReadProgressEvent(UserCache.readTimeInfo().time))
        binding.rvDailyTasks.adapter = dailyTaskAdapter
        binding.rvNewTasks.adapter = newTaskAdapter
    }
    //兑换会员成功后更新每日任务状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeDailyTaskStatus(event: ExchangeVipSuccessEvent) = reportDailyTask("6")

    /** Reports today's task [code] done (6 is the VIP exchange), then reloads the tasks so that it can be claimed. */
    fun reportDailyTask(code: String) {
        // Any exception from the token lookup or the request is caught by runCatching and dropped,
        // because there is no onFailure branch. On a non-200 code, only the server message is
        // shown.
        launch(Dispatchers.IO) {

            kotlin.runCatching {
                val map = hashMapOf<String, String>().apply {

                    this["token"] = UserCache.getUser(requireContext()).token
                    this["code"] = code

                }
                api.changeDailyTaskRewardStatus(map)
            }.onSuccess {
                // On success the whole screen reloads, so the reported task shows its new state
                // from the server.
                if (it.code == 200) {
                    withContext(Dispatchers.Main) {
                        loadRewardData()

                    }
                } else {
                    showToast(it.msg)
                }
            }

        }
    }


    override fun onFirstResume() {
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initListeners() {
    }

    /**
     * 登录成功回调
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun login(event: IsLoginEvent) {
        // Only the banner text changes here. Gold, tasks and the tip layout wait for a refresh
        // event or another load.
        binding.tvReward.text = "阅读可得大量金币，会员奖励翻倍>"
    }

    /**
     * 登出回调
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logout(event: LogoutEvent) {
        // Resets the logged-in views straight away. The reload then runs, and loadRewardData adds
        // a token only when UserCache still reports a logged-in user.
        binding.tvGold.text = "--"
        binding.tipLayout.visibility = View.VISIBLE
        binding.progressBar.progress = 0
        binding.tvReward.text = "阅读可得大量金币，登录领取奖励，会员奖励翻倍>"
        loadRewardData()
    }

    //请求金币数据
    fun loadRewardData() {
        // A logged-out user sends an empty map, so the server answers without a token. Failures
        // are only printed, and the views keep their previous state.
        launch(Dispatchers.IO) {
            kotlin.runCatching {
                val map = if (UserCache.isLoggedIn(requireContext()))
                    hashMapOf("token" to UserCache.getUser(requireContext()).token)
                else hashMapOf()
                api.getRewardDataList(map)
            }.onSuccess {
                if (it.code == 200) {
                    withContext(Dispatchers.Main) {


                        // From here on the code runs on the main thread, because all of it writes
                        // to views.
                        val signInfo = it.data
                        signDays = signInfo.signDays
                        // Zero or negative points are shown as a placeholder rather than a number.
                        binding.tvGold.text =
                            if (signInfo.points > 0) signInfo.points.toString() else "--"
                        //判断签到任务事件
                        Preferences.put(signInfo.todaySign, "todayIsSigned")
                        if (signInfo.todaySign) {
                            EventBus.getDefault().post(SignSuccessEvent())

                        } else {
                            EventBus.getDefault().post(UnSignEvent())
                        }
                        //判断签到
                        binding.tvSignDesc.text =
                            Html.fromHtml("已连续签到<font color='#FF1E00'>" + signInfo.signDays + "</font>天")

                        // Worked case with signDays = 3. Items 0 to 2 show the grey signed look.
                        // Items 3 to 5 show day labels 4 to 6 with their point values. Item 6
                        // shows the chest on the highlighted background, with "?" in place of its
                        // point value. Each item reads pointSignParams[index], so that list needs
                        // at least seven entries.
                        signItemViews.forEachIndexed { index, _ ->
                            val itemView = signItemViews[index]
                            val mIvIcon = itemView.findViewById<ImageView>(R.id.iv_seize_gold_icon)
                            val mTvNum =
                                itemView.findViewById<TextView>(R.id.tv_seize_gold_num)
                            val mTvDay =
                                itemView.findViewById<TextView>(R.id.tv_seize_gold_des)
                            mTvNum.text = signInfo.pointSignParams[index].point
                            val mLlItemLay =
                                itemView.findViewById<View>(R.id.ll_sign_item_lay)
                            if (index < signInfo.signDays){
                                mIvIcon.setImageResource(R.mipmap.icon_storm_gold_gray)
                                mTvDay.text = "已签到"
                                mTvDay.setTextColor(Color.parseColor("#8B8B8B"))
                                mLlItemLay.setBackgroundResource(R.drawable.shape_earn_gold_white)
                            }else{
                                mTvNum.visibility = View.VISIBLE
                                mTvDay.text = "第" + (index + 1) + "天"
                                mTvDay.setTextColor(resources.getColor(R.color.black))
                                mLlItemLay.setBackgroundResource( R.drawable.shape_earn_gold_white)
                                if (index == 6) {
                                    mIvIcon.setImageResource(R.mipmap.icon_storm_chest)
                                    mLlItemLay.setBackgroundResource(R.drawable.shape_earn_gold)
                                    mTvNum.text = "?"
                                } else {

                                    mIvIcon.setImageResource(R.mipmap.icon_earn_gold_rewards_wait)
                                }
                            }

                        }
                        // The claim action goes only on the item for the next unsigned day and
                        // gets this response's signInfo. A repeat load attaches a new listener to
                        // whichever item signDays now points to.
                        val currentItemView = signItemViews[signDays]
                        ClickUtils.throttleClick(2000, currentItemView, ClaimAction(this@RewardFragment, signInfo))
                        dailyTasks.clear()
                        // 根据渠道过滤掉包含"兑换虚拟权益"的任务，仅对特定渠道002过滤
                        val filteredDailyTaskList = when {
                            AppConfig.channel == "002" ->
                                signInfo.dailyTaskList.filterNot {
                                    it.text.contains("兑换虚拟权益")
                                }

                            else -> signInfo.dailyTaskList
                        }
                        dailyTasks.addAll(filteredDailyTaskList)
                        // Child-click ids and the listener are registered again on every load. The
                        // listener therefore always holds the newest signInfo.
                        dailyTaskAdapter.addChildClickViewIds(
                            R.id.btn_state
                        )

                        dailyTaskAdapter.setOnItemChildClickListener(DailyTaskClickListener(
                            this@RewardFragment,
                            signInfo,
                            ))

                        dailyTaskAdapter.notifyDataSetChanged()
                        // 没有新手任务时隐藏新手任务布局
                        if (signInfo.newTaskList.isEmpty()) {
                            binding.newTaskLayout.visibility = View.GONE
                            binding.rvNewTasks.visibility = View.GONE
                        }
                        newTasks.clear()
                        newTasks.addAll(signInfo.newTaskList)
                        newTaskAdapter.addChildClickViewIds(
                            R.id.btn_state
                        )
                        newTaskAdapter.setOnItemChildClickListener(NewTaskClickListener(
                            this@RewardFragment,
                            signInfo,
                            ))
                        newTaskAdapter.notifyDataSetChanged()
                        readRewardLayout.clear()
                        readRewardText.clear()
                        readRewardImg.clear()
                        readRewardBtn.clear()

                        readRewardBtn.add(binding.readBtn1)
                        readRewardBtn.add(binding.readBtn2)
                        readRewardBtn.add(binding.readBtn3)
                        readRewardBtn.add(binding.readBtn4)
                        readRewardBtn.add(binding.readBtn5)
                        readRewardBtn.add(binding.readBtn6)

                        readRewardImg.add(binding.readIcon1)
                        readRewardImg.add(binding.readIcon2)
                        readRewardImg.add(binding.readIcon3)
                        readRewardImg.add(binding.readIcon4)
                        readRewardImg.add(binding.readIcon5)
                        readRewardImg.add(binding.readIcon6)

                        // Icons hide for tiers with status 3 and show otherwise. Each icon finds
                        // its tier through its own position in readRewardImg.
                        readRewardImg.forEach { _img ->
                            _img.visibility =
                                if (signInfo.pointReadParams[readRewardImg.indexOf(_img)].status == 3) View.GONE else View.VISIBLE
                        }

                        // The any check makes tvToRead show the claim state if at least one tier
                        // is claimable, whatever the other tiers are.
                        val flag = signInfo.pointReadParams.any { it.status == 2 }
                        if (flag) {
                            canGetReward = true
                            binding.tvToRead.createShape {
                                fillColor = Color.parseColor("#e37837")
                            }
                            binding.tvToRead.text = "可领取"
                            binding.tvToRead.setTextColor(Color.BLACK)
                        } else {
                            canGetReward = false

                            binding.tvToRead.createShape {
                                fillColor = Color.parseColor("#FEFCD4")
                            }

                            binding.tvToRead.text = "去阅读"
                            binding.tvToRead.setTextColor(Color.parseColor("#FF5C14"))
                        }
                        // Each bean is mapped to a button by its position, so pointReadParams may
                        // have at most six entries. The icon and text loops need at least six, so
                        // the server list must hold exactly six.
                        signInfo.pointReadParams.forEach { _bean ->
                            val _view = readRewardBtn[signInfo.pointReadParams.indexOf(_bean)]
                            // Every tier starts with its minutes label. Status 2 overwrites it
                            // with the claim text, and status 3 and other statuses keep it.
                            _view.text = _bean.min.toString() + "分钟"
                            when (_bean.status) {
                                3 -> {
                                    _view.setTextColor(Color.parseColor("#FFB400"))
                                    _view.textSize = 12f
                                }

                                2 -> {
                                    _view.createShape {
                                        fillColor = Color.parseColor("#FFFAE3")
                                        cornersRadius = 30F
                                    }
                                    _view.setTextColor(Color.parseColor("#FFB400"))
                                    _view.text = "领金币"
                                    _view.textSize = 10f
                                    // Only status-2 buttons get a click listener here. The
                                    // listener receives the fixed value 4, the fragment and the
                                    // tier's minutes as a string.
                                    _view.setOnClickListener(
                                        RewardOrSexClickListener(
                                            4, this@RewardFragment, _bean.min.toString()

                                        )
                                    )

                                }

                                else -> {
                                    _view.createShape {
                                        fillColor = Color.parseColor("#FFFFFF")
                                        cornersRadius = 30F
                                    }
                                    _view.setTextColor(Color.parseColor("#8F98A7"))
                                    _view.textSize = 10f
                                }
                            }

                        }


                        readRewardText.add(binding.readText1)
                        readRewardText.add(binding.readText2)
                        readRewardText.add(binding.readText3)
                        readRewardText.add(binding.readText4)
                        readRewardText.add(binding.readText5)
                        readRewardText.add(binding.readText6)

                        // Statuses 1 and 2 show the tier's point value in black. Any other status
                        // shows the claimed text in white. Status 2 uses the smaller text size.
                        readRewardText.forEach { _img ->
                            val _bean = signInfo.pointReadParams[readRewardText.indexOf(_img)]
                            _img.text =
                                if (_bean.status == 2 || _bean.status == 1) _bean.point else "已领"
                            _img.setTextColor(
                                if (_bean.status == 2 || _bean.status == 1) Color.BLACK else Color.WHITE
                            )
                            _img.textSize = if (_bean.status == 2) 10f else 11f
                        }

                        //阅读时长档位背景
                        readRewardLayout.add(binding.readItem1)
                        readRewardLayout.add(binding.readItem2)
                        readRewardLayout.add(binding.readItem3)
                        readRewardLayout.add(binding.readItem4)
                        readRewardLayout.add(binding.readItem5)
                        readRewardLayout.add(binding.readItem6)

                        // Background by status: 2 uses shape_read_finish, 3 uses
                        // shape_read_compolete, and any other status uses shape_read_unfinish.
                        signInfo.pointReadParams.forEach { pointReadParams ->
                            val _bg =
                                when (pointReadParams.status) {
                                    2 -> R.drawable.shape_read_finish
                                    3 -> R.drawable.shape_read_compolete
                                    else -> R.drawable.shape_read_unfinish
                                }
                            readRewardLayout[signInfo.pointReadParams.indexOf(pointReadParams)].setBackgroundResource(_bg)
                        }
                    }
                }
            }.onFailure { exception ->
                exception.printStackTrace()
            }
        }
    }

    //执行签到
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun performSign(event: SignEvent) {
        (signItemViews[signDays]).performClick()
    }

    /**
    更新当前金币
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCurrentGold(gold: CurrentGoldEvent) {
        // Same placeholder rule as in loadRewardData, so zero or negative gold shows the
        // placeholder.
        binding.tvGold.text = if (gold.gold > 0) gold.gold.toString() else "--"
    }

    /**
     * Maps the reading progress value to a bar position and to the list of passed thresholds. The
     * bar moves in steps of 37 per tier and caps at 180. For example, 45 falls in 30 until 60,
     * which gives the list 5, 10, 30 and a bar value of 74. The value 180 or more, or a negative
     * value, matches no range and reaches the else branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshReadProgress(readProgress: ReadProgressEvent) {
        val progressDemo = mutableListOf<String>().apply {
            when (readProgress.progress) {
                in 0 until 5 -> {
                    binding.progressBar.progress = 0
                }

                in 5 until 10 -> {
                    add("5")
                    binding.progressBar.progress = 0
                }

                in 10 until 30 -> {
                    add("5")
                    add("10")
                    binding.progressBar.progress = 37
                }

                in 30 until 60 -> {
                    add("5")
                    add("10")
                    add("30")
                    binding.progressBar.progress = 74
                }

                in 60 until 120 -> {
                    add("5")
                    add("10")
                    add("30")
                    add("60")
                    binding.progressBar.progress = 111
                }

                in 120 until 180 -> {
                    add("5")
                    add("10")
                    add("30")
                    add("60")
                    add("120")
                    binding.progressBar.progress = 148
                }

                else -> {
                    add("5")
                    add("10")
                    add("30")
                    add("60")
                    add("120")
                    add("180")
                    binding.progressBar.progress = 180
                }
            }

            // Logged-out users always see an empty bar. The threshold list is still built, and the
            // tasks below still start.
            if (!UserCache.isLoggedIn(requireContext())) binding.progressBar.progress = 0
            Log.e(
                "TAG",
                "refreshReadProgress: ${binding.progressBar.progress} === ${readProgress.progress}"
            )
        }
        // One ShelfProgressTask is launched for each passed threshold. Each one gets
        // loadRewardData as its callback, so a full reload can follow for every threshold.
        progressDemo.forEach {
            launch(block = ShelfProgressTask(this@RewardFragment, it) {
                loadRewardData()
            })

        }

    }

    /**
     * 通知刷新福利中心
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reloadData(refresh: RefreshRewardFragmentEvent) {
        // Reloads the screen and hides the login tip if the user is now logged in. Nothing here
        // shows the tip again.
        loadRewardData()
        if (UserCache.isLoggedIn(requireContext())) binding.tipLayout.visibility = View.GONE
    }
    // 领取任务奖励
    fun getNewTaskReward(position: Int, type: Int,function: (() -> Unit)?) {

        // Position indexes newTaskAdapter.data or dailyTaskAdapter.data depending on type. The
        // same position is read again after the request to get the points shown in the dialog.
        // Request failures show a network toast.
        if (type == newTaskType) { // 处理新用户任务
            launch(Dispatchers.IO) {
                kotlin.runCatching {
                    val map = hashMapOf<String, Any>().apply {
                        this["token"] = UserCache.getUser(requireContext()).token
                        this["days"] = newTaskAdapter.data[position].days
                    }
                    api.receiveNewTaskReward(map)
                }.onSuccess {
                    if (it.code == 200) {
                        withContext(Dispatchers.Main) {
                            // The points dialog shows the reward, and its callback reloads the
                            // screen.
                            PointsDialog.show(requireActivity(), newTaskAdapter.data[position].point.toInt()) {
                                loadRewardData()
                            }
                        }
                    } else {
                        showToast(it.msg)
                    }
                }.onFailure { showToast("请求失败，请检查网络") }
            }
        } else if(type==0) { // 处理每日任务
            launch(Dispatchers.IO) {
                kotlin.runCatching {
                    val map = hashMapOf<String, String>().apply {
                        this["token"] = UserCache.getUser(requireContext()).token
                        this["code"] = dailyTaskAdapter.data[position].code.toString()


                    }
                    api.receiveDailyTaskReward(map)
                }.onSuccess {
                    if (it.code == 200) {
                        withContext(Dispatchers.Main) {
                            PointsDialog.show(requireActivity(), dailyTaskAdapter.data[position].point.toInt()) {
                                // The optional callback replaces the reload for daily tasks. A
                                // caller that passes one must refresh the screen itself if that is
                                // needed.
                                if(function==null)
                                    loadRewardData()
                                else
                                    function()
                            }
                        }
                    } else {
                        showToast(it.msg)
                    }
                }.onFailure { showToast("请求失败，请检查网络") }
            }
        }
    }

    /**
     * Key and default for the fragment's arguments. initViews reads the value, but nothing in the
     * code shown uses it.
     */
    companion object {
        private const val TYPE_KEY = "TYPE_KEY"  // 用于Arguments的Key
        private const val DEFAULT_TYPE = -1 // 默认类型常量
    }
}
