/*
 * Calls the app's API client against the local server and checks each group of endpoints by the
 * answers it gets: shelf, groups, history, catalogue and text, rewards, account, purchase, error
 * mapping and request logging. Before each test the base URL points at a started server, and
 * newUser supplies a token. call runs a block on getApi() inside runBlocking, and auth adds that
 * token to a request's parameters. The tests then read codes, messages and data straight from the
 * client's results.
 */
package com.welveno.novel.net

import com.telrovia.android.mc.network.ApiResponse
import kotlinx.coroutines.runBlocking
import network.ApiResult
import network.AsResultRunner
import network.BusinessException
import network.IdentityFunction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import server.LocalServer

/** The app's own client (getApi) against the local server, one test per group of API methods. */
@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {
    private lateinit var token: String

    @Before
    fun setUp() {
        baseUrl = LocalServer.start()
        token = LocalServer.newUser()
    }

    /**
     * Each test body passed here ends in an assertion, so T is Unit and the test method returns
     * void, as JUnit 4 requires.
     */
    private fun <T> call(block: suspend ApiService.() -> T): T = runBlocking { getApi().block() }
    /**
     * The token comes first, so a pair with the key "token" would replace it, because later
     * entries win in mapOf.
     */
    private fun auth(vararg pairs: Pair<String, String>) = mapOf("token" to token, *pairs)

    @Test
    fun shelf() = call {
        // Books 1 and 3 are added and book 4 is synced in; deleting 3 and 4 then leaves only book
        // 1, which carries the chapter set for it.
        addBookShelf(auth("ids" to "1"))
        addBookShelf(auth("ids" to "3"))
        syncShelfBook(auth("bookIds" to "4"))
        syncBookReadChapter(auth("bookId" to "1", "chapter" to "2", "chapterName" to "第二章 下山"))
        deleteBook(auth("bookIds" to "3,4"))
        val books = loadShelf(auth()).data.userBooks
        assertEquals(listOf(1), books.map { it.bookId })
        assertEquals(2, books[0].chapter)
        assertEquals("第二章 下山", books[0].chapter_name)
        assertEquals("青云剑歌", books[0].book.bookName)
    }

    @Test
    fun groups() = call {
        // Books 1 and 2 go into the new group, which is then renamed; moving book 2 back to the
        // shelf leaves book 1 in the group, and the synced group holds books 3 and 4.
        val id = createNetGroup(auth("name" to "收藏")).data.id
        addToNetGroup(auth("groupId" to "$id", "bookIds" to "1,2"))
        editNetGroup(auth("id" to "$id", "name" to "最爱"))
        moveToShelf(auth("bookIds" to "2"))
        syncShelfGroup(auth("bookGroups" to """[{"name":"夜读","bookIds":"3,4"}]"""))
        var shelf = loadShelf(auth()).data
        assertEquals(listOf(2), shelf.userBooks.map { it.bookId })
        assertEquals(listOf("最爱" to listOf(1), "夜读" to listOf(3, 4)), shelf.userGroup.map { g -> g.name to g.userBooks.map { it.bookId } })
        // Disbanding the group returns book 1 to the shelf beside book 2 and leaves only the
        // synced group.
        disbandNetGroup(auth("id" to "$id"))
        shelf = loadShelf(auth()).data
        assertEquals(listOf(1, 2), shelf.userBooks.map { it.bookId })
        assertEquals(listOf("夜读"), shelf.userGroup.map { it.name })
    }

    @Test
    fun history() = call {
        addShelfHistory(auth("bookIds" to "1,2"))
        addBookShelf(auth("ids" to "1"))
        val list = getShelfHistory(auth()).data.list
        // Book 2 is listed first and is not on the shelf; book 1 is listed second and is on the
        // shelf, because it was added after it entered the history.
        assertEquals(listOf(2 to 0, 1 to 1), list.map { it.book_id to it.existShelf })
        // Deleting the first entry, book 2, leaves only book 1's entry.
        deleteShelfHistory(auth("logIds" to "${list[0].id}"))
        assertEquals(listOf("青云剑歌"), getShelfHistory(auth()).data.list.map { it.book_name })
    }

    @Test
    fun catalogueAndChapterText() = call {
        val chapters = loadBookCatalogue(mapOf("id" to "3")).data.list
        assertEquals("第二章 第一锅汤", chapters[1].chapterName)
        assertTrue(getChapterTxt(chapters[1].chapterUrl!!).startsWith("她用三文钱换了骨头和葱"))
        assertEquals("青云剑歌", getRecommendBook(mapOf("readingLike" to "0")).data[0].bookName)
        val filter = mapOf("firstCategoryId" to "2", "secondCategoryId" to "-1", "categoryIds" to "", "isEnd" to "1",
            "wordCount" to "", "page" to "1", "pageSize" to "20")
        assertEquals(listOf("长安小厨娘"), getBookByCategoryFilter(filter).data.list.map { it.book_name })
        // A map plus a map keeps the right-hand values, so this overrides three keys of the filter
        // and selects the other book.
        val large = filter + mapOf("firstCategoryId" to "-1", "isEnd" to "", "wordCount" to "3")
        assertEquals(listOf("青云剑歌"), getBookByCategoryFilter(large).data.list.map { it.book_name })
    }

    @Test
    fun rewardsAndTasks() = call {
        var data = getRewardDataList(auth()).data
        assertEquals(listOf(7, 6), listOf(data.pointSignParams.size, data.pointReadParams.size))
        assertEquals(2, data.newTaskList.first { it.days == 1 }.status)
        // Task 6 returns 400 before its status is changed, and 200 after.
        assertEquals(400, receiveDailyTaskReward(auth("code" to "6")).code)
        changeDailyTaskRewardStatus(auth("code" to "6"))
        assertEquals(200, receiveDailyTaskReward(auth("code" to "6")).code)
        assertEquals(200, receiveNewTaskReward(hashMapOf<String, Any>("token" to token, "days" to 1)).code)
        // The day-1 new task can be claimed and the day-2 one cannot, and the points then total
        // 300; without a token, the points read 0.
        assertEquals(400, receiveNewTaskReward(hashMapOf<String, Any>("token" to token, "days" to 2)).code)
        data = getRewardDataList(auth()).data
        assertEquals(300, data.points)
        assertEquals(3, data.dailyTaskList.first { it.code == 6 }.status)
        assertEquals(0, getRewardDataList(emptyMap()).data.points)
    }

    @Test
    fun account() = call {
        assertEquals(listOf("月卡", "季卡", "年卡"), vipList(emptyMap()).data.map { it.title })
        assertEquals("请输入正确的手机号", bindingMobile(auth("mobile" to "123", "verifyCode" to "1234")).msg)
        assertEquals(200, bindingMobile(auth("mobile" to "13800000000", "verifyCode" to "1234")).code)
        assertEquals(200, doBindWechatHasPhone(mapOf("code" to "wx-code", "model" to "robolectric")).code)
        assertEquals(200, setReadingLike(auth("like" to "2")).code)
        assertEquals(200, accusation(auth("reason" to "广告太多", "typeText" to "其他")).code)
        // The server logs a complaint as "typeText: reason".
        assertTrue("其他: 广告太多" in LocalServer.reports)
        assertEquals(200, unregister(auth()).code)
        // After unregistering, the same token gets 401.
        assertEquals(401, loadShelf(auth()).code)
    }

    @Test
    fun purchaseAnswersUnpaid() = call {
        // The order comes back with a prepayid but no appid.
        val order = buyBook(auth("bookId" to "1", "payType" to "1", "oaid" to "")).data.payData!!
        assertNotNull(order.prepayid)
        assertNull(order.appid)
        assertNotNull(getPayParams(auth("id" to "3", "num" to "2", "bookId" to "1", "payType" to "1", "oaid" to "")).data.payData)
        val price = getBookAdFreePrice(auth("bookId" to "1")).data
        assertEquals(0 to "6", price.pay_status to price.price)
        assertEquals(0, getVipExpireTime(auth()).data.is_vip)
        // Without a token, an unknown book id answers with code 201 and a message.
        assertEquals(201 to "该书已下架", getBookAdFreePrice(mapOf("bookId" to "99")).let { it.code to it.msg })
    }

    @Test
    fun errorAnswersTakeTheCallersErrorBranch() = runBlocking {
        // AsResultRunner turns a response with a non-200 code into ApiResult.Error, carrying the
        // server's code and message in a BusinessException.
        val badGroup = AsResultRunner({
            getApi().editNetGroup(auth("id" to "999", "name" to "x")).let { ApiResponse<Any?>(it.code, it.msg, it.data) }
        }, {}, IdentityFunction).run()
        assertEquals(ApiResult.Error(BusinessException(404, "分组不存在")), badGroup)
        // Here the block itself fails on the missing chapter, and the result is still an Error
        // with the server's 404 and its message.
        val noChapter = AsResultRunner({ ApiResponse<Any?>(200, "", getApi().getChapterTxt("chapter/9/1")) }, {}, IdentityFunction).run()
        assertEquals(ApiResult.Error(BusinessException(404, "没有这一章")), noChapter)
        // With an empty base URL no request reaches a server, and the error code is -100.
        baseUrl = ""
        val noHost = AsResultRunner({ ApiResponse<Any?>(200, "", getApi().vipList(emptyMap())) }, {}, IdentityFunction).run()
        assertEquals(-100, (noHost as ApiResult.Error).error.errorCode)
    }

    @Test
    fun requestsAreLoggedThroughLogHelper() {
        // Clearing the log first means that only this call's lines are searched for the "Okhttp"
        // tag.
        ShadowLog.clear()
        call { loadShelf(auth()) }
        assertTrue(ShadowLog.getLogsForTag("Okhttp").any { it.msg.contains("loadShelf") })
    }
}
