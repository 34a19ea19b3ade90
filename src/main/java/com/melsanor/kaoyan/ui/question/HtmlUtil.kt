package com.melsanor.kaoyan.ui.question

object HtmlUtil {

    /**
     * Removes script and style blocks and every other HTML tag, keeping the text between them.
     */
    fun delHTMLTag(htmlStr: String): String {
        return htmlStr
            .replace(Regex("<script[^>]*?>[\\s\\S]*?</script>", RegexOption.IGNORE_CASE), "")
            .replace(Regex("<style[^>]*?>[\\s\\S]*?</style>", RegexOption.IGNORE_CASE), "")
            .replace(Regex("<[^>]+>"), "")
            .trim()
    }
}
