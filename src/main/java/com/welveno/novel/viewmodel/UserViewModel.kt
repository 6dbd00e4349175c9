package com.welveno.novel.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welveno.novel.bean.UserWalletBean
import com.welveno.novel.net.api
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import user.UserCache

/** The signed-in user's wallet (gold now, today and in all), fetched from the server. */
class UserViewModel : ViewModel() {
    val userWallet = MutableLiveData<UserWalletBean?>()
    val userBean get() = userWallet

    /** A guest has no wallet, so nothing is fetched. */
    fun refresh(context: Context) {
        if (!UserCache.isLoggedIn(context)) return
        val token = UserCache.getUser(context).token
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { api.getUserWallet(mapOf("token" to token)) }.getOrNull()
                ?.takeIf { it.code == 200 }?.let { userWallet.postValue(it.data) }
        }
    }

    fun requestUserInfoData(context: Context) = refresh(context)
}
