/*
 * Checks LoganSquare's mapping of JSON envelopes, response models and request models against
 * literal JSON. Most cases go through roundTrip, which parses, writes and reparses before the
 * fields are checked, so a mapper that drops or renames a key on writing fails too. The other
 * cases parse or write once to check enum fallbacks, null handling, odd key names and values
 * derived from parsed numbers.
 */
package org.solbevan.app.network

import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.ParameterizedType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.solbevan.app.di.network.responseAdapter.ApiResponse
import org.solbevan.app.di.network.responseAdapter.ApiResponseList
import org.solbevan.app.model.request.RequestGetAppsList
import org.solbevan.app.model.request.RequestGetCurrentEnroll
import org.solbevan.app.model.request.RequestLogin
import org.solbevan.app.model.response.App
import org.solbevan.app.model.response.AppType
import org.solbevan.app.model.response.Category
import org.solbevan.app.model.response.Level
import org.solbevan.app.model.response.ModuleInfo
import org.solbevan.app.model.response.ModuleType
import org.solbevan.app.model.response.ResponseAuth
import org.solbevan.app.model.response.ResponseGetCategoryList
import org.solbevan.app.model.response.Word

/** The hand-written LoganSquare mappers read and write the server's JSON both ways. */
class MappersTest {

    /**
     * The first written text is compared with a second write, not with the input, so key order and
     * absent keys in the input don't matter, but the writer must give the same text each time.
     */
    private fun <T> roundTrip(json: String, type: ParameterizedType<T>): T {
        val first = LoganSquare.parse(json, type)
        val again = LoganSquare.serialize(first, type)
        assertEquals(again, LoganSquare.serialize(LoganSquare.parse(again, type), type))
        // The returned object is parsed from the written text, so the assertions test what
        // survives a write, not only a read.
        return LoganSquare.parse(again, type)
    }

    @Test
    fun authEnvelopeWithUser() {
        // The payload sits under data and the outcome under status; status_code is read into the
        // Int statusCode.
        val auth = roundTrip("""{"data":{"token":"t1","user":{"id":"7","email":"a@b.de"}},"status":{"success":true,"status_code":200,"status_message":"OK"}}""",
            object : ParameterizedType<ApiResponse<ResponseAuth>>() {})
        assertEquals("t1", auth.data?.token)
        assertEquals("7", auth.data?.user?.id)
        assertEquals("a@b.de", auth.data?.user?.email)
        assertEquals(true, auth.status?.success)
        assertEquals(200, auth.status?.statusCode)
    }

    @Test
    fun listEnvelopeOfCategoriesWithAppTypes() {
        // The second app has a type name that AppType doesn't know and no done key at all.
        val list = roundTrip("""{"data":[{"id":"c","apps":[{"id":"x","done":true,"url":"u","difficulty":2,"type":"ClozeText"},{"id":"y","type":"NoSuchType"}]}],"status":{"success":true}}""",
            object : ParameterizedType<ApiResponseList<Category>>() {})
        val apps = list.data!!.single().apps!!
        assertEquals(AppType.ClozeText, apps[0].type)
        assertEquals(true, apps[0].done)
        assertEquals(2, apps[0].difficulty)
        // An unknown type string becomes AppType.Unknown instead of failing the parse.
        assertEquals(AppType.Unknown, apps[1].type)
        // An absent done key leaves done null, not false.
        assertNull(apps[1].done)
        // The written app matches the input key for key and in the same order, so this pins the
        // writer's field order.
        assertEquals("""{"id":"x","done":true,"url":"u","difficulty":2,"type":"ClozeText"}""", LoganSquare.serialize(apps[0]))
    }

    @Test
    fun categoryInfoCountsAndModuleType() {
        val module = LoganSquare.parse("""{"module":{"id":"m","categories":[{"id":"c","category":"Verben","NumberOfCategoryApps":3,"NumberOfCompletedCategoryApps":1}]}}""",
            ResponseGetCategoryList::class.java).module!!
        // completedNumberString is completed/total: NumberOfCompletedCategoryApps 1 and
        // NumberOfCategoryApps 3 give "1/3".
        assertEquals("1/3", module.categories!!.single().completedNumberString)
        // The lowercase "grammatik" still maps to ModuleType.Grammatik.
        assertEquals(ModuleType.Grammatik, LoganSquare.parse("""{"id":"m","module":"grammatik"}""", ModuleInfo::class.java).module)
        // A type is written as it is read, and an unknown one leaves the shared label alone.
        assertEquals(ModuleType.Dialog, LoganSquare.parse(LoganSquare.serialize(ModuleInfo(module = ModuleType.Dialog)), ModuleInfo::class.java).module)
        assertEquals(ModuleType.Unknown, LoganSquare.parse("""{"module":"Quiz"}""", ModuleInfo::class.java).module)
        assertEquals("Module", ModuleType.Unknown.displayName)
        // A level's progress rounds, and a level without apps is at 0.
        assertEquals(38, Level(totalApps = 8, completeApps = 3).progress)
        assertEquals(0, Level(totalApps = 0, completeApps = 0).progress)
    }

    @Test
    fun columnKeepsItsTitileKey() {
        // The column's heading is sent under the key titile.
        val json = """{"text":"Haus","word_info":[{"table":{"rows":[{"title":"Nominativ","columns":[{"elements":["das Haus"],"titile":"Singular"}]}]}}]}"""
        val word = LoganSquare.parse(json, Word::class.java)
        val column = word.wordInfo!!.single().table!!.rows!!.single().columns!!.single()
        assertEquals("Singular", column.title)
        assertEquals(listOf("das Haus"), column.elements)
        // Writing uses titile again, so a round trip keeps the key the server sends.
        assertEquals(true, LoganSquare.serialize(word).contains(""""titile":"Singular""""))
    }

    @Test
    fun requestsWriteTheirKeys() {
        assertEquals("""{"email":"a@b.de","password":"secret123"}""", LoganSquare.serialize(RequestLogin("a@b.de", "secret123")))
        assertEquals("""{"user_id":"tok"}""", LoganSquare.serialize(RequestGetCurrentEnroll("tok")))
        assertEquals("tok", LoganSquare.parse("""{"user_id":"tok"}""", RequestGetCurrentEnroll::class.java).userId)
        // An explicit JSON null leaves type null, whereas an unknown string gives AppType.Unknown.
        assertNull(LoganSquare.parse("""{"type":null}""", App::class.java).type)
        // An explicit null object_type parses to the default "Category".
        assertEquals("Category", LoganSquare.parse("""{"object_id":"m","object_type":null}""", RequestGetAppsList::class.java).objectType)
    }
}
