/*
 * Builds a static help and feedback screen: five categories of questions, each with its answer
 * text, are hard-coded into five lists. Each list feeds its own HelpAndFeedBackAdapter, and each
 * adapter is attached to one of the list views type1 to type5. Every adapter gets the same click
 * behaviour: tapping a question toggles its visible flag, and opening one question closes any
 * other open question in the same list. Lists are independent, so an open item in one category
 * does not close items in another. All content, adapters and listeners are set up in
 * initListeners; initData does nothing.
 */
package com.welveno.novel.ui.activity

import android.widget.ImageView
import android.widget.TextView
import com.welveno.novel.adapter.HelpAndFeedBackAdapter
import com.welveno.novel.bean.HelpAndFeedBackAnswerBean
import com.welveno.novel.bean.HelpAndFeedBackQuestionBean
import com.welveno.novel.databinding.ActivityHelpAndFeedbackBinding
import com.welveno.novel.ui.base.BaseActivity
import com.czxsxkkykj.xkkykjczxs.R
import com.gyf.immersionbar.ImmersionBar

class HelpAndFeedBackActivity: BaseActivity<ActivityHelpAndFeedbackBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Adapters are paired by order: generalAdapter feeds type1, signInAdapter type2, memberAdapter
     * type3, adAdapter type4 and coinAdapter type5. Keep this pairing in step with the assignments
     * at the end of initListeners.
     */
    private var generalAdapter: HelpAndFeedBackAdapter? = null
    private var signInAdapter: HelpAndFeedBackAdapter? = null
    private var memberAdapter: HelpAndFeedBackAdapter? = null
    private var adAdapter: HelpAndFeedBackAdapter? = null
    private var coinAdapter: HelpAndFeedBackAdapter? = null

    /**
     * One list per category, filled only in initListeners and handed to the matching adapter; the
     * click handlers change the visible flag on these beans through adapter.data.
     */
    private val generalQuestions = ArrayList<HelpAndFeedBackQuestionBean>()
    private val signInQuestions = ArrayList<HelpAndFeedBackQuestionBean>()
    private val memberQuestions = ArrayList<HelpAndFeedBackQuestionBean>()
    private val adQuestions = ArrayList<HelpAndFeedBackQuestionBean>()
    private val coinQuestions = ArrayList<HelpAndFeedBackQuestionBean>()

    /**
     * Supplies the layout that BaseActivity inflates into binding, which exposes the system,
     * ToReadingHistory and type1 to type5 views used below.
     */
    override fun getLayoutId() = R.layout.activity_help_and_feedback

    /**
     * Left empty because every question and answer is built in initListeners rather than loaded
     * here.
     */
    override fun initData() {

    }

    /**
     * Order matters here: the lists are filled first, then the adapters are built from them, then
     * click listeners are set, and only then are the adapters attached to the views.
     */
    override fun initListeners() {

        // The view with id top serves as both the status bar placeholder and the title bar, so the
        // header sits below the system status bar instead of under it.
        ImmersionBar.with(this).statusBarView(R.id.top).titleBar(R.id.top).init()

        binding.run {

            // The system view is a shared title bar layout, so its title text view and back icon
            // are looked up by id instead of through binding.
            system.findViewById<TextView>(R.id.tv_title).text = "帮助与反馈"
            system.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
                finish()
            }

            // Opens the reading history screen with this activity as the context.
            ToReadingHistory.setOnClickListener {
                StartUtils.goToReadHistory(context = this@HelpAndFeedBackActivity)
            }

            // Each question bean pairs a title string with a mutable list of answer beans; every
            // entry in this file has exactly one answer.
            generalQuestions.add(
                HelpAndFeedBackQuestionBean(
                    "1.章节丢失/顺序错乱？", mutableListOf(
                        HelpAndFeedBackAnswerBean("若您在阅读中遇到内容问题，如章节缺失，顺序错乱等，请点击下方的“我要反馈”，将你遇到的问题描述详细，并提供完整的书名、具体章节、系统提示文案和对应截图给我们，我们将为您跟进处理。")
                    )
                )
            )

            generalQuestions.add(
                HelpAndFeedBackQuestionBean(
                    "2.书架上的书没了，如何找回？", mutableListOf(
                        HelpAndFeedBackAnswerBean("您好，您可以登录先前的账号，前往【书架】，点击右上角“阅读历史”图标，在【书架历史】页面可以看到之前的书架记录哦~（已下架书籍无法加入书架）")
                    )
                )
            )

            generalQuestions.add(
                HelpAndFeedBackQuestionBean(
                    "3.遇到APP频繁闪退的情况怎么办？", mutableListOf(
                        HelpAndFeedBackAnswerBean("若遇到APP频繁卡死、闪退的情况，请在工作时间（周一至周五9:00-18:00）联系QQ客服（QQ号：12345678），我们针对性为您处理一下问题！")
                    )
                )
            )

            generalQuestions.add(
                HelpAndFeedBackQuestionBean(
                    "4.为什么有些书突然搜不到了？", mutableListOf(
                        HelpAndFeedBackAnswerBean("除去网络原因以及搜索错误的情况，断更、烂尾、抄袭、内容不符合政策要求、公司运营政策变动等都可能导致书籍搜不到的情况哦~")
                    )
                )
            )

            generalQuestions.add(
                HelpAndFeedBackQuestionBean(
                    "5.如何下载进行离线阅读？为什么下载的书无法离线阅读？", mutableListOf(
                        HelpAndFeedBackAnswerBean("点击阅读器中央，即可在上方菜单栏进行全本下载的操作；下载完的小说会自动加入书架。\n注：目前不支持将小说下载至内存卡中，也无法在本地找到文件，只能在书架阅读哦~")
                    )
                )
            )

            // Multi-part answers are joined with plus and use escaped newlines, so the text keeps
            // its line breaks when shown as one string.
            generalQuestions.add(
                HelpAndFeedBackQuestionBean(
                    "6.如何添加或删除书签？哪里查看？", mutableListOf(
                        HelpAndFeedBackAnswerBean(
                            "1.如何添加书签\n" +
                                    "方法一：阅读页面按住下拉，当前页即可添加书签，同页面再次下拉即可删除书签。\n" +
                                    "方法二：阅读页面点击右上角【菜单】，再点击右上角【更多】，即可添加或删除书签。\n" +
                                    "2.哪里查看已添加的书签？\n" +
                                    "阅读页面点击右上角【菜单】，点击左下角【目录】，再点击【书签】即可查看。长按书签内容，也可删除。"
                        )
                    )
                )
            )

            // Sign-in category, shown through signInAdapter in type2.
            signInQuestions.add(
                HelpAndFeedBackQuestionBean(
                    "1.为什么我之前的签到都没了？", mutableListOf(
                        HelpAndFeedBackAnswerBean("考虑到其他未绑定的微信或手机号登录会产生不同的账户，若您当前账户是用手机号注册的，您可以试一下微信登录（点击【我的】-【设置】-【退出登录】，再选择微信登录）；若您当前账户是微信注册的，您可以试一下手机号登录（点击【我的】-【设置】-【退出登录】，再选择手机号登录）以此检验是否为登录错误账号导致。")
                    )
                )
            )

            signInQuestions.add(
                HelpAndFeedBackQuestionBean(
                    "2.如何对喜欢的作品打赏？", mutableListOf(
                        HelpAndFeedBackAnswerBean(
                            "方法一：\n" +
                                    "阅读页面点击【更多】-【打赏】-选择想要打赏的礼物-【立即打赏】；\n" +
                                    "方法二：\n" +
                                    "在书籍阅读页每个章节的结尾，会有打赏入口，点开后，选择想要打赏的礼物，点击“立即打赏”即可为书籍打赏；\n" +
                                    "方法三：\n" +
                                    "阅读到书籍最后一页时，会有打赏入口，点开后，选择想要打赏的礼物，点击“打赏”即可为书籍打赏；"
                        )
                    )
                )
            )

            // Member category, shown through memberAdapter in type3.
            memberQuestions.add(
                HelpAndFeedBackQuestionBean(
                    "1.我已经付款了，为什么会员状态还没有开通？", mutableListOf(
                        HelpAndFeedBackAnswerBean("在您付费后，系统需要一段时间接收您的支付信息，成功后即可为您开启会员状态，您可以尝试重启软件或耐心等待一段时间。")
                    )
                )
            )

            memberQuestions.add(
                HelpAndFeedBackQuestionBean(
                    "2.为什么我开通了会员还是有广告？", mutableListOf(
                        HelpAndFeedBackAnswerBean("在您付费后，系统需要一段时间接收您的支付信息，成功后即可为您开启会员状态，您可以尝试重启软件。若仍存在问题，请点击【我要反馈】按钮进行反馈，联系客服人员处理。")
                    )
                )
            )

            // Ad category, shown through adAdapter in type4.
            adQuestions.add(
                HelpAndFeedBackQuestionBean(
                    "1.广告多/如何关闭广告？", mutableListOf(
                        HelpAndFeedBackAnswerBean(
                            "本平台的书全部是免费的，广告收入将用于补贴写书的作者，您的每一次停留都是对作者的巨大支持！\n" +
                                    "您可以在【我的】页面点击VIP会员购买，即可畅享无广告阅读，在阅读页点击【更多】-【本书免广告】，即可享受单本书无广告阅读~"
                        )
                    )
                )
            )

            adQuestions.add(
                HelpAndFeedBackQuestionBean(
                    "2.小视频没看完卡住/看完之后没有奖励？", mutableListOf(
                        HelpAndFeedBackAnswerBean("建议您切换其他网络尝试。若还是不行，麻烦您提供广告视频，并工作时间（周一至周五9:00-18:00）反馈QQ客服（QQ号：12345678），我们针对性为您处理一下问题！")
                    )
                )
            )

            // Coin category, shown through coinAdapter in type5; it has four entries.
            coinQuestions.add(
                HelpAndFeedBackQuestionBean(
                    "1.金币获取方式？", mutableListOf(
                        HelpAndFeedBackAnswerBean("获取金币的方式有很多，看书、签到、完成福利任务都可以获得金币。")
                    )
                )
            )

            coinQuestions.add(
                HelpAndFeedBackQuestionBean(
                    "2.如何获得阅读金币/为什么阅读了没有阅读时长？", mutableListOf(
                        HelpAndFeedBackAnswerBean("您好，阅读金币奖励活动规则为：\n" +
                                "1.登录状态下，每日阅读达到规定的时长可获得金币奖励，需手动领取。\n" +
                                "2.阅读金币奖励当天可领取，次日0点重置。\n" +
                                "3.领取阅读金币奖励时，可在领取成功弹层中选择观看小视频，获得更多金币奖励。\n" +
                                "4.请您在网络畅通的地方进行阅读，否则阅读时长可能无法准确记入。另外，无网阅读不计时也不加金币哦~")
                    )
                )
            )

            coinQuestions.add(
                HelpAndFeedBackQuestionBean(
                    "3.签到金币为什么没有到账？", mutableListOf(
                        HelpAndFeedBackAnswerBean("您好，您可以在【今日金币】与【金币明细】中看到您今日获得的金币数，在【我的金币】看到当前的金币总数，金币数是实时更新的哦~")
                    )
                )
            )

            // A raw triple-quoted string keeps its line breaks literally, including the one just
            // before the closing quotes, and processes no escapes.
            coinQuestions.add(
                HelpAndFeedBackQuestionBean(
                    "4.为什么以前的金币没有了？", mutableListOf(
                        HelpAndFeedBackAnswerBean("""1.考虑到其他未绑定的微信或手机号登录会考虑到其他未绑定的微信或手机号登录会产生不同的账户，若您当前账户是用手机号注册的，您可以试一下微信登录（点击【我的】-【设置】-【退出登录】，再选择微信登录）；若您当前账户是微信注册的，您可以试一下手机号登录（点击【我的】-【设置】-【退出登录】，再选择手机号登录）以此检验是否为登录错误账号导致。
2.若经核实并非登录错误账号，可以查看近期是否进行了金币兑换等操作。
""")
                    )
                )
            )

            //通用问题
            generalAdapter = HelpAndFeedBackAdapter(generalQuestions)

            // Adapters are built only after every list has been filled, so each one starts with
            // its full set of questions.
            signInAdapter = HelpAndFeedBackAdapter(signInQuestions)

            memberAdapter = HelpAndFeedBackAdapter(memberQuestions)

            adAdapter = HelpAndFeedBackAdapter(adQuestions)

            coinAdapter = HelpAndFeedBackAdapter(coinQuestions)

            // Accordion behaviour. For example, with general question 2 open, tapping question 4
            // sets 4 to visible, finds 2 still visible in the loop, closes it and refreshes. Then
            // row 4 is redrawn. Tapping question 4 again only closes it.
            generalAdapter?.setOnItemClickListener { adapter, _, position ->
                if (adapter.data[position] is HelpAndFeedBackQuestionBean) {
                    val item = adapter.data[position] as HelpAndFeedBackQuestionBean
                    // Closing branch: the tapped item was open, so it is hidden and the whole list
                    // is refreshed. No other item needs changing because the opening branch keeps
                    // at most one open.
                    if (item.visible) {
                        item.visible = false
                        adapter.notifyDataSetChanged()
                    } else {
                        // Opening branch: mark the tapped item first, then close every other open
                        // item in this same adapter.
                        item.visible = true
                        for (i in 0 until  adapter.data.size) {
                            // Skip the tapped index, or the loop would close the item it has just
                            // opened.
                            if (i == position) continue
                            // This val hides the lambda's position inside the loop body only. It
                            // holds the other item, while the tapped index is still the outer
                            // position after the loop.
                            val position = adapter.data[i]
                            if (position is HelpAndFeedBackQuestionBean) {
                                if (position.visible) {
                                    position.visible = false
                                    // A full refresh is issued for each item closed here. Given
                                    // the rule of one open item at most, that is usually at most
                                    // once per tap.
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                        // Redraws the tapped row with its answer now visible, using the tapped
                        // index from the lambda parameter.
                        adapter.notifyItemChanged(position)
                    }
                }
            }

            // Inside run, setOnItemClickListener is called on signInAdapter itself. The lambda's
            // adapter parameter is the adapter that was clicked, so it toggles only sign-in items.
            signInAdapter?.run {
                setOnItemClickListener { adapter, _, position ->
                    if (adapter.data[position] is HelpAndFeedBackQuestionBean) {
                        val item = adapter.data[position] as HelpAndFeedBackQuestionBean
                        if (item.visible) {
                            item.visible = false
                            adapter.notifyDataSetChanged()
                        } else {
                            item.visible = true
                            for (i in 0 until  adapter.data.size) {
                                if (i == position) continue
                                val position = adapter.data[i]
                                if (position is HelpAndFeedBackQuestionBean) {
                                    if (position.visible) {
                                        position.visible = false
                                        adapter.notifyDataSetChanged()
                                    }
                                }
                            }
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            }

            // Same toggle rules as the general list, applied to the member questions, so member
            // items open and close without affecting other categories.
            memberAdapter?.run {
                setOnItemClickListener { adapter, _, position ->
                    if (adapter.data[position] is HelpAndFeedBackQuestionBean) {
                        val item = adapter.data[position] as HelpAndFeedBackQuestionBean
                        if (item.visible) {
                            item.visible = false
                            adapter.notifyDataSetChanged()
                        } else {
                            item.visible = true
                            for (i in 0 until  adapter.data.size) {
                                if (i == position) continue
                                val position = adapter.data[i]
                                if (position is HelpAndFeedBackQuestionBean) {
                                    if (position.visible) {
                                        position.visible = false
                                        adapter.notifyDataSetChanged()
                                    }
                                }
                            }
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            }

            // Same toggle rules for the ad questions. Any change to the accordion behaviour must
            // be repeated in all five handlers, because each one holds its own copy.
            adAdapter?.run {
                setOnItemClickListener { adapter, _, position ->
                    if (adapter.data[position] is HelpAndFeedBackQuestionBean) {
                        val item = adapter.data[position] as HelpAndFeedBackQuestionBean
                        if (item.visible) {
                            item.visible = false
                            adapter.notifyDataSetChanged()
                        } else {
                            item.visible = true
                            for (i in 0 until  adapter.data.size) {
                                if (i == position) continue
                                val position = adapter.data[i]
                                if (position is HelpAndFeedBackQuestionBean) {
                                    if (position.visible) {
                                        position.visible = false
                                        adapter.notifyDataSetChanged()
                                    }
                                }
                            }
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            }

            // Same toggle rules for the coin questions. With four entries, the closing loop checks
            // the three rows that were not tapped.
            coinAdapter?.run {
                setOnItemClickListener { adapter, _, position ->
                    if (adapter.data[position] is HelpAndFeedBackQuestionBean) {
                        val item = adapter.data[position] as HelpAndFeedBackQuestionBean
                        if (item.visible) {
                            item.visible = false
                            adapter.notifyDataSetChanged()
                        } else {
                            item.visible = true
                            for (i in 0 until adapter.data.size) {
                                if (i == position) continue
                                val position = adapter.data[i]
                                if (position is HelpAndFeedBackQuestionBean) {
                                    if (position.visible) {
                                        position.visible = false
                                        adapter.notifyDataSetChanged()
                                    }
                                }
                            }
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            }

            // Attaching happens last, so each view receives an adapter that already holds its data
            // and its click listener.
            type1.adapter = generalAdapter
            type2.adapter = signInAdapter
            type3.adapter = memberAdapter
            type4.adapter = adAdapter
            type5.adapter = coinAdapter
        }
    }

}
