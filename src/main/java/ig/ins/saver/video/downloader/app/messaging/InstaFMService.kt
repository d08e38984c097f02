package ig.ins.saver.video.downloader.app.messaging

import com.google.firebase.messaging.FirebaseMessagingService

import logging.Logger

import pushmessage.PushMessage

import strings.StringDecoder

class InstaFMService : FirebaseMessagingService() {
    companion object {
        val TAG = StringDecoder.decode("", "")
    }

    override fun IO0i00i(token: String) {
        Logger.tag(TAG).debug("onNewToken: $token")
    }

    override fun ooo1i10(remoteMessage: PushMessage) {
        Logger.tag(TAG).log(3, "onMessageReceived: $remoteMessage")
    }
}
