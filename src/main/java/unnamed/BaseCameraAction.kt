package unnamed

/** An input-panel action that takes a picture with the camera. */
abstract class BaseCameraAction(iconResId: Int, titleId: Int) : BaseAction(iconResId, titleId)
