/*
 * Receives Firebase Cloud Messaging callbacks and only logs them under a tag. A refreshed
 * registration token is logged at debug level and each incoming message at level 3, and nothing
 * else is done with either.
 */
package ig.ins.saver.video.downloader.app.messaging

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import logging.Logger

import strings.StringDecoder

class InstaFMService : FirebaseMessagingService() {
    companion object {
        val TAG = StringDecoder.decode("", "")
    }

    override fun onNewToken(token: String) {
        Logger.tag(TAG).debug("onNewToken: $token")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.tag(TAG).log(3, "onMessageReceived: $remoteMessage")
    }
}
