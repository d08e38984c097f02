package config

/**
 * The init API's answer, decoded by the native library. reqTimeout is the link-request timeout
 * in seconds that LinkViewModel reads as key_req_timeout; 20 when the answer has none.
 */
class InitResponse {
    var reqTimeout: Long = 20
}
