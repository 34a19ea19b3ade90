/*
 * Chooses server base addresses for requests. A kaoyan.baseUrl system property, when set,
 * overrides both lookups. Otherwise the API host depends on whether the build is debuggable, and
 * the exam page depends on the build type name.
 */
package com.melsanor.kaoyan.helper

import com.melsanor.kaoyan.BuildConfig

object DevelopHelper {


    /**
     * Sent as the app_id request parameter by LoginInOutHelper.initUser.
     */
    const val APPID: Int = 100000

    //base action
    const val BASE_ACTION = "index.php?r="

    const val release = "https://app.vendor-two.example/"

    const val test = "http://beta.vendor-three.example/matrix-beta/app/web/"

    const val rdtest = "http://preview.vendor-one.example/matrix-preview/app/web/"

    /**
     * The kaoyan.baseUrl setting when given, else the test host for debuggable builds and the release host otherwise.
     */
    fun getBaseUrl(): String {
        System.getProperty("kaoyan.baseUrl")?.let { return it }
        return when (BuildConfig.DEBUG) {
            true -> test
            false -> release
        }
    }

    fun getExamBaseUrl(): String {
        System.getProperty("kaoyan.baseUrl")?.let { return it + "exam.html?" }
        // Any unlisted build type name gets the same beta page as debug.
        return when (BuildConfig.BUILD_TYPE) {
            "tesing" -> "https://beta.vendor-three.example/fe-yanjiusheng-h5-beta/build/activity/kandianTextAll.html?"
            "debug" -> "https://beta.vendor-three.example/fe-yanjiusheng-h5-beta/build/activity/kandianTextAll.html?"
            "release" -> "https://h5.vendor-two.example/activity/kandianTextAll.html?"
            "rdtest" -> "https://h5.vendor-two.example/activity/kandianTextAll.html?"
            else -> "https://beta.vendor-three.example/fe-yanjiusheng-h5-beta/build/activity/kandianTextAll.html?"
        }

    }


}
