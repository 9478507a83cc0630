package app.network.callback

interface ErrorCallback<T : Any?> : ResultCallback<T> {
    fun onError(message: String?)
}
