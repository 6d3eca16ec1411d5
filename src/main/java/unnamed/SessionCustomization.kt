package unnamed

import java.io.Serializable

/** What a kind of chat screen offers: the actions of its input panel. */
class SessionCustomization(val actions: ArrayList<BaseAction>) : Serializable
