package app.network.callback

interface ResultCallback<T> {
    fun onSuccess(result: T)
    fun onFinish()
}
