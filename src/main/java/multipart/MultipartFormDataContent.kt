package multipart

import io.ktor.http.content.b_2
import io.ktor.http.x_2
import io.ktor.http.z_2
import java.nio.charset.Charset
import kotlin.text.c_2
import app.data.mapping.TextEncoding

class MultipartFormDataContent(private val formData: z_2) : b_2.a_2() {
    private val bytes: ByteArray
    private val length: Long
    private val contentType: io.ktor.http.a_2

    init {
        val boundary: String = x_2.a(formData)
        val charset: Charset = c_2.b
        val bytes = if (charset == c_2.b) {
            boundary.toByteArray(charset)
        } else {
            TextEncoding.encodeToBytes(charset.newEncoder(), boundary, boundary.length)
        }
        this.bytes = bytes
        // The length counts encoded bytes, not characters. Multi-byte characters make it larger
        // than boundary.length.
        this.length = this.bytes.size.toLong()
        // The content type carries the name of the same charset the bytes were encoded with.
        this.contentType = io.ktor.http.a_2.a_3.a().g(TextEncoding.charsetName(charset))
    }

    override fun a(): Long? = this.length
    override fun b(): io.ktor.http.a_2 = this.contentType
    override fun e(): ByteArray = this.bytes
}
