/*
 * Exercises Form2Repository.sendInputValues against a reflective YLService proxy that records each
 * request body and answers with the JSON held in response. That JSON is parsed on every call with
 * YLGsonUtil's Gson. The repository gets the full FromLayoutInfoMapper graph, in which one
 * InputTextParamsMapper and one BottomSheetParamsMapper are shared with the address and name
 * mappers. One test checks how input values become request parameters and how a success body maps
 * to the next URL, cookies and member id. The other test swaps in an error body and checks how its
 * errors are split.
 */
package li.yapp.sdk.features.form2.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.core.domain.entity.Cookie
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.form2.data.api.SendFormInputRequestJSON
import li.yapp.sdk.features.form2.data.api.SendFormInputResponseJSON
import li.yapp.sdk.features.form2.data.api.mapper.AddressParamsMapper
import li.yapp.sdk.features.form2.data.api.mapper.BottomSheetParamsMapper
import li.yapp.sdk.features.form2.data.api.mapper.BottomSheetShopParamsMapper
import li.yapp.sdk.features.form2.data.api.mapper.DateParamsMapper
import li.yapp.sdk.features.form2.data.api.mapper.FromLayoutInfoMapper
import li.yapp.sdk.features.form2.data.api.mapper.ImageParamsMapper
import li.yapp.sdk.features.form2.data.api.mapper.InputTextParamsMapper
import li.yapp.sdk.features.form2.data.api.mapper.NameParamsMapper
import li.yapp.sdk.features.form2.data.api.mapper.TextParamsMapper
import li.yapp.sdk.features.form2.domain.entity.InputErrorInfo
import li.yapp.sdk.model.api.YLService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class Form2RepositoryTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val sent = mutableListOf<SendFormInputRequestJSON>()
    /**
     * JUnit builds a fresh test instance for each test method, so reassigning this in one test
     * does not leak into another.
     */
    private var response = """{"errors": [], "success_uri": "https://app.example/next", "registration": true,
        "member_id": "m-1", "cookies": [{"uri": "https://shop.example/", "value": "session=1"}], "auto_completes": []}"""

    /** Answers sendFormInput with [response] and records the body; a suspend call may answer at once. */
    private val service = Proxy.newProxyInstance(YLService::class.java.classLoader, arrayOf(YLService::class.java)) { _, method, args ->
        check(method.name == "sendFormInput")
        // The body is the second argument. The check above makes any other YLService call throw
        // IllegalStateException.
        sent += args[1] as SendFormInputRequestJSON
        // The body is parsed anew on each call, so whatever response holds at the moment of the
        // call is what the repository sees.
        YLGsonUtil.gson().fromJson(response, SendFormInputResponseJSON::class.java)
    } as YLService

    private val repository = InputTextParamsMapper(app).let { inputText ->
        BottomSheetParamsMapper(app).let { bottomSheet ->
            Form2Repository(
                service,
                FromLayoutInfoMapper(
                    app, TextParamsMapper(app), ImageParamsMapper(app), inputText, bottomSheet,
                    BottomSheetShopParamsMapper(app, bottomSheet), DateParamsMapper(app),
                    AddressParamsMapper(app, inputText, bottomSheet), NameParamsMapper(app, inputText),
                ),
            )
        }
    }

    @Test
    fun eachValueIsSentAsItsOwnParameterUnderTheInputsKey() = runBlocking {
        // If the repository returns any other result kind, the cast throws ClassCastException and
        // the test fails.
        val result = repository.sendInputValues(
            "1",
            listOf(
                Form2Repository.InputValue("email", listOf("a@example.com")),
                Form2Repository.InputValue("interests", listOf("men", "food")),
                Form2Repository.InputValue("tel", listOf("")),
            ),
        ) as Form2Repository.SendInputValuesResult.Success

        // Each entry of a value list becomes its own parameter under the same key, in order, and
        // an empty string is still sent. The three inputs here therefore become four parameters.
        assertEquals(
            listOf("email" to "a@example.com", "interests" to "men", "interests" to "food", "tel" to ""),
            sent.single().params.map { it.key to it.value },
        )
        assertEquals("https://app.example/next", result.nextScreenUrl)
        // The cookie entry's uri and value become the two fields of one Cookie.
        assertEquals(listOf(Cookie("https://shop.example/", "session=1")), result.cookies)
        assertEquals("m-1", result.memberId)
    }

    @Test
    fun serverErrorsComeBackByInputKeyWithTheSummaryApart() = runBlocking {
        // Only errors is given, so Gson leaves every other response field unset; the error result
        // does not read them.
        response = """{"errors": [{"key": "summary", "message": "Check your input"},
            {"key": "email", "message": "Already registered"}]}"""
        val result = repository.sendInputValues("1", listOf(Form2Repository.InputValue("email", listOf("a@example.com"))))

        // The entry keyed summary becomes the overall message, and every other entry becomes a
        // Component keyed by its input.
        assertEquals(
            InputErrorInfo("Check your input", listOf(InputErrorInfo.Component("email", "Already registered"))),
            (result as Form2Repository.SendInputValuesResult.ServerError).errorInfo,
        )
    }
}
