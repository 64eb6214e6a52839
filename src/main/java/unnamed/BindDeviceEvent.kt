package unnamed

/**
 * Posted on the EventBus when the device connection is reset, so bound-device screens restore
 * their connect / remove buttons.
 */
class BindDeviceEvent
