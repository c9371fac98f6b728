package com.eldatix.xyxtzc.http.interceptor

import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What AddParamsInterceptor hands on for a POST; nothing goes over the network. */
@RunWith(RobolectricTestRunner::class)
class AddParamsInterceptorTest {

    private fun sent(body: okhttp3.RequestBody): Request {
        var seen: Request? = null
        OkHttpClient.Builder().addInterceptor(AddParamsInterceptor()).addInterceptor { chain ->
            seen = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody()).build()
        }.build().newCall(Request.Builder().url("http://127.0.0.1:9/userFeedback/add").post(body).build()).execute().close()
        return seen!!
    }

    private fun text(request: Request) = Buffer().also { request.body!!.writeTo(it) }.readUtf8()

    @Test
    fun jsonPostCarriesOneTidAndKeepsWholeNumbers() {
        val request = sent("""{"feedbackType":0,"id":12345678901,"content":"x"}""".toRequestBody("application/json; charset=utf-8".toMediaType()))
        val body = JsonParser.parseString(text(request)).asJsonObject
        // the query's tid and sign are the body's pair, so the sign checks against either
        assertEquals(body["tid"].asString, request.url.queryParameter("tid"))
        assertEquals(body["sign"].asString, request.url.queryParameter("sign"))
        assertEquals("0", body["feedbackType"].toString())
        assertEquals("12345678901", body["id"].toString())
    }

    @Test
    fun postsItCannotMergeStillGoOut() {
        // an empty JSON body goes as given; a body with no content type gets the fields in the query
        assertEquals("", text(sent("".toRequestBody("application/json".toMediaType()))))
        val untyped = sent("""{"a":1}""".toRequestBody(null)).url
        assertEquals("1", untyped.queryParameter("a"))
        assertNotNull(untyped.queryParameter("sign"))
    }
}
