package unnamed

/** Options of the UIKit (NimUIKitImpl.init). */
class NimUIKitOptions {
    var cachePath: String = ""
    var useUserInfoCache: Boolean = false
}
