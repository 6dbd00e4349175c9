/*
 * Handles clicks for several screens, using type to pick the action and casting target and extra
 * to the objects that action needs. Type 0 checks the feedback form and starts the submit
 * coroutine on the IO dispatcher, and type 1 moves the reader back one chapter. Type 2 opens a
 * bottom sheet for choosing sex, and any other type records like type 2. If the objects passed do
 * not match the type, the casts throw ClassCastException.
 */
package app.actions

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.welveno.novel.databinding.ActivityFeedbackBinding
import com.welveno.novel.databinding.ActivityReadBookBinding
import com.welveno.novel.databinding.ActivityUserInformationBinding
import com.welveno.novel.event.ChangeReadPerfEvent
import org.greenrobot.eventbus.EventBus
import com.welveno.novel.ui.activity.FeedBackActivity
import com.welveno.novel.ui.activity.ReadBookActivity
import com.welveno.novel.ui.activity.UserInformationActivity
import com.welveno.novel.ui.main.MainActivity
import com.czxsxkkykj.xkkykjczxs.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import user.UserCache
import util.Preferences
import app.prefs.SexUpdateCoroutine
import toast.ToastUtils
import app.listener.SexOptionListener
import app.coroutines.internal.PhoneUtils
import java.util.regex.Pattern

/**
 * target and extra have no fixed types and their roles swap between branches: for type 0 target is
 * the binding and extra the activity, while for types 1 and 2 it is the other way round.
 */
class MultiActionClickListener(
    val type: Int,
    val target: Any,
    val extra: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                target as ActivityFeedbackBinding
                extra as FeedBackActivity
                with(target) {
                    // Checks run in order, and the first one that fails shows its toast and stops
                    // the rest, so empty content is reported before missing contacts.
                    when {
                        etContent.text.isEmpty() -> {
                            extra.showToast("请填写反馈内容")
                        }
                        etPhone.text.isEmpty() && etQq.text.isEmpty() -> {
                            extra.showToast("请至少填写一种联系方式")
                        }
                        etPhone.text.isNotEmpty() && !PhoneUtils.isPhoneNumber(
                            etPhone.text
                        ) -> {
                            extra.showToast("请填写正确的手机号")
                        }
                        // A QQ number must be 5 to 15 digits with no leading zero, and the whole
                        // string has to match: 10000 passes, while 01234 and 1234 fail.
                        etQq.text.isNotEmpty() && !Pattern.compile("[1-9]\\d{4,14}")
                            .matcher(
                                etQq.text.toString()
                            ).matches() -> {
                            extra.showToast("请输入正确的QQ号")
                        }
                        else -> {
                            // the phone number takes precedence over the QQ number
                            var contact = ""
                            if (!extra.binding.etQq.text.isNullOrEmpty()) {
                                contact = extra.binding.etQq.text.toString()
                            }
                            if (!extra.binding.etPhone.text.isNullOrEmpty()) {
                                contact = extra.binding.etPhone.text.toString()
                            }
                            extra.launch(
                                Dispatchers.IO,
                                block = FeedbackSubmitCoroutine(
                                    extra,
                                    contact,
                                    null
                                )
                            )
                        }
                    }
                }
            }
            1 -> {
                target as ReadBookActivity
                extra as ActivityReadBookBinding
                with(target) {
                    with(pageLoader) {
                        with(this) {
                            when {
                                // With no page loader, the chapter stays the same and the seek bar
                                // is reset to 0.
                                this == null -> {
                                }
                                // The page changes only when chapterPos is at least 1, so chapter
                                // 0 is left as is. The previous chapter opens at its first page.
                                chapterPos - 1 >= 0 -> {
                                    skipToChapter(chapterPos - 1, 0)
                                }
                                else -> {
                                }
                            }
                        }
                    }
                    // The seek bar takes chapterPos as read after the skip, so for chapterPos 3
                    // the skip targets chapter 2 and the bar then shows the loader's current
                    // value.
                    extra.sbProgress.setProgress(pageLoader?.chapterPos ?: 0)
                }
            }
            2 -> {
                target as UserInformationActivity
                extra as ActivityUserInformationBinding
                with(target) {
                    // One selector wraps the user-information binding and is shared by the boy and
                    // girl options, and each option also receives the dialog.
                    val selectSex = UserInformationActivity.SexSelector(extra)
                    with(Dialog(this)) {
                        val contentView =
                            LayoutInflater.from(target)
                                .inflate(R.layout.dialog_change_sex, null)
                        // A transparent window background leaves only the inflated layout visible.
                        window?.setBackgroundDrawable(
                            ColorDrawable(
                                ContextCompat.getColor(
                                    target,
                                    android.R.color.transparent
                                )
                            )
                        )
                        contentView.findViewById<View>(R.id.tv_boy)
                            .setOnClickListener(RewardOrSexClickListener(5, selectSex, this))
                        contentView.findViewById<View>(R.id.tv_girl)
                            .setOnClickListener(SexOptionListener(4, selectSex, this))
                        contentView.findViewById<View>(R.id.tv_cancel)
                            .setOnClickListener(ClickDispatcher(this, 9))
                        setContentView(contentView)
                        show()
                        // The window attributes are changed after show() and written back, which
                        // puts the dialog at the bottom at full width, with its animation and a
                        // half-strength dim.
                        val lp = window?.attributes
                        lp?.gravity = Gravity.BOTTOM
                        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
                        lp?.windowAnimations = R.style.MyDialogAnimationCenter
                        window?.attributes = lp
                        window?.setDimAmount(0.5f)
                    }
                }
            }
            else -> {
                // Reached for every type other than 0, 1 and 2. target must be a MainActivity,
                // because it is cast to one below.
                target as Activity
                extra as Dialog
                with(target) {
                    // Like type 2 is written to preferences first, whether or not the user is
                    // logged in.
                    Preferences.put(2, "like_type")
                    val mainActivity = this as MainActivity
                    // For a logged-in user, SexUpdateCoroutine receives the value and the dialog.
                    // Otherwise the value is saved locally and the dialog closes at once.
                    if(UserCache.isLoggedIn(this)){
                        mainActivity.launch(block = SexUpdateCoroutine(this, 2, extra, null))
                    }else{
                        UserCache.saveLikeType(2)
                        ToastUtils.show("设置成功")
                        extra.dismiss()
                    }
                    // These lines run as soon as launch returns, without waiting for the
                    // coroutine, so the event is posted before any server reply.
                    Preferences.put(true, "selectSex")
                    EventBus.getDefault().post(ChangeReadPerfEvent())
                }
            }
        }
    }
}
