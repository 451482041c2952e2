// Stand-in for MaildroidX (co.nedim.maildroidx), which no registry serves here: the builder the
// feedback screen calls, sending over SMTP through the served com.sun.mail:android-mail. The
// host and port the app passes can be overridden by the system properties maildroidx.smtp.host
// and maildroidx.smtp.port (where the build points them at a reachable server).
package co.nedim.maildroidx

import android.os.Handler
import android.os.Looper
import java.util.Properties
import javax.mail.Authenticator
import javax.mail.Message
import javax.mail.PasswordAuthentication
import javax.mail.Session
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeMessage

enum class MaildroidXType { PLAIN, HTML }

class MaildroidX private constructor(private val builder: Builder) {

    interface onCompleteCallback {
        /** In milliseconds. */
        val timeout: Long
        fun onSuccess()
        fun onFail(errorMessage: String)
    }

    class Builder {
        internal var smtp = ""
        internal var smtpUsername = ""
        internal var smtpPassword = ""
        internal var port = ""
        internal var type = MaildroidXType.PLAIN
        internal var startTLS = false
        internal var to = ""
        internal var from = ""
        internal var subject = ""
        internal var body = ""
        internal var callback: onCompleteCallback? = null

        fun smtp(smtp: String) = apply { this.smtp = smtp }
        fun smtpUsername(smtpUsername: String) = apply { this.smtpUsername = smtpUsername }
        fun smtpPassword(smtpPassword: String) = apply { this.smtpPassword = smtpPassword }
        fun port(port: String) = apply { this.port = port }
        fun type(type: MaildroidXType) = apply { this.type = type }
        fun isStartTLSEnabled(enabled: Boolean) = apply { this.startTLS = enabled }
        fun to(to: String) = apply { this.to = to }
        fun from(from: String) = apply { this.from = from }
        fun subject(subject: String) = apply { this.subject = subject }
        fun body(body: String) = apply { this.body = body }
        fun onCompleteCallback(callback: onCompleteCallback) = apply { this.callback = callback }

        /** Sends on a background thread; the callback runs on the main thread. */
        fun mail() {
            MaildroidX(this).send()
        }
    }

    private fun send() {
        val main = Handler(Looper.getMainLooper())
        Thread {
            val error = try {
                deliver()
                null
            } catch (e: Exception) {
                e.message ?: e.toString()
            }
            main.post {
                if (error == null) builder.callback?.onSuccess() else builder.callback?.onFail(error)
            }
        }.start()
    }

    private fun deliver() {
        val timeout = (builder.callback?.timeout ?: 20000L).toString()
        val props = Properties().apply {
            put("mail.transport.protocol", "smtp")
            put("mail.smtp.host", System.getProperty("maildroidx.smtp.host") ?: builder.smtp)
            put("mail.smtp.port", System.getProperty("maildroidx.smtp.port") ?: builder.port)
            put("mail.smtp.auth", builder.smtpUsername.isNotEmpty().toString())
            put("mail.smtp.starttls.enable", builder.startTLS.toString())
            put("mail.smtp.connectiontimeout", timeout)
            put("mail.smtp.timeout", timeout)
            put("mail.smtp.writetimeout", timeout)
        }
        val session = Session.getInstance(props, object : Authenticator() {
            override fun getPasswordAuthentication() =
                PasswordAuthentication(builder.smtpUsername, builder.smtpPassword)
        })
        val message = MimeMessage(session).apply {
            setFrom(InternetAddress(builder.from))
            setRecipients(Message.RecipientType.TO, InternetAddress.parse(builder.to))
            setSubject(builder.subject, "UTF-8")
            if (builder.type == MaildroidXType.HTML) {
                setContent(builder.body, "text/html; charset=utf-8")
            } else {
                setText(builder.body, "UTF-8")
            }
        }
        Transport.send(message)
    }
}
