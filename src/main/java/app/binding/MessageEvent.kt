package app.binding

import kotlin.jvm.JvmField

class MessageEvent(@JvmField var message: String, value: String) : Event() {}
