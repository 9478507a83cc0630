package ads.interstitial

class AdGate {

    companion object {
        @JvmField
        var instance: AdGate? = null
        @JvmField
        var canShow = false
    }
}
