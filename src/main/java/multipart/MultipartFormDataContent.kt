/*
 * Turns form parameters into an application/x-www-form-urlencoded body with a UTF-8 charset
 * parameter. The encoding happens once, at construction, and the cached bytes and their length are
 * then returned to Ktor on every request for them.
 */
package multipart

import io.ktor.http.content.OutgoingContent
import io.ktor.http.formUrlEncode
import io.ktor.http.Parameters
import java.nio.charset.Charset
import io.ktor.http.ContentType
import io.ktor.utils.io.charsets.encodeToByteArray

class MultipartFormDataContent(private val formData: Parameters) : OutgoingContent.ByteArrayContent() {
    private val bytes: ByteArray
    private val length: Long
    override val contentType: ContentType

    init {
        // For a=1 and b=2 this gives a=1&b=2, seven bytes, so contentLength reports 7.
        val boundary: String = formData.formUrlEncode()
        val charset: Charset = Charsets.UTF_8
        val bytes = if (charset == Charsets.UTF_8) {
            boundary.toByteArray(charset)
        } else {
            charset.newEncoder().encodeToByteArray(boundary, 0, boundary.length)
        }
        this.bytes = bytes
        this.length = this.bytes.size.toLong()
        this.contentType = ContentType.Application.FormUrlEncoded.withParameter("charset", charset.name())
    }

    override val contentLength: Long? get() = this.length
    override fun bytes(): ByteArray = this.bytes
}
