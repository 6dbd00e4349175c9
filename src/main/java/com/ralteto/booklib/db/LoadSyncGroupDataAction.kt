/*
 * Keeps a view model and a group list, and does nothing until invoked.
 */
package com.ralteto.booklib.db

import com.google.gson.Gson
import com.ralteto.booklib.bean.SyncBookGroups

/**
 * 把同步的分组数据转成 JSON 发布到 groupsLiveData
 */
internal class LoadSyncGroupDataAction (private val model :BookViewModel
,private val groups :ArrayList<SyncBookGroups>) {
     /**
      * LiveData.value may only be set on the main thread, so the calling coroutine must run there.
      */
     suspend operator fun invoke(){
       model.groupsLiveData.value=Gson().toJson(groups)
    }
}
