/*
 * Uploads the shelf's book ids, then its groups, then reloads the shelf from the server. The inner
 * flow sends the book request and emits its response. The wrapping flow sends the group request
 * for that response and emits the group result. Both requests run on IO, and any exception ends
 * the chain without a reload.
 */
package app.shelf

import com.welveno.novel.bean.UserBean
import com.welveno.novel.net.BaseResponse
import com.welveno.novel.net.getApi
import com.welveno.novel.ui.fragment.BookShelfFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class SyncShelfCoroutine(
    private val bookIds: String,
    private val bean: UserBean,
    private val groups: String, // 同步分组那个请求用
    private val fragment: BookShelfFragment
) {
    suspend fun run() {
        // 先定义子流，只负责“同步书籍”这一步
        val syncBooksFlow: Flow<BaseResponse<Any>> = flow {
            val params = HashMap<String, String>()
            params["bookIds"] = bookIds
            // A null token is sent as an empty string.
            params["token"] = bean.token ?: ""
            val response = getApi().syncShelfBook(params) // 里面封装了需要用的 BaseResponse
            emit(response)
        }

        // 把子流收集起来，成功后拼上 groups、发第二个请求，只把“分组请求的响应”emit 出去
        val syncAllFlow: Flow<BaseResponse<Any>> = object : Flow<BaseResponse<Any>> {
            override suspend fun collect(collector: FlowCollector<BaseResponse<Any>>) {
                // The book response is never inspected. Its arrival alone triggers the group
                // request.
                syncBooksFlow.collect { response ->
                    val params = HashMap<String, String>()
                    params["bookGroups"] = groups
                    params["token"] = bean.token ?: ""
                    val resultResponse = getApi().syncShelfGroup(params)
                    collector.emit(resultResponse)
                }
            }
        }

        val completeTwoRequests= syncAllFlow
            .flowOn(Dispatchers.IO) // 限制“执行”的上下文
            .catch { }

        // Only one value is emitted, so doneSyncing runs once. The group response's code is not
        // checked, so the reload also happens on a non-200 result.
        completeTwoRequests.collectLatest {
            doneSyncing(fragment, bean)
        }
    }

    private suspend fun doneSyncing(fragment: BookShelfFragment,bean: UserBean) {
        val token: String = bean.token
        // 同步后加载书架
        fragment.launch(Dispatchers.IO) {
            loadShelf(token, fragment)
        }
    }

    private suspend fun loadShelf(token: String, fragment: BookShelfFragment) {
        LoadNetShelfCoroutine(token, fragment).run()
    }
}
