package app.session

class ServiceException(@JvmField var errorMessage: String) : Exception()
