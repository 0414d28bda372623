package ua.gartevan.cosmos.ui.feeds

/**
 * Generated class from navigation xml
 */
class FeedDetailsFragmentDirections private constructor() {
    /**
     * This destination defines no outgoing actions, so the companion holds no direction factories.
     */
    companion object
}
